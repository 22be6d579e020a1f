package com.torrorex.photo.collagewiz.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import com.torrorex.photo.collagewiz.R2;

/**
 * Loading dialog that tells its listener when it has been shown for the given time; the listener
 * decides what to cancel.
 */
public class TimeoutDialog extends Dialog {

    public interface OnTimeoutListener {
        void onTimeout(TimeoutDialog dialog, int taskId);
    }

    private final Handler handler = new Handler();
    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (isShowing() && listener != null) {
                listener.onTimeout(TimeoutDialog.this, taskId);
            }
        }
    };
    private String message;
    private int taskId;
    private int timeoutMs;
    private OnTimeoutListener listener;

    public TimeoutDialog(Context context) {
        super(context, R2.Style.MyDialog);
    }

    /**
     * A timeout of 0 ms means no timeout.
     */
    public void setTimeout(int taskId, int timeoutMs, OnTimeoutListener listener) {
        this.taskId = taskId;
        this.timeoutMs = timeoutMs;
        this.listener = listener;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R2.Layout.collage_dialog_loading);
        if (!TextUtils.isEmpty(message)) {
            ((TextView) findViewById(R2.Id.load_content_tv)).setText(message);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (timeoutMs > 0) {
            handler.postDelayed(timeoutRunnable, timeoutMs);
        }
    }

    @Override
    protected void onStop() {
        handler.removeCallbacks(timeoutRunnable);
        super.onStop();
    }
}
