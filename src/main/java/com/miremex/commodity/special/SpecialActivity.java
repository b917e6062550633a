/*
 * Special-topic screen: activity_plain under the back bar, titled from the "title" extra.
 */
package com.miremex.commodity.special;

import android.os.Bundle;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;

/**
 * 专题：extras "specialID"、"specialType" 和 "title"
 */
public class SpecialActivity extends BackBnBaseActivityV2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the bar before setTitle, so the title reaches it.
        setContentLayout(R.layout.activity_plain);
        setTitle(getIntent().getStringExtra("title"));
    }
}
