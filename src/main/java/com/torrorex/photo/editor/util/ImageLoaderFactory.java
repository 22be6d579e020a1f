package com.torrorex.photo.editor.util;

import android.graphics.Bitmap;

import com.c.a.b.a.d;
import com.c.a.b.c_2;

/**
 * Display options of the editor's pictures: cached in memory and on disk, upright by EXIF.
 */
public class ImageLoaderFactory {

    public static c_2 getImageLoader() {
        return new c_2.a_2().b(true).d(true).e(true).a(Bitmap.Config.RGB_565)
                .a(d.IN_SAMPLE_POWER_OF_2).d();
    }
}
