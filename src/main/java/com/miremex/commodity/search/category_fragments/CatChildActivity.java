/*
 * Shows the child categories of one parent: the title is the "parentName" extra, and a
 * CatChildFragment given "parentUrl" and that name fills the container.
 */
package com.miremex.commodity.search.category_fragments;

import android.os.Bundle;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;

/**
 * 子分类：extra "parentUrl" 和 "parentName" 的分类下的子分类
 */
public class CatChildActivity extends BackBnBaseActivityV2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_fragment_container);
        String parentName = getIntent().getStringExtra("parentName");
        setTitle(parentName);
        // On recreation the fragment manager restores the fragment, so adding it again would stack
        // a duplicate.
        if (savedInstanceState == null) {
            CatChildFragment catChildFragment = new CatChildFragment();
            catChildFragment.setData(getIntent().getStringExtra("parentUrl"), parentName);
            getSupportFragmentManager().beginTransaction().add(R.id.container_fragment, catChildFragment).commit();
        }
    }
}
