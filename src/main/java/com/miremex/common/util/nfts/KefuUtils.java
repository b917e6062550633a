package com.miremex.common.util.nfts;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the customer-service SDK, which can't be had here: its login is only logged.
 */
public class KefuUtils {

    public static KefuUtils getInstance(Context context) {
        // Each call returns a new instance, and login keeps no state.
        return new KefuUtils();
    }

    public void login() {
        Log.i("KefuUtils", "login");
    }
}
