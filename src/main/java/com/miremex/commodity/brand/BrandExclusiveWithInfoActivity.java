/*
 * Brand-exclusive list screen: activity_plain under the back bar, titled from the "title" extra.
 */
package com.miremex.commodity.brand;

import android.os.Bundle;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;

/**
 * 品牌专享列表：extra "title"
 */
public class BrandExclusiveWithInfoActivity extends BackBnBaseActivityV2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout first, so setTitle also reaches the bar's title view.
        setContentLayout(R.layout.activity_plain);
        setTitle(getIntent().getStringExtra("title"));
    }
}
