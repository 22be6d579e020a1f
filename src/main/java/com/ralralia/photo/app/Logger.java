package com.ralralia.photo.app;

import android.util.Log;

/**
 * The app's debug log.
 */
public class Logger {

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
