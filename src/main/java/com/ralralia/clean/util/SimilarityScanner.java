/*
 * Stand-in for the native similarity engine that the similar-photo scan loads: plain Java that
 * decodes a photo small, makes a 64-bit fingerprint of it and groups fingerprints that are close.
 */
package com.ralralia.clean.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * A fingerprint holds the photo's layout and its colour: bits 0-15 tell which cells of a 4x4 grid
 * are brighter than the photo's mean, and bits 16-63 hold the mean red, green and blue, each as a
 * run of up to 15 set bits, one for every 16 levels. The number of differing bits of two
 * fingerprints measures how different the photos look.
 */
public class SimilarityScanner {
    private static final int GRID = 4;
    private static final int LEVEL_STEP = 16;
    private static final int LEVEL_BITS = 16;
    /** Decoded photos are about this many pixels on their shorter side. */
    private static final int DECODE_SIDE = 64;

    private static SimilarityScanner instance;

    private String decodedPath;
    private Bitmap decoded;

    private SimilarityScanner() {
    }

    public static synchronized SimilarityScanner getInstance(Context context) {
        if (instance == null) {
            instance = new SimilarityScanner();
        }
        return instance;
    }

    /**
     * Decodes the photo at path, small, for the next fingerprint. False when it can't be decoded.
     */
    public synchronized boolean decode(Context context, String path) {
        if (decoded != null) {
            decoded.recycle();
        }
        decodedPath = path;
        decoded = decodeSmall(path);
        return decoded != null;
    }

    /**
     * The fingerprint of the photo, from its decoded copy when decode was called for it; 0 when
     * the photo can't be read.
     */
    public synchronized long fingerprint(Context context, ContentResolver resolver, long id, String path) {
        Bitmap bitmap = path.equals(decodedPath) && decoded != null ? decoded : decodeSmall(path);
        if (bitmap == null) {
            return 0;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        double[] cellLuma = new double[GRID * GRID];
        int[] cellCount = new int[GRID * GRID];
        double red = 0, green = 0, blue = 0, luma = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = pixels[y * width + x];
                int r = Color.red(pixel), g = Color.green(pixel), b = Color.blue(pixel);
                double l = 0.299 * r + 0.587 * g + 0.114 * b;
                int cell = (y * GRID / height) * GRID + x * GRID / width;
                cellLuma[cell] += l;
                cellCount[cell]++;
                red += r;
                green += g;
                blue += b;
                luma += l;
            }
        }
        int count = width * height;
        long bits = 0;
        for (int cell = 0; cell < GRID * GRID; cell++) {
            if (cellCount[cell] > 0 && cellLuma[cell] / cellCount[cell] > luma / count) {
                bits |= 1L << cell;
            }
        }
        double[] means = {red / count, green / count, blue / count};
        for (int channel = 0; channel < 3; channel++) {
            int level = Math.min(LEVEL_BITS, (int) (means[channel] / LEVEL_STEP));
            for (int k = 0; k < level; k++) {
                bits |= 1L << (GRID * GRID + channel * LEVEL_BITS + k);
            }
        }
        if (bitmap != decoded) {
            bitmap.recycle();
        }
        return bits;
    }

    /**
     * Groups the fingerprints: each one joins the first group all of whose members lie within
     * threshold differing bits of it, or starts a group. Groups of two or more are numbered 1..n
     * in out; 0 marks a fingerprint left alone, and fingerprint 0 (none) is never grouped.
     *
     * @return the number of groups, n
     */
    public int cluster(long[] fingerprints, int[] out, int threshold) {
        List<List<Integer>> groups = new ArrayList<>();
        for (int i = 0; i < fingerprints.length; i++) {
            out[i] = 0;
            if (fingerprints[i] == 0) {
                continue;
            }
            List<Integer> home = null;
            for (List<Integer> group : groups) {
                boolean close = true;
                for (int member : group) {
                    if (Long.bitCount(fingerprints[i] ^ fingerprints[member]) > threshold) {
                        close = false;
                        break;
                    }
                }
                if (close) {
                    home = group;
                    break;
                }
            }
            if (home == null) {
                home = new ArrayList<>();
                groups.add(home);
            }
            home.add(i);
        }
        int number = 0;
        for (List<Integer> group : groups) {
            if (group.size() > 1) {
                number++;
                for (int member : group) {
                    out[member] = number;
                }
            }
        }
        return number;
    }

    private static Bitmap decodeSmall(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (Math.min(options.outWidth, options.outHeight) / (sample * 2) >= DECODE_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeFile(path, options);
    }
}
