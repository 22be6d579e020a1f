package com.torrorex.photo.albumjourney.media;

import android.graphics.Bitmap;

import com.torrorex.photo.albumjourney.R;
import com.c.a.b.a.d;
import com.c.a.b.a.e;
import com.c.a.b.c.c;
import com.c.a.b.c.f;
import com.c.a.b.c_2;

/**
 * Each option set is built on first use and cached in a static field. First calls that race may
 * each build one, and the last one stored wins.
 */
public class ImageOptions {
    static c_2 defaultOptions;
    static c_2 noStubOptions;
    static c_2 roundedOptions;
    static c_2 plainOptions;

    public static c_2 getDefaultOptions() {
        if (defaultOptions == null) {
            e minImageSize = new e(1, 1);
            defaultOptions = new c_2.a_2()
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
        return defaultOptions;
    }

    public static c_2 getNoStubOptions() {
        if (noStubOptions == null) {
            noStubOptions = new c_2.a_2()
                    .b(true)
                    .a(Bitmap.Config.RGB_565)
                    .e(true)
                    .a(d.IN_SAMPLE_INT)
                    .a(new f())
                    .d();
        }
        return noStubOptions;
    }

    public static c_2 getRoundedOptions() {
        if (null == roundedOptions) {
            // The rounded and plain sets differ only in the radius passed to c: 100 here and 0 for
            // plain.
            roundedOptions = createRoundedOptions(100);
        }
        return roundedOptions;
    }

    public static c_2 getPlainOptions() {
        if (null == plainOptions) {
            plainOptions = createRoundedOptions(0);
        }
        return plainOptions;
    }

    static c_2 createRoundedOptions(int radius) {
        return new c_2.a_2()
                .b(false)
                .a(new c(radius))
                .a(Bitmap.Config.ARGB_8888)
                .a(d.IN_SAMPLE_INT)
                .e(true)
                .d();
    }
}
