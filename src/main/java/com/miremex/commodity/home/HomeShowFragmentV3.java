/*
 * Drives the home tab, a two-column grid with two parts. The top holds module rows from one
 * request, and the bottom holds a pageable commodity list from a second request.
 * initViewsAndEvents wires every listener and starts the first refresh. onRefresh fetches the
 * modules, and only their success handler starts the commodity refresh, so commodities reload
 * after the modules arrive. Reaching the end of the grid calls onLoadMore, which pages only the
 * commodity list. When the tab is hidden, a pause timestamp in seconds is stored in NftsCacheUtil,
 * and on return it decides whether to show a tip that invites a refresh.
 */
package com.miremex.commodity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.commodity.home.adapter.HomeShowAdapterV3;
import com.miremex.common.base.common.BaseFragmentV2;
import com.miremex.common.bean.Special.Special;
import com.miremex.common.bean.Special.listRecommendInfo;
import com.miremex.common.bean.homeshow.BaseHomeBean;
import com.miremex.common.bean.homeshow.BrandExclusiveBean;
import com.miremex.common.bean.homeshow.HomeShowBean;
import com.miremex.common.bean.homeshow.MainMenuModel;
import com.miremex.common.bean.homeshow.NewestOrderBean;
import com.miremex.common.bean.usercenter.InfoListParams;
import com.miremex.common.util.EventUtil;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.cache.NftsCacheUtil;
import com.miremex.common.util.nfts.net.base.BaseListNet;
import com.miremex.common.util.nfts.net.bean.BaseNetDataArrayBean;
import com.miremex.common.util.nfts.net.impl.GetHomePageShowNetData;
import com.miremex.common.util.nfts.net.impl.GetInfoList;
import com.miremex.common.util.nfts.net.inter.ArrayNetDataCallBack;
import com.miremex.common.util.nfts.net.inter.OnLoadMoreListDataListener;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;
import com.miremex.library.model.InfoListModel;
import com.miremex.library.model.PromotionModel;
import com.miremex.widget.MySwipeRefreshLayout;
import com.miremex.widget.recyclerview.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：首页展示页卡
 */

public class HomeShowFragmentV3 extends BaseFragmentV2 implements SwipeRefreshLayout.OnRefreshListener, LoadMoreRecyclerView.OnLoadMoreListener {
    @InjectView(R.id.swipelayout_homeshow)
    MySwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.recyclerview_homeshow)
    LoadMoreRecyclerView recyclerView;
    @InjectView(R.id.hasnewinfo_tv)
    TextView hasNewInfo_tv;
    private GetHomePageShowNetData mGetHomePageShowNetData;
    private HomeShowAdapterV3 mHomeShowAdapter;
    private NftsCacheUtil nftsCacheUtil;
    private Handler handler = new Handler();
    private GetInfoList getInfoList;
    /**
     * Fixed query for the commodity list, built once in initViewsAndEvents and passed to every
     * commodity refresh.
     */
    private InfoListParams infoListParams;

    /**
     * 当Fragment Visible
     */
    @Override
    protected void onUserVisible() {
        // If the tab was hidden for at least ten minutes, the tip shows and a hide is scheduled 10
        // * 1000 ms, or 10 seconds, later. Otherwise any leftover tip is hidden. Relies on the
        // cache and adapter created in initViewsAndEvents.
        if (shouldShowNewInfoTips()) {
            hasNewInfo_tv.setVisibility(View.VISIBLE);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hasNewInfo_tv.setVisibility(View.GONE);
                }
            }, 10 * 1000);
        } else {
            hasNewInfo_tv.setVisibility(View.GONE);
        }
        // Pairs with the adapter's onPause call in onUserInvisible.
        mHomeShowAdapter.onResume();
    }

    @Override
    protected void onUserInvisible() {
        // The time is stored first so that the next onUserVisible can measure how long the tab was
        // hidden.
        setPauseTime();
        mHomeShowAdapter.onPause();
    }

    /**
     * 记录Pause 时间
     */
    public void setPauseTime() {
        if (nftsCacheUtil != null) {
            Date date = new Date();
            // Stored in whole seconds since the epoch, the same unit shouldShowNewInfoTips
            // compares in.
            long timestamp = date.getTime() / 1000;
            nftsCacheUtil.put("pausetime", timestamp);
        }
    }

    /**
     * 判断是否需要显示新美亚秀的提示
     */
    public boolean shouldShowNewInfoTips() {
        // Stays false when there is no cache or the stored time is 0, the value initViewsAndEvents
        // writes, so the tab must be hidden once first. With a pause at 1000 s, a check at 1600 s
        // gives 600 ≥ 600 and shows the tip; a check at 1599 s does not.
        boolean shouldShow = false;
        if (nftsCacheUtil != null) {
            long pauseTimestamp = nftsCacheUtil.getLong("pausetime", 0);
            if (pauseTimestamp != 0) {
                Date date = new Date();
                long timestamp = date.getTime() / 1000;
                if (timestamp - pauseTimestamp >= 10 * 60) {
                    shouldShow = true;
                }
            }
        }
        return shouldShow;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_homeshow;
    }

    @Override
    protected void initViewsAndEvents() {
        getInfoList = new GetInfoList(mContext);
        nftsCacheUtil = NftsCacheUtil.getNftsCacheUtil(mContext);
        // Writing 0 on setup keeps any pause time stored earlier from triggering the tip before
        // this fragment has been hidden once.
        nftsCacheUtil.put("pausetime", 0);
        mGetHomePageShowNetData = new GetHomePageShowNetData(mContext);
        infoListParams = InfoListParams.creatWithChanelIDAndCatUrl(101, "chengrenyongpin");
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.setBacktopbn(getBackTopIv());
        mHomeShowAdapter = new HomeShowAdapterV3(mContext);
        recyclerView.setAdapter(mHomeShowAdapter);
        // Two columns, so span size 2 makes an item fill the row and span size 1 puts two items
        // side by side.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // TYPE_COMMODITY items and any type not listed below take one column, and every
                // listed type fills the row. The type comes from the adapter, so these cases must
                // use the adapter's view types.
                int spanSize = 1;
                switch (mHomeShowAdapter.getItemViewType(position)) {
                    case HomeShowAdapterV3.TYPE_PROMOTION:
                        spanSize = 2;
                        break;
                    case HomeShowAdapterV3.TYPE_MAINMENU:
                        spanSize = 2;
                        break;
                    case HomeShowAdapterV3.TYPE_COMMODITY:
                        spanSize = 1;
                        break;
                    case 4:
                        spanSize = 2;
                        break;
                    case 5:
                        spanSize = 2;
                        break;
                    case 6:
                        spanSize = 2;
                        break;
                    case HomeShowAdapterV3.TYPE_COMMODITY_TITLE:
                        spanSize = 2;
                        break;
                    case HomeShowAdapterV3.TYPE_LOADING:
                        spanSize = 2;
                        break;
                    case 9:
                        spanSize = 2;
                        break;
                    case 10:
                        spanSize = 2;
                        break;
                    default:

                        break;
                }
                return spanSize;
            }
        });
        mHomeShowAdapter.setOnItemClickListener(new HomeShowAdapterV3.OnItemClickListener() {
            @Override
            public void onPromotionViewItemClick(int position, PromotionModel proModel) {
                if (proModel.getProWebsite().replace("http://", "").matches("user.miremex.com/userlogin(/)?")) {
                    if (UserDataUtil.getInstance(mContext).isLogin()) {
                        UIHelper.showAlertDialogSingleBtn((Activity) mContext, "温馨提示",
                                mContext.getResources().getString(R.string.hadgetquantips),
                                mContext.getResources().getString(R.string.hadgetquantips_bn));
                    } else {
                        UIHelper.showLoginActivity((Activity) mContext, true);
                    }

                } else {
                    UIHelper.gotoView(proModel.getProWebsite(), proModel.getProName(), (Activity) mContext);
                }
                // The advertisement event is logged after either branch.
                EventUtil.onEvent(mContext, EventUtil.EventID.Advertisement);
            }

            @Override
            public void onMainViewItemClick(int position, MainMenuModel mainMenuModel) {
                UIHelper.showFunctionView(getActivity(), mainMenuModel);

                // Concatenating with "" turns the id into text and turns a null name into the text
                // "null".
                Map<String, String> map = new HashMap<>();
                map.put("id", "" + mainMenuModel.getIcoID());
                map.put("name", "" + mainMenuModel.getIcoName());
                EventUtil.onEvent(mContext, EventUtil.EventID.HomeFunctionClick, map);
            }

            @Override
            public void onCommodityViewItemClick(InfoListModel commodityModel) {
                UIHelper.showInfoDetailActivity(((Activity) mContext), commodityModel.getInfoID(), commodityModel.getInfoType());
            }

            @Override
            public void onNewestOrderItemClick(NewestOrderBean order) {
                UIHelper.showInfoDetailActivity(((Activity) mContext), order.getiInfoID(), order.getInfoType());
            }

            @Override
            public void onNewestOrderLoadMoreItemClick(String title) {
                UIHelper.showNewestOrderCommodityActivity((Activity) mContext, title);
            }

            @Override
            public void onSpecialViewItemClick(Special special) {
                UIHelper.showSpecialActivity(((Activity) mContext), special.getiParentSpecialID(), special.getBtSpecialType(), special.getStrParentSpecialName());
            }

            @Override
            public void onExclusiveImageClick(BrandExclusiveBean brandExclusive) {
                UIHelper.showBrandExclusiveDetailActivity(((Activity) mContext), brandExclusive.getiBrandExclusiveID(), brandExclusive.getStrBrandExclusiveTitle());
            }

            @Override
            public void onExclusiveCommodityClick(listRecommendInfo info) {
                UIHelper.showInfoDetailActivity(mContext, info.getiInfoID(), info.getInfoType(), 5);
            }

            @Override
            public void onExclusiveLoadMoreClick(String title) {
                UIHelper.showBrandExclusiveWithInfoActivity(((Activity) mContext), title);
            }
        });
        mGetHomePageShowNetData.setArrayNetDataCallBack(new ArrayNetDataCallBack<BaseNetDataArrayBean>() {
            @Override
            public void onRefreshSuccess(BaseNetDataArrayBean baseNetDataArrayBean) {
                // The raw List cast lets the parsed HomeShowBean array be held as BaseHomeBean
                // items, and each item is cast back to HomeShowBean below.
                List<BaseHomeBean> tempHomeShowBeanList = (List) baseNetDataArrayBean.getJsonArray(HomeShowBean.class);
                // Modules of these three types, and of types that have no view type, are dropped
                // from the home list.
                List<HomeShowBean.ModelType> ignoreModelTypeList = new ArrayList<>();
                ignoreModelTypeList.add(HomeShowBean.ModelType.OrdersCommodityData);
                ignoreModelTypeList.add(HomeShowBean.ModelType.BrandExclusiveData);
                ignoreModelTypeList.add(HomeShowBean.ModelType.SpecialData);
                List<BaseHomeBean> homeShowBeanList = new ArrayList<>();
                for (BaseHomeBean baseHomeBean : tempHomeShowBeanList) {
                    // The view type test runs first, so ModelType.valueOf only sees beans with a
                    // positive view type. valueOf throws if getModelType is not the exact name of
                    // a ModelType constant.
                    if (baseHomeBean.getViewType() > 0 && !ignoreModelTypeList.contains(HomeShowBean.ModelType.valueOf(((HomeShowBean) baseHomeBean).getModelType()))) {
                        homeShowBeanList.add(baseHomeBean);
                        if (((HomeShowBean) baseHomeBean).getModelType().equals(HomeShowBean.ModelType.BrandExclusiveData.name())) {
                            int index = homeShowBeanList.lastIndexOf(baseHomeBean);
                            homeShowBeanList.addAll(index + 1, ((HomeShowBean) baseHomeBean).getBrandExclusiveBeanlist());
                            HomeShowBean lastModel = new HomeShowBean();
                            lastModel.setTitle(((HomeShowBean) baseHomeBean).getTitle());
                            lastModel.setViewType(10);
                            homeShowBeanList.add(index + 1 + ((HomeShowBean) baseHomeBean).getBrandExclusiveBeanlist().size(), lastModel);
                        }
                    }
                }
                // In this handler a commodity title row always closes the module list, and the
                // commodity list is requested only after the modules have been set on the adapter.
                BaseHomeBean baseHomeBean = new BaseHomeBean(HomeShowAdapterV3.TYPE_COMMODITY_TITLE);
                homeShowBeanList.add(baseHomeBean);
                mHomeShowAdapter.setHomeShowBeanList(homeShowBeanList);
                getInfoList.refresh(infoListParams);
                // Returns the grid to the top once the new content is set.
                recyclerView.scrollToPosition(0);
            }

            @Override
            public void onRefreshTimeout() {
                // With nothing on screen, the full error view offers a retry that shows the
                // loading bar and refreshes again. With content already shown, that content stays
                // and only a toast appears.
                if (mHomeShowAdapter.getHomeShowBeanList() == null || mHomeShowAdapter.getHomeShowBeanList().size() <= 0) {
                    showNetErrorView(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showLoadingBar();
                            onRefresh();
                        }
                    });
                } else {
                    UIHelper.showNetErrorToast(mContext);
                }

            }

            @Override
            public void onRefreshNoMore(BaseNetDataArrayBean baseNetDataArrayBean) {

            }

            @Override
            public void onLoadMoreSuccess(BaseNetDataArrayBean baseNetDataArrayBean) {

            }

            @Override
            public void onLoadMoreTimeout() {

            }

            @Override
            public void onLoadMoreNoMore(BaseNetDataArrayBean baseNetDataArrayBean) {

            }

            @Override
            public void onComplete() {
                // Stops both the loading bar and the pull spinner once the module request reports
                // completion.
                hideLoadingBar();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        getInfoList.setOnRefreshListDataListener(new OnRefreshListDataListener() {
            @Override
            public void onRefreshListDataSuccess(Object data) {
                ArrayList<InfoListModel> result = (ArrayList<InfoListModel>) data;
                // Replaces the commodity part of the list, while load-more results below are
                // appended to it.
                mHomeShowAdapter.setInfoListModelList(result);
            }

            @Override
            public void onRefreshListDataEmpty() {

            }

            @Override
            public void onRefreshListDataTimeOut() {
                UIHelper.showToast(mContext, R.string.wangluobugeili);
            }
        });
        getInfoList.setOnLoadMoreListDataListener(new OnLoadMoreListDataListener() {
            @Override
            public void onLoadMoreListDataSuccess(Object data) {
                List<InfoListModel> result = (List<InfoListModel>) data;
                mHomeShowAdapter.addInfoListModelList(result);
            }

            @Override
            public void onLoadMoreListDataEmpty() {

            }

            @Override
            public void onLoadMoreListDataTimeOut() {
                UIHelper.showToast(mContext, R.string.wangluobugeili);
                // Pairs with startLoading in onLoadMore.
                mHomeShowAdapter.loadTimeout();
            }
        });
        getInfoList.setOnCompleteListener(new BaseListNet.OnCompleteListener() {
            @Override
            public void onComplete() {
                // Shared by the refresh and the load-more of the commodity list, so either one
                // clears the pull spinner, the grid's loading state and the loading bar.
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.onLoadingComplete();
                hideLoadingBar();
            }
        });

        hasNewInfo_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the tip reloads everything, and onRefresh hides the tip.
                HomeShowFragmentV3.this.onRefresh();
            }
        });
        // The first load starts as soon as views are wired, not on first visibility, because
        // onFirstUserVisible does nothing.
        onRefresh();
        showLoadingBar();
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    public void onRefresh() {
        // Hiding the tip here covers a pull, a tip tap and an error retry alike.
        hasNewInfo_tv.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(true);
        // Only the module request starts here, and its success handler starts the commodity
        // refresh.
        mGetHomePageShowNetData.getData("", 0);
    }

    @Override
    public void onLoadMore() {
        // Pages only the commodity list and leaves the module rows unchanged.
        getInfoList.loadMore();
        mHomeShowAdapter.startLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
