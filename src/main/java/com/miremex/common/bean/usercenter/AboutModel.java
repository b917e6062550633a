/*
 * Every field is set once in the constructor and no setters exist, so each about-page item is
 * fixed once it is built.
 */
package com.miremex.common.bean.usercenter;

/**
 * 关于页的一项：名字、说明和决定点击行为的 menuID
 */
public class AboutModel {
    private String menuName;
    private String menuInfo;
    private int menuID;

    public AboutModel(String menuName, String menuInfo, int menuID) {
        this.menuName = menuName;
        this.menuInfo = menuInfo;
        this.menuID = menuID;
    }

    public String getMenuName() {
        return menuName;
    }

    public int getMenuID() {
        return menuID;
    }
}
