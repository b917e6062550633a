/*
 * Subclasses supply getItemLayoutID and bindItem. This base creates and binds the rows, reports
 * taps by position, and in a grid widens the footer across all columns.
 */
package com.miremex.common.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * One row per item of the list, each from getItemLayoutID, and with setIsAddFooter a last row
 * across the whole width that shows the load-more state.
 */
public abstract class CommonBaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Items use type 0, so the footer needs any other value.
     */
    private static final int TYPE_FOOTER = 1;
    protected Context context;
    protected List<T> list;
    private boolean isAddFooter;
    private String footerText = "";
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public CommonBaseRecyclerAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    protected abstract int getItemLayoutID();

    protected abstract void bindItem(View itemView, T item);

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setIsAddFooter(boolean isAddFooter) {
        // Does not notify, so set it before the adapter is attached or follow it with a refresh.
        this.isAddFooter = isAddFooter;
    }

    public void setFooterText(String footerText) {
        this.footerText = footerText;
        // Redraws every row, so callers also use it as the general refresh after changing the
        // list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size() + (isAddFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // With the footer, list.size() is its position: 4 items take positions 0 to 3 and the
        // footer takes 4. Without the footer no position reaches list.size(), so every row is an
        // item.
        return position == list.size() ? TYPE_FOOTER : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_FOOTER) {
            TextView footer_tv = new TextView(context);
            footer_tv.setGravity(Gravity.CENTER);
            footer_tv.setPadding(0, 30, 0, 30);
            view = footer_tv;
        } else {
            view = LayoutInflater.from(context).inflate(getItemLayoutID(), parent, false);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            ((TextView) holder.itemView).setText(footerText);
            // The footer has no item and gets no click handler.
            return;
        }
        bindItem(holder.itemView, list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at tap time, so a row that has moved since binding
                    // still reports its current index.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The footer takes all spanCount columns and each item takes one, so with 2
                    // columns the footer fills a whole row.
                    return getItemViewType(position) == TYPE_FOOTER ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }
}
