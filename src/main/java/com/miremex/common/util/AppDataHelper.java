/*
 * Asks the server for the latest version and tells a listener whether it is newer than the
 * installed app. NetUtil delivers the answer on the main thread. One of onTimeOut,
 * onFindNewVersion or onNotFindNewVersion fires, then onFinish.
 */
package com.miremex.common.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.miremex.common.util.nfts.net.base.NetUtil;
import com.miremex.common.util.nfts.net.inter.OnCheckUpdataListener;
import com.miremex.library.model.UpdateInfoModel;
import com.miremex.usercenter.AboutActivity;

/**
 * 应用数据：检查更新
 */
public class AppDataHelper {
    private Context context;

    public AppDataHelper(Context context) {
        this.context = context;
    }

    /**
     * A newest version code above this app's is a new version.
     */
    public void checkUpdata(final OnCheckUpdataListener listener) {
        NetUtil.post("app/version", new NetUtil.Callback() {
            @Override
            public void onResult(String body) {
                UpdateInfoModel updateInfoModel = null;
                // A null body means the request failed or got a non-2xx status.
                if (body == null) {
                    listener.onTimeOut();
                } else {
                    updateInfoModel = JSON.parseObject(body, UpdateInfoModel.class);
                    // For example, a server versionCode of 12 against an installed 11 finds a new
                    // version; 11 or lower does not.
                    if (updateInfoModel.getVersionCode() > AboutActivity.getAppVersionCode(context)) {
                        listener.onFindNewVersion(updateInfoModel);
                    } else {
                        listener.onNotFindNewVersion();
                    }
                }
                // Runs on both paths, with null after a failed request.
                listener.onFinish(updateInfoModel);
            }
        });
    }
}
