package com.torrorex.photo.privacylib.loader;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.widget.ImageView;

/**
 * Video thumbnails, made on a worker thread from the video's first frames.
 */
public class ThumbnailLoader {

    /**
     * Shows the thumbnail unless the view was given another file meanwhile (its tag is the path).
     */
    public static void display(final String path, final ImageView view) {
        view.setImageDrawable(null);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null && path.equals(view.getTag())) {
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        }).start();
    }
}
