/*
 * Loads the folder list with StringUtils2.loadFolders on the calling thread. It then posts
 * MediaUpdateTask to the UI thread, which builds the folder adapter from folderItems.
 */
package com.torrorex.photo.privacylib.activity;

import com.torrorex.photo.privacylib.model.FileItem;
import com.torrorex.photo.privacylib.util.StringUtils2;

import java.util.List;

class MediaLoadTask implements Runnable {
    final MediaActivity activity;

    MediaLoadTask(MediaActivity mediaActivity) {

        this.activity = mediaActivity;
    }

    @Override
    public void run() {

        List<FileItem> list = StringUtils2.loadFolders(this.activity.context);
        // A null or empty result keeps the previous folderItems instead of wiping them; the UI
        // update still runs.
        if (list != null && !list.isEmpty()) {
            this.activity.folderItems.clear();
            this.activity.folderItems.addAll(list);
        }
        this.activity.runOnUiThread(new MediaUpdateTask(this));
    }
}
