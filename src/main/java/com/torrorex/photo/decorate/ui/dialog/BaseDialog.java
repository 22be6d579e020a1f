/*
 * Base dialog that records whether its window is attached. It sets the attached flag in
 * onAttachedToWindow and clears it in onDetachedFromWindow, and dismissIfAttached reads that flag.
 * applyFullScreen makes the window fullscreen, lets it extend past the screen limits, and on newer
 * systems makes the navigation bar translucent.
 */
package com.torrorex.photo.decorate.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

/**
 * 自定义基类dialog
 */
public class BaseDialog extends Dialog{
    /**
     * dialog依赖的activity
     */
    protected Context context;
    /**
     * 标记dialog是否已经显示
     */
    protected boolean attached = false;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag is true only between attach and detach, so dismissIfAttached never dismisses a
        // dialog whose window has gone.
        attached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    /**
     * 若已显示则调用dismiss
     */
    protected void dismissIfAttached() {
        // Both the attached flag and isShowing must be true before dismiss is called, so calling
        // this on a dialog that was never shown, or was already closed, does nothing.
        if (this.attached && isShowing()) {
            dismiss();
        }
    }

    /**
     * 设置全屏
     */
    public void applyFullScreen() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attributes);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // FLAG_TRANSLUCENT_NAVIGATION exists only from API 19, so older systems get the fullscreen
        // and no-limits flags without it.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    public interface DismissCallback {
        void onDismiss();
    }

}
