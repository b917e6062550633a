/*
 * Builds the About screen: a title, the app version name and a fixed menu list whose item clicks
 * dispatch on each AboutModel's menu ID. Menu actions include an update check, the feedback and
 * follow screens, a service-terms web page and the welcome guide. The update check shows a
 * progress dialog, asks appDataHelper for a newer version and reports the result by toast or by a
 * dialog whose upgrade button opens the download URL. Two static helpers read the installed
 * package's version code and name, with fallbacks when the lookup fails.
 */
package com.miremex.usercenter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.usercenter.AboutModel;
import com.miremex.common.starting_guide.GuideActivityV2;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.nfts.KefuUtils;
import com.miremex.common.util.nfts.net.inter.OnCheckUpdataListener;
import com.miremex.library.DebugUtil;
import com.miremex.library.model.UpdateInfoModel;
import com.miremex.library.widget.MyScrollListView;
import com.miremex.usercenter.adapter.AboutAdapter;

import java.util.ArrayList;

public class AboutActivity extends BackBnBaseActivityV2 {

    private MyScrollListView listView;
    private TextView versionCode_tv;
    /**
     * Holds the menu in display order; the click handler looks items up here by position.
     */
    private ArrayList<AboutModel> infoList;
    private AboutAdapter adapter;

    // 更新信息
    private UpdateInfoModel updateInfoModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_about);
        changeBarTheme(1);
        setTitle("关于");
        versionCode_tv = (TextView) findViewById(R.id.versioncode_tv_about);
        listView = (MyScrollListView) findViewById(R.id.listview_about);


        // Position and menu ID differ: position 1 is the feedback item with ID 2, which is why the
        // switch below uses getMenuID() rather than the position.
        infoList = new ArrayList<AboutModel>();
        //添加item
        infoList.add(new AboutModel("检查更新", "", 0));
        infoList.add(new AboutModel("意见反馈", "", 2));
        infoList.add(new AboutModel("关注我们", "", 3));
        infoList.add(new AboutModel("服务条款", "", 4));
        infoList.add(new AboutModel("查看欢迎页", "", 5));

        adapter = new AboutAdapter(getApplicationContext(), infoList);
        listView.setAdapter(adapter);

        // When the version lookup fails, the name is empty and the label reads just "V".
        String currentVersion = getAppVersionName(getApplicationContext());
        versionCode_tv.setText("V" + currentVersion);
        UserDataUtil userDataUtil = UserDataUtil.getInstance(this);
        // KefuUtils' login runs only for a logged-in user.
        if (userDataUtil.isLogin()) {
            KefuUtils.getInstance(this).login();
        }


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                /**
                 * item点击事件
                 */


                AboutModel aboutModel =infoList.get(position);
				DebugUtil.i(aboutModel.getMenuName());
                // IDs 0 and 2 to 5 match the items added above.
                switch (aboutModel.getMenuID()) {
                    case 0://检查更新
                        // The progress dialog stays up until the onFinish callback dismisses it.
                        showPGDialog("检查更新...");
                        checkUpdata();
                        break;
                    case 1://打开应用市场
                        try {
                            // Asks a store app to show this package's page; if nothing can handle
                            // the market URI, startActivity throws and the exception is swallowed.
                            Uri uri = Uri.parse("market://details?id=" + getPackageName());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } catch (Exception e) {

                        }
                        break;
                    case 2://意见反馈
                        Intent feedbackIntent = new Intent(AboutActivity.this, FeedBackActivity.class);
                        startActivity(feedbackIntent);
                        break;
                    case 3://关注我们
                        Intent intent = new Intent(AboutActivity.this, GuanzhuActivity.class);
                        startActivity(intent);
                        break;
                    case 4://服务条款
                        UIHelper.showWebView(AboutActivity.this, "服务条款",
                                "http://m.shop.example/mobile/ServiceAgreement.html");
                        break;
                    case 5://查看欢迎页
                        Intent guideIntent = new Intent(AboutActivity.this, GuideActivityV2.class);
                        startActivity(guideIntent);
                        break;
                    case 6://常见问题
                        Intent intent_help = new Intent();
                        intent_help.setClass(AboutActivity.this, WebViewActivity.class);
                        intent_help.putExtra("barTitle", "常见问题");
                        intent_help.putExtra("activityUrl", "http://www.shop.example/web/help.html");
                        startActivity(intent_help);
                    default:
                        break;
                }

            }
        });

    }

    // 检查更新方法
    private void checkUpdata() {
        // appDataHelper is a field not declared here; its listener reports one of timeout, no new
        // version or new version, and onFinish is where the progress dialog closes.
        appDataHelper.checkUpdata(new OnCheckUpdataListener() {

            @Override
            public void onTimeOut() {
                UIHelper.showToast(getApplicationContext(), "貌似网络不给力");
            }

            @Override
            public void onNotFindNewVersion() {
                UIHelper.showToast(getApplicationContext(), "已经是最新版本");
            }

            @Override
            public void onFindNewVersion(UpdateInfoModel updateInfoModel) {
                // Saved on the activity so the upgrade button can read the download URL after this
                // callback returns.
                AboutActivity.this.updateInfoModel = updateInfoModel;
                showUpDateDialog("有新版本", updateInfoModel.getUpdateInfo());
            }

            @Override
            public void onFinish(UpdateInfoModel updateInfoModel) {

                dismissPGDialog();
            }
        });
    }

    private void showUpDateDialog(String title, String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);

        builder.setPositiveButton("升级", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Opens the saved model's download URL in whatever app handles ACTION_VIEW for it.
                Uri uri = Uri.parse(updateInfoModel.getDownloadUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * get当前应用版本号
     */
    public static int getAppVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (Exception e) {
        }
        return versionCode;
    }

    /**
     * Returns "" when the lookup throws or the manifest gives a null or empty version name, so
     * callers never get null.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
        }
        return versionName;
    }
}
