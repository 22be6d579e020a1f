/*
 * Stand-in: the image loader under the renamed names that the app imports. It hands on to the
 * served Universal Image Loader 1.9.5, whose own names the code does not use here.
 */
package com.c.a.b.d.b;

import com.nostra13.universalimageloader.core.download.ImageDownloader;

/** Uri schemes that the loader reads. */
public enum a_2 {
    FILE(ImageDownloader.Scheme.FILE);

    private final ImageDownloader.Scheme scheme;

    a_2(ImageDownloader.Scheme scheme) {
        this.scheme = scheme;
    }

    /** The uri of a path, e.g. "file:///sdcard/a.jpg". */
    public String b(String path) {
        return scheme.wrap(path);
    }
}
