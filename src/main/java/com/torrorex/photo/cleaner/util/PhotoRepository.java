package com.torrorex.photo.cleaner.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.torrorex.photo.cleaner.model.PhotoItem;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

/**
 * The photos of the media store that the cleaner's scans look at, and the big photos that the
 * user chose to keep as they are (ignored), one path a line in the file big.txt.
 */
public class PhotoRepository {
    /** Every photo, largest first. */
    public static final String TYPE_BIG_PHOTO = "TYPE_BIG_PHOTO";
    /** Every photo, in the order taken. */
    public static final String TYPE_SIMILAR_PHOTO = "TYPE_SIMILAR_PHOTO";
    /** Photos whose sides are both under SMALL_PHOTO_SIDE pixels. */
    public static final String TYPE_SMALL_PHOTO = "TYPE_SMALL_PHOTO";
    /** Photos in a Screenshots folder. */
    public static final String TYPE_SCREENSHOT = "TYPE_SCREENSHOT";
    /** Images in a .thumbnails folder, the thumbnails that other apps keep. */
    public static final String TYPE_THUMBNAIL = "TYPE_THUMBNAIL";

    private static final int SMALL_PHOTO_SIDE = 400;
    private static final String[] PROJECTION = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT};

    private static final Set<String> ignoredPaths = new TreeSet<>();
    private static File ignoreFile;

    public static List<PhotoItem> queryPhotos(Context context, String type) {
        loadIgnored(context);
        List<PhotoItem> items = new ArrayList<>();
        String order = TYPE_BIG_PHOTO.equals(type) ? MediaStore.Images.Media.SIZE + " DESC"
                : MediaStore.Images.Media.DATE_TAKEN;
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                PROJECTION, null, null, order);
        if (cursor == null) {
            return items;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(1);
                if (path == null) {
                    continue;
                }
                if (TYPE_BIG_PHOTO.equals(type) || TYPE_SIMILAR_PHOTO.equals(type)
                        || type.equals(uselessType(path, cursor.getInt(4), cursor.getInt(5)))) {
                    PhotoItem item = new PhotoItem();
                    item.id = cursor.getLong(0);
                    item.path = path;
                    File file = new File(path);
                    item.fileName = cursor.getString(2) != null ? cursor.getString(2) : file.getName();
                    item.folderName = file.getParent();
                    item.groupKey = item.folderName;
                    item.size = cursor.getLong(3);
                    items.add(item);
                }
            }
        } finally {
            cursor.close();
        }
        return items;
    }

    /**
     * Which useless kind a photo is, if any: a thumbnail, else a screenshot, else a small photo.
     */
    private static String uselessType(String path, int width, int height) {
        String lower = path.toLowerCase(Locale.ROOT);
        if (lower.contains("/.thumbnails/")) {
            return TYPE_THUMBNAIL;
        }
        if (lower.contains("/screenshots/")) {
            return TYPE_SCREENSHOT;
        }
        if (width > 0 && height > 0 && width < SMALL_PHOTO_SIDE && height < SMALL_PHOTO_SIDE) {
            return TYPE_SMALL_PHOTO;
        }
        return null;
    }

    /** Whether the user chose to keep this big photo as it is. */
    public static boolean isIgnored(String folder, String file) {
        synchronized (ignoredPaths) {
            return ignoredPaths.contains(new File(folder, file).getPath());
        }
    }

    /** Keeps the big photo out of later scans. */
    public static void ignore(Context context, PhotoItem item) {
        loadIgnored(context);
        synchronized (ignoredPaths) {
            ignoredPaths.add(new File(item.folderName, item.fileName).getPath());
            saveIgnored();
        }
    }

    /** The paths of the ignored big photos. */
    public static List<String> loadPaths(Context context) {
        loadIgnored(context);
        synchronized (ignoredPaths) {
            return new ArrayList<>(ignoredPaths);
        }
    }

    /** Lets the scans see these big photos again. */
    public static void removeItems(List<PhotoItem> items) {
        if (items == null) {
            return;
        }
        synchronized (ignoredPaths) {
            for (PhotoItem item : items) {
                ignoredPaths.remove(new File(item.folderName, item.fileName).getPath());
            }
            saveIgnored();
        }
    }

    private static void loadIgnored(Context context) {
        synchronized (ignoredPaths) {
            ignoreFile = new File(context.getFilesDir(), "big.txt");
            ignoredPaths.clear();
            if (!ignoreFile.exists()) {
                return;
            }
            try {
                BufferedReader reader = new BufferedReader(new FileReader(ignoreFile));
                try {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (!line.isEmpty()) {
                            ignoredPaths.add(line);
                        }
                    }
                } finally {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static void saveIgnored() {
        if (ignoreFile == null) {
            return;
        }
        try {
            Writer writer = new FileWriter(ignoreFile);
            try {
                for (String path : ignoredPaths) {
                    writer.write(path);
                    writer.write('\n');
                }
            } finally {
                writer.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
