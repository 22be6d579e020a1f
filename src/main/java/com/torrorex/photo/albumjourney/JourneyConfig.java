/*
 * Holds a single compile-time debug switch, set to false.
 */
package com.torrorex.photo.albumjourney;

public final class JourneyConfig {

    public static final boolean IS_DEBUG = false;
}
