/*
 * Commodity detail screen: activity_plain under the back bar with the fixed title 商品详情.
 */
package com.miremex.commodity.detail;

import android.os.Bundle;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;

/**
 * 商品详情：extras "infoID"、"infoType" 和 "from"
 */
public class InfoDetailActivity extends BackBnBaseActivityV2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setTitle, which updates the bar only once the bar exists.
        setContentLayout(R.layout.activity_plain);
        setTitle("商品详情");
    }
}
