package com.miremex;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miremex.common.util.nfts.net.base.NetUtil;
import com.miremex.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import okhttp3.OkHttpClient;

/**
 * Runs each test against a fresh stub server on the port of R.string.server_url.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(port());
    }

    protected static int port() {
        // The stub listens on the port of the app's own server_url, so the app code needs no
        // redirect.
        return Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper until no request is in flight and nothing is left to run on it.
     */
    public static void settle() throws Exception {
        // NetUtil's private static client is read by reflection to watch its dispatcher. Renaming
        // that field breaks every server test.
        Field client = NetUtil.class.getDeclaredField("client");
        client.setAccessible(true);
        okhttp3.Dispatcher dispatcher = ((OkHttpClient) client.get(null)).dispatcher();
        // Gives up after 10000 ms, even if calls are still running.
        long end = System.currentTimeMillis() + 10000;
        do {
            // Sleeps first, so results from OkHttp threads can be posted before the looper is
            // idled.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        } while ((dispatcher.runningCallsCount() > 0 || !shadowOf(Looper.getMainLooper()).isIdle())
                && System.currentTimeMillis() < end);
    }

    /**
     * The first view under root that shows text, or null.
     */
    public static TextView findText(View root, String text) {
        // Depth-first search in child order; the whole text must match exactly.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Stores what sign-in would: the user id and the app password.
     */
    protected static void signIn(String userID, String appPwd) {
        // commit writes synchronously, so the app sees the user right after this call.
        RuntimeEnvironment.getApplication().getSharedPreferences("userdata", Context.MODE_PRIVATE).edit()
                .putString("userID", userID).putString("appPwd", appPwd).commit();
    }
}
