package com.torrorex.photo.privacylib.view;

import java.util.Comparator;

final class ItemOrderComparator implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        return compareItems((AutoNotifyViewPager.ItemInfo) first, (AutoNotifyViewPager.ItemInfo) second);
    }

    /**
     * Orders items by ascending position: the result is negative when lhs comes first. For
     * example, positions 2 and 5 give -3.
     */
    public int compareItems(AutoNotifyViewPager.ItemInfo lhs, AutoNotifyViewPager.ItemInfo rhs) {
        return lhs.position - rhs.position;
    }
}
