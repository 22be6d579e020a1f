/*
 * Holds one constant debug switch, set to off.
 */
package com.torrorex.photo.decorate;

public final class DecorateConfig {
    public static final boolean DEBUG = false;
}
