package com.ralralia.photo.data;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * A video of the media store.
 */
public class MediaVideo extends MediaItem {

    @Override
    public int getMediaType() {
        return MEDIA_TYPE_VIDEO;
    }

    @Override
    public int getSupportedOperations() {
        return 0;
    }

    @Override
    public int getRotation() {
        return 0;
    }

    @Override
    public Uri getUri() {
        return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
    }
}
