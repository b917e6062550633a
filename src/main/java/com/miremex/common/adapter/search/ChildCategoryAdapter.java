/*
 * Fills CommonBaseRecyclerAdapter rows with item_childcategory, the same cell layout that
 * HomeShowAdapterV3 uses for its main-menu items.
 */
package com.miremex.common.adapter.search;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.bean.search.CategoryBean;
import com.miremex.common.util.nfts.ImageLoader;

import java.util.List;

/**
 * 子分类格子：图标和名字
 */
public class ChildCategoryAdapter extends CommonBaseRecyclerAdapter<CategoryBean> {

    public ChildCategoryAdapter(Context context, List<CategoryBean> list) {
        super(context, list);
    }

    @Override
    protected int getItemLayoutID() {
        return R.layout.item_childcategory;
    }

    @Override
    protected void bindItem(View itemView, CategoryBean item) {
        // The icon loads through ImageLoader with the adapter's context and the name is set at
        // once; the footer and clicks come from the base class.
        ImageLoader.getImageLoader(context).loadImage(item.getCatImage(), (ImageView) itemView.findViewById(R.id.iv_category));
        ((TextView) itemView.findViewById(R.id.tv_category)).setText(item.getCatName());
    }
}
