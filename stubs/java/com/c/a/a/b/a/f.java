/*
 * Stand-in: the image loader under the renamed names that the app imports. It hands on to the
 * served Universal Image Loader 1.9.5, whose own names the code does not use here.
 */
package com.c.a.a.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

/** A memory cache of at most the given bytes. */
public class f extends LruMemoryCache {
    public f(int maxBytes) {
        super(maxBytes);
    }
}
