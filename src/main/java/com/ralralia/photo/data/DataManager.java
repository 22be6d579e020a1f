package com.ralralia.photo.data;

import android.content.Context;

import com.ralralia.photo.media.MediaStoreUtils;
import com.torrorex.photo.privacylib.model.MediaRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the gallery's data from the media store: the album set and the items of an album.
 */
public class DataManager {

    private final Context context;
    private final AlbumSet albumSet;

    public DataManager(Context context, String albumSetName) {
        this.context = context;
        this.albumSet = new AlbumSet(albumSetName);
    }

    public AlbumSet getAlbumSet() {
        return albumSet;
    }

    /** The photos and videos of an album (bucket), newest first. */
    public List<MediaItem> loadAlbum(String bucketKey) {
        List<MediaItem> items = new ArrayList<MediaItem>();
        List<MediaRecord> records = MediaStoreUtils.listBucketItems(context, bucketKey);
        if (records != null) {
            for (MediaRecord record : records) {
                items.add(MediaItem.from(record));
            }
        }
        return items;
    }
}
