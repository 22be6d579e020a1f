/*
 * Stand-in for the device's media provider (authority "media"), which Robolectric lacks. It keeps
 * the images and video tables in SQLite, answers the MediaStore queries, inserts, updates and
 * deletes that the app makes, and indexes a file when it is inserted by path or announced with the
 * scan broadcast. The device registers it, so the start and the tests do, not the app.
 */
package standin;

import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class MediaStoreProvider extends ContentProvider {

    private static final String COLUMNS = "_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE,"
            + " _display_name TEXT, title TEXT, _size INTEGER, mime_type TEXT, bucket_id TEXT,"
            + " bucket_display_name TEXT, date_added INTEGER, date_modified INTEGER, datetaken INTEGER,"
            + " width INTEGER, height INTEGER, orientation INTEGER, latitude REAL, longitude REAL,"
            + " duration INTEGER";

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (" + COLUMNS + ")");
        db.execSQL("CREATE TABLE video (" + COLUMNS + ")");
        IntentFilter scan = new IntentFilter(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scan.addDataScheme("file");
        getContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                scanFile(context, new File(intent.getData().getPath()));
            }
        }, scan, Context.RECEIVER_EXPORTED);
        return true;
    }

    /**
     * Copies the sample folders (e.g. DCIM/Camera, Pictures/Screenshots, Download) into external
     * storage and indexes each photo.
     */
    public static void installSamples(Context context, File samples) throws IOException {
        File storage = android.os.Environment.getExternalStorageDirectory();
        File[] folders = samples.listFiles();
        if (folders != null) {
            for (File folder : folders) {
                copyTree(context, folder, new File(storage, folder.getName()));
            }
        }
    }

    private static void copyTree(Context context, File from, File to) throws IOException {
        if (from.isDirectory()) {
            to.mkdirs();
            for (File child : from.listFiles()) {
                copyTree(context, child, new File(to, child.getName()));
            }
        } else {
            Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
            to.setLastModified(from.lastModified());
            scanFile(context, to);
        }
    }

    /** Adds the file to the index, or refreshes its row; a file that is gone loses its row. */
    public static void scanFile(Context context, File file) {
        String mime = mimeOf(file.getName());
        Uri table = mime.startsWith("video/") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : mime.startsWith("image/") ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : null;
        if (table == null) {
            return;
        }
        String[] path = {file.getAbsolutePath()};
        if (!file.exists()) {
            context.getContentResolver().delete(table, "_data=?", path);
        } else if (context.getContentResolver().update(table, new ContentValues(), "_data=?", path) == 0) {
            ContentValues values = new ContentValues();
            values.put("_data", file.getAbsolutePath());
            context.getContentResolver().insert(table, values);
        }
    }

    private static String tableOf(Uri uri) {
        String type = uri.getPathSegments().size() > 1 ? uri.getPathSegments().get(1) : "";
        if ("images".equals(type)) {
            return "images";
        }
        if ("video".equals(type)) {
            return "video";
        }
        throw new IllegalArgumentException("Unknown uri " + uri);
    }

    /** Uris of one row end in its id, e.g. content://media/external/images/media/3. */
    private static String whereOf(Uri uri, String selection) {
        String last = uri.getLastPathSegment();
        if (last == null || !TextUtils.isDigitsOnly(last)) {
            return selection;
        }
        String id = "_id=" + Long.parseLong(last);
        return TextUtils.isEmpty(selection) ? id : id + " AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        Cursor cursor = db.query(tableOf(uri), projection, whereOf(uri, selection), selectionArgs,
                null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        if (row.getAsString("_data") != null) {
            describe(new File(row.getAsString("_data")), row, false);
        }
        long id = db.insert(tableOf(uri), null, row);
        if (id < 0) {
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    /** An update that moves a row to another path takes that file's name, folder and facts. */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String table = tableOf(uri);
        String where = whereOf(uri, selection);
        ContentValues row = new ContentValues(values);
        int count;
        if (row.getAsString("_data") != null) {
            describe(new File(row.getAsString("_data")), row, true);
            count = db.update(table, row, where, selectionArgs);
        } else if (row.size() == 0) {
            // A scan of a known file: every row refreshes its facts from its own file.
            count = 0;
            Cursor rows = db.query(table, new String[]{"_id", "_data"}, where, selectionArgs, null, null, null);
            while (rows.moveToNext()) {
                ContentValues facts = new ContentValues();
                describe(new File(rows.getString(1)), facts, true);
                count += db.update(table, facts, "_id=?", new String[]{rows.getString(0)});
            }
            rows.close();
        } else {
            count = db.update(table, row, where, selectionArgs);
        }
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = db.delete(tableOf(uri), whereOf(uri, selection), selectionArgs);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    /** The file of one row, opened as the device's provider does for openInputStream/openOutputStream. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Cursor row = query(uri, new String[]{"_data"}, null, null, null);
        String path = row.moveToFirst() ? row.getString(0) : null;
        row.close();
        if (path == null) {
            throw new FileNotFoundException("No file for " + uri);
        }
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        String table = tableOf(uri);
        String item = whereOf(uri, null) == null ? "vnd.android.cursor.dir/" : "vnd.android.cursor.item/";
        return item + ("images".equals(table) ? "image" : "video");
    }

    /**
     * Fills in what the media scanner reads off a file: name, title, folder (bucket), type, size,
     * dates, pixel size, and the EXIF date, orientation and place of a photo. Values the caller
     * gave stay, unless {@code replace} is set.
     */
    private static void describe(File file, ContentValues row, boolean replace) {
        String name = file.getName();
        File folder = file.getParentFile();
        put(row, replace, "_display_name", name);
        put(row, replace, "title", name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name);
        put(row, replace, "mime_type", mimeOf(name));
        put(row, replace, "bucket_id", String.valueOf(folder.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode()));
        put(row, replace, "bucket_display_name", folder.getName());
        if (!file.exists()) {
            return;
        }
        long modified = file.lastModified();
        put(row, replace, "_size", file.length());
        put(row, false, "date_added", System.currentTimeMillis() / 1000);
        put(row, replace, "date_modified", modified / 1000);
        long taken = modified;
        if (mimeOf(name).startsWith("image/")) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
            put(row, replace, "width", bounds.outWidth);
            put(row, replace, "height", bounds.outHeight);
            try {
                ExifInterface exif = new ExifInterface(file.getAbsolutePath());
                String date = exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL);
                SimpleDateFormat format = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date parsed = date == null ? null : format.parse(date, new ParsePosition(0));
                if (parsed != null) {
                    taken = parsed.getTime();
                }
                int turn = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                put(row, replace, "orientation", turn == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                        : turn == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                        : turn == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0);
                float[] place = new float[2];
                if (exif.getLatLong(place)) {
                    put(row, replace, "latitude", (double) place[0]);
                    put(row, replace, "longitude", (double) place[1]);
                }
            } catch (IOException e) {
                // A file without readable EXIF keeps the file's own dates.
            }
        }
        put(row, replace, "datetaken", taken);
    }

    private static void put(ContentValues row, boolean replace, String key, Object value) {
        if (!replace && row.containsKey(key)) {
            return;
        }
        if (value instanceof String) {
            row.put(key, (String) value);
        } else if (value instanceof Integer) {
            row.put(key, (Integer) value);
        } else if (value instanceof Long) {
            row.put(key, (Long) value);
        } else if (value instanceof Double) {
            row.put(key, (Double) value);
        }
    }

    private static String mimeOf(String name) {
        String mime = URLConnection.guessContentTypeFromName(name);
        return mime == null ? "" : mime;
    }
}
