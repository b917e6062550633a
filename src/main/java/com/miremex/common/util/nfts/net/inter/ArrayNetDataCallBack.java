/*
 * Paged-list callback: success, timeout and no-more for refresh and for load-more, then
 * onComplete.
 */
package com.miremex.common.util.nfts.net.inter;

public interface ArrayNetDataCallBack<T> {
    void onRefreshSuccess(T t);

    void onRefreshTimeout();

    void onRefreshNoMore(T t);

    void onLoadMoreSuccess(T t);

    void onLoadMoreTimeout();

    void onLoadMoreNoMore(T t);

    void onComplete();
}
