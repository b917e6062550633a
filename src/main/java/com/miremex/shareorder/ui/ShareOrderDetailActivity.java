/*
 * Share-order detail screen: the plain layout under the base activity's bar, titled 晒单详情.
 */
package com.miremex.shareorder.ui;

import android.os.Bundle;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;

/**
 * 晒单详情：extra "SSID"
 */
public class ShareOrderDetailActivity extends BackBnBaseActivityV2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_plain);
        setTitle("晒单详情");
    }
}
