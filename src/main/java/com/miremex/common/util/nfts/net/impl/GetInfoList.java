/*
 * Requests pages of InfoListModel items from info/list through the inherited request method.
 * refresh keeps the parameters and asks for page 1, and loadMore asks for the inherited page
 * counter plus one. refresh must run first, because getPage reads infoListParams.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.usercenter.InfoListParams;
import com.miremex.common.util.nfts.net.base.BaseListNet;
import com.miremex.library.model.InfoListModel;

/**
 * 商品列表：refresh 取第一页，loadMore 取下一页
 */
public class GetInfoList extends BaseListNet<InfoListModel> {
    private InfoListParams infoListParams;

    public GetInfoList(Context context) {
        super(InfoListModel.class);
    }

    public void refresh(InfoListParams infoListParams) {
        this.infoListParams = infoListParams;
        getPage(1);
    }

    public void loadMore() {
        getPage(page + 1);
    }

    private void getPage(int page) {
        // Every value is sent as text, so the channel id and the page number are joined to an
        // empty string.
        request(page, "info/list", "chanelID", infoListParams.getChanelID() + "",
                "catUrl", infoListParams.getCatUrl(), "page", page + "");
    }
}
