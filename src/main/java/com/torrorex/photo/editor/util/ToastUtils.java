/*
 * Shows toasts through one static Toast that is created on first use and then reused, so a new
 * message replaces the current text instead of stacking another toast. The string and resource
 * variants all end in showToast.
 */
package com.torrorex.photo.editor.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    /**
     * Built with the first caller's context and duration and kept for the process; later calls
     * keep that duration.
     */
    protected static Toast toast = null;
    private static String lastMessage;
    private static long lastShowTime = 0l;
    private static long currentShowTime = 0l;

    private static void showToast(Context context, String s, int duration) {
        if (toast == null) {
            toast = Toast.makeText(context, s, duration);
            toast.show();
            lastShowTime = System.currentTimeMillis();
        } else {
            currentShowTime = System.currentTimeMillis();
            // A repeated message is shown again only once the time since the last show exceeds the
            // duration argument; otherwise the call is dropped.
            if (s.equals(lastMessage)) {
                if (currentShowTime - lastShowTime > duration) {
                    toast.show();
                }
            } else {
                lastMessage = s;
                toast.setText(s);
                toast.show();
            }
        }
        lastShowTime = currentShowTime;
    }

    public static void showShortToast(Context context, String s) {
        showToast(context, s, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, String s) {
        showToast(context, s, Toast.LENGTH_LONG);
    }

    public static void showShortResToast(Context context, int res) {
        showShortToast(context, context.getString(res));
    }

    public static void showLongResToast(Context context, int res) {
        showLongToast(context, context.getString(res));
    }

    /**
     * Skipped when the activity is null or finishing, so no toast is posted for a closing screen.
     */
    public static void showOnUiThread(Activity activity, String message) {
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(new ToastTask(activity, message));
        }
    }
}
