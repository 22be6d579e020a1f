/*
 * Delete-confirmation callback for the recycle screen: a confirmed click calls
 * RecycleActivity.startDeleteTask.
 */
package com.torrorex.photo.privacylib.activity;

import com.torrorex.photo.privacylib.listener.DeleteListener;

class RecycleClickListener implements DeleteListener {
    final RecycleActivity activity;

    RecycleClickListener(RecycleActivity recycleActivity) {

        this.activity = recycleActivity;
    }

    @Override
    public void onClick() {

        this.activity.startDeleteTask();
    }
}
