/*
 * One user's share orders screen: the plain layout under the base bar, titled TA的晒单.
 */
package com.miremex.shareorder.ui;

import android.os.Bundle;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;

/**
 * 一个用户的晒单：extra "USERID"
 */
public class UserShareOrderListActivity extends BackBnBaseActivityV2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_plain);
        setTitle("TA的晒单");
    }
}
