/*
 * Sorts MediaItem objects by orderValue, largest first.
 */
package com.torrorex.photo;

import com.torrorex.photo.model.MediaItem;

import java.util.Comparator;

/**
 * Orders items by descending order value.
 */
public class ItemOrderComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        // Non-MediaItem arguments throw ClassCastException here, and null ones throw when
        // compareItems reads orderValue.
        return compareItems((MediaItem) lhs, (MediaItem) rhs);
    }


    /**
     * With orderValue 5 against 3 this returns -1, so 5 sorts first; equal values give 0.
     */
    public int compareItems(MediaItem item1, MediaItem item2) {
        return item1.orderValue < item2.orderValue ? 1 : item1.orderValue > item2.orderValue ? -1 : 0;
    }
}
