package com.ap.service.store.helpers;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.ap.service.Logger;

/**
 * Base for the store helpers. Each subclass names its own database file and version and chooses
 * how strictly SQLite syncs to disk.
 */
abstract class AbstractOpenHelper extends SQLiteOpenHelper {

    private static final String PRAGMA_AUTO_VACCUM_ON = "PRAGMA auto_vacuum = FULL";
    private static final String PRAGMA_TEMP_STORE_MEMORY = "PRAGMA temp_store = MEMORY";
    private static final String PRAGMA_SYNCHRONOUS = "PRAGMA synchronous = ";
    private static final String LOCALE_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS android_metadata (locale TEXT DEFAULT 'en_US')";
    private static final String LOCALE_TABLE_INSERT = "INSERT INTO android_metadata VALUES ('en_US')";

    private static final Logger logger = new Logger(AbstractOpenHelper.class);

    public enum SynchronousValue {
        OFF,
        NORMAL,
        FULL
    }

    public SQLiteDatabase db = null;

    private final Context context;
    private final String databaseName;
    private final SynchronousValue synchronousValue;

    public AbstractOpenHelper(Context context, String name,
                                int version, SynchronousValue synchronousValue) {
        super(context, name, null, version);

        this.context = context;
        this.databaseName = name;
        this.synchronousValue = synchronousValue;
    }

    /**
     * Opens the database through super, which upgrades an older file to this helper's version.
     * While the database cannot be opened, retries every 100 ms until it succeeds or the thread is
     * interrupted, in which case {@code null} is returned.
     */
    @Override
    public SQLiteDatabase getWritableDatabase() {
        // This local shadows the public db field, which is never assigned here.
        SQLiteDatabase db = null;

        // The loop has no attempt limit. A database that can never be opened keeps the calling
        // thread retrying every 100 ms until it is interrupted.
        while (db == null) {
            try {
                // Opens through super, which keeps the open database for the next call and runs
                // onCreate, onUpgrade and onOpen as the file and its version need.
                db = super.getWritableDatabase();
            } catch (SQLiteException sqliteException) {
                logger.w(sqliteException.getMessage());
                try {
                    Thread.sleep(100);
                } catch (InterruptedException interruptedException) {
                    // Returns null here, so callers can receive a null database when interrupted.
                    break;
                }
            }
        }

        return db;
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        if (!db.isReadOnly()) {
            // Enable FULL auto_vacuum mode
            Cursor cursor = db.rawQuery(PRAGMA_AUTO_VACCUM_ON, null);
            cursor.close();

            cursor = db.rawQuery(PRAGMA_TEMP_STORE_MEMORY, null);
            cursor.close();

            cursor = db.rawQuery(PRAGMA_SYNCHRONOUS + this.synchronousValue, null);
            cursor.close();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Creates and seeds android_metadata itself. This class does not pass the
        // NO_LOCALIZED_COLLATORS flag through super, so the table is not assumed to exist.
        db.execSQL(LOCALE_TABLE_CREATE);
        db.execSQL(LOCALE_TABLE_INSERT);
    }
}
