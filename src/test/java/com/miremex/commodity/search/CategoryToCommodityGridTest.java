/*
 * Drives the category screens with Robolectric against the stub server: first the child category
 * list of a parent, with its empty and failed states, then the commodity grid for one category,
 * with paging, refresh and opening a commodity. Every check on loaded content comes after
 * settle(). Taps are verified through the next intent that the activity's shadow recorded.
 */
package com.miremex.commodity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.ServerTestBase;
import com.miremex.commodity.detail.InfoDetailActivity;
import com.miremex.commodity.home.InfoListActivity;
import com.miremex.commodity.home.MultiColumnListFragment;
import com.miremex.commodity.search.category_fragments.CatChildActivity;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.stub.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class CategoryToCommodityGridTest extends ServerTestBase {

    private static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.recyclerview_base);
    }

    /**
     * getChildAt indexes attached child views, not adapter positions, so it only reaches rows that
     * are currently laid out; the grid test scrolls back to the top before using it.
     */
    private static String name(RecyclerView recyclerView, int position, int textViewId) {
        return ((TextView) recyclerView.getChildAt(position).findViewById(textViewId)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so consecutive taps on one activity
     * each yield their own intent, in order.
     */
    private static HotTagGroupBean tapCategory(Activity activity, int position) {
        list(activity).getChildAt(position).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoListActivity.class.getName(), intent.getComponent().getClassName());
        return (HotTagGroupBean) intent.getSerializableExtra("HotTagGroupBean");
    }

    private static Activity catChild(String parentUrl) throws Exception {
        // The parent name is fixed, whatever url the caller passes.
        Intent intent = new Intent().putExtra("parentUrl", parentUrl).putExtra("parentName", "保健");
        Activity activity = Robolectric.buildActivity(CatChildActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    @Test
    public void childCategoriesFollowAllAndATapSearchesThatCategory() throws Exception {
        Activity activity = catChild("baojian");
        RecyclerView recyclerView = list(activity);
        assertEquals(3, recyclerView.getAdapter().getItemCount());
        assertEquals("全部", name(recyclerView, 0, R.id.tv_category));
        assertEquals("成人用品", name(recyclerView, 1, R.id.tv_category));
        assertEquals("营养品", name(recyclerView, 2, R.id.tv_category));
        // The all row searches the parent itself, carrying the url and name that were given as
        // extras.
        HotTagGroupBean all = tapCategory(activity, 0);
        assertEquals("baojian", all.getStrTagUrl());
        assertEquals("保健", all.getStrTagName());
        HotTagGroupBean child = tapCategory(activity, 1);
        assertEquals("chengrenyongpin", child.getStrTagUrl());
        assertEquals("成人用品", child.getStrTagName());
    }

    @Test
    public void noChildCategoriesTakeTheLoadingHintAway() throws Exception {
        assertNull(findText(catChild("yingyangpin").getWindow().getDecorView(), "加载中..."));
    }

    @Test
    public void failedChildCategoriesShowTheErrorViewWhoseRetryLoads() throws Exception {
        // Stopping the server before the activity starts makes the first load fail. The server is
        // restarted on the same port before the retry click, so the retried request gets an
        // answer.
        server.stop();
        Activity activity = catChild("baojian");
        TextView error = findText(activity.getWindow().getDecorView(), "网络不给力，点击重试");
        server = StubServer.start(port());
        error.performClick();
        settle();
        assertEquals(3, list(activity).getAdapter().getItemCount());
        assertEquals("全部", name(list(activity), 0, R.id.tv_category));
    }

    @Test
    public void commodityGridPagesRefreshesAndOpensACommodity() throws Exception {
        HotTagGroupBean tag = new HotTagGroupBean();
        tag.setStrTagUrl("chengrenyongpin");
        tag.setStrTagName("成人用品");
        ActivityController<InfoListActivity> controller =
                Robolectric.buildActivity(InfoListActivity.class, new Intent().putExtra("HotTagGroupBean", tag)).setup();
        InfoListActivity activity = controller.get();
        settle();
        assertEquals("成人用品", ((TextView) activity.findViewById(R.id.title_tv_base)).getText().toString());
        RecyclerView recyclerView = list(activity);
        // The first page gives six commodities plus one more adapter item. After the second page
        // there are eight plus one, and a further scroll shows the no-more text.
        assertEquals(6 + 1, recyclerView.getAdapter().getItemCount());
        recyclerView.scrollBy(0, 100000);
        settle();
        assertEquals(8 + 1, recyclerView.getAdapter().getItemCount());
        recyclerView.scrollBy(0, 100000);
        settle();
        assertNotNull(findText(recyclerView, "没有更多了"));

        MultiColumnListFragment fragment = (MultiColumnListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Refresh reloads from the first page, so the count falls back to six plus one instead of
        // growing.
        fragment.beginRefresh();
        settle();
        assertEquals(6 + 1, recyclerView.getAdapter().getItemCount());

        recyclerView.scrollToPosition(0);
        settle();
        assertEquals("润滑液", name(recyclerView, 1, R.id.tv_commodity_name));
        recyclerView.getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Both extras default to 0, so a missing extra fails these checks.
        assertEquals(102, detail.getIntExtra("infoID", 0));
        assertEquals(2, detail.getIntExtra("from", 0));

        // Load more is started and the activity is destroyed before anything settles; the
        // unchanged count shows that a late answer adds no rows.
        fragment.beginLoadMore();
        controller.pause().stop().destroy();
        settle();
        assertEquals(6 + 1, recyclerView.getAdapter().getItemCount());
    }
}
