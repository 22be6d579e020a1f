/*
 * UI-thread handler for the recycle bin screen, driven by messages 31 and 33; every other message
 * is ignored. Message 31 empties allPhotos and attaches an adapter over it. Message 33 walks
 * tempPhotos: records whose name cannot be resolved are dropped, records kept 7 days or more go to
 * pendingPhotos, and the rest are shown sorted. It then starts refreshInBackground and shows the
 * empty or selection state.
 */
package com.torrorex.photo.privacylib.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.torrorex.photo.editor.util.FileUtils;
import com.torrorex.photo.privacylib.adapter.RecycleGridAdapter;
import com.torrorex.photo.privacylib.comparator.FileComparator;
import com.torrorex.photo.privacylib.model.MediaRecord;

import java.util.Collections;

class RecycleHandler extends Handler {
    final RecycleActivity activity;

    RecycleHandler(RecycleActivity recycleActivity) {

        this.activity = recycleActivity;
    }

    @Override
    public void handleMessage(Message message) {

        super.handleMessage(message);
        String name;
        switch (message.what) {
            case 31:
                // Cleared first, so a reused adapter is rebound to an empty list and the grid
                // starts blank.
                this.activity.allPhotos.clear();
                if (this.activity.adapter == null) {
                    this.activity.adapter = new RecycleGridAdapter(this.activity.context, this.activity.allPhotos);
                } else {
                    this.activity.adapter.setItems(this.activity.allPhotos);
                }
                this.activity.gridView.setAdapter(this.activity.adapter);
                this.activity.gridView.setVisibility(View.VISIBLE);
                return;
            // Relies on message 31 having run first, so adapter exists before records are
            // added below.
            case 33:
                this.activity.allPhotos.clear();
                if (!(this.activity.tempPhotos == null || this.activity.tempPhotos.isEmpty())) {
                    for (MediaRecord record : this.activity.tempPhotos) {
                        // A null name skips the record entirely, so it is neither shown nor queued
                        // in pendingPhotos.
                        name = FileUtils.resolveName(record.displayName);
                        if (name != null) {
                            // The display name is rewritten only when it differs from the resolved
                            // name.
                            if (!name.equals(record.displayName)) {
                                record.displayName = name;
                            }
                            // records kept for 7 days or more are removed for good
                            if (FileUtils.daysSince(record.recycleTime) >= 7) {
                                // pendingPhotos is appended to here, never cleared, so it gathers
                                // every expired record found across loads.
                                this.activity.pendingPhotos.add(record);
                            } else {
                                this.activity.allPhotos.add(record);
                                // The list is re-sorted with FileComparator and the grid notified
                                // after each single addition, so the grid stays ordered while it
                                // fills.
                                Collections.sort(this.activity.allPhotos, new FileComparator());
                                this.activity.adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                // This runs before the empty check, whether or not any record survived the filter.
                this.activity.refreshInBackground();
                if (this.activity.allPhotos.isEmpty()) {
                    this.activity.showEmptyState();
                    return;
                } else {
                    this.activity.showSelectMode();
                    return;
                }
            default:
                return;
        }
    }
}
