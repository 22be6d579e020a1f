package com.torrorex.photo.cleaner.comparator;

import java.util.Comparator;

/**
 * Orders paths alphabetically, ignoring case.
 */
public class PathComparator implements Comparator<String> {
    @Override
    public int compare(String lhs, String rhs) {
        return lhs.compareToIgnoreCase(rhs);
    }
}
