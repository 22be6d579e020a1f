package com.ralralia.photo.common;

/**
 * Resource ids of the app, filled by ResourceIdInitializer at start.
 */
public class ResourceIds {
    public static int GL_ROOT_COVER;
    public static int BITMAP_SCREENNAIL_PLACEHOLDER;
    public static int DETAILS_MS;
    public static int DETAILS_HMS;
    public static int SELECT_IMAGE;
    public static int SELECT_ITEM;
    public static int SELECT_VIDEO;
    public static int UNIT_MM;
    public static int SET_LABEL_ALL_ALBUMS;
    public static int FOLDER_CAMERA;
    public static int FOLDER_DOWNLOAD;
    public static int FOLDER_IMPORTED;
    public static int FOLDER_SCREENSHOT;
    public static int FOLDER_EDITED_ONLINE_PHOTOS;
    public static int SET_LABEL_LOCAL_ALBUMS;
    public static int NO_CONNECTIVITY;
    public static int NO_LOCATION;
    public static int UNTAGGED;
    public static int PLACEHOLDER_CAMERA;
    public static int PLACEHOLDER_EMPTY;
    public static int PLACEHOLDER_LOCKED;
    public static int SIZE_BETWEEN;
    public static int SIZE_ABOVE;
    public static int SIZE_BELOW;
}
