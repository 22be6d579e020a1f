/*
 * Mutable record of one photo with public fields for identity, file, time, location and display
 * state. Every constructor that takes data ends in setFullInfo, passing null, 0 or 0.0f for the
 * values it doesn't take. As a result, each of these constructors formats dateText from the shoot
 * time and clears dirty. The setters afterwards overwrite only the fields they name.
 */
package com.torrorex.photo.albumjourney.model;

import com.torrorex.photo.albumjourney.media.DateUtils;

import java.util.Date;

public class PhotoInfo {
    private static final long SERIAL_TOKEN = 1;
    public String caption;
    public String dateText;
    public Boolean sticky = null;
    public String name = null;
    public String title = null;
    public String albumName = null;
    public String path = null;
    public int width = 0;
    public int height = 0;
    public long timestamp = 0;
    public long sourceTime = 0;
    public long updatedTime = 0;
    public long createdTime = 0;
    public long modifiedTime = 0;
    public long id = 0;
    public int sequence = 0;
    public int rank = 0;
    public int gridIndex = 0;
    public int orientation = 0;
    public long size = 0;
    public long dateTaken = 0;
    public boolean loaded = false;
    public boolean cached = false;
    public boolean dirty = false;
    public boolean selected = false;
    public int sortWeight = 0;
    public float longitude = 0.0f;
    public float latitude = 0.0f;
    public float altitude = 0.0f;
    public int rotation = 0;
    /**
     * visible has no initializer, so it starts false like the other flags.
     */
    public boolean visible;
    public boolean pinned = false;
    public boolean favorite = false;
    public boolean hidden = false;
    public boolean edited = false;
    public boolean grouped = false;
    public String displayDate = null;

    public PhotoInfo() {
    }

    /**
     * Full constructor; the shorter data-taking constructors delegate to it.
     */
    public PhotoInfo(long mediaStoreId, String absolutePath, String displayName, String label, String album, long fileSize, long shootTime, int sortIndex, float locationLat, float locationLong) {
        setFullInfo(mediaStoreId, absolutePath, displayName, label, album, fileSize, shootTime, sortIndex, locationLat, locationLong);
    }

    public PhotoInfo(long mediaStoreId, String absolutePath, String displayName, String label, long shootTime, int sortIndex) {
        this(mediaStoreId, absolutePath, displayName, label, null, 0L, shootTime, sortIndex, 0.0f, 0.0f);
    }

    public PhotoInfo(long mediaStoreId, String absolutePath, String displayName, String label, long shootTime, int sortIndex, float locationLat, float locationLong) {
        this(mediaStoreId, absolutePath, displayName, label, null, 0L, shootTime, sortIndex, locationLat, locationLong);
    }

    /**
     * The int seriesId is widened to the long id; the display name and album stay null.
     */
    public PhotoInfo(int seriesId, int sortIndex, String label, String absolutePath, long shootTime) {
        this(seriesId, absolutePath, null, label, null, 0L, shootTime, sortIndex, 0.0f, 0.0f);
    }

    /**
     * Only id and sortWeight carry data; dateTaken is 0, so dateText is formatted from new
     * Date(0).
     */
    public PhotoInfo(long mediaStoreId, int sortIndex) {
        this(mediaStoreId, null, null, null, null, 0L, 0L, sortIndex, 0.0f, 0.0f);
    }

    public PhotoInfo(long mediaStoreId, String absolutePath, String displayName, String label, String album, long fileSize, long shootTime, int sortIndex) {
        this(mediaStoreId, absolutePath, displayName, label, album, fileSize, shootTime, sortIndex, 0.0f, 0.0f);
    }

    public PhotoInfo(int seriesId, int sortIndex, String label, long shootTime) {
        // Calls setFullInfo directly, which sets the same fields that delegating through this(...)
        // would.
        setFullInfo(seriesId, null, null, label, null, 0L, shootTime, sortIndex, 0.0f, 0.0f);
    }

    public void setLabels(String displayName, String label) {
        // Changes only name and title; dateText and dirty are left as they were.
        this.name = displayName;
        this.title = label;
    }

    public void setDetails(long mediaStoreId, String absolutePath, String displayName, String label, long shootTime, int sortIndex) {
        // Also re-derives dateText and clears dirty, but leaves size, albumName and the location
        // untouched.
        this.id = mediaStoreId;
        this.path = absolutePath;
        this.name = displayName;
        this.title = label;
        this.dateTaken = shootTime;
        this.dateText = DateUtils.formatDotDate(new Date(shootTime));
        this.dirty = false;
        this.sortWeight = sortIndex;
    }

    public void setBasicInfo(String absolutePath, String displayName, long fileSize, float locationLat, float locationLong) {
        // Leaves dateTaken, dateText and dirty unchanged.
        this.path = absolutePath;
        this.name = displayName;
        this.size = fileSize;
        this.latitude = locationLat;
        this.longitude = locationLong;
    }

    public void setFullInfo(long mediaStoreId, String absolutePath, String displayName, String label, String album, long fileSize, long shootTime, int sortIndex, float locationLat, float locationLong) {
        // Overwrites each field it names, even with null or 0. sortIndex goes to sortWeight, and
        // sequence, rank and gridIndex are never set here.
        this.id = mediaStoreId;
        this.path = absolutePath;
        this.name = displayName;
        this.title = label;
        this.size = fileSize;
        this.dateTaken = shootTime;
        this.dateText = DateUtils.formatDotDate(new Date(shootTime));
        this.dirty = false;
        this.albumName = album;
        this.sortWeight = sortIndex;
        this.latitude = locationLat;
        this.longitude = locationLong;
    }
}
