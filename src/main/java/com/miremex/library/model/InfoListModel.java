/*
 * Bean for one item of the info/list answer. GetInfoList asks for it as its list element type. It
 * carries an id, a type, a name, an image and a price, and is read and written only through its
 * getters and setters.
 */
package com.miremex.library.model;

public class InfoListModel {
    private int infoID;
    private int infoType;
    private String infoName;
    private String infoImage;
    /**
     * The price is kept as text, so it is not parsed as a number and no arithmetic is done on it
     * here.
     */
    private String infoPrice;

    public int getInfoID() {
        return infoID;
    }

    public void setInfoID(int infoID) {
        this.infoID = infoID;
    }

    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public String getInfoName() {
        return infoName;
    }

    public void setInfoName(String infoName) {
        this.infoName = infoName;
    }

    public String getInfoImage() {
        return infoImage;
    }

    public void setInfoImage(String infoImage) {
        this.infoImage = infoImage;
    }

    public String getInfoPrice() {
        return infoPrice;
    }

    public void setInfoPrice(String infoPrice) {
        this.infoPrice = infoPrice;
    }
}
