/*
 * Groups app-wide static values: a flag, an Application reference that stays null until assigned,
 * the file suffix, album name, a limit, and two extra-key strings.
 */
package com.torrorex.photo.editor;

import android.app.Application;

public class AppConfig {
    public static final boolean ENABLED = true;
    public static Application application;
    public static String FILE_SUFFIX = ".btowspc";
    public static String ALBUM_NAME = "Pixel Album";
    public static int limit = 20;

    public static final String EXTRA_MEDIA_INFO = "media_info";
    public static final String EXTRA_FROM = "from";
}
