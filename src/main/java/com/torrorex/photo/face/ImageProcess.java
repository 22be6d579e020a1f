/*
 * Declares two native routines that take an int buffer with its width and height, and loads the
 * shared library behind them once per process.
 */
package com.torrorex.photo.face;

import android.content.Context;

import com.torrorex.photo.editor.util.SystemUtils;

public class ImageProcess {
    private static boolean loaded = false;

    /**
     * Call this before either native method, since they resolve from this library. The flag is set
     * before loading, so later calls skip loading however the first attempt ended.
     */
    public static void loadLibrary(Context context) {
        if (!loaded) {
            loaded = true;
            SystemUtils.loadNativeLibrary(context, "libskinimage_v2.so");
        }
    }

    public static native void skinimage(int[] buf, int w, int h, int slim, int eye, int smooth);

    public static native void GuassBlur(int[] buf, int w, int h, int w0, float h0);
}
