/*
 * Copies generated resource IDs from R into the static fields of ResourceIds, one assignment per
 * field, grouped by kind: a view id, a color, strings, drawables and size-range strings. Code
 * reading those fields sees these R values only after initResourceIds has run, so it has to be
 * called before anything uses them.
 */
package com.ralralia.photo.common;

import com.ralralia.myphoto.R;

public class ResourceIdInitializer {

    /** Initializes ResourceIds. */
    public static void initResourceIds() {
        // View id resources
        ResourceIds.GL_ROOT_COVER = R.id.gl_root_cover;

        // Color resources
        ResourceIds.BITMAP_SCREENNAIL_PLACEHOLDER = R.color.bitmap_screennail_placeholder;

        // String resources
        ResourceIds.DETAILS_MS = R.string.details_ms;
        ResourceIds.DETAILS_HMS = R.string.details_hms;
        ResourceIds.SELECT_IMAGE = R.string.select_image;
        ResourceIds.SELECT_ITEM = R.string.select_item;
        ResourceIds.SELECT_VIDEO = R.string.select_video;
        ResourceIds.UNIT_MM = R.string.unit_mm;
        ResourceIds.SET_LABEL_ALL_ALBUMS = R.string.set_label_all_albums;
        ResourceIds.FOLDER_CAMERA = R.string.folder_camera;
        ResourceIds.FOLDER_DOWNLOAD = R.string.folder_download;
        ResourceIds.FOLDER_IMPORTED = R.string.folder_imported;
        ResourceIds.FOLDER_SCREENSHOT = R.string.folder_screenshot;
        ResourceIds.FOLDER_EDITED_ONLINE_PHOTOS = R.string.folder_edited_online_photos;
        ResourceIds.SET_LABEL_LOCAL_ALBUMS = R.string.set_label_local_albums;
        // These labels are string resource ids stored as plain ints, like the folder names above.
        ResourceIds.NO_CONNECTIVITY = R.string.no_connectivity;
        ResourceIds.NO_LOCATION = R.string.no_location;
        ResourceIds.UNTAGGED = R.string.untagged;

        // Drawable resources
        ResourceIds.PLACEHOLDER_CAMERA = R.drawable.placeholder_camera;
        ResourceIds.PLACEHOLDER_EMPTY = R.drawable.placeholder_empty;
        ResourceIds.PLACEHOLDER_LOCKED = R.drawable.placeholder_locked;

        // Size range strings
        ResourceIds.SIZE_BETWEEN = R.string.size_between;
        ResourceIds.SIZE_ABOVE = R.string.size_above;
        ResourceIds.SIZE_BELOW = R.string.size_below;

    }
}
