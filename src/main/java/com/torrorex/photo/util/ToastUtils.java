package com.torrorex.photo.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts of the photo page and the dialogs.
 */
public class ToastUtils {

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** A warning stays longer. */
    public static void showWarning(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }
}
