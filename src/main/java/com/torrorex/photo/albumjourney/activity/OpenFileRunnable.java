/*
 * Runs once a picture file is ready. It clears the fragment's shareInProgress flag, dismisses its
 * loading dialog, and passes a file Uri for the path to ShareUtils so the host activity can share
 * it.
 */
package com.torrorex.photo.albumjourney.activity;

import android.net.Uri;

import com.torrorex.photo.albumjourney.media.ShareUtils;

import java.io.File;

class OpenFileRunnable implements Runnable {

    final String filePath;
    final BaseGuideFragment fragment;

    OpenFileRunnable(BaseGuideFragment fragment, String filePath) {
        this.fragment = fragment;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        // The flag is cleared before sharing so that another share can start afterwards.
        fragment.shareInProgress = false;
        fragment.loadingManager.dismissLoading();
        Uri uri = Uri.fromFile(new File(filePath));
        ShareUtils.share(fragment.hostActivity, null, uri);
    }
}
