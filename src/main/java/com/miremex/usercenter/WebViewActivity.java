/*
 * Web page screen: the bar title comes from the barTitle extra, and the WebView loads the
 * activityUrl extra.
 */
package com.miremex.usercenter;

import android.os.Bundle;
import android.webkit.WebView;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;

/**
 * 网页：标题是 extra "barTitle"，打开 extra "activityUrl"
 */
public class WebViewActivity extends BackBnBaseActivityV2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the WebView lookup, which searches this layout.
        setContentLayout(R.layout.activity_webview);
        setTitle(getIntent().getStringExtra("barTitle"));
        ((WebView) findViewById(R.id.webview)).loadUrl(getIntent().getStringExtra("activityUrl"));
    }
}
