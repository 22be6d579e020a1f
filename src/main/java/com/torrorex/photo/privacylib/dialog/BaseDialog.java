/*
 * Base class for the library's dialogs. It keeps the creating Context for subclasses and uses the
 * window attach and detach callbacks to track whether the dialog is on screen. Subclasses read
 * that flag to skip view updates or dismissal once the window is gone.
 */
package com.torrorex.photo.privacylib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public class BaseDialog extends Dialog {

    protected Context context;
    protected boolean attached = false;

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public void onDetachedFromWindow() {

        attached = false;
        super.onDetachedFromWindow();
    }

    /**
     * Dismisses only when the window is still attached and showing, so a call after detachment
     * does nothing.
     */
    protected void dismissIfAttached() {
        if (attached && isShowing()) {
            dismiss();
        }
    }

    /**
     * ProcessDialog calls onFinish from its onCreate, after its layout and text are set.
     */
    public interface FinishCallback {
        /**
         * 对话框创建时调用
         */
        void onFinish();
    }
}
