package com.torrorex.photo.cleaner.util;

public class ThreadUtil {

    /**
     * Sleeps for ms milliseconds; an interrupt ends the sleep early and is kept for the caller.
     */
    public static void sleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Paces a scan of total items so that its progress can be followed: about a second for the
     * whole scan, at most 50 ms an item.
     */
    public static void throttle(int total) {
        sleep(Math.min(50, 1000 / Math.max(1, total)));
    }
}
