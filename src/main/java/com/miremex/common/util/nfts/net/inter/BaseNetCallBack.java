/*
 * One request's outcome: success, failure or empty, then completion.
 */
package com.miremex.common.util.nfts.net.inter;

public interface BaseNetCallBack<T> {
    void onSuccess(T t);

    void onFailure();

    void onEmpty();

    void onComplete();
}
