/*
 * One home menu icon with an ID, a name, an image URL and a target URL. UIHelper.showFunctionView
 * opens icoUrl in the web view activity and uses icoName as the bar title.
 */
package com.miremex.common.bean.homeshow;

public class MainMenuModel {
    private int icoID;
    private String icoName;
    private String icoImage;
    private String icoUrl;

    public int getIcoID() {
        return icoID;
    }

    public void setIcoID(int icoID) {
        this.icoID = icoID;
    }

    public String getIcoName() {
        return icoName;
    }

    public void setIcoName(String icoName) {
        this.icoName = icoName;
    }

    public String getIcoImage() {
        return icoImage;
    }

    public void setIcoImage(String icoImage) {
        this.icoImage = icoImage;
    }

    public String getIcoUrl() {
        return icoUrl;
    }

    public void setIcoUrl(String icoUrl) {
        this.icoUrl = icoUrl;
    }
}
