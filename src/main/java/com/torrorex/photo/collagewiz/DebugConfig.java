/*
 * Holds one compile-time debug flag, set to false.
 */
package com.torrorex.photo.collagewiz;

public final class DebugConfig {

    public final static boolean debug = false;
}
