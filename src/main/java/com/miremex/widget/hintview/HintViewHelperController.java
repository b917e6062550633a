package com.miremex.widget.hintview;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shows a loading hint, or a network-error hint that retries on a tap, in place of a content view.
 */
public class HintViewHelperController {
    private View contentView;
    private View hintView;
    private boolean isNetError;

    /**
     * contentView must already have a ViewGroup parent, because hints are inserted into it.
     */
    public HintViewHelperController(View contentView) {
        this.contentView = contentView;
    }

    public void showLoading() {
        show("加载中...", null);
        // Cleared after show, so a later hideLoading will remove this hint.
        isNetError = false;
    }

    public void showNetError(View.OnClickListener onRetryClickListener) {
        show("网络不给力，点击重试", onRetryClickListener);
        isNetError = true;
    }

    /**
     * Puts the content back in place of the loading hint; the error hint stays until its retry.
     */
    public void hideLoading() {
        if (!isNetError) {
            restore();
        }
    }

    private void restore() {
        if (hintView != null) {
            ((ViewGroup) hintView.getParent()).removeView(hintView);
            hintView = null;
        }
        contentView.setVisibility(View.VISIBLE);
    }

    private void show(String hint, View.OnClickListener onClickListener) {
        // Any earlier hint is removed first, so at most one hint is in the parent.
        restore();
        TextView hint_tv = new TextView(contentView.getContext());
        hint_tv.setText(hint);
        hint_tv.setGravity(Gravity.CENTER);
        hint_tv.setOnClickListener(onClickListener);
        ViewGroup parent = (ViewGroup) contentView.getParent();
        // Inserted at contentView's index, so the hint takes its place in the parent's child
        // order.
        parent.addView(hint_tv, parent.indexOfChild(contentView),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentView.setVisibility(View.GONE);
        hintView = hint_tv;
    }
}
