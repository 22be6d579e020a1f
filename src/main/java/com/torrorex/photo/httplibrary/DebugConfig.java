/*
 * Holds a single compile-time debug switch, set to false.
 */
package com.torrorex.photo.httplibrary;

/**
 * 应用调试调试类
 */
public final class DebugConfig {
    public static final boolean DEBUG = false;
}
