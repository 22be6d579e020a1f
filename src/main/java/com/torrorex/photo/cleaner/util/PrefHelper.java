package com.torrorex.photo.cleaner.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The cleaner's stored values: single values in one preferences file, and sets of flags (e.g.
 * SIMILAR_IGNORE, path to true) each in a file of their own.
 */
public class PrefHelper {
    private static final String PREFS_NAME = "cleaner";

    private static SharedPreferences prefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void putEntry(Context context, String set, String key, boolean value) {
        prefs(context, set).edit().putBoolean(key, value).apply();
    }

    public static boolean getEntry(Context context, String set, String key, boolean defValue) {
        return prefs(context, set).getBoolean(key, defValue);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context, PREFS_NAME).getString(key, defValue);
    }

    /**
     * Stores a String, Boolean, Integer, Long or Float; null removes the key.
     */
    public static void putValue(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context, PREFS_NAME).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }
}
