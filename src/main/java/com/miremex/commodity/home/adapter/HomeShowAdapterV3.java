/*
 * Each position is measured against getModuleCount to pick its band: module beans first, then
 * commodities, then one status row while the attached LoadMoreRecyclerView is loading or after
 * loadTimeout. The promotion pager is flipped by a Runnable that reposts itself on handler; the
 * host must call onResume and onPause to match its own lifecycle. Taps go to the
 * OnItemClickListener, which must be set before the user can tap.
 */
package com.miremex.commodity.home.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.adapter.CommodityGridAdapter;
import com.miremex.common.bean.Special.Special;
import com.miremex.common.bean.Special.listRecommendInfo;
import com.miremex.common.bean.homeshow.BaseHomeBean;
import com.miremex.common.bean.homeshow.BrandExclusiveBean;
import com.miremex.common.bean.homeshow.HomeShowBean;
import com.miremex.common.bean.homeshow.MainMenuModel;
import com.miremex.common.bean.homeshow.NewestOrderBean;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.model.InfoListModel;
import com.miremex.library.model.PromotionModel;
import com.miremex.shareorder.view.ViewPagerWithIndex;
import com.miremex.widget.recyclerview.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页列表：先是首页模块（1 推广、2 功能菜单、7 商品列表的标题），再是商品（3），最后是加载更多的一行（8）
 */
public class HomeShowAdapterV3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_PROMOTION = 1;
    public static final int TYPE_MAINMENU = 2;
    public static final int TYPE_COMMODITY = 3;
    public static final int TYPE_COMMODITY_TITLE = 7;
    public static final int TYPE_LOADING = 8;
    private Context context;
    /**
     * May be null until setHomeShowBeanList runs; getModuleCount then counts zero modules.
     */
    private List<BaseHomeBean> homeShowBeanList;
    /**
     * Shared rather than copied: setInfoListModelList keeps the caller's list, and
     * addInfoListModelList appends into that same list.
     */
    private List<InfoListModel> infoListModelList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private LoadMoreRecyclerView recyclerView;
    /**
     * Set by loadTimeout and cleared only by startLoading; while it is true the status row stays,
     * even after the list has stopped loading.
     */
    private boolean isLoadTimeout;
    /**
     * The pager of the most recently bound promotion row; it is null until one is bound, and the
     * timer does not start before then.
     */
    private ViewPager bannerPager;
    /**
     * Bound to the thread that creates the adapter, so flipBanner runs on that thread.
     */
    private Handler handler = new Handler();
    private Runnable flipBanner = new Runnable() {
        @Override
        public void run() {
            // Example: with 5 pages and page 4 showing, (4 + 1) % 5 goes back to page 0. With no
            // adapter or no pages nothing moves, but the loop keeps running.
            int count = bannerPager.getAdapter() == null ? 0 : bannerPager.getAdapter().getCount();
            if (count > 0) {
                bannerPager.setCurrentItem((bannerPager.getCurrentItem() + 1) % count);
            }
            // Reposts itself, so flipping continues until onPause removes it.
            handler.postDelayed(this, 4000);
        }
    };

    /**
     * Nine callbacks; this adapter itself calls only the promotion, main-menu and commodity ones.
     */
    public interface OnItemClickListener {
        void onPromotionViewItemClick(int position, PromotionModel proModel);

        void onMainViewItemClick(int position, MainMenuModel mainMenuModel);

        void onCommodityViewItemClick(InfoListModel commodityModel);

        void onNewestOrderItemClick(NewestOrderBean order);

        void onNewestOrderLoadMoreItemClick(String title);

        void onSpecialViewItemClick(Special special);

        void onExclusiveImageClick(BrandExclusiveBean brandExclusive);

        void onExclusiveCommodityClick(listRecommendInfo info);

        void onExclusiveLoadMoreClick(String title);
    }

    public HomeShowAdapterV3(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<BaseHomeBean> getHomeShowBeanList() {
        return homeShowBeanList;
    }

    public void setHomeShowBeanList(List<BaseHomeBean> homeShowBeanList) {
        this.homeShowBeanList = homeShowBeanList;
        notifyDataSetChanged();
    }

    public void setInfoListModelList(List<InfoListModel> infoListModelList) {
        this.infoListModelList = infoListModelList;
        notifyDataSetChanged();
    }

    public void addInfoListModelList(List<InfoListModel> infoListModelList) {
        this.infoListModelList.addAll(infoListModelList);
        notifyDataSetChanged();
    }

    /**
     * The loading row shows while the list loads more, and after a failed page until the next try.
     */
    public void startLoading() {
        isLoadTimeout = false;
        notifyDataSetChanged();
    }

    public void loadTimeout() {
        isLoadTimeout = true;
        notifyDataSetChanged();
    }

    /**
     * The banner turns a page every 4 seconds while the page shows.
     */
    public void onResume() {
        // Removing first keeps a single flip chain, because onBindViewHolder also calls this every
        // time the banner is bound.
        handler.removeCallbacks(flipBanner);
        if (bannerPager != null) {
            handler.postDelayed(flipBanner, 4000);
        }
    }

    /**
     * The host must call this when the page is hidden; otherwise flipping continues in the
     * background.
     */
    public void onPause() {
        handler.removeCallbacks(flipBanner);
    }

    private int getModuleCount() {
        return homeShowBeanList == null ? 0 : homeShowBeanList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The list must be a LoadMoreRecyclerView, or this cast fails; getItemCount asks it for
        // isLoading.
        this.recyclerView = (LoadMoreRecyclerView) recyclerView;
    }

    @Override
    public int getItemCount() {
        // Read fresh on each call, so a change in isLoading shows only after a notify such as
        // startLoading. Example: 3 modules, 10 commodities and loading give 14 rows.
        boolean showLoading = isLoadTimeout || (recyclerView != null && recyclerView.isLoading());
        return getModuleCount() + infoListModelList.size() + (showLoading ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getModuleCount()) {
            // Each module bean picks its own type, so a module's row depends on getViewType and
            // not on its place in the list.
            return homeShowBeanList.get(position).getViewType();
        }
        // Continuing the example: positions 3 to 12 are commodities 0 to 9, and position 13 is the
        // status row.
        return position < getModuleCount() + infoListModelList.size() ? TYPE_COMMODITY : TYPE_LOADING;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_PROMOTION) {
            ViewPagerWithIndex banner = (ViewPagerWithIndex) LayoutInflater.from(context).inflate(R.layout.item_home_banner, parent, false);
            // Precondition: the RecyclerView's direct parent is a SwipeRefreshLayout; otherwise
            // this cast fails.
            banner.setParentSwipe((SwipeRefreshLayout) parent.getParent());
            view = banner;
        } else if (viewType == TYPE_MAINMENU) {
            view = new LinearLayout(context);
        } else if (viewType == TYPE_COMMODITY) {
            view = LayoutInflater.from(context).inflate(R.layout.item_commodity, parent, false);
        } else {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(0, 30, 0, 30);
            textView.setText(viewType == TYPE_COMMODITY_TITLE ? "猜你喜欢" : "");
            view = textView;
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the same dispatch as getItemViewType. Title rows and other module types bind
        // nothing here, and the status row shows the failure text after loadTimeout and the
        // loading text otherwise.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_PROMOTION) {
            // Keeps this pager for flipBanner, replacing any earlier one; the bean at a promotion
            // position must be a HomeShowBean.
            bannerPager = (ViewPager) holder.itemView.findViewById(R.id.pager);
            ((ViewPagerWithIndex) holder.itemView).setPagerAdapter(getBannerAdapter(((HomeShowBean) homeShowBeanList.get(position)).getPromotionList()));
            // Restarts the four-second timer now that a pager exists.
            onResume();
        } else if (viewType == TYPE_MAINMENU) {
            bindMainMenu((LinearLayout) holder.itemView, ((HomeShowBean) homeShowBeanList.get(position)).getMainMenuList());
        } else if (viewType == TYPE_COMMODITY) {
            // The index is the position minus the module count, so position 5 with 3 modules is
            // commodity 2; it is captured final so the tap reports the item bound here.
            final InfoListModel commodity = infoListModelList.get(position - getModuleCount());
            CommodityGridAdapter.bindCommodity(holder.itemView, commodity);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onCommodityViewItemClick(commodity);
                }
            });
        } else if (viewType == TYPE_LOADING) {
            ((TextView) holder.itemView).setText(isLoadTimeout ? "加载失败，上拉重试" : "加载中...");
        }
    }

    private void bindMainMenu(LinearLayout menu_ll, List<MainMenuModel> mainMenuList) {
        // The row may be a recycled one that still holds a previous binding's items, so it is
        // emptied first.
        menu_ll.removeAllViews();
        for (int i = 0; i < mainMenuList.size(); i++) {
            final int position = i;
            final MainMenuModel mainMenuModel = mainMenuList.get(i);
            View item = LayoutInflater.from(context).inflate(R.layout.item_childcategory, menu_ll, false);
            ImageLoader.getImageLoader(context).loadImage(mainMenuModel.getIcoImage(), (ImageView) item.findViewById(R.id.iv_category));
            ((TextView) item.findViewById(R.id.tv_category)).setText(mainMenuModel.getIcoName());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the item's index within the menu, not its adapter position.
                    onItemClickListener.onMainViewItemClick(position, mainMenuModel);
                }
            });
            // Zero width with weight 1 gives every menu item an equal share of the row.
            menu_ll.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private PagerAdapter getBannerAdapter(final List<PromotionModel> promotionList) {
        return new PagerAdapter() {
            @Override
            public int getCount() {
                return promotionList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so comparing
                // identity is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.getImageLoader(context).loadImage(promotionList.get(position).getProImage(), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Position and model are fixed when the page is created, so each page
                        // reports its own promotion.
                        onItemClickListener.onPromotionViewItemClick(position, promotionList.get(position));
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        };
    }
}
