/*
 * Shows a pageable commodity list as a two-column grid for InfoListActivity. The query arrives in
 * the arguments bundle written by setArgumensWithInfoListParams, which must run before the
 * fragment initializes. initViewsAndEvents reads the query back, hooks GetInfoList to the base
 * class's list listeners and starts the first refresh. A tap on a commodity opens its detail
 * screen, and onDestroy closes the GetInfoList listener.
 */
package com.miremex.commodity.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.miremex.common.adapter.CommodityGridAdapter;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.base.common.BaseRecyclerViewFragment;
import com.miremex.common.bean.usercenter.InfoListParams;
import com.miremex.common.inter.OnCommodityClickListener;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.impl.GetInfoList;
import com.miremex.library.model.InfoListModel;

public class MultiColumnListFragment extends BaseRecyclerViewFragment<InfoListModel,InfoListActivity> {
    private GetInfoList getInfoList;
    private InfoListParams infoListParams;
    private CommodityGridAdapter commodityGridAdapter;

    /**
     * The key "InfoListParams" must match the one read in initViewsAndEvents. Under Fragment
     * rules, arguments can only be set before the fragment is added.
     */
    public void setArgumensWithInfoListParams(InfoListParams infoListParams) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("InfoListParams",infoListParams);
        setArguments(bundle);
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        getInfoList = new GetInfoList(baseActivity);
        // getArguments returns null if no arguments were set, and this line would then throw.
        infoListParams = (InfoListParams) getArguments().getSerializable("InfoListParams");
        getInfoList.setOnRefreshListDataListener(getOnRefreshListDataListener());
        getInfoList.setOnLoadMoreListDataListener(getOnLoadMoreListDataListener());
        // The first page loads as soon as views are ready, because onUserVisible does nothing.
        beginRefresh();
        showLoadingBar();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(mContext,2);
    }

    @Override
    protected CommonBaseRecyclerAdapter<InfoListModel> getRecyclerAdapter() {
        // The adapter wraps the base class's list from getListDatas, and setAdapterListener
        // depends on this field being set here first.
        commodityGridAdapter =  new CommodityGridAdapter(getActivity(),getListDatas());
        commodityGridAdapter.setIsAddFooter(true);
        return commodityGridAdapter;
    }

    @Override
    public void beginRefresh() {
        getInfoList.refresh(infoListParams);
    }

    @Override
    public void beginLoadMore() {
        // Load more goes through getInfoList.loadMore(), as on the home page.
        getInfoList.loadMore();
    }

    @Override
    public void setAdapterListener() {
        commodityGridAdapter.setOnCommodityClickListener(new OnCommodityClickListener() {
            @Override
            public void onClick(Object object) {
                InfoListModel commodity = (InfoListModel) object;
                UIHelper.showInfoDetailActivity((Activity) baseActivity, commodity.getInfoID(),commodity.getInfoType(), 2);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getInfoList.closeListener();
    }
}
