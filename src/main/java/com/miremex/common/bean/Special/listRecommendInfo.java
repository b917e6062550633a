/*
 * Read-only pair of an info ID and its info type, exposed through getters only.
 */
package com.miremex.common.bean.Special;

public class listRecommendInfo {
    private int iInfoID;
    private int infoType;

    public int getiInfoID() {
        return iInfoID;
    }

    public int getInfoType() {
        return infoType;
    }
}
