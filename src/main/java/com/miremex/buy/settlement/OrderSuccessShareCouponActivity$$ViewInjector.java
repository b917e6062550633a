/*
 * Connects OrderSuccessShareCouponActivity to its layout: inject finds each view by id, stores it
 * in the activity's field and routes taps on three of them to the activity's methods, and reset
 * clears the fields. inject must run after the layout is set, because every view is required.
 */
package com.miremex.buy.settlement;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miremex.R;

/**
 * Binds the four views by id and the three click handlers.
 */
public class OrderSuccessShareCouponActivity$$ViewInjector<T extends OrderSuccessShareCouponActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the layout, so a
    // renamed id shows up here rather than as a later null field.
    view = finder.findRequiredView(source, R.id.mainimage_iv_sharecoupon, "field 'mainImage_iv'");
    target.mainImage_iv = finder.castView(view, R.id.mainimage_iv_sharecoupon, "field 'mainImage_iv'");
    view = finder.findRequiredView(source, R.id.des_tv_sharecoupon, "field 'des_tv' and method 'showrule'");
    target.des_tv = finder.castView(view, R.id.des_tv_sharecoupon, "field 'des_tv'");
    // The debouncing listener makes a quick double tap run showrule once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showrule();
      }
    });
    view = finder.findRequiredView(source, R.id.share_bn_sharecoupon, "field 'share_bn' and method 'Share'");
    target.share_bn = finder.castView(view, R.id.share_bn_sharecoupon, "field 'share_bn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Share receives the tapped view; showrule and Copy take no argument.
        target.Share(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.copylink_sharecoupon, "field 'copylink_bn' and method 'Copy'");
    target.copylink_bn = finder.castView(view, R.id.copylink_sharecoupon, "field 'copylink_bn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Copy();
      }
    });
  }

  /**
   * Only the view references are dropped; the click listeners stay on the views.
   */
  @Override public void reset(T target) {
    target.mainImage_iv = null;
    target.des_tv = null;
    target.share_bn = null;
    target.copylink_bn = null;
  }
}
