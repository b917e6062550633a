// Starts the app here, where Robolectric stands in for the device: the stub server, then the
// launcher activity; once the network has finished it prints the texts of the visible views.
// Run it with: mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
package com.miremex.stub;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miremex.MainActivity;
import com.miremex.R;
import com.miremex.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
        try {
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            ServerTestBase.settle();
            print(activity.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
