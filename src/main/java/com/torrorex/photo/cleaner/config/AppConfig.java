package com.torrorex.photo.cleaner.config;

public final class AppConfig {
    /**
     * A big photo must be wider than this many pixels; narrower ones are left alone even when
     * their files are large.
     */
    public static final int BIG_PHOTO_MIN_WIDTH = 1080;
    /** JPEG quality of a slimmed photo. */
    public static final int SLIM_LEVEL = 70;
    /** JPEG quality of a second pass when the first one leaves the photo big. */
    public static final int SLIM_LEVEL_LOW = 50;
}
