package com.miremex.common.util.nfts.net.inter;

import com.miremex.library.model.UpdateInfoModel;

/**
 * Outcomes of an update check: timeout, no newer version, or a newer one.
 */
public interface OnCheckUpdataListener {
    void onTimeOut();

    void onNotFindNewVersion();

    void onFindNewVersion(UpdateInfoModel updateInfoModel);

    /**
     * Runs after each of the others; updateInfoModel is null when the request failed.
     */
    void onFinish(UpdateInfoModel updateInfoModel);
}
