/*
 * Non-cancelable progress dialog with an optional timeout. show() posts a delayed message to the
 * dialog's own Handler; if the dialog is still showing when the message fires, it dismisses itself
 * and notifies the DismissListener. A delay of 0 means the 10000 ms default, a negative delay
 * disables the timeout, and a positive delay is used as milliseconds. dismiss() removes any
 * pending timeout, so a dialog closed normally never notifies the listener.
 */
package com.torrorex.photo.irregularcroplib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;

import com.torrorex.photo.irregularcroplib.ResourceIds;

import java.lang.ref.WeakReference;

public class ProgressDialog extends Dialog {

    /**
     * Passed to the listener on timeout; only setProgress changes it.
     */
    private int progress;
    private final int MSG_TIMEOUT = 100;
    private DismissListener listener = null;
    /**
     * -1 would disable the timeout, but both constructors overwrite it, and the one-argument
     * constructor sets 0, the default.
     */
    private int delay = -1;
    public static final int DEFAULT_DELAY = 10000;

    /**
     * The no-argument Handler constructor binds to the creating thread's Looper, so the dialog
     * must be built on a thread that has one, such as the UI thread.
     */
    private Handler handler = new TimeoutHandler();

    public static final int getDefaultDelay() {
        return DEFAULT_DELAY;
    }

    private class TimeoutHandler extends Handler {

        private WeakReference<ProgressDialog> ownerRef;

        {
            ownerRef = new WeakReference<ProgressDialog>(ProgressDialog.this);
        }

        @Override
        public void handleMessage(Message msg) {
            if (ownerRef == null || ownerRef.get() == null)
                return;

            switch (msg.what) {
                case MSG_TIMEOUT:
                    ProgressDialog.this.dismissAndNotify();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Takes effect at the next show(); a timeout that is already pending keeps its old delay.
     */
    public void setDelay(int delay) {
        this.delay = delay;
    }

    public ProgressDialog(Context context, int delay) {
        super(context);
        this.delay = delay;
    }

    public ProgressDialog(Context context) {
        this(context, 0);
    }

    /**
     * Unlike show(), removes any pending timeout first, so calling it restarts the countdown. It
     * does not show the dialog.
     */
    public void scheduleTimeout(int delay) {
        this.delay = delay;
        if (this.delay == 0) {
            this.delay = DEFAULT_DELAY;
        }
        if (this.delay > 0) {
            handler.removeMessages(MSG_TIMEOUT);
            handler.sendEmptyMessageDelayed(MSG_TIMEOUT, this.delay);
        }
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }

    public void setListener(DismissListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        if (this.delay == 0) {
            this.delay = DEFAULT_DELAY;
        }
        if (this.delay > 0) {
            handler.sendEmptyMessageDelayed(MSG_TIMEOUT, delay);
        }
        super.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(ResourceIds.LayoutRes.progress_dialog);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Neither the back key nor an outside touch closes the dialog, so it closes only through
        // dismiss() or the timeout.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Without a listener the timeout does nothing and the dialog stays open. The isShowing check
     * stops a late message from notifying after a normal dismiss.
     */
    private void dismissAndNotify() {
        if (listener != null) {
            if (isShowing()) {
                dismiss();
                listener.onDismissed(this, progress);
            }
        }
    }

    @Override
    public void dismiss() {
        // Clearing the pending timeout here is what keeps a normally closed dialog from firing the
        // listener. Any exception from the base dismiss is printed and not rethrown.
        handler.removeMessages(MSG_TIMEOUT);
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface DismissListener {
        void onDismissed(ProgressDialog dialog, int progress);
    }
}
