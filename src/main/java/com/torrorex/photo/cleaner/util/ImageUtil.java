package com.torrorex.photo.cleaner.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageUtil {

    /** EXIF facts that a slimmed photo keeps. */
    private static final String[] KEPT_TAGS = {
            ExifInterface.TAG_DATETIME, ExifInterface.TAG_DATETIME_ORIGINAL, ExifInterface.TAG_ORIENTATION,
            ExifInterface.TAG_MAKE, ExifInterface.TAG_MODEL,
            ExifInterface.TAG_GPS_LATITUDE, ExifInterface.TAG_GPS_LATITUDE_REF,
            ExifInterface.TAG_GPS_LONGITUDE, ExifInterface.TAG_GPS_LONGITUDE_REF};

    /**
     * The pixel width of the image file, or 0 when it can't be read.
     */
    public static int getWidth(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return Math.max(0, options.outWidth);
    }

    /**
     * Writes the photo at path again as a JPEG of the given quality (0 to 100), at its own pixel
     * size and with its EXIF date, orientation and place. The file is left as it was when it
     * can't be decoded or written.
     */
    public static void resize(String path, int quality) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return;
        }
        File file = new File(path);
        File out = new File(file.getParentFile(), file.getName() + ".slim");
        try {
            ExifInterface exif = new ExifInterface(path);
            OutputStream os = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
            } finally {
                os.close();
            }
            ExifInterface slimExif = new ExifInterface(out.getPath());
            for (String tag : KEPT_TAGS) {
                String value = exif.getAttribute(tag);
                if (value != null) {
                    slimExif.setAttribute(tag, value);
                }
            }
            slimExif.saveAttributes();
            if (!out.renameTo(file)) {
                out.delete();
            }
        } catch (IOException e) {
            e.printStackTrace();
            out.delete();
        } finally {
            bitmap.recycle();
        }
    }
}
