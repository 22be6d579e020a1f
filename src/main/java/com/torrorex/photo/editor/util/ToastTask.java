/*
 * Runnable that shows a short toast for its stored activity and message; ToastUtils.showOnUiThread
 * posts it to the activity's UI thread.
 */
package com.torrorex.photo.editor.util;

import android.app.Activity;

final class ToastTask implements Runnable {
    final Activity activity;
    final String message;

    ToastTask(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtils.showShortToast(activity, message);
    }
}
