package com.ralralia.photo.data;

import android.content.Context;

import com.ralralia.photo.media.MediaStoreUtils;
import com.torrorex.photo.privacylib.model.FileItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The albums of the device: one per folder with photos or videos, with its count and cover.
 */
public class AlbumSet {

    public static final int LOAD_OK = 0;
    public static final int LOAD_EMPTY = 1;
    public static final int LOAD_FAILED = 2;

    private final String name;
    private List<FileItem> albums = new ArrayList<FileItem>();

    public AlbumSet(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<FileItem> getAlbums() {
        return albums;
    }

    /** Reads the albums from the media store; returns LOAD_OK, LOAD_EMPTY or LOAD_FAILED. */
    public int load(Context context) {
        try {
            List<FileItem> loaded = MediaStoreUtils.listAlbums(context, true);
            albums = loaded != null ? loaded : new ArrayList<FileItem>();
            return albums.isEmpty() ? LOAD_EMPTY : LOAD_OK;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return LOAD_FAILED;
        }
    }
}
