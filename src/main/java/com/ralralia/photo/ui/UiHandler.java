package com.ralralia.photo.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A main-thread handler whose messages run while the root's lock is held.
 */
public class UiHandler extends Handler {

    private final UiRoot root;

    public UiHandler(UiRoot root) {
        super(Looper.getMainLooper());
        this.root = root;
    }

    @Override
    public void dispatchMessage(Message message) {
        root.lock();
        try {
            super.dispatchMessage(message);
        } finally {
            root.unlock();
        }
    }
}
