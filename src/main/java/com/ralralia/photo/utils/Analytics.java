package com.ralralia.photo.utils;

/**
 * Usage events of the gallery. The events this gallery logs have no receiver, so nothing is sent.
 */
public class Analytics {

    public static void log(String category, String action, String label) {
    }
}
