package com.ralralia.photo.data;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;

import com.torrorex.photo.privacylib.model.MediaRecord;

import java.io.File;

/**
 * A photo of the media store: its row id, file and facts.
 */
public class MediaItem extends MediaObject {

    public long id;
    public String path;
    protected String mimeType;
    protected String name;
    protected long size;
    protected long dateModified;

    /**
     * From a row that MediaStoreUtils read: its title holds the MIME type, its folder the display
     * name, its dateAdded the size and its dateTaken the modification time.
     */
    public static MediaItem from(MediaRecord record) {
        MediaItem item = record.type == MediaRecord.TYPE_VIDEO ? new MediaVideo() : new MediaItem();
        item.id = record.recordId;
        item.path = record.path;
        item.mimeType = record.title;
        item.name = record.folder;
        item.size = record.dateAdded;
        item.dateModified = record.dateTaken;
        return item;
    }

    @Override
    public int getMediaType() {
        return MEDIA_TYPE_IMAGE;
    }

    @Override
    public Uri getUri() {
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    public String getFilePath() {
        return path;
    }

    public String getMimeType() {
        return mimeType;
    }

    /** The file's name, e.g. IMG_1.jpg. */
    public String getName() {
        return name != null ? name : new File(path).getName();
    }

    public long getSize() {
        return size;
    }

    /** Milliseconds since 1970. */
    public long getDateModified() {
        return dateModified;
    }

    @Override
    public String toString() {
        return path;
    }
}
