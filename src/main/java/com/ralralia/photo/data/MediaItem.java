package com.ralralia.photo.data;

import android.content.ContentUris;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.torrorex.photo.editor.util.ImageUtils;
import com.torrorex.photo.privacylib.model.MediaRecord;

import java.io.File;

/**
 * A photo of the media store: its row id, file and facts.
 */
public class MediaItem extends MediaItem2 {

    public long id;
    public String path;
    protected String mimeType;
    protected String name;
    protected long size;
    protected long dateModified;
    protected int width;
    protected int height;
    protected double latitude;
    protected double longitude;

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
        item.latitude = record.latitude;
        item.longitude = record.longitude;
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

    @Override
    public Uri getContentUri() {
        return getUri();
    }

    @Override
    public int getSupportedOperations() {
        return SUPPORT_IDLE;
    }

    @Override
    public String getFilePath() {
        return path;
    }

    @Override
    public int getRotation() {
        return ImageUtils.getRotation(path);
    }

    public String getMimeType() {
        return mimeType;
    }

    /** The file's name, e.g. IMG_1.jpg; it follows the path when the file is renamed. */
    public String getName() {
        return path != null ? new File(path).getName() : name;
    }

    public long getSize() {
        return size;
    }

    /** Milliseconds since 1970. */
    public long getDateModified() {
        return dateModified;
    }

    public int getWidth() {
        readSize();
        return width;
    }

    public int getHeight() {
        readSize();
        return height;
    }

    private void readSize() {
        if (width == 0 && path != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            width = Math.max(options.outWidth, 0);
            height = Math.max(options.outHeight, 0);
        }
    }

    /** Puts the place where the photo was taken into location: latitude, longitude; 0, 0 for none. */
    public void fillLocation(double[] location) {
        location[0] = latitude;
        location[1] = longitude;
    }

    @Override
    public String toString() {
        return path;
    }
}
