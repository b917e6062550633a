/*
 * Each getInstance call wraps the same "userdata" preferences in a new object, so instances are
 * cheap and always read the stored values.
 */
package com.miremex.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The signed-in user's id and app password, which sign-in stores in SharedPreferences "userdata".
 */
public class UserDataUtil {
    private SharedPreferences sharedPreferences;

    private UserDataUtil(Context context) {
        sharedPreferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
    }

    public static UserDataUtil getInstance(Context context) {
        return new UserDataUtil(context);
    }

    public String getUserID() {
        // Null when the key was never written.
        return sharedPreferences.getString("userID", null);
    }

    public String getAppPwd() {
        return sharedPreferences.getString("appPwd", null);
    }

    public boolean isLogin() {
        // A stored, non-empty user ID counts as signed in; the password is not checked.
        return !TextUtils.isEmpty(getUserID());
    }
}
