/*
 * Sets the fragment's swipeRefreshLayout and recyclerView from the view it is given, and reset
 * clears them; both ids must exist in that view.
 */
package com.miremex.common.base.common;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;

/**
 * Binds the list's views by id for every subclass that has no injector of its own.
 */
public class BaseRecyclerViewFragment$$ViewInjector<T extends BaseRecyclerViewFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails here with the quoted field name.
    view = finder.findRequiredView(source, R.id.swipelayout_base, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipelayout_base, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerview_base, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview_base, "field 'recyclerView'");
  }

  /**
   * Clears both fields so the fragment stops referring to the old views.
   */
  @Override public void reset(T target) {
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
