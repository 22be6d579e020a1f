package com.ralralia.photo.media;

import android.content.Context;
import android.graphics.Bitmap;

import com.ralralia.photo.data.MediaItem2;
import com.torrorex.photo.editor.util.ImageUtils;

import java.util.Date;

/**
 * Facts and pictures of photo files.
 */
public class PhotoUtil {

    /** The EXIF date the photo was taken, or null. */
    public static Date getDateTaken(String path) {
        return ImageUtils.getImageDate(path);
    }

    /** A small picture of the photo, or null when it can't be decoded. */
    public static Bitmap loadThumbnail(Context context, String path) {
        return MediaItem2.decode(path, MediaItem2.getTargetSize(MediaItem2.TYPE_THUMBNAIL));
    }
}
