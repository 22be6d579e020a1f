package com.torrorex.photo.cleaner.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The settings' switches for the big-photo and the similar-photo scans; both are on until the
 * user turns them off.
 */
public class CleanerPrefs {
    private static final String PREFS_NAME = "cleaner_prefs";
    private static final String KEY_BIG = "big_enabled";
    private static final String KEY_SIMILAR = "similar_enabled";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isBigEnabled(Context context) {
        return prefs(context).getBoolean(KEY_BIG, true);
    }

    public static void setBigEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_BIG, enabled).apply();
    }

    public static boolean isSimilarEnabled(Context context) {
        return prefs(context).getBoolean(KEY_SIMILAR, true);
    }

    public static void setSimilarEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_SIMILAR, enabled).apply();
    }
}
