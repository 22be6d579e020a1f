/*
 * Stand-in: the image loader under the renamed names that the app imports. It hands on to the
 * served Universal Image Loader 1.9.5, whose own names the code does not use here.
 */
package com.c.a.a.a.a;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;

import java.io.File;

/** A disk cache in a folder. */
public class c extends UnlimitedDiskCache {
    public c(File cacheDir) {
        super(cacheDir);
    }
}
