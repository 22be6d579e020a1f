package com.torrorex.photo.privacylib.util;

import android.content.Context;

/**
 * Start of the current PIN lockout, as epoch milliseconds in a string (null when none).
 */
public class LockTimePrefs {
    private static final String PREFS = "privacy_lock";
    private static final String KEY_LOCK_TIME = "lock_time";

    public static String getLockTime(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_LOCK_TIME, null);
    }

    public static void setLockTime(Context context, String time) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_LOCK_TIME, time).apply();
    }
}
