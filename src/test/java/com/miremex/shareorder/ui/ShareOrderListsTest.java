/*
 * Checks the share order social lists: fans, follows, likers of a share order and the likes a user
 * received. Each is a ListView with id lv, filled from the stub server. Rows are taken straight
 * from the adapter, and taps are read back as the next started intent, formatted into one string.
 * Follow state lives in the FollowWatcher singleton, so the follow tests first drop user 3 from it
 * and, once the request settles, check both the button and the watcher.
 */
package com.miremex.shareorder.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.ServerTestBase;
import com.miremex.shareorder.util.FollowWatcher;
import com.miremex.shareorder.view.FollowButton;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;

public class ShareOrderListsTest extends ServerTestBase {

    private static ListView open(Class<? extends Activity> activityClass, String extra, int id) throws Exception {
        Activity activity = Robolectric.buildActivity(activityClass, new Intent().putExtra(extra, id)).setup().get();
        settle();
        return (ListView) activity.findViewById(R.id.lv);
    }

    /**
     * No convertView is passed, so the adapter cannot hand back a recycled row. Tests that tap a
     * button keep the row they got, so the click and the checks hit the same view.
     */
    private static View row(ListView lv, int position) {
        return lv.getAdapter().getView(position, null, lv);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The short class name starts with a dot because the class lies under the app package; a
     * missing extra shows as 0.
     */
    private static String next(ListView lv, String extra) {
        Intent intent = shadowOf((Activity) lv.getContext()).getNextStartedActivity();
        return intent.getComponent().getShortClassName() + " " + extra + "=" + intent.getIntExtra(extra, 0);
    }

    @Test
    public void fansShowTheirFollowersAndAFollowTapReachesTheServer() throws Exception {
        signIn("2", "pw2");
        FollowWatcher.getInstance().delFollow("3");
        ListView fans = open(FansListActivity.class, "USERID", 1);
        assertEquals(2, fans.getCount());
        assertEquals("小红", text(row(fans, 0), R.id.tv_username));
        assertEquals(View.GONE, row(fans, 0).findViewById(R.id.btn_follow).getVisibility());
        View fan = row(fans, 1);
        FollowButton follow = (FollowButton) fan.findViewById(R.id.btn_follow);
        assertEquals("关注", follow.getText().toString());
        // The button disables itself while the request is pending. After settle it is enabled
        // again, reads as followed, and the watcher records user 3.
        follow.performClick();
        assertFalse(follow.isEnabled());
        settle();
        assertEquals("已关注", follow.getText().toString());
        assertTrue(follow.isEnabled() && FollowWatcher.getInstance().checkFollow("3"));
        fan.findViewById(R.id.iv_head).performClick();
        assertEquals(".shareorder.ui.UserShareOrderListActivity USERID=3", next(fans, "USERID"));

        ListView follows = open(FollowListActivity.class, "USERID", 2);
        assertEquals(2, follows.getCount());
        assertEquals("小刚", text(row(follows, 1), R.id.tv_username));
        assertEquals("已关注", text(row(follows, 1), R.id.btn_follow));
    }

    @Test
    public void aRefusedFollowOnlyEnablesTheButtonAgain() throws Exception {
        // With the wrong password the follow is refused: the button is only enabled again, it
        // keeps its unfollowed label, and the watcher stays without user 3.
        signIn("2", "wrong");
        FollowWatcher.getInstance().delFollow("3");
        FollowButton follow = (FollowButton) row(open(FansListActivity.class, "USERID", 1), 1).findViewById(R.id.btn_follow);
        follow.performClick();
        settle();
        assertEquals("关注", follow.getText().toString());
        assertTrue(follow.isEnabled() && !FollowWatcher.getInstance().checkFollow("3"));
    }

    @Test
    public void likersOfAShareOrderAndAnswersWithoutLikers() throws Exception {
        ListView likers = open(LikeListActivity.class, "SSID", 11);
        assertEquals(2, likers.getCount());
        assertEquals("小刚", text(row(likers, 1), R.id.tv_username));
        // A null view and id 0 are enough for performItemClick to reach the item click listener
        // for position 0.
        likers.performItemClick(null, 0, 0);
        assertEquals(".shareorder.ui.UserShareOrderListActivity USERID=2", next(likers, "USERID"));
        // A share order without likes gives an empty list, not an error.
        assertEquals(0, open(LikeListActivity.class, "SSID", 99).getCount());

        server.stop();
        open(LikeListActivity.class, "SSID", 11);
        assertEquals("获取点赞错误", ShadowToast.getTextOfLatestToast());
        // A one-off server on the same port answers every path with an array holding one empty
        // object, and such an element must give no row. The 4 passed as the length is the byte
        // size of that body.
        HttpServer emptyLiker = HttpServer.create(new InetSocketAddress("127.0.0.1", port()), 0);
        emptyLiker.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                exchange.sendResponseHeaders(200, 4);
                exchange.getResponseBody().write("[{}]".getBytes());
                exchange.close();
            }
        });
        emptyLiker.start();
        try {
            assertEquals(0, open(LikeListActivity.class, "SSID", 11).getCount());
        } finally {
            // Stopped in finally so the port is released even when the assertion fails.
            emptyLiker.stop(0);
        }
    }

    @Test
    public void receivedLikesTellMineFromAnothersAndOpenTheShareOrder() throws Exception {
        signIn("1", "pw1");
        ListView mine = open(UserLikeListActivity.class, "USERID", 1);
        assertEquals(2, mine.getCount());
        View like = row(mine, 0);
        assertEquals("小红", text(like, R.id.tv_username));
        assertEquals("2016-05-01 10:00", text(like, R.id.tv_time));
        assertEquals(View.VISIBLE, like.findViewById(R.id.tv_intro_ismine).getVisibility());
        assertEquals(View.GONE, like.findViewById(R.id.tv_intro_notmine).getVisibility());
        // A received like opens the liked share order by its id, not the liker's page.
        mine.performItemClick(null, 0, 0);
        assertEquals(".shareorder.ui.ShareOrderDetailActivity SSID=11", next(mine, "SSID"));

        View others = row(open(UserLikeListActivity.class, "USERID", 2), 0);
        assertEquals("小明", text(others, R.id.tv_username));
        assertEquals(View.VISIBLE, others.findViewById(R.id.tv_intro_notmine).getVisibility());
    }
}
