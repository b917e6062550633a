/*
 * Fetches a category's children as CategoryBean items through BaseListNet.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.search.CategoryBean;
import com.miremex.common.util.nfts.net.base.BaseListNet;

/**
 * 一个分类的子分类
 */
public class GetChildCatagoryListNetData extends BaseListNet<CategoryBean> {

    public GetChildCatagoryListNetData(Context context) {
        super(CategoryBean.class);
    }

    public void refresh(String parentUrl) {
        // Always page 1, so the answer reaches the refresh listener and never the load-more one.
        request(1, "category/children", "parentUrl", parentUrl);
    }
}
