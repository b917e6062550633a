/*
 * Base for paged list requests. A subclass calls request with a page number, a path and form
 * fields. The body is parsed as a JSON array of itemClass, and the result goes to the listeners on
 * the main thread. The listener fields are read when the answer arrives, so they can be set or
 * cleared while a request is in flight.
 */
package com.miremex.common.util.nfts.net.base;

import com.alibaba.fastjson.JSON;
import com.miremex.common.util.nfts.net.inter.OnLoadMoreListDataListener;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;

import java.util.List;

/**
 * A paged list from the server: page 1 answers the refresh listener, later pages the load-more
 * listener (a list, nothing left, or a failed request), then the complete listener runs.
 */
public abstract class BaseListNet<T> {
    public interface OnCompleteListener {
        void onComplete();
    }

    private Class<T> itemClass;
    /**
     * Advances only on a non-empty answer, so a failed or empty page leaves it at the last page
     * that returned items.
     */
    protected int page;
    private OnRefreshListDataListener onRefreshListDataListener;
    private OnLoadMoreListDataListener onLoadMoreListDataListener;
    private OnCompleteListener onCompleteListener;

    protected BaseListNet(Class<T> itemClass) {
        this.itemClass = itemClass;
    }

    public void setOnRefreshListDataListener(OnRefreshListDataListener onRefreshListDataListener) {
        this.onRefreshListDataListener = onRefreshListDataListener;
    }

    public void setOnLoadMoreListDataListener(OnLoadMoreListDataListener onLoadMoreListDataListener) {
        this.onLoadMoreListDataListener = onLoadMoreListDataListener;
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    /**
     * Answers that arrive after this reach nobody.
     */
    public void closeListener() {
        onRefreshListDataListener = null;
        onLoadMoreListDataListener = null;
        onCompleteListener = null;
    }

    protected void request(final int requestPage, String path, String... params) {
        NetUtil.post(path, new NetUtil.Callback() {
            @Override
            public void onResult(String body) {
                // A null body, which comes from a failed request, becomes a null list, and the
                // listeners treat that as a timeout.
                List<T> list = body == null ? null : JSON.parseArray(body, itemClass);
                if (list != null && !list.isEmpty()) {
                    page = requestPage;
                }
                // Page 1 goes only to the refresh listener and pages above 1 only to the load-more
                // listener; page 0 or below reaches neither. For example, page 3 answering []
                // calls onLoadMoreListDataEmpty and leaves page unchanged.
                if (requestPage == 1 && onRefreshListDataListener != null) {
                    if (list == null) {
                        onRefreshListDataListener.onRefreshListDataTimeOut();
                    } else if (list.isEmpty()) {
                        onRefreshListDataListener.onRefreshListDataEmpty();
                    } else {
                        onRefreshListDataListener.onRefreshListDataSuccess(list);
                    }
                } else if (requestPage > 1 && onLoadMoreListDataListener != null) {
                    if (list == null) {
                        onLoadMoreListDataListener.onLoadMoreListDataTimeOut();
                    } else if (list.isEmpty()) {
                        onLoadMoreListDataListener.onLoadMoreListDataEmpty();
                    } else {
                        onLoadMoreListDataListener.onLoadMoreListDataSuccess(list);
                    }
                }
                // Runs after every answer, whatever its page or outcome, if a listener is set.
                if (onCompleteListener != null) {
                    onCompleteListener.onComplete();
                }
            }
        }, params);
    }
}
