/*
 * Binds the three view fields of HomeShowFragmentV3 by resource id. inject looks each id up in the
 * source as a required view and casts it to the field's type, and reset sets the same three fields
 * back to null.
 */
package com.miremex.commodity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;

public class HomeShowFragmentV3$$ViewInjector<T extends HomeShowFragmentV3> implements ButterKnife.Injector<T>{
    /**
     * Each lookup carries its field's name, so a missing view is reported under that name.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.swipelayout_homeshow, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipelayout_homeshow, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recyclerview_homeshow, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerview_homeshow, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.hasnewinfo_tv, "field 'hasNewInfo_tv'");
        target.hasNewInfo_tv = finder.castView(view, R.id.hasnewinfo_tv, "field 'hasNewInfo_tv'");
    }

    @Override public void reset(T target) {
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.hasNewInfo_tv = null;
    }
}
