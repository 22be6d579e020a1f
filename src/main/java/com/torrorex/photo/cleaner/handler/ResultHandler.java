package com.torrorex.photo.cleaner.handler;

import android.os.Handler;
import android.os.Looper;

/**
 * Carries the tasks' messages to the main thread, where the callback of the screen that started
 * them handles each one by its what code.
 */
public class ResultHandler extends Handler {

    public ResultHandler(Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
    }
}
