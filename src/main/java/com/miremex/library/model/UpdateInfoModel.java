/*
 * Bean for the result of an update check: a version code, its notes and a download location.
 * OnCheckUpdataListener passes it to onFindNewVersion and onFinish.
 */
package com.miremex.library.model;

public class UpdateInfoModel {
    private int versionCode;
    private String updateInfo;
    private String downloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
