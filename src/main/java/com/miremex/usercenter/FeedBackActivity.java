/*
 * Feedback screen: the plain layout under the base bar, titled 意见反馈.
 */
package com.miremex.usercenter;

import android.os.Bundle;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BackBnBaseActivityV2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_plain);
        setTitle("意见反馈");
    }
}
