package com.torrorex.photo.collagewiz.image;

import android.graphics.Bitmap;

import com.torrorex.photo.collagewiz.R;
import com.c.a.b.a.d;
import com.c.a.b.a.e;
import com.c.a.b.c.c;
import com.c.a.b.c.f;
import com.c.a.b.c_2;

/**
 * Each option set is built on its first request and then reused for every later call.
 */
public class ImageOptions {

    static c_2 thumbOptions, defaultOptions, iconOptions, plainOptions;

    public static c_2 getIconOptions() {
        if (iconOptions == null) {
            new e(1, 1);
            iconOptions = new c_2.a_2()
                    .b(R.drawable.ic_launcher)
                    .c(R.drawable.ic_launcher)
                    .d(R.drawable.ic_launcher)
                    .b(true)
                    .d(true)
                    .a(Bitmap.Config.RGB_565)
                    .e(true)
                    .a(d.IN_SAMPLE_INT)
                    .a(new f())
                    .e(false)
                    .d();
        }
        return iconOptions;
    }

    public static c_2 getPlainOptions() {
        if (plainOptions == null) {
            plainOptions = new c_2.a_2()
                    .b(true)
                    .a(Bitmap.Config.RGB_565)
                    .e(true)
                    .a(d.IN_SAMPLE_INT)
                    .a(new f())
                    .d();
        }
        return plainOptions;
    }

    public static c_2 getThumbOptions() {
        if (thumbOptions == null) {
            // Thumbnails pass 100 and the default set passes 0 to the same builder.
            thumbOptions = buildThumbOptions(100);
        }
        return thumbOptions;
    }

    public static c_2 getDefaultOptions() {
        if (defaultOptions == null) {
            defaultOptions = buildThumbOptions(0);
        }
        return defaultOptions;
    }

    static c_2 buildThumbOptions(int dimen) {
        return new c_2.a_2()
                .b(false)
                .a(new c(dimen))
                .a(Bitmap.Config.ARGB_8888)
                .a(d.IN_SAMPLE_INT)
                .e(true)
                .d();
    }
}
