/*
 * onScrolled drives both features. On every scroll it shows or hides the back-to-top view,
 * depending on whether the list can still scroll up. On a downward scroll that reaches the last
 * adapter position, it sets isLoading and calls the listener. The owner must call
 * onLoadingComplete when the page arrives, or no further load is requested.
 */
package com.miremex.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Scrolling down to the last item asks the OnLoadMoreListener for more, once until
 * onLoadingComplete. The back-to-top button shows once the list has left its top.
 */
public class LoadMoreRecyclerView extends RecyclerView {
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Blocks a second request while one is pending; set in onScrolled and cleared only by
     * onLoadingComplete.
     */
    private boolean isLoading;
    private View backTopBn;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * Redraws the adapter, whose loading row may read isLoading.
     */
    public void onLoadingComplete() {
        isLoading = false;
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    public void setBacktopbn(View backTopBn) {
        this.backTopBn = backTopBn;
        backTopBn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps straight to the first item, without a smooth scroll.
                scrollToPosition(0);
            }
        });
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (backTopBn != null) {
            // canScrollVertically(-1) is false only at the very top, so the button hides there.
            backTopBn.setVisibility(canScrollVertically(-1) ? VISIBLE : GONE);
        }
        // The cast needs a LinearLayoutManager or a subclass; any other layout manager throws
        // here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        // dy > 0 ignores upward scrolls. For example, with 9 items the call fires when position 8
        // becomes visible.
        if (dy > 0 && !isLoading && onLoadMoreListener != null
                && layoutManager.findLastVisibleItemPosition() == getAdapter().getItemCount() - 1) {
            isLoading = true;
            onLoadMoreListener.onLoadMore();
        }
    }
}
