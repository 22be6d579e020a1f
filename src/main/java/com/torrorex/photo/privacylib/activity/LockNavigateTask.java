/*
 * Chooses where the lock screen goes once it has been passed, based on lockType, and closes the
 * lock screen in each handled case. Types 0 and 4 open another screen first; types 1, 2, 3 and 5
 * only close it; any other value leaves it open.
 */
package com.torrorex.photo.privacylib.activity;

import android.content.Intent;

class LockNavigateTask implements Runnable {
    final LockActivity activity;

    LockNavigateTask(LockActivity lockActivity) {

        this.activity = lockActivity;
    }

    @Override
    public void run() {

        Intent intent;
        if (this.activity.lockType == 0) {
            // A non-null, non-empty folder value leads straight to the privacy list in type 0.
            // Otherwise the question setup screen opens, because no answer exists yet.
            if (this.activity.passwords.folder != null && !"".equals(this.activity.passwords.folder)) {
                intent = new Intent(this.activity, PrivacyActivity.class);
                intent.putExtra("privacy_type", 0);
            } else {
                intent = new Intent(this.activity.context, SetQuestionActivity.class);
                // Mode 2 makes SetQuestionActivity save the question and answer, then open
                // PrivacyActivity.
                intent.putExtra("open_question_type", 2);
            }
            this.activity.startActivity(intent);
            this.activity.finish();
        } else if (this.activity.lockType == 2) {
            this.activity.finish();
        } else if (this.activity.lockType == 1) {
            this.activity.finish();
        } else if (this.activity.lockType == 3) {
            this.activity.finish();
        } else if (this.activity.lockType == 4) {
            intent = new Intent(this.activity.context, SetPwdActivity.class);
            this.activity.startActivity(intent);
            this.activity.finish();
        } else if (this.activity.lockType == 5) {
            this.activity.finish();
        }
    }
}
