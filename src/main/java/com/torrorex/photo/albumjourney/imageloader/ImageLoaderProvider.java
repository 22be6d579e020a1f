package com.torrorex.photo.albumjourney.imageloader;

import android.content.Context;
import android.graphics.Bitmap;

import com.torrorex.photo.albumjourney.MemoryLimits;
import com.torrorex.photo.albumjourney.R;
import com.torrorex.photo.albumjourney.media.StorageUtils;
import com.c.a.a.a.a.c;
import com.c.a.a.b.a.f;
import com.c.a.b.a.d;
import com.c.a.b.c_2;
import com.c.a.b.d_2;
import com.c.a.b.e_2;

import java.io.File;

public class ImageLoaderProvider {
    private static d_2 instance = null;

    /**
     * Builds one shared loader per process on first call; synchronized so racing first calls
     * create only one instance.
     */
    public static synchronized d_2 getImageLoader(Context context) {
        if (instance == null) {
            File cacheDir = StorageUtils.getCacheDir(context);
            // A null cache directory from StorageUtils is replaced before it reaches the builder.
            if (cacheDir == null) {
                cacheDir = com.c.a.c.g.a(context);
            }
            c_2 options = new c_2.a_2().b(R.drawable.journey_image_loading).d(R.drawable.journey_image_loading).b(true).d(true).a(Bitmap.Config.RGB_565).a(d.IN_SAMPLE_POWER_OF_2).e(true).d();
            e_2.a_2 builder = new e_2.a_2(context).a(4).a(options).a().a(new f(5242880)).c(MemoryLimits.HEAP_QUARTER_BYTES).b(new c(cacheDir)).f(41943040).h(100);
            instance = d_2.a();
            instance.a(builder.c());
        }
        return instance;
    }
}
