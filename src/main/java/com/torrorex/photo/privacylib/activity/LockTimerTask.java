/*
 * Starts an input lockout: it clears the typed input and disables input. It then cancels any
 * running countdown before starting a fresh one for remainingMs that ticks every second, so an
 * older timer cannot keep updating the screen.
 */
package com.torrorex.photo.privacylib.activity;

class LockTimerTask implements Runnable {
    final LockActivity activity;

    LockTimerTask(LockActivity lockActivity) {

        this.activity = lockActivity;
    }

    @Override
    public void run() {

        this.activity.input = "";
        this.activity.updateDots();
        this.activity.setInputEnabled(false);
        if (this.activity.countDownTimer != null) {
            this.activity.countDownTimer.cancel();
        }
        this.activity.countDownTimer = new LockCountdownTimer(this, this.activity.remainingMs, 1000);
        this.activity.countDownTimer.start();
    }
}
