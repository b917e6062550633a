/*
 * One shared OkHttpClient and one main-looper Handler serve every call, and requests run
 * asynchronously through enqueue. The base URL is read through GlobalContext, so the Application's
 * onCreate must have run before the first post.
 */
package com.miremex.common.util.nfts.net.base;

import android.os.Handler;
import android.os.Looper;

import com.miremex.R;
import com.miremex.common.util.GlobalContext;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts a form to the shop's server (R.string.server_url + path) and hands the answer's body to the
 * main thread; a failed or non-2xx request hands null.
 */
public class NetUtil {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public interface Callback {
        void onResult(String body);
    }

    /**
     * params are name and value in turn; a null value goes out empty.
     */
    public static void post(String path, final Callback callback, String... params) {
        FormBody.Builder form = new FormBody.Builder();
        // Reads params in pairs: ("key", "home", "page", "1") adds key=home and page=1. An odd
        // count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1] == null ? "" : params[i + 1]);
        }
        String url = GlobalContext.getInstance().getString(R.string.server_url) + path;
        client.newCall(new Request.Builder().url(url).post(form.build()).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Stays null for a non-2xx status and when reading the body throws.
                String body = null;
                try {
                    if (response.isSuccessful()) {
                        body = response.body().string();
                    }
                } catch (IOException e) {
                } finally {
                    // Closing in finally frees the connection even if reading the body fails.
                    response.close();
                }
                deliver(callback, body);
            }
        });
    }

    private static void deliver(final Callback callback, final String body) {
        // Posting to the main-thread Handler lets callbacks touch views directly.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(body);
            }
        });
    }
}
