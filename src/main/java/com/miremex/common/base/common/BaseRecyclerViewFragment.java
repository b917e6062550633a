/*
 * Subclasses fetch data in beginRefresh and beginLoadMore and hand the results to the two
 * listeners. The listeners fill listDatas, build the adapter on the first successful refresh, and
 * end the spinner or load-more state through refreshComplete and loadMoreComplete. A full error
 * view appears only while nothing has loaded.
 */
package com.miremex.common.base.common;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.inter.OnLoadMoreListDataListener;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;
import com.miremex.widget.MySwipeRefreshLayout;
import com.miremex.widget.recyclerview.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A pull-to-refresh list of T in an activity A. Pulling calls beginRefresh and reaching the end
 * beginLoadMore; the listeners from getOnRefreshListDataListener and getOnLoadMoreListDataListener
 * put the answers into getListDatas. The adapter is made once the first page has arrived.
 */
public abstract class BaseRecyclerViewFragment<T, A> extends BaseFragmentV2 {
    @InjectView(R.id.swipelayout_base)
    protected MySwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.recyclerview_base)
    protected LoadMoreRecyclerView recyclerView;
    /**
     * Unchecked cast from getActivity; a wrong activity type is not caught here but where a
     * subclass uses the field.
     */
    protected A baseActivity;
    /**
     * One list for the fragment's whole life: refresh clears and refills it in place, so an
     * adapter holding getListDatas sees every update.
     */
    private List<T> listDatas = new ArrayList<>();
    private CommonBaseRecyclerAdapter<T> adapter;

    protected abstract RecyclerView.LayoutManager getLayoutManager();

    protected abstract CommonBaseRecyclerAdapter<T> getRecyclerAdapter();

    public abstract void beginRefresh();

    public abstract void beginLoadMore();

    public abstract void setAdapterListener();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_base_recyclerview;
    }

    @Override
    protected void initViewsAndEvents() {
        baseActivity = (A) getActivity();
        // The layout manager is set before any adapter, so CommonBaseRecyclerAdapter's span lookup
        // finds it when the adapter attaches.
        recyclerView.setLayoutManager(getLayoutManager());
        recyclerView.setBacktopbn(getBackTopIv());
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                beginRefresh();
            }
        });
        recyclerView.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Relies on the adapter existing, which means a first page must have arrived;
                // setFooterText also redraws the list.
                adapter.setFooterText("加载中...");
                beginLoadMore();
            }
        });
    }

    @Override
    protected void onFirstUserVisible() {
    }

    public List<T> getListDatas() {
        return listDatas;
    }

    protected OnRefreshListDataListener getOnRefreshListDataListener() {
        return new OnRefreshListDataListener() {
            @Override
            public void onRefreshListDataSuccess(Object data) {
                listDatas.clear();
                listDatas.addAll((List<T>) data);
                // On the first success the adapter is created and attached, then
                // setAdapterListener runs and can reach it. Later successes reset the footer, and
                // its notify also redraws the refilled rows.
                if (adapter == null) {
                    adapter = getRecyclerAdapter();
                    recyclerView.setAdapter(adapter);
                    setAdapterListener();
                } else {
                    adapter.setFooterText("");
                }
                refreshComplete();
            }

            @Override
            public void onRefreshListDataEmpty() {
                // Rows that are already shown stay; only the loaders stop.
                refreshComplete();
            }

            @Override
            public void onRefreshListDataTimeOut() {
                refreshComplete();
                // If the first refresh times out, the full error view appears, and its retry shows
                // the loader and refreshes again. Once data has loaded, a timeout only shows a
                // toast.
                if (listDatas.isEmpty()) {
                    showNetErrorView(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLoadingBar();
                            beginRefresh();
                        }
                    });
                } else {
                    UIHelper.showNetErrorToast(mContext);
                }
            }
        };
    }

    protected OnLoadMoreListDataListener getOnLoadMoreListDataListener() {
        return new OnLoadMoreListDataListener() {
            @Override
            public void onLoadMoreListDataSuccess(Object data) {
                // Appended to listDatas; the footer update in loadMoreComplete is the notify that
                // shows the new rows.
                listDatas.addAll((List<T>) data);
                loadMoreComplete("");
            }

            @Override
            public void onLoadMoreListDataEmpty() {
                // The empty and failed cases both end through loadMoreComplete and differ only in
                // the footer text.
                loadMoreComplete("没有更多了");
            }

            @Override
            public void onLoadMoreListDataTimeOut() {
                loadMoreComplete("加载失败，上拉重试");
            }
        };
    }

    private void refreshComplete() {
        hideLoadingBar();
        // Stops both the full-screen loader and the pull-to-refresh spinner, whichever one was
        // showing.
        swipeRefreshLayout.setRefreshing(false);
    }

    private void loadMoreComplete(String footerText) {
        adapter.setFooterText(footerText);
        recyclerView.onLoadingComplete();
    }
}
