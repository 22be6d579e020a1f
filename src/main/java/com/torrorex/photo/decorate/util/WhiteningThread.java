/*
 * When run, hands path to ToastUtils.show with the held activity as its Context; it starts no
 * thread itself.
 */
package com.torrorex.photo.decorate.util;

import android.app.Activity;
import android.content.Context;

final class WhiteningThread implements Runnable {
    final Activity activity;
    final String path;

    WhiteningThread(Activity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        ToastUtils.show((Context) activity, path);
    }
}
