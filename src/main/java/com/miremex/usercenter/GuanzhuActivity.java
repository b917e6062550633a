/*
 * "Follow us" screen: the plain layout under the base bar, titled 关注我们.
 */
package com.miremex.usercenter;

import android.os.Bundle;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;

/**
 * 关注我们
 */
public class GuanzhuActivity extends BackBnBaseActivityV2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_plain);
        setTitle("关注我们");
    }
}
