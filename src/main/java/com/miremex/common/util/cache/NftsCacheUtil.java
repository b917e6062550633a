/*
 * Stores long values under string keys in the "nftscache" preferences; each new wrapper reads the
 * same stored data.
 */
package com.miremex.common.util.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地缓存
 */
public class NftsCacheUtil {
    private SharedPreferences sharedPreferences;

    private NftsCacheUtil(Context context) {
        sharedPreferences = context.getSharedPreferences("nftscache", Context.MODE_PRIVATE);
    }

    public static NftsCacheUtil getNftsCacheUtil(Context context) {
        return new NftsCacheUtil(context);
    }

    public void put(String key, long value) {
        // apply() updates memory at once and writes to disk in the background.
        sharedPreferences.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return sharedPreferences.getLong(key, defValue);
    }
}
