/*
 * Read-only holder of a parent special's ID, type and name; the class declares getters but no
 * setters or constructors.
 */
package com.miremex.common.bean.Special;

public class Special {
    private int iParentSpecialID;
    private int btSpecialType;
    private String strParentSpecialName;

    public int getiParentSpecialID() {
        return iParentSpecialID;
    }

    public int getBtSpecialType() {
        return btSpecialType;
    }

    public String getStrParentSpecialName() {
        return strParentSpecialName;
    }
}
