/*
 * Drives the lock screen's input lockout. Each tick writes the remaining seconds plus a timeout
 * text into numTitle; finishing re-enables input and resets failCount to zero. LockTimerTask
 * creates and starts it.
 */
package com.torrorex.photo.privacylib.activity;

import android.os.CountDownTimer;

import com.torrorex.photo.privacylib.ResourceIds;

class LockCountdownTimer extends CountDownTimer {
    final LockTimerTask task;

    LockCountdownTimer(LockTimerTask lockTimerTask, long millisInFuture, long countDownInterval) {

        super(millisInFuture, countDownInterval);
        this.task = lockTimerTask;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // One second is subtracted, so 5400 ms left shows 4, and at 1999 ms or less the count is 0
        // and the input prompt text replaces the number.
        int i = (int) (millisUntilFinished / 1000) - 1;
        if (i > 0) {
            task.activity.numTitle.setText(i + task.activity.context.getString(ResourceIds.String.password_out_time_text));
            return;
        }
        task.activity.numTitle.setText(task.activity.context.getString(ResourceIds.String.password_content_input_text));
    }

    @Override
    public void onFinish() {

        this.task.activity.setInputEnabled(true);
        this.task.activity.failCount = 0;
    }
}
