/*
 * Posts a parentUrl to category/children and reports the answer through one settable
 * BaseNetCallBack. A null body counts as failure, a body whose JSON array has no entries counts as
 * empty, and anything else counts as success. onComplete follows each of these three outcomes.
 * closeListener clears the callback so that an answer arriving later is dropped.
 */
package com.miremex.common.util.nfts.net.impl;

import com.miremex.common.util.nfts.net.base.NetUtil;
import com.miremex.common.util.nfts.net.bean.BaseNetDataArrayBean;
import com.miremex.common.util.nfts.net.inter.BaseNetCallBack;

/**
 * 一个分类下的分类列表，整份 JSON 交给回调
 */
public class GetThreeLevelCatagoryListJsonNetData {
    private BaseNetCallBack<BaseNetDataArrayBean> baseNetCallBack;

    public void setBaseNetCallBack(BaseNetCallBack<BaseNetDataArrayBean> baseNetCallBack) {
        this.baseNetCallBack = baseNetCallBack;
    }

    public void closeListener() {
        baseNetCallBack = null;
    }

    public void getData(String parentUrl) {
        NetUtil.post("category/children", new NetUtil.Callback() {
            @Override
            public void onResult(String body) {
                // The callback is checked only when the answer arrives, so after closeListener
                // nothing is reported, not even onComplete.
                if (baseNetCallBack == null) {
                    return;
                }
                if (body == null) {
                    baseNetCallBack.onFailure();
                } else {
                    BaseNetDataArrayBean baseNetDataArrayBean = new BaseNetDataArrayBean(body);
                    // The array is read here only to test whether it has any entries; the success
                    // path hands on the whole bean.
                    if (baseNetDataArrayBean.getJsonArray(Object.class).isEmpty()) {
                        baseNetCallBack.onEmpty();
                    } else {
                        baseNetCallBack.onSuccess(baseNetDataArrayBean);
                    }
                }
                baseNetCallBack.onComplete();
            }
        }, "parentUrl", parentUrl);
    }
}
