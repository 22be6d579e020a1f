package com.torrorex.photo.privacylib.activity;

import android.os.Handler;
import android.os.Message;

import com.torrorex.photo.privacylib.adapter.ThumbnailAdapter;

/**
 * Message 2 (the blurred thumbnails are ready) shows the quiz grid and hides the loading dialog.
 */
class PwdResetHandler extends Handler {
    final PwdResetActivity activity;

    PwdResetHandler(PwdResetActivity pwdResetActivity) {
        this.activity = pwdResetActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 2) {
            activity.adapter = new ThumbnailAdapter(activity.context, activity.imageItems, activity.bitmaps);
            activity.adapter.setSelectListener(new SelectToggleListener(this));
            activity.gridView.setAdapter(activity.adapter);
            activity.dialogManager.dismissLoading();
        }
    }
}
