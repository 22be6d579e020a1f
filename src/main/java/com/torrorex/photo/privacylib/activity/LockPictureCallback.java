/*
 * Each picture taken by the lock screen's camera is saved as raw bytes into the invade photo
 * directory, under a new name from PrivateDirs.createFileName. The bytes are read through a stream
 * over the array.
 */
package com.torrorex.photo.privacylib.activity;

import android.hardware.Camera;

import com.torrorex.photo.privacylib.util.PrivateDirs;

import java.io.ByteArrayInputStream;

class LockPictureCallback implements Camera.PictureCallback {
    final LockActivity activity;

    LockPictureCallback(LockActivity lockActivity) {

        this.activity = lockActivity;
    }

    @Override
    public void onPictureTaken(byte[] bArr, Camera camera) {

        PrivateDirs.saveStream(new ByteArrayInputStream(bArr), PrivateDirs.getInvadePhotoDir(this.activity.context) + "/" + PrivateDirs.createFileName());
    }
}
