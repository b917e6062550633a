/*
 * Newest-order commodities screen: activity_plain under the back bar, titled from the "title"
 * extra.
 */
package com.miremex.commodity.home;

import android.os.Bundle;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;

/**
 * 最新订单的商品：extra "title"
 */
public class NewestOrderCommodityActivity extends BackBnBaseActivityV2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bar's title view exists only after this call, so setTitle has to follow it.
        setContentLayout(R.layout.activity_plain);
        setTitle(getIntent().getStringExtra("title"));
    }
}
