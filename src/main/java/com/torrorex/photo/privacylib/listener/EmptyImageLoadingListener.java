package com.torrorex.photo.privacylib.listener;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Empty implementation of {@linkplain ImageLoadingListener image loading listener}. Can be
 * convenient for creation of listener implementation when only
 * {@link ImageLoadingListener#onLoadingComplete(String, android.view.View,
 * android.graphics.Bitmap)} callback is necessary.<br />
 */
public class EmptyImageLoadingListener implements ImageLoadingListener {

    /**
     * Every callback is a no-op, so a subclass that overrides only one method receives the other
     * events silently.
     */
    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

}
