/*
 * Delete-confirmation callback bound to one MediaRecord when it is built; a confirmed click passes
 * that same record to MediaPagerActivity.deleteItem.
 */
package com.torrorex.photo.privacylib.activity;

import com.torrorex.photo.privacylib.listener.DeleteListener;
import com.torrorex.photo.privacylib.model.MediaRecord;

class MediaPagerItemListener implements DeleteListener {
    final MediaPagerActivity activity;
    final MediaRecord record;

    MediaPagerItemListener(MediaPagerActivity mediaPagerActivity, MediaRecord mediaRecord) {

        this.activity = mediaPagerActivity;
        this.record = mediaRecord;
    }

    @Override
    public void onClick() {

        this.activity.deleteItem(this.record);
    }
}
