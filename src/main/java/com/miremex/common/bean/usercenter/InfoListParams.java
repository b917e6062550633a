/*
 * creatWithChanelIDAndCatUrl sets both fields in one step. No setters exist, so the fields stay
 * fixed afterwards. Being Serializable lets it travel inside an Intent extra or a Bundle.
 */
package com.miremex.common.bean.usercenter;

import java.io.Serializable;

/**
 * 商品列表的查询条件：频道和分类
 */
public class InfoListParams implements Serializable {
    private int chanelID;
    private String catUrl;

    public static InfoListParams creatWithChanelIDAndCatUrl(int chanelID, String catUrl) {
        InfoListParams infoListParams = new InfoListParams();
        infoListParams.chanelID = chanelID;
        infoListParams.catUrl = catUrl;
        return infoListParams;
    }

    public int getChanelID() {
        return chanelID;
    }

    public String getCatUrl() {
        return catUrl;
    }
}
