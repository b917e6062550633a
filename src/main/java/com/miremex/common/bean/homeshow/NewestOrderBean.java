/*
 * Holds an info ID and an info type, the same two values that UIHelper.showInfoDetailActivity
 * takes.
 */
package com.miremex.common.bean.homeshow;

public class NewestOrderBean {
    private int iInfoID;
    private int infoType;

    public int getiInfoID() {
        return iInfoID;
    }

    public int getInfoType() {
        return infoType;
    }
}
