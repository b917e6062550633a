/*
 * Brand-exclusive detail screen: activity_plain under the back bar, titled from the "title" extra.
 */
package com.miremex.commodity.brand;

import android.os.Bundle;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;

/**
 * 品牌专享详情：extras "brandExclusiveID" 和 "title"
 */
public class BrandExclusiveDetailActivity extends BackBnBaseActivityV2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the bar first, so the title view exists when setTitle writes to it.
        setContentLayout(R.layout.activity_plain);
        setTitle(getIntent().getStringExtra("title"));
    }
}
