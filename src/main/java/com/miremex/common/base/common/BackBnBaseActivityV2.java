/*
 * Subclasses call setContentLayout once in onCreate, then setTitle. The back button finishes the
 * activity. The hint, dialog and bar-colour helpers rely on setContentLayout having run first.
 */
package com.miremex.common.base.common;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.util.AppDataHelper;
import com.miremex.shareorder.jmodimage.ui.BaseActivity;
import com.miremex.widget.hintview.HintViewHelperController;

/**
 * A screen whose content (setContentLayout) sits under a bar with a back button and the title;
 * mHintViewHelperController shows the loading and error views in place of the content.
 */
public class BackBnBaseActivityV2 extends BaseActivity {
    protected AppDataHelper appDataHelper;
    protected HintViewHelperController mHintViewHelperController;
    private View bar;
    private TextView back_tv;
    private TextView title_tv;
    private AlertDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appDataHelper = new AppDataHelper(this);
    }

    public void setContentLayout(int layoutResID) {
        // Replaces any earlier content view, so calling this twice discards the first layout.
        setContentView(R.layout.activity_backbn_base);
        ViewGroup container = (ViewGroup) findViewById(R.id.container_base);
        // Inflated with the container as parent so that its layout params apply, then attached
        // through addView.
        View content = getLayoutInflater().inflate(layoutResID, container, false);
        container.addView(content);
        // Built on the inner content alone, so the bar and its back button sit outside the hint
        // views.
        mHintViewHelperController = new HintViewHelperController(content);
        bar = findViewById(R.id.bar_base);
        title_tv = (TextView) findViewById(R.id.title_tv_base);
        // Copies into the bar any title set before this call, such as the activity's label.
        title_tv.setText(getTitle());
        back_tv = (TextView) findViewById(R.id.back_bn_base);
        back_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Before setContentLayout only the activity's title changes; setContentLayout copies it
        // into the bar later.
        if (title_tv != null) {
            title_tv.setText(title);
        }
    }

    /**
     * 1: a white bar with dark text; otherwise the bar keeps its colour.
     */
    public void changeBarTheme(int theme) {
        // Any other value leaves the bar as the layout made it; bar, back_tv and title_tv must
        // exist, so call this after setContentLayout.
        if (theme == 1) {
            bar.setBackgroundColor(Color.WHITE);
            back_tv.setTextColor(Color.DKGRAY);
            title_tv.setTextColor(Color.DKGRAY);
        }
    }

    /**
     * A dialog that shows msg and can't be cancelled until dismissPGDialog.
     */
    public void showPGDialog(String msg) {
        // Each call builds and shows a new dialog, and only the latest is kept for
        // dismissPGDialog.
        progressDialog = new AlertDialog.Builder(this).setMessage(msg).setCancelable(false).show();
    }

    public void dismissPGDialog() {
        // Does nothing when no dialog has been shown.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showLoadingBar() {
        // Needs mHintViewHelperController, which exists only after setContentLayout.
        mHintViewHelperController.showLoading();
    }

    public void hideLoadingBar() {
        mHintViewHelperController.hideLoading();
    }

    public void showNetErrorView(View.OnClickListener onRetryClickListener) {
        mHintViewHelperController.showNetError(onRetryClickListener);
    }
}
