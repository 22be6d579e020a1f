/*
 * Stand-in: the image loader under the renamed names that the app imports. It hands on to the
 * served Universal Image Loader 1.9.5, whose own names the code does not use here.
 */
package com.c.a.c;

import android.content.Context;

import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

/** Storage helpers. */
public class g {
    /** The app's cache folder. */
    public static File a(Context context) {
        return StorageUtils.getCacheDirectory(context);
    }
}
