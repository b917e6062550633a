/*
 * Shows the subcategories of one parent category as a four-column grid and opens a search for the
 * tapped entry. The host passes the parent url and name through setData, and view setup then
 * requests the child list for that url and forwards the results to the list listener supplied by
 * the base fragment. A network timeout swaps in an error view whose click retries the same
 * request. The adapter gets a leading all-entry with an empty category url, which the click
 * handler maps back to the parent category. Pull-to-refresh and load-more do nothing here, and
 * onDestroy detaches both network listeners.
 */
package com.miremex.commodity.search.category_fragments;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.miremex.R;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.adapter.search.ChildCategoryAdapter;
import com.miremex.common.base.common.BaseRecyclerViewFragment;
import com.miremex.common.bean.search.CategoryBean;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.bean.BaseNetDataArrayBean;
import com.miremex.common.util.nfts.net.impl.GetChildCatagoryListNetData;
import com.miremex.common.util.nfts.net.impl.GetThreeLevelCatagoryListJsonNetData;
import com.miremex.common.util.nfts.net.inter.BaseNetCallBack;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;

public class CatChildFragment extends BaseRecyclerViewFragment<CategoryBean, Activity> {
    ChildCategoryAdapter childCategoryAdapter;
    private GetChildCatagoryListNetData mGetChildCatagoryListNetData;
    private GetThreeLevelCatagoryListJsonNetData getThreeLevelCatagoryListJsonNetData;
    /**
     * Set only through setData; getData and getRecyclerAdapter read it, so setData has to run
     * before the view is initialised or both get null.
     */
    private String parentUrl;
    private String parentName;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        showLoadingBar();
        // getData sets the background to white right after this, so this color holds only until
        // then.
        recyclerView.setBackgroundColor(getResources().getColor(R.color.bgcolor));
        getData();
    }


    public void setData(String parentUrl, String parentName) {
        this.parentUrl = parentUrl;
        this.parentName = parentName;
    }

    private void getData() {
        mGetChildCatagoryListNetData = new GetChildCatagoryListNetData(mContext);
        recyclerView.setBackgroundColor(Color.WHITE);
        // Swiping is switched off because beginRefresh and beginLoadMore are empty.
        swipeRefreshLayout.setEnabled(false);
        if (mGetChildCatagoryListNetData != null) {
            mGetChildCatagoryListNetData.refresh(parentUrl);
            mGetChildCatagoryListNetData.setOnRefreshListDataListener(new OnRefreshListDataListener() {
                @Override
                public void onRefreshListDataSuccess(Object o) {
                    // Hands the loaded data to the base fragment's listener, so it goes through
                    // the same path as any list refresh.
                    getOnRefreshListDataListener().onRefreshListDataSuccess(o);
                }

                @Override
                public void onRefreshListDataEmpty() {
                    getOnRefreshListDataListener().onRefreshListDataEmpty();
                }

                @Override
                public void onRefreshListDataTimeOut() {
                    // On a timeout the error view's click shows the loading bar again and repeats
                    // the request for the same parentUrl.
                    showNetErrorView(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLoadingBar();
                            mGetChildCatagoryListNetData.refresh(parentUrl);
                        }
                    });
                }
            });
        }


        // Runs only when this loader is set: its callback parses the array into CategoryBean items
        // for the same base listener, and onComplete hides the loading bar whatever the outcome.
        if (getThreeLevelCatagoryListJsonNetData != null) {
            getThreeLevelCatagoryListJsonNetData.getData(parentUrl);
            getThreeLevelCatagoryListJsonNetData.setBaseNetCallBack(new BaseNetCallBack<BaseNetDataArrayBean>() {
                @Override
                public void onSuccess(BaseNetDataArrayBean baseNetDataArrayBean) {
                    getOnRefreshListDataListener().onRefreshListDataSuccess(baseNetDataArrayBean.getJsonArray(CategoryBean.class));
                }

                @Override
                public void onFailure() {
                    showNetErrorView(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLoadingBar();
                            getThreeLevelCatagoryListJsonNetData.getData(parentUrl);
                        }
                    });
                }

                @Override
                public void onEmpty() {

                }

                @Override
                public void onComplete() {
                    hideLoadingBar();
                }
            });
        }
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Four entries per row.
        return new GridLayoutManager(mContext, 4);
    }

    @Override
    protected CommonBaseRecyclerAdapter<CategoryBean> getRecyclerAdapter() {
        // Leading entry without a category url: searches the whole parent category
        getListDatas().add(0, new CategoryBean("", "全部", parentUrl, parentName, "file:///android_asset/icon_allcat.png"));
        // The adapter is built on the list from getListDatas, so clicked positions index that
        // list, with position 0 being the all-entry.
        childCategoryAdapter = new ChildCategoryAdapter(mContext, getListDatas());
        return childCategoryAdapter;
    }

    @Override
    public void beginRefresh() {

    }

    @Override
    public void beginLoadMore() {

    }

    @Override
    public void setAdapterListener() {
        // Uses the adapter created in getRecyclerAdapter, which must therefore have run before
        // this.
        childCategoryAdapter.setOnItemClickListener(new CommonBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                CategoryBean categoryBean = getListDatas().get(position);

                HotTagGroupBean hotTagGroupBean = new HotTagGroupBean();

                // The all-entry has an empty catUrl, so tapping position 0 searches parentUrl
                // under parentName. Any other entry searches its own url and name. Both cases mark
                // the tag as a category url.
                if (TextUtils.isEmpty(categoryBean.getCatUrl())) {
                    hotTagGroupBean.setStrTagUrl(categoryBean.getParentUrl());
                    hotTagGroupBean.setStrTagName(parentName);
                    hotTagGroupBean.setStrGroupUrl(HotTagGroupBean.TagType.CatUrl.name());
                } else {
                    hotTagGroupBean.setStrTagUrl(categoryBean.getCatUrl());
                    hotTagGroupBean.setStrTagName(categoryBean.getCatName());
                    hotTagGroupBean.setStrGroupUrl(HotTagGroupBean.TagType.CatUrl.name());
                }
                // Passes the hosting CatChildActivity when it is the context, and otherwise the
                // fragment's current activity.
                if (mContext instanceof CatChildActivity) {
                    UIHelper.showSearchResultV2((CatChildActivity) mContext, hotTagGroupBean);
                } else {
                    UIHelper.showSearchResultV2(getActivity(), hotTagGroupBean);
                }
            }
        });
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching both listeners stops callbacks that arrive after destruction from reaching
        // this fragment's views.
        if (getThreeLevelCatagoryListJsonNetData != null) {
            getThreeLevelCatagoryListJsonNetData.closeListener();
        }
        if (mGetChildCatagoryListNetData != null) {
            mGetChildCatagoryListNetData.closeListener();
        }
    }
}
