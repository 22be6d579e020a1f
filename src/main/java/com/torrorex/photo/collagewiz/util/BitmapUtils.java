package com.torrorex.photo.collagewiz.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.torrorex.photo.collagewiz.model.CollageTemplate;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Photos and template masks. A built-in template's image is an asset path, a downloaded one's a
 * file.
 */
public class BitmapUtils {
    private static final int MAX_PHOTO_SIZE = 1280;

    public static int[] getBuiltInImageSize(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decodeAsset(context, path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    public static int[] getImageSize(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * The photo with its longer side at most 1280 pixels; null when it cannot be read.
     */
    public static Bitmap loadBitmap(Context context, String photoPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPath, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_PHOTO_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(photoPath, options);
    }

    /**
     * The built-in mask at the canvas size; null when it cannot be read.
     */
    public static Bitmap decodeBuiltInBitmap(Context context, String path, int width, int height) {
        return scale(decodeAsset(context, path, new BitmapFactory.Options()), width, height);
    }

    public static Bitmap decodeBitmap(Context context, String filePath, int width, int height) {
        return scale(BitmapFactory.decodeFile(filePath), width, height);
    }

    /**
     * Position of the template with the same id in the list; 0 when it is not there.
     */
    public static int findTemplateIndex(CollageTemplate current, List<CollageTemplate> list) {
        for (int i = 0; current != null && i < list.size(); i++) {
            if (list.get(i).id == current.id) {
                return i;
            }
        }
        return 0;
    }

    private static Bitmap scale(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    private static Bitmap decodeAsset(Context context, String path, BitmapFactory.Options options) {
        try {
            InputStream in = context.getAssets().open(path);
            try {
                return BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
