/*
 * Loading dialog with an optional message and an optional timeout. show() posts a delayed message
 * to TimeoutHandler, and dismiss() removes it. When the message arrives while the dialog is still
 * showing and a listener is set, the dialog dismisses itself and reports its resultCode. A timeout
 * of 0 is replaced by DEFAULT_TIMEOUT_MS when the timer is armed; a negative timeout arms no
 * timer.
 */
package com.torrorex.photo.decorate.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.TextView;

import com.torrorex.photo.decorate.R2;
import com.torrorex.photo.httplibrary.util.StringUtil;

import java.lang.ref.WeakReference;

public class LoadingDialog extends BaseDialog {
    /**
     * Message code for the timeout; it is a compile-time constant, so TimeoutHandler can use it as
     * a switch case.
     */
    private final int messageWhat = 100;
    private Handler handler;
    private int timeoutMillis;
    private TimeoutListener timeoutListener = null;
    /**
     * Passed unchanged to TimeoutListener.onTimeout so the caller can tell which request timed
     * out.
     */
    private int resultCode;

    /**
     * Default timeout 30 s.
     */
    public static final int DEFAULT_TIMEOUT_MS = 30 * 1000;
    private String message;

    private TextView messageView;

    public LoadingDialog(Context context, int resultCode, int timeoutMillis) {
        // Without an explicit theme, the decorate_MyDialog style is used.
        this(context, R2.Style.decorate_MyDialog, resultCode, timeoutMillis);
    }

    public LoadingDialog(Context context, String message, int resultCode, int timeoutMillis) {
        // The message is stored after construction and read in onCreate, which runs on first show,
        // so it still reaches the text view.
        this(context, resultCode, timeoutMillis);
        this.message = message;
    }

    public LoadingDialog(Context context, int themeResId, int resultCode, int timeoutMillis) {
        super(context, themeResId);
        this.handler = new TimeoutHandler();
        this.timeoutMillis = -1;
        this.timeoutMillis = timeoutMillis;
        this.resultCode = resultCode;
    }

    public void setTimeoutListener(TimeoutListener timeoutListener) {
        this.timeoutListener = timeoutListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R2.Layout.decorate_dialog_loading);
        messageView = (TextView) findViewById(R2.Id.load_content_tv);
        if (!StringUtil.isEmpty(message)) {
            messageView.setText(message);
        }
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.dimAmount = 0f; // 去背景遮盖
        getWindow().setAttributes(attributes);
        // dimAmount is 0 while FLAG_DIM_BEHIND is set, so the flag stays on but the content behind
        // is not visibly darkened.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void setResultCode(int requestCode) {
        resultCode = requestCode;
    }

    /**
     * 重新计算超时
     */
    public void restartTimeout(int timeout) {
        // The pending message is removed before a new one is posted, so the countdown restarts
        // from now instead of two timers being pending; for example, a stored 0 becomes 30000 ms.
        if (timeoutMillis == 0) {
            timeoutMillis = DEFAULT_TIMEOUT_MS;
        }
        if (timeoutMillis > 0) {
            handler.removeMessages(messageWhat);
            handler.sendEmptyMessageDelayed(messageWhat, timeoutMillis);
        }
    }

    @Override
    public void show() {
        // Example: timeout 0 becomes 30000 ms and a message is posted to fire 30 s after show;
        // timeout -1 posts nothing.
        if (timeoutMillis == 0) {
            timeoutMillis = DEFAULT_TIMEOUT_MS;
        }
        if (timeoutMillis > 0) {
            handler.sendEmptyMessageDelayed(messageWhat, timeoutMillis);
        }
        super.show();
    }

    private void onTimeout() {
        // Without a listener the timer has no effect and the dialog stays open. dismiss runs
        // before the callback, so the listener sees a closed dialog.
        if (timeoutListener != null && isShowing()) {
            dismiss();
            timeoutListener.onTimeout(this, resultCode);
        }
    }

    @Override
    public void dismiss() {
        // Removing the message first means a dismissed dialog can never time out later; exceptions
        // from the platform dismiss are printed and not rethrown.
        this.handler.removeMessages(messageWhat);
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class TimeoutHandler extends Handler {

        private WeakReference<LoadingDialog> dialogRef = new WeakReference<LoadingDialog>(LoadingDialog.this);

        public TimeoutHandler() {
            super();
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages are ignored once the weak reference no longer yields a dialog.
            if (dialogRef == null || dialogRef.get() == null) {
                return;
            }
            switch (msg.what) {
                case messageWhat:
                    onTimeout();
                    break;
            }
        }
    }

    /**
     * 超时的接口回调
     */
    public interface TimeoutListener {
        void onTimeout(LoadingDialog loadingDialog, int requestCode);
    }

}
