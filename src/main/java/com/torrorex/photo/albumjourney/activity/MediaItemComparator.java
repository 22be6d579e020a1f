/*
 * Orders MediaItems for MediaLoader's sort of its featured list; compare casts both arguments, so
 * anything other than a MediaItem throws ClassCastException.
 */
package com.torrorex.photo.albumjourney.activity;

import com.torrorex.photo.albumjourney.model.MediaItem;

import java.util.Comparator;

public class MediaItemComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        return compareItems((MediaItem) lhs, (MediaItem) rhs);
    }

    // Higher type first, then ascending by size.
    public int compareItems(MediaItem lhs, MediaItem rhs) {
        // Example: types 5 and 1 put the type-5 item first; two type-5 items of 200 and 500 bytes
        // put the 200-byte item first.
        if (lhs.type > rhs.type) {
            return -1;
        }
        if (lhs.type < rhs.type) {
            return 1;
        }
        if (lhs.size > rhs.size) {
            return 1;
        }
        return lhs.size < rhs.size ? -1 : 0;
    }
}
