/*
 * Stand-in: the image loader under the renamed names that the app imports. It hands on to the
 * served Universal Image Loader 1.9.5, whose own names the code does not use here.
 */
package com.c.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/** The loader's configuration. */
public class e_2 {
    final ImageLoaderConfiguration configuration;

    e_2(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    /** Builds a configuration. */
    public static class a_2 {
        private final ImageLoaderConfiguration.Builder builder;

        public a_2(Context context) {
            builder = new ImageLoaderConfiguration.Builder(context);
        }

        /** Threads that load images. */
        public a_2 a(int threads) {
            builder.threadPoolSize(threads);
            return this;
        }

        /** Options for calls that give none. */
        public a_2 a(c_2 options) {
            builder.defaultDisplayImageOptions(options.options);
            return this;
        }

        /** Keeps one size of each image in memory. */
        public a_2 a() {
            builder.denyCacheImageMultipleSizesInMemory();
            return this;
        }

        public a_2 a(com.c.a.a.b.a.f memoryCache) {
            builder.memoryCache(memoryCache);
            return this;
        }

        public a_2 c(int bytes) {
            builder.memoryCacheSize(bytes);
            return this;
        }

        public a_2 b(com.c.a.a.a.a.c diskCache) {
            builder.diskCache(diskCache);
            return this;
        }

        public a_2 f(int bytes) {
            builder.diskCacheSize(bytes);
            return this;
        }

        public a_2 h(int files) {
            builder.diskCacheFileCount(files);
            return this;
        }

        public e_2 c() {
            return new e_2(builder.build());
        }
    }
}
