/*
 * Empties the lock screen's typed input, then redraws the input dots from that empty value.
 */
package com.torrorex.photo.privacylib.activity;

class LockResetTask implements Runnable {
    final LockActivity activity;

    LockResetTask(LockActivity lockActivity) {

        this.activity = lockActivity;
    }

    @Override
    public void run() {

        this.activity.input = "";
        this.activity.updateDots();
    }
}
