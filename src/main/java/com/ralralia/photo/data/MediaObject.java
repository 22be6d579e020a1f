package com.ralralia.photo.data;

import android.net.Uri;

/**
 * Something the gallery shows: a photo or a video.
 */
public abstract class MediaObject {

    public static final int MEDIA_TYPE_IMAGE = 2;
    public static final int MEDIA_TYPE_VIDEO = 4;

    /** Told when an item changes in the media store (reloaded false) or after a reload. */
    public interface MediaItemListener {
        void onMediaChanged(MediaObject object, boolean reloaded, boolean gone);
    }

    /** MEDIA_TYPE_IMAGE or MEDIA_TYPE_VIDEO. */
    public abstract int getMediaType();

    /** The item's row in the media store, e.g. content://media/external/images/media/3. */
    public abstract Uri getUri();
}
