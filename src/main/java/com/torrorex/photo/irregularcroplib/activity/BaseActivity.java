/*
 * Base activity that stores itself as a Context in onCreate and owns a Handler that forwards every
 * message to onMessage. Subclasses override onMessage; the default implementation ignores all
 * messages.
 */
package com.torrorex.photo.irregularcroplib.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class BaseActivity extends Activity {
    /**
     * Null until onCreate has run.
     */
    protected Context context;

    protected Handler handler = new MessageHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    protected void onMessage(Message message) {

    }

    private class MessageHandler extends Handler {
        private final WeakReference<BaseActivity> activityRef;

        private MessageHandler(BaseActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            onMessage(message);
        }
    }
}
