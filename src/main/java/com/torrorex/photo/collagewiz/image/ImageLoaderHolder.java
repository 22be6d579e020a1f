package com.torrorex.photo.collagewiz.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.torrorex.photo.collagewiz.R;
import com.torrorex.photo.collagewiz.util.FileUtils;
import com.c.a.a.a.a.c;
import com.c.a.a.b.a.f;
import com.c.a.b.a.d;
import com.c.a.b.c_2;
import com.c.a.b.d_2;
import com.c.a.b.e_2;
import com.c.a.c.g;

import java.io.File;

public class ImageLoaderHolder {

    /**
     * diskCacheSize is 40 MB, which is 41,943,040 bytes.
     */
    public final static int diskCacheSize = 40 * 1024 * 1024, megabyte = 1024 * 1024, kilobyte = 1024;

    /**
     * A quarter of the max heap, e.g. a 512 MB heap gives 134,217,728 bytes.
     */
    public final static int memoryCacheSize = (int) Runtime.getRuntime().maxMemory() / 4;

    private static d_2 imageLoader;

    /**
     * Synchronized so the loader is configured once; later calls ignore their context.
     */
    public synchronized static d_2 getImageLoader(Context context) {
        if (imageLoader == null) {
            File filesDir = FileUtils.getCacheDir(context);
            // A null cache directory is replaced before the disk cache is set up.
            if (filesDir == null) {
                filesDir = g.a(context);
            }
            c_2 options = new c_2.a_2()
                    .b(R.drawable.collage_image_loading)
                    .d(R.drawable.collage_image_loading)
                    .b(true)
                    .d(true)
                    .a(Bitmap.Config.RGB_565)
                    .a(d.IN_SAMPLE_POWER_OF_2)
                    .e(true)
                    .d();

            e_2.a_2 builder = new e_2.a_2(context).a(4)
                    .a(options)
                    .a()
                    .a(new f(5 * megabyte))
                    .c(memoryCacheSize)
                    .b(new c(filesDir))
                    .f(diskCacheSize)
                    .h(100);
            imageLoader = d_2.a();
            imageLoader.a(builder.c());
        }
        return imageLoader;
    }
}
