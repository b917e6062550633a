/*
 * Robolectric tests of the home feed in MainActivity, run against the stub server from
 * ServerTestBase. start builds and sets up the activity, waits in settle for requests to finish,
 * and keeps the feed's RecyclerView. The tests then cover module order and load-more, tap
 * navigation, the new-content tip, and the error paths. The expected counts, titles, links and ids
 * come from the stub server's data.
 */
package com.miremex.commodity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miremex.MainActivity;
import com.miremex.R;
import com.miremex.ServerTestBase;
import com.miremex.commodity.detail.InfoDetailActivity;
import com.miremex.stub.StubServer;
import com.miremex.usercenter.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class HomeShowFragmentV3Test extends ServerTestBase {
    private ActivityController<MainActivity> controller;
    private RecyclerView recyclerView;

    private MainActivity start() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        recyclerView = (RecyclerView) controller.get().findViewById(R.id.recyclerview_homeshow);
        return controller.get();
    }

    /**
     * Reads the adapter's view type at each position, so that the module order compares as one
     * list.
     */
    private Integer[] viewTypes() {
        Integer[] viewTypes = new Integer[recyclerView.getAdapter().getItemCount()];
        for (int i = 0; i < viewTypes.length; i++) {
            viewTypes[i] = recyclerView.getAdapter().getItemViewType(i);
        }
        return viewTypes;
    }

    private static Intent next(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsModulesThenCommoditiesAndLoadsMoreAtTheEnd() throws Exception {
        start();
        // The VideoData module of stub-data.json has a type that the app doesn't know: it is left out.
        assertEquals(Arrays.asList(1, 2, 7, 3, 3, 3, 3, 3, 3), Arrays.asList(viewTypes()));
        // Scrolls far past the end to reach the last item and trigger load-more; settle then waits
        // for the page.
        recyclerView.scrollBy(0, 100000);
        settle();
        // Three module rows plus eight commodities: the first page gave six, and the load added
        // two.
        assertEquals(3 + 8, recyclerView.getAdapter().getItemCount());
        recyclerView.scrollBy(0, 100000);
        settle();
        // A further scroll to the end leaves the count at 11.
        assertEquals(3 + 8, recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void tapsOpenLoginLinksMenuItemsAndCommodities() throws Exception {
        MainActivity activity = start();
        ViewPager banner = (ViewPager) activity.findViewById(R.id.pager);
        // With no sign-in stored, the first banner opens LoginActivity.
        banner.getChildAt(0).performClick();
        assertEquals(LoginActivity.class.getName(), next(activity).getComponent().getClassName());
        // Writes the preferences that the app reads as signed in, so the next tap takes the
        // signed-in path.
        signIn("1", "pw1");
        banner.getChildAt(0).performClick();
        // Once signed in, the same banner shows a dialog with the hadgetquantips text instead.
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.hadgetquantips), message.getText().toString());
        // The second banner opens the web screen with its title and link as extras.
        banner.getChildAt(1).performClick();
        Intent web = next(activity);
        assertEquals("新品上市", web.getStringExtra("barTitle"));
        assertEquals("http://www.miremex.com/act/1.html", web.getStringExtra("activityUrl"));

        ((LinearLayout) recyclerView.getChildAt(1)).getChildAt(1).performClick();
        // The second child of the menu row opens the share-order web page.
        web = next(activity);
        assertEquals("晒单", web.getStringExtra("barTitle"));
        assertEquals("http://www.miremex.com/m/shareorder.html", web.getStringExtra("activityUrl"));
        // Index 3 of the EventUtil log lines is this menu click, carrying the item's id and name.
        String event = ShadowLog.getLogsForTag("EventUtil").get(3).msg;
        assertTrue(event.startsWith("HomeFunctionClick") && event.contains("id=2") && event.contains("name=晒单"));

        // Child 3 is the first commodity row, below the three module rows; it opens the detail
        // screen with infoID 101.
        recyclerView.getChildAt(3).performClick();
        Intent detail = next(activity);
        assertEquals(InfoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(101, detail.getIntExtra("infoID", 0));
    }

    @Test
    public void newContentTipShowsOnReturnAfterTenMinutesAndHidesAfterTenSeconds() throws Exception {
        MainActivity activity = start();
        View tip = activity.findViewById(R.id.hasnewinfo_tv);
        // The pause time is overwritten after pause, in seconds. 590 s away keeps the tip hidden
        // and 600 s shows it.
        controller.pause();
        setPauseTime(System.currentTimeMillis() / 1000 - 590);
        controller.resume();
        assertEquals(View.GONE, tip.getVisibility());
        controller.pause();
        setPauseTime(System.currentTimeMillis() / 1000 - 600);
        controller.resume();
        assertEquals(View.VISIBLE, tip.getVisibility());
        // Moving the looper clock on 10 s runs the posted hide.
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
        assertEquals(View.GONE, tip.getVisibility());
    }

    /**
     * Writes the same key the app keeps in nftscache, so the resume that follows sees this time.
     */
    private static void setPauseTime(long seconds) {
        RuntimeEnvironment.getApplication().getSharedPreferences("nftscache", Context.MODE_PRIVATE).edit()
                .putLong("pausetime", seconds).commit();
    }

    @Test
    public void failedModulesGiveAnErrorViewWithNothingShownElseOnlyAToast() throws Exception {
        // With the server down before start, the module request fails and the retry hint replaces
        // the feed.
        server.stop();
        View screen = start().getWindow().getDecorView();
        TextView error = findText(screen, "网络不给力，点击重试");
        // A new server on the same port lets the retry succeed.
        server = StubServer.start(port());
        error.performClick();
        // The tap shows the loading hint at once, before any answer.
        assertNotNull(findText(screen, "加载中..."));
        settle();
        assertNull(findText(screen, "网络不给力，点击重试"));
        // Nine rows, the same first page that the first test sees.
        assertEquals(9, recyclerView.getAdapter().getItemCount());

        // A second failure, now with content shown: the refresh only shows a toast and leaves the
        // rows in place.
        server.stop();
        ((HomeShowFragmentV3) controller.get().getSupportFragmentManager().getFragments().get(0)).onRefresh();
        settle();
        assertEquals("网络不给力", ShadowToast.getTextOfLatestToast());
        assertNull(findText(screen, "网络不给力，点击重试"));
        assertEquals(9, recyclerView.getAdapter().getItemCount());
    }
}
