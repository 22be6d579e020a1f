/*
 * Asks the lock screen's camera preview to take a picture, delivered to the activity's
 * pictureCallback; it does nothing while no preview exists.
 */
package com.torrorex.photo.privacylib.activity;

class LockCallbackTask implements Runnable {
    final LockActivity activity;

    LockCallbackTask(LockActivity lockActivity) {

        this.activity = lockActivity;
    }

    @Override
    public void run() {

        if (this.activity.cameraPreview != null) {
            this.activity.cameraPreview.takePicture(this.activity.pictureCallback);
        }
    }
}
