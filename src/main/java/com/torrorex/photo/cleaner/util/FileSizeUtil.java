package com.torrorex.photo.cleaner.util;

public class FileSizeUtil {

    /**
     * The size that stands for a result file that came out empty: larger than any photo, so an
     * empty result never counts as a saving.
     */
    public static long fallbackSize() {
        return Long.MAX_VALUE;
    }
}
