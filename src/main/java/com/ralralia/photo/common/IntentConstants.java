/*
 * Shared constants: integer mode codes numbered 1 to 7, string names for actions and intent
 * extras, and one process-wide lock object.
 */
package com.ralralia.photo.common;

/**
 * about action and intent
 */
public class IntentConstants {
    public static final int MODE_PICK = 1;

    public static final int MODE_VIEW = 2;

    public static final int MODE_EDIT = 3;

    public static final int MODE_SHARE = 4;

    public static final int MODE_SELECT = 5;

    public static final int MODE_ALBUM = 6;

    public static final int MODE_FOLDER = 7;

    public static final String ACTION_SLIDESHOW = "slideshow";

    public static final String ACTION_DREAM = "dream";

    public static final String ACTION_CROP = "crop";

    /**
     * Unlike the short plain-word actions around it, the review action is spelled as a full dotted
     * action name.
     */
    public static final String ACTION_REVIEW = "com.android.camera.action.REVIEW";

    public static final String ACTION_GET_CONTENT = "get-content";

    public static final String EXTRA_ALBUM_PATH = "album-path";

    public static final String ACTION_GET_ALBUM = "get-album";

    public static final String EXTRA_TYPE_BITS = "type-bits";

    public static final String EXTRA_MEDIA_TYPES = "mediaTypes";

    public static final String ACTION_DISMISS_KEYGUARD = "dismiss-keyguard";

    /**
     * A single static instance, so every block that synchronizes on it within the same class
     * loader contends for one monitor.
     */
    public static final Object LOCK = new Object();

}
