/*
 * Writes messages to the log at info level under the fixed tag DebugUtil.
 */
package com.miremex.library;

import android.util.Log;

public class DebugUtil {

    public static void i(String msg) {
        Log.i("DebugUtil", msg);
    }
}
