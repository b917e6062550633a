package com.miremex.usercenter;

import android.os.Bundle;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;

/**
 * Stand-in for the sign-in service, which can't be had here: a plain screen with the bar; it signs
 * nobody in.
 */
public class LoginActivity extends BackBnBaseActivityV2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_plain);
        // Nothing here stores a user; tests sign in by writing the userdata preferences directly.
        setTitle("登录");
    }
}
