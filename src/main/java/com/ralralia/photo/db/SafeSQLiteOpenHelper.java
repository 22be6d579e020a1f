/*
 * Base helper for subclasses that define the schema: a failed read-only open is retried as a
 * writable open, and a downgrade is accepted without any action.
 */
package com.ralralia.photo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class SafeSQLiteOpenHelper extends SQLiteOpenHelper {

    public SafeSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        SQLiteDatabase db = null;
        try {
            // If the read-only open throws, the writable open is tried instead; an exception from
            // that second call is not caught and reaches the caller.
            db = super.getReadableDatabase();
        } catch (SQLiteException e) {
            e.printStackTrace();
            db = getWritableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
            db = getWritableDatabase();
        }
        return db;
    }

    /**
     * SQLiteOpenHelper's default throws on a downgrade; this empty override lets a database file
     * with a newer version open under an older version number, with its schema left as is.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Downgrades are ignored.
    }
}
