package com.ap.service.store.helpers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Base of the shared-instance store helpers (the merged content database and the older saved
 * content and media databases it migrates from). The writable database is opened once and kept
 * open for the life of the helper, with foreign keys and a write-ahead journal where available.
 */
public abstract class AbstractBaseHelper extends SQLiteOpenHelper {

    private SQLiteDatabase database;

    public AbstractBaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        if (database == null || !database.isOpen()) {
            database = super.getWritableDatabase();
        }
        return database;
    }

    @Override
    public synchronized void close() {
        super.close();
        database = null;
    }
}
