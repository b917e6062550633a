/*
 * The title comes from the tag's name, and a MultiColumnListFragment built with channel 101 and
 * the tag's URL fills the container.
 */
package com.miremex.commodity.home;

import android.os.Bundle;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.bean.usercenter.InfoListParams;

/**
 * 搜索结果：extra "HotTagGroupBean" 的分类下的商品
 */
public class InfoListActivity extends BackBnBaseActivityV2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_fragment_container);
        // The extra is required; without it getStrTagName throws.
        HotTagGroupBean hotTagGroupBean = (HotTagGroupBean) getIntent().getSerializableExtra("HotTagGroupBean");
        setTitle(hotTagGroupBean.getStrTagName());
        // On recreation the fragment manager brings the fragment back itself, so it is added only
        // on a fresh start.
        if (savedInstanceState == null) {
            MultiColumnListFragment multiColumnListFragment = new MultiColumnListFragment();
            multiColumnListFragment.setArgumensWithInfoListParams(InfoListParams.creatWithChanelIDAndCatUrl(101, hotTagGroupBean.getStrTagUrl()));
            getSupportFragmentManager().beginTransaction().add(R.id.container_fragment, multiColumnListFragment).commit();
        }
    }
}
