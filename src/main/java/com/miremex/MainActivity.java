/*
 * Shows the home screen by placing HomeShowFragmentV3 in the window's content view.
 */
package com.miremex;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.miremex.commodity.home.HomeShowFragmentV3;

/**
 * 启动页：首页
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeShowFragmentV3()).commit();
        }
    }
}
