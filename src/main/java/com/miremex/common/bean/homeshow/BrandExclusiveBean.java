/*
 * A brand-exclusive entry with an ID and a title. It extends BaseHomeBean so it can sit in the
 * same home list, and its viewType stays 0 until setViewType is called.
 */
package com.miremex.common.bean.homeshow;

public class BrandExclusiveBean extends BaseHomeBean {
    private int iBrandExclusiveID;
    private String strBrandExclusiveTitle;

    public int getiBrandExclusiveID() {
        return iBrandExclusiveID;
    }

    public void setiBrandExclusiveID(int iBrandExclusiveID) {
        this.iBrandExclusiveID = iBrandExclusiveID;
    }

    public String getStrBrandExclusiveTitle() {
        return strBrandExclusiveTitle;
    }

    public void setStrBrandExclusiveTitle(String strBrandExclusiveTitle) {
        this.strBrandExclusiveTitle = strBrandExclusiveTitle;
    }
}
