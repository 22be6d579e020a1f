package com.torrorex.photo.build;

public final class BuildConfig {
	public static final boolean DEBUG = false;
}
