package com.ralralia.photo;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named file of the app's preferences.
 */
public class AppPrefs {

    private final SharedPreferences prefs;

    private AppPrefs(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static AppPrefs getInstance(Context context, String name) {
        return new AppPrefs(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    /** True when the key is set to true, or holds any other value than false. */
    public boolean getBoolean(String key) {
        Object value = prefs.getAll().get(key);
        return value != null && !Boolean.FALSE.equals(value);
    }
}
