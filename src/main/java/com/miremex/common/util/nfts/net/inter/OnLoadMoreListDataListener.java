/*
 * Load-more outcome listener: data, an empty page, or a timeout.
 */
package com.miremex.common.util.nfts.net.inter;

public interface OnLoadMoreListDataListener {
    void onLoadMoreListDataSuccess(Object data);

    void onLoadMoreListDataEmpty();

    void onLoadMoreListDataTimeOut();
}
