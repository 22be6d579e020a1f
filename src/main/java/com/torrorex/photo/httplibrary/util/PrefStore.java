package com.torrorex.photo.httplibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The http library's own preferences.
 */
public class PrefStore {

    private final SharedPreferences prefs;

    public PrefStore(Context context) {
        prefs = context.getSharedPreferences("httplibrary", Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }
}
