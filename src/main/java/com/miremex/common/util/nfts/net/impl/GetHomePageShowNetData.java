/*
 * Posts a key and a page to the home-modules endpoint and reports the JSON array to one callback.
 * The array is wrapped so the caller can parse it into its own bean type.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.util.nfts.net.base.NetUtil;
import com.miremex.common.util.nfts.net.bean.BaseNetDataArrayBean;
import com.miremex.common.util.nfts.net.inter.ArrayNetDataCallBack;

/**
 * 首页模块
 */
public class GetHomePageShowNetData {
    private ArrayNetDataCallBack<BaseNetDataArrayBean> arrayNetDataCallBack;

    public GetHomePageShowNetData(Context context) {
    }

    public void setArrayNetDataCallBack(ArrayNetDataCallBack<BaseNetDataArrayBean> arrayNetDataCallBack) {
        this.arrayNetDataCallBack = arrayNetDataCallBack;
    }

    public void getData(String key, int page) {
        NetUtil.post("home/modules", new NetUtil.Callback() {
            @Override
            public void onResult(String body) {
                // Read when the answer arrives; with no callback set, the answer is dropped and
                // onComplete does not fire either.
                if (arrayNetDataCallBack == null) {
                    return;
                }
                if (body == null) {
                    arrayNetDataCallBack.onRefreshTimeout();
                } else {
                    BaseNetDataArrayBean baseNetDataArrayBean = new BaseNetDataArrayBean(body);
                    // Parsing as Object only counts the elements; an empty array means there are
                    // no more modules.
                    if (baseNetDataArrayBean.getJsonArray(Object.class).isEmpty()) {
                        arrayNetDataCallBack.onRefreshNoMore(baseNetDataArrayBean);
                    } else {
                        arrayNetDataCallBack.onRefreshSuccess(baseNetDataArrayBean);
                    }
                }
                // Follows whichever outcome fired, including a failed request.
                arrayNetDataCallBack.onComplete();
            }
        }, "key", key, "page", page + "");
    }
}
