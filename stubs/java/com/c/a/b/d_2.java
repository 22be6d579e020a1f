/*
 * Stand-in: the image loader under the renamed names that the app imports. It hands on to the
 * served Universal Image Loader 1.9.5, whose own names the code does not use here.
 */
package com.c.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.ImageLoader;

/** The shared image loader. */
public class d_2 {
    private static final d_2 instance = new d_2();

    /** The one loader of the process. */
    public static d_2 a() {
        return instance;
    }

    /** Configures the loader once; later calls are ignored. */
    public void a(e_2 configuration) {
        ImageLoader.getInstance().init(configuration.configuration);
    }

    /** Loads and decodes an image on the calling thread. */
    public Bitmap a(String uri, com.c.a.b.a.e size, c_2 options) {
        return ImageLoader.getInstance().loadImageSync(uri, size, options == null ? null : options.options);
    }
}
