/*
 * Binds FollowListActivity's views through ButterKnife: inject finds each required view by id in
 * the source, casts the list and content container to their field types and assigns all three, and
 * reset sets them back to null.
 */
package com.miremex.shareorder.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;

public class FollowListActivity$$ViewInjector<T extends FollowListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_return, "field 'btnReturn'");
    target.btnReturn = view;
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.container_content, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.container_content, "field 'contentLayout'");
  }

  @Override public void reset(T target) {
    target.btnReturn = null;
    target.lv = null;
    target.contentLayout = null;
  }
}
