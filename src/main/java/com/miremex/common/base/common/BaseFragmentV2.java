/*
 * initViewsAndEvents runs once for each view that is built. The loading and error helpers act on
 * the content layout only, not on the surrounding fragment_base.
 */
package com.miremex.common.base.common;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.miremex.R;
import com.miremex.widget.hintview.HintViewHelperController;

/**
 * Inflates getContentViewLayoutID under a back-to-top button, injects the views, then
 * initViewsAndEvents. onFirstUserVisible runs on the first resume, onUserVisible on each later one
 * and onUserInvisible on each pause.
 */
public abstract class BaseFragmentV2 extends Fragment {
    protected Context mContext;
    private HintViewHelperController hintViewHelperController;
    private View backTopIv;
    /**
     * Belongs to the fragment instance, so a view rebuilt later for the same instance gets
     * onUserVisible, not onFirstUserVisible.
     */
    private boolean isFirstResume = true;

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    protected abstract void onFirstUserVisible();

    protected abstract void onUserVisible();

    protected abstract void onUserInvisible();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_base, container, false);
        View content = inflater.inflate(getContentViewLayoutID(), root, false);
        // Index 0 puts the content first, so fragment_base's own children, such as the back-to-top
        // button, draw above it.
        root.addView(content, 0);
        backTopIv = root.findViewById(R.id.backtop_iv);
        hintViewHelperController = new HintViewHelperController(content);
        // Injected on root, which holds both the content and fragment_base, before
        // initViewsAndEvents, so the subclass finds its fields set.
        ButterKnife.inject(this, root);
        initViewsAndEvents();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) {
            isFirstResume = false;
            onFirstUserVisible();
        } else {
            onUserVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Called after super.onPause, so the fragment is already paused when the subclass hears of
        // it.
        onUserInvisible();
    }

    protected View getBackTopIv() {
        return backTopIv;
    }

    protected void showLoadingBar() {
        hintViewHelperController.showLoading();
    }

    protected void hideLoadingBar() {
        hintViewHelperController.hideLoading();
    }

    protected void showNetErrorView(View.OnClickListener onRetryClickListener) {
        hintViewHelperController.showNetError(onRetryClickListener);
    }
}
