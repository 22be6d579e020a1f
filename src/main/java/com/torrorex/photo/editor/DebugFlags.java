/*
 * Holds one constant debug switch, set to false and never changeable.
 */
package com.torrorex.photo.editor;

public final class DebugFlags {
	public static final boolean DEBUG = false;
}
