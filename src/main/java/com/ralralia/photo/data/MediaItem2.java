package com.ralralia.photo.data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralralia.photo.common.common.BitmapLoader;
import com.ralralia.photo.common.task.Job;

/**
 * An item that the photo page and the thumbnails decode: its picture at a target size and how far
 * it is turned.
 */
public abstract class MediaItem2 extends MediaObject implements MediaEntry {

    public static final int TYPE_FULL = 1;
    public static final int TYPE_THUMBNAIL = 2;

    /** The longest side in pixels of a picture of that type. */
    public static int getTargetSize(int type) {
        return type == TYPE_THUMBNAIL ? 200 : 1280;
    }

    public abstract String getFilePath();

    /** Degrees the picture is turned clockwise, from its EXIF orientation. */
    public abstract int getRotation();

    /**
     * Decodes the picture at the type's target size, or a video's first frame; the job gives null
     * when it can't.
     */
    public Job<Bitmap> requestImage(final int type) {
        return new Job<Bitmap>() {
            @Override
            public Bitmap run() {
                if (getMediaType() == MEDIA_TYPE_VIDEO) {
                    return BitmapLoader.loadBitmap(getFilePath());
                }
                return decode(getFilePath(), getTargetSize(type));
            }
        };
    }

    /** Decodes a picture file halved until its longest side is under twice the target size. */
    public static Bitmap decode(String path, int targetSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longest = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        while (longest / (options.inSampleSize * 2) >= targetSize) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
