package com.ralralia.photo.db;

import android.database.sqlite.SQLiteDatabase;

import com.ralralia.photo.app.GalleryAppImpl;

/**
 * Opens the app's media database, mymedia.db, with its info, like and label tables.
 */
public class DatabaseHelper extends SafeSQLiteOpenHelper {

    private static DatabaseHelper instance;

    private DatabaseHelper() {
        super(GalleryAppImpl.context, MediaDb.DB_NAME, null, MediaDb.DB_VERSION);
    }

    public static synchronized DatabaseHelper getInstance() {
        if (instance == null) {
            instance = new DatabaseHelper();
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        MediaDb.createInfoTable(db);
        MediaDb.createLikeTable(db);
        MediaDb.createLabelTable(db);
    }

    /** The tables are created "if not exists", so an older database gets the ones it lacks. */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
