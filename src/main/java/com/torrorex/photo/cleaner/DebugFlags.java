/*
 * Holds a compile-time debug switch, set to false, for debug-only branches.
 */
package com.torrorex.photo.cleaner;

public final class DebugFlags {
    public static final boolean DEBUG = false;
}
