/*
 * Shows commodities in CommonBaseRecyclerAdapter cells of item_commodity. Its static bindCommodity
 * also fills HomeShowAdapterV3's commodity rows, so both lists render a commodity the same way.
 */
package com.miremex.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.inter.OnCommodityClickListener;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.model.InfoListModel;

import java.util.List;

/**
 * 商品格子：图片、名字、价格
 */
public class CommodityGridAdapter extends CommonBaseRecyclerAdapter<InfoListModel> {

    public CommodityGridAdapter(Context context, List<InfoListModel> list) {
        super(context, list);
    }

    @Override
    protected int getItemLayoutID() {
        return R.layout.item_commodity;
    }

    @Override
    protected void bindItem(View itemView, InfoListModel item) {
        bindCommodity(itemView, item);
    }

    /**
     * Fills an item_commodity view.
     */
    public static void bindCommodity(View itemView, InfoListModel item) {
        // The image loads through ImageLoader; the name is set next, then the price with a ¥
        // prefix, so a price of 12.5 reads ¥12.5.
        ImageLoader.getImageLoader(itemView.getContext()).loadImage(item.getInfoImage(),
                (ImageView) itemView.findViewById(R.id.iv_commodity));
        ((TextView) itemView.findViewById(R.id.tv_commodity_name)).setText(item.getInfoName());
        ((TextView) itemView.findViewById(R.id.tv_commodity_price)).setText("¥" + item.getInfoPrice());
    }

    public void setOnCommodityClickListener(final OnCommodityClickListener onCommodityClickListener) {
        // Turns the base adapter's position callback into the commodity at that position of the
        // adapter's list.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                onCommodityClickListener.onClick(list.get(position));
            }
        });
    }
}
