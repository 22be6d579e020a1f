package com.ralralia.photo.common.common;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

/**
 * Pictures of videos.
 */
public class BitmapLoader {

    /** The video's first frame, or null when it can't be read. */
    public static Bitmap loadBitmap(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
