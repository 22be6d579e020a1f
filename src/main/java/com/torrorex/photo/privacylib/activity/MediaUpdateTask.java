/*
 * Runs on the UI thread after MediaLoadTask. It hides the loading indicator, then shows the camera
 * name as the title when no folders exist.
 */
package com.torrorex.photo.privacylib.activity;

import com.torrorex.photo.privacylib.ResourceIds;
import com.torrorex.photo.privacylib.adapter.FolderAdapter;

class MediaUpdateTask implements Runnable {
    final MediaLoadTask task;

    MediaUpdateTask(MediaLoadTask mediaLoadTask) {

        this.task = mediaLoadTask;
    }

    @Override
    public void run() {

        this.task.activity.mediaManager.dismissLoading();
        // With no folders, the method returns before the folder adapter is created, so foldAdapter
        // keeps whatever value it had before.
        if (this.task.activity.folderItems == null || this.task.activity.folderItems.isEmpty()) {
            this.task.activity.titleText.setText(ResourceIds.String.camera_name);
            return;
        }
        this.task.activity.foldAdapter = new FolderAdapter(this.task.activity.context, this.task.activity.folderItems);
        this.task.activity.foldListView.setAdapter(this.task.activity.foldAdapter);
        this.task.activity.foldAdapter.notifyDataSetChanged();
        // The position 1 is handed to displayMediaList once the new folder adapter is attached.
        this.task.activity.displayMediaList(1);
    }
}
