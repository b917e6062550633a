package com.miremex.common.util;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the analytics service, which can't be had here: each event is only logged.
 */
public class EventUtil {
    public enum EventID {
        Advertisement, HomeFunctionClick
    }

    public static void onEvent(Context context, EventID eventID) {
        // This passes a null map, which the log line prints as "null".
        onEvent(context, eventID, null);
    }

    public static void onEvent(Context context, EventID eventID, Map<String, String> map) {
        Log.i("EventUtil", eventID + " " + map);
    }
}
