/*
 * Follows one image load for the pager. When the load starts, it puts a bitmap of the same file,
 * loaded at 200x200, into the PhotoView as a placeholder. On completion, it hides the pager's
 * progress bar and shows the loaded bitmap. It reads the pager's context and progressBar, so both
 * must be set before a load begins.
 */
package com.torrorex.photo.privacylib.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.torrorex.photo.privacylib.loader.ImageLoaderProvider;
import com.torrorex.photo.privacylib.model.MediaRecord;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import uk.co.senab.photoview.PhotoView;

class ThumbnailLoadListener implements ImageLoadingListener {
    final PagerAdapter owner;
    final PhotoView view;
    final MediaRecord item;

    ThumbnailLoadListener(PagerAdapter owner, PhotoView view, MediaRecord item) {
        this.owner = owner;
        this.view = view;
        this.item = item;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        // The placeholder comes from the item's own file URI rather than the imageUri passed in.
        this.view.setImageBitmap(ImageLoaderProvider.getInstance(owner.context).loadBitmap(ImageDownloader.Scheme.FILE.wrap(item.displayName), new ImageSize(200, 200)));
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        owner.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        owner.progressBar.setVisibility(View.INVISIBLE);
        this.view.setVisibility(View.VISIBLE);
        this.view.setImageBitmap(loadedImage);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
