package com.ralralia.photo.proxy;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the number of feedback replies the user has not read yet. The album page raises it when
 * replies arrive, and the feedback screen clears it with request(0).
 */
public class ActivityProxy {

    private static final String PREFS = "feedback";
    private static final String KEY_COUNT = "unread_replies";

    private final SharedPreferences prefs;

    public ActivityProxy(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public int getCount() {
        return prefs.getInt(KEY_COUNT, 0);
    }

    /** Sets the count of unread replies. */
    public void request(int count) {
        prefs.edit().putInt(KEY_COUNT, count).apply();
    }
}
