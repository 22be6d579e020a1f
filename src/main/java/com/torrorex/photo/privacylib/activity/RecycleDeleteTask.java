/*
 * Deletes each record collected in pendingPhotos through PhotoRepository, in list order, on the
 * calling thread. A null or empty list does nothing, and the list itself is not cleared here.
 */
package com.torrorex.photo.privacylib.activity;

import com.torrorex.photo.privacylib.data.PhotoRepository;

class RecycleDeleteTask implements Runnable {
    final RecycleActivity activity;

    RecycleDeleteTask(RecycleActivity recycleActivity) {

        this.activity = recycleActivity;
    }

    @Override
    public void run() {

        if (!(this.activity.pendingPhotos == null || this.activity.pendingPhotos.isEmpty())) {
            int i = 0;
            while (i < this.activity.pendingPhotos.size()) {
                PhotoRepository.deleteRecord(this.activity.context, this.activity.pendingPhotos.get(i));
                i++;
            }
        }
    }
}
