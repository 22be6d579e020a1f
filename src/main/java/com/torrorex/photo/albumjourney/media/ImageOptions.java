package com.torrorex.photo.albumjourney.media;

import android.graphics.Bitmap;

import com.torrorex.photo.albumjourney.R;
import com.c.a.b.c.c;
import com.c.a.b.c.f;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;

/**
 * Each option set is built on first use and cached in a static field. First calls that race may
 * each build one, and the last one stored wins.
 */
public class ImageOptions {
    static DisplayImageOptions defaultOptions;
    static DisplayImageOptions noStubOptions;
    static DisplayImageOptions roundedOptions;
    static DisplayImageOptions plainOptions;

    public static DisplayImageOptions getDefaultOptions() {
        if (defaultOptions == null) {
            ImageSize minImageSize = new ImageSize(1, 1);
            defaultOptions = new DisplayImageOptions.Builder()
                    .b(R.drawable.ic_launcher)
                    .c(R.drawable.ic_launcher)
                    .d(R.drawable.ic_launcher)
                    .b(true)
                    .d(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .e(true)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .displayer(new f())
                    .e(false)
                    .build();
        }
        return defaultOptions;
    }

    public static DisplayImageOptions getNoStubOptions() {
        if (noStubOptions == null) {
            noStubOptions = new DisplayImageOptions.Builder()
                    .b(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .e(true)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .displayer(new f())
                    .build();
        }
        return noStubOptions;
    }

    public static DisplayImageOptions getRoundedOptions() {
        if (null == roundedOptions) {
            // The rounded and plain sets differ only in the radius passed to c: 100 here and 0 for
            // plain.
            roundedOptions = createRoundedOptions(100);
        }
        return roundedOptions;
    }

    public static DisplayImageOptions getPlainOptions() {
        if (null == plainOptions) {
            plainOptions = createRoundedOptions(0);
        }
        return plainOptions;
    }

    static DisplayImageOptions createRoundedOptions(int radius) {
        return new DisplayImageOptions.Builder()
                .b(false)
                .displayer(new c(radius))
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .e(true)
                .build();
    }
}
