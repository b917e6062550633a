/*
 * Refresh outcome listener: data, an empty list, or a timeout.
 */
package com.miremex.common.util.nfts.net.inter;

public interface OnRefreshListDataListener {
    void onRefreshListDataSuccess(Object data);

    void onRefreshListDataEmpty();

    void onRefreshListDataTimeOut();
}
