/*
 * A search tag with a URL, a name and a group. It is Serializable so that
 * UIHelper.showSearchResultV2 can put it into an Intent as an extra.
 */
package com.miremex.common.bean.search;

import java.io.Serializable;

/**
 * 搜索标签：strGroupUrl 是 TagType 的名字，说明 strTagUrl 是什么
 */
public class HotTagGroupBean implements Serializable {
    /**
     * CatUrl is the one kind declared; its name() is the strGroupUrl value for a category tag.
     */
    public enum TagType {
        CatUrl
    }

    private String strTagUrl;
    private String strTagName;
    private String strGroupUrl;

    public String getStrTagUrl() {
        return strTagUrl;
    }

    public void setStrTagUrl(String strTagUrl) {
        this.strTagUrl = strTagUrl;
    }

    public String getStrTagName() {
        return strTagName;
    }

    public void setStrTagName(String strTagName) {
        this.strTagName = strTagName;
    }

    public void setStrGroupUrl(String strGroupUrl) {
        this.strGroupUrl = strGroupUrl;
    }
}
