/*
 * Image helpers for watermarking a bitmap, reading a photo's Exif date and saving a bitmap to a
 * file. saveBitmap checks its input and hands the work to a SaveThread, which reports back through
 * SaveCallback with an ErrorCode or the saved path. readExifDate is also what MediaStoreUtils uses
 * to fill the shot date.
 */
package com.torrorex.photo.albumjourney.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.ExifInterface;
import android.text.TextUtils;

import com.torrorex.photo.albumjourney.R;

import java.io.IOException;
import java.util.Date;

public class PhotoUtils {

    /***
     * 给位图加水印
     */
    public static Bitmap addWatermark(Context context, Bitmap bitmap) {
        // Draws onto the given bitmap itself rather than a copy, so it must be mutable because a
        // Canvas cannot wrap an immutable bitmap; the same object is returned.
        if (context == null || bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        Canvas cv = new Canvas(bitmap);

        Bitmap water = BitmapFactory.decodeResource(context.getResources(), R.drawable.water_mask_en);

        // Places the mark at the bottom right with a 30-pixel margin: a 1000x800 bitmap and a
        // 200x50 mark give left 770 and top 720.
        final int left = bitmap.getWidth() - water.getWidth() - 30;
        final int top = bitmap.getHeight() - water.getHeight() - 30;
        cv.drawBitmap(water, left, top, null);

        // The mark is decoded on every call and recycled once drawn.
        water.recycle();
        return bitmap;
    }

    /***
     * 读取照片的Exif日期信息
     */
    public static Date readExifDate(String path) {
        Date date = null;
        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (null != exifInterface) {
            // Null is returned when the file cannot be opened, the tag is absent or empty, or
            // neither pattern parses.
            String val = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
            if (!TextUtils.isEmpty(val)) {
                //first try the Exif format, then the dash format
                date = DateUtils.parseDate(DateUtils.exifDateTime, val);
                if (null == date) {
                    date = DateUtils.parseDate(DateUtils.dashDateTime, val);
                }
            }
        }
        return date;
    }

    public static void saveBitmap(Context context, Bitmap bitmap, String path, SaveCallback callback) {
        // Invalid input is reported at once on the caller's thread; otherwise the callback runs
        // later on the worker thread, which also recycles the bitmap, so callers should not use it
        // afterwards.
        if (bitmap == null || bitmap.isRecycled() || TextUtils.isEmpty(path)) {
            if (null != callback) {
                callback.onError(ErrorCode.ERROR_CODE_IO_EXCEPTION);
            }
            return;
        }
        SaveThread saveThread = new SaveThread(path, callback, bitmap, context);
        saveThread.start();
    }

    /**
     * ERR_CODE_WRITE_FAILED is raised only when an existing file cannot be deleted; every other
     * failure uses ERROR_CODE_IO_EXCEPTION.
     */
    public enum ErrorCode {
        ERROR_CODE_IO_EXCEPTION,
        ERR_CODE_WRITE_FAILED
    }

    public interface SaveCallback {
        public void onError(ErrorCode errorCode);

        public void onSuccess(String path);
    }
}
