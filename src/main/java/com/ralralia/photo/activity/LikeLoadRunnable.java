package com.ralralia.photo.activity;

import com.ralralia.photo.db.MediaDb;
import com.torrorex.photo.bean.MediaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the liked photos and videos off the main thread, then shows them.
 */
class LikeLoadRunnable implements Runnable {
    final LikeActivity activity;

    LikeLoadRunnable(LikeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final List<MediaItem> liked = MediaDb.getLikedMedia(activity);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.photos = new ArrayList<com.torrorex.photo.model.MediaItem>();
                if (liked != null) {
                    activity.photos.addAll(liked);
                }
                activity.privacyManager.dismissLoading();
                activity.refreshView();
            }
        });
    }
}
