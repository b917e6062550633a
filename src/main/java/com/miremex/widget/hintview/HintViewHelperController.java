package com.miremex.widget.hintview;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows a loading view, or a network-error view that retries on a tap, in place of a content view,
 * and restores the content.
 */
public class HintViewHelperController {
    private View contentView;
    private View hintView;

    public HintViewHelperController(View contentView) {
        this.contentView = contentView;
    }

    public void showLoading() {
        show(new ProgressBar(contentView.getContext()));
    }

    public void showNetError(View.OnClickListener onRetryClickListener) {
        TextView error_tv = new TextView(contentView.getContext());
        error_tv.setText("网络不给力，点击重试");
        error_tv.setGravity(Gravity.CENTER);
        error_tv.setOnClickListener(onRetryClickListener);
        show(error_tv);
    }

    public void restore() {
        if (hintView != null) {
            ((ViewGroup) hintView.getParent()).removeView(hintView);
            hintView = null;
        }
        contentView.setVisibility(View.VISIBLE);
    }

    private void show(View view) {
        restore();
        ViewGroup parent = (ViewGroup) contentView.getParent();
        parent.addView(view, parent.indexOfChild(contentView),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentView.setVisibility(View.GONE);
        hintView = view;
    }
}
