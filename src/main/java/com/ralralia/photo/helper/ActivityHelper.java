package com.ralralia.photo.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * An activity's message handler on the main thread: it hands each message to the listener while
 * the activity is alive and not finishing.
 */
public class ActivityHelper extends Handler {

    public interface MessageListener {
        void onMessage(Message message);
    }

    private final WeakReference<Activity> activity;
    private final MessageListener listener;

    public ActivityHelper(Activity activity, MessageListener listener) {
        this.activity = new WeakReference<Activity>(activity);
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        Activity owner = activity.get();
        if (owner != null && !owner.isFinishing() && listener != null) {
            listener.onMessage(msg);
        }
    }
}
