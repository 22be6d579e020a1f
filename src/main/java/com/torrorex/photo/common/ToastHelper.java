package com.torrorex.photo.common;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts of the app's strings.
 */
public class ToastHelper {

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
