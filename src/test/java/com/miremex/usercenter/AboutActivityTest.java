/*
 * Exercises the about screen's list against the stub server: row 0 checks for updates, and rows 1
 * to 4 open other screens. clickRow builds a new activity for every click, so each call starts
 * from a fresh screen with its own started intents. The update check ends in one of three ways: a
 * dialog offering the download, an up-to-date toast, or a network toast.
 */
package com.miremex.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.ServerTestBase;
import com.miremex.common.starting_guide.GuideActivityV2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AboutActivityTest extends ServerTestBase {

    private static String text(TextView textView) {
        return textView.getText().toString();
    }

    private AboutActivity clickRow(int position) throws Exception {
        AboutActivity activity = Robolectric.setupActivity(AboutActivity.class);
        ((ListView) activity.findViewById(R.id.listview_about)).performItemClick(null, position, 0);
        settle();
        return activity;
    }

    @Test
    public void checkUpdateFindsTheServersNewerVersion() throws Exception {
        AboutActivity activity = clickRow(0);
        assertEquals("关于", text((TextView) activity.findViewById(R.id.title_tv_base)));
        assertEquals("V1.0.0", text((TextView) activity.findViewById(R.id.versioncode_tv_about)));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("修复了一些问题", text((TextView) dialog.findViewById(android.R.id.message)));
        // The positive button starts an activity whose data is the download address from the
        // update answer.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("http://www.miremex.com/app/miremex.apk", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void checkUpdateWithoutNewerVersionOrNetworkOnlyToasts() throws Exception {
        // Raising the installed version code to 2 means the stub's answer is no longer newer, so
        // only the up-to-date toast is expected.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.miremex").versionCode = 2;
        clickRow(0);
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // With the server stopped, the same row shows the network toast instead, and again no
        // dialog is left showing.
        server.stop();
        clickRow(0);
        assertEquals("貌似网络不给力", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rowsOpenTheirScreens() throws Exception {
        assertEquals(FeedBackActivity.class.getName(), shadowOf(clickRow(1)).getNextStartedActivity().getComponent().getClassName());
        assertEquals(GuanzhuActivity.class.getName(), shadowOf(clickRow(2)).getNextStartedActivity().getComponent().getClassName());
        assertEquals(GuideActivityV2.class.getName(), shadowOf(clickRow(4)).getNextStartedActivity().getComponent().getClassName());
        // The terms row's intent is fed to a real WebViewActivity, because only the built screen
        // shows which title and page that intent leads to.
        Intent terms = shadowOf(clickRow(3)).getNextStartedActivity();
        WebViewActivity webViewActivity = Robolectric.buildActivity(WebViewActivity.class, terms).setup().get();
        assertEquals("服务条款", text((TextView) webViewActivity.findViewById(R.id.title_tv_base)));
        assertEquals("http://m.shop.example/mobile/ServiceAgreement.html",
                shadowOf((WebView) webViewActivity.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
