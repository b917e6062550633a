/*
 * Static shortcuts for toasts, a one-button dialog, clipboard copy and launching the app's
 * screens. Each show method builds an explicit Intent, puts its arguments in as extras under fixed
 * keys and starts the activity. The keys must match what each target screen reads, so renaming one
 * cuts off that screen's input.
 */
package com.miremex.common.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.miremex.R;
import com.miremex.commodity.brand.BrandExclusiveDetailActivity;
import com.miremex.commodity.brand.BrandExclusiveWithInfoActivity;
import com.miremex.commodity.detail.InfoDetailActivity;
import com.miremex.commodity.home.InfoListActivity;
import com.miremex.commodity.home.NewestOrderCommodityActivity;
import com.miremex.commodity.special.SpecialActivity;
import com.miremex.common.bean.homeshow.MainMenuModel;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.shareorder.ui.ShareOrderDetailActivity;
import com.miremex.shareorder.ui.UserShareOrderListActivity;
import com.miremex.usercenter.LoginActivity;
import com.miremex.usercenter.WebViewActivity;

/**
 * 页面跳转、对话框和提示
 */
public class UIHelper {
    /**
     * Keep it distinct from any other request code a calling activity uses, or their results
     * cannot be told apart.
     */
    public static final int REQUEST_LOGIN = 1;

    public static void showToast(Context context, String msg) {
        // Uses the short duration; it must be called on a thread with a Looper, such as the main
        // thread.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        // Resolves the string resource first, then shows it like the text version.
        showToast(context, context.getString(resId));
    }

    public static void showNetErrorToast(Context context) {
        // The same short toast, using the shared network-error string resource.
        showToast(context, R.string.wangluobugeili);
    }

    public static void showAlertDialogSingleBtn(Activity activity, String title, String message, String btnText) {
        // A null click listener still closes the dialog when the button is tapped.
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton(btnText, null).show();
    }

    public static void copyString(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever the clipboard held; "text" is only the clip's label, not its content.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * forResult: the caller hears back in onActivityResult with REQUEST_LOGIN.
     */
    public static void showLoginActivity(Activity activity, boolean forResult) {
        Intent intent = new Intent(activity, LoginActivity.class);
        if (forResult) {
            activity.startActivityForResult(intent, REQUEST_LOGIN);
        } else {
            activity.startActivity(intent);
        }
    }

    public static void showWebView(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("barTitle", title);
        intent.putExtra("activityUrl", url);
        activity.startActivity(intent);
    }

    public static void gotoView(String url, String title, Activity activity) {
        // The argument order differs: url comes before title here, but after it in showWebView.
        showWebView(activity, title, url);
    }

    public static void showFunctionView(Activity activity, MainMenuModel mainMenuModel) {
        // A menu icon opens its icoUrl in the web view, with its icoName as the title.
        gotoView(mainMenuModel.getIcoUrl(), mainMenuModel.getIcoName(), activity);
    }

    public static void showInfoDetailActivity(Activity activity, int infoID, int infoType) {
        // Shortcut that sends from as 0.
        showInfoDetailActivity(activity, infoID, infoType, 0);
    }

    /**
     * from tells the detail page which list the commodity was opened from.
     */
    public static void showInfoDetailActivity(Context context, int infoID, int infoType, int from) {
        // Unlike the other launchers here, this one accepts any Context rather than an Activity.
        Intent intent = new Intent(context, InfoDetailActivity.class);
        intent.putExtra("infoID", infoID);
        intent.putExtra("infoType", infoType);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    public static void showNewestOrderCommodityActivity(Activity activity, String title) {
        // The title goes in under the "title" extra, the same key that the special and brand
        // screens get.
        activity.startActivity(new Intent(activity, NewestOrderCommodityActivity.class).putExtra("title", title));
    }

    public static void showSpecialActivity(Activity activity, int specialID, int specialType, String specialName) {
        Intent intent = new Intent(activity, SpecialActivity.class);
        intent.putExtra("specialID", specialID);
        intent.putExtra("specialType", specialType);
        intent.putExtra("title", specialName);
        activity.startActivity(intent);
    }

    public static void showBrandExclusiveDetailActivity(Activity activity, int brandExclusiveID, String title) {
        Intent intent = new Intent(activity, BrandExclusiveDetailActivity.class);
        intent.putExtra("brandExclusiveID", brandExclusiveID);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    public static void showBrandExclusiveWithInfoActivity(Activity activity, String title) {
        activity.startActivity(new Intent(activity, BrandExclusiveWithInfoActivity.class).putExtra("title", title));
    }

    public static void showUserShareOrderListActivity(Activity activity, int userID) {
        // These keys are upper-case ("USERID", "SSID"), unlike the camel-case keys above.
        activity.startActivity(new Intent(activity, UserShareOrderListActivity.class).putExtra("USERID", userID));
    }

    public static void showShareOrderDetailActivity(Activity activity, int ssid) {
        activity.startActivity(new Intent(activity, ShareOrderDetailActivity.class).putExtra("SSID", ssid));
    }

    public static void showSearchResultV2(Activity activity, HotTagGroupBean hotTagGroupBean) {
        // This works because HotTagGroupBean is Serializable; it goes in whole under the
        // "HotTagGroupBean" key.
        activity.startActivity(new Intent(activity, InfoListActivity.class).putExtra("HotTagGroupBean", hotTagGroupBean));
    }
}
