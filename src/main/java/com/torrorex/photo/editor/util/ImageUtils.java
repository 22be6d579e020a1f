package com.torrorex.photo.editor.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Bitmap helpers of the editor: decode, EXIF rotation and date, scale, and save.
 */
public class ImageUtils {

    /**
     * Why a save failed.
     */
    public enum ImageSaveResult {
        NO_BITMAP, WRITE_FAILED
    }

    /**
     * Told the outcome of {@link #saveImage} on the saving thread.
     */
    public interface ImageSaveListener {
        void onShareImage(String path);

        void onSaveFailed(ImageSaveResult result);
    }

    /**
     * Degrees (0, 90, 180 or 270) that the picture at the uri is turned by its EXIF orientation.
     */
    public static int getExifOrientation(Context context, Uri uri) {
        return getRotation(FileUtils.getPathFromUri(context, uri));
    }

    /**
     * Degrees (0, 90, 180 or 270) that the picture file is turned by its EXIF orientation; 0 when
     * it has none or can't be read.
     */
    public static int getRotation(String path) {
        if (path == null) {
            return 0;
        }
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * The date the photo was taken from its EXIF tags (read as UTC, like the media scanner), or
     * null when it has none.
     */
    public static Date getImageDate(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            String value = exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL);
            if (value == null) {
                value = exif.getAttribute(ExifInterface.TAG_DATETIME);
            }
            if (value == null) {
                return null;
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format.parse(value, new ParsePosition(0));
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * A new bitmap turned clockwise by the degrees; null stays null.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        return rotateBitmap(bitmap, degrees);
    }

    /**
     * A new bitmap scaled by the factor, at least 1x1.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static Bitmap decodeFile(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    /**
     * The picture file decoded and turned upright by its EXIF orientation; null when it can't be
     * decoded.
     */
    public static Bitmap loadBitmap(String path) {
        return rotateBitmap(decodeFile(path), getRotation(path));
    }

    /**
     * The drawable resource decoded and scaled to width x height.
     */
    public static Bitmap decodeResource(Context context, int resId, int width, int height) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        if (bitmap == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Writes the bitmap on a new thread (PNG for a .png path, JPEG otherwise), announces the file
     * to the media scanner and tells the listener on that thread.
     */
    public static void saveImage(final Context context, final Bitmap bitmap, final String path,
            final ImageSaveListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (bitmap == null || bitmap.isRecycled()) {
                    listener.onSaveFailed(ImageSaveResult.NO_BITMAP);
                    return;
                }
                File file = new File(path);
                Bitmap.CompressFormat format = path.toLowerCase(Locale.US).endsWith(".png")
                        ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
                boolean written;
                OutputStream out = null;
                try {
                    out = new FileOutputStream(file);
                    written = bitmap.compress(format, 95, out);
                } catch (IOException e) {
                    e.printStackTrace();
                    written = false;
                } finally {
                    try {
                        if (out != null) {
                            out.close();
                        }
                    } catch (IOException e) {
                        written = false;
                    }
                }
                if (!written) {
                    file.delete();
                    listener.onSaveFailed(ImageSaveResult.WRITE_FAILED);
                    return;
                }
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                listener.onShareImage(path);
            }
        }).start();
    }
}
