/*
 * A SQLite open helper for a single table whose create and drop SQL come from subclasses, with the
 * schema version taken from an integer resource. An upgrade drops the table and recreates it, so
 * stored rows are lost. getWritableDatabase tries twice, and each failed attempt deletes the
 * database file. If both attempts fail, it deletes the whole database directory and returns null,
 * so callers must handle null.
 */
package com.ap.service.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.ap.utils.FileUtilities;

import mnn.Android.R;

public abstract class AbstractWeatherOpenHelper extends SQLiteOpenHelper {

    /** The Name of the Database **/
    private final String name;

    /** The Context in which the Database exists **/
    private final Context context;

    /**
     * Constructor
     * 
     * @param context
     *            The Context
     * @param name
     *            The Database file name
     */
    public AbstractWeatherOpenHelper(Context context, String name) {
        // Raising the database_version resource causes onUpgrade to run on existing installs.
        super(context, name, null, context.getResources().getInteger(R.integer.database_version));
        this.context = context;
        this.name = name;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(getCreateTableSQL());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The drop must run before onCreate; otherwise the create SQL would run against an
        // existing table.
        db.execSQL(getDropTableSQL());
        onCreate(db);
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        SQLiteDatabase db = createWritableDatabase();

        if (db == null) {
            Log.w("AbstractOpenHelper#getWritableDatabase",
                    "First attempt at obtaining a Database was null and unsuccessful; Deleted the table and attempting again.");

            // The file was deleted after the first failure, so this attempt can create a fresh
            // database through onCreate.
            db = createWritableDatabase();

            if (db == null) {
                Log.e("AbstractOpenHelper#getWritableDatabase",
                        "Second attempt at obtaining a Database was null and unsuccessful; Now deleting all databases and resetting application.");

                // Even after the directory is removed, db is still null and is returned as null.
                FileUtilities.deleteDatabaseDirectory(context);
            }
        }

        return db;
    }

    private synchronized SQLiteDatabase createWritableDatabase() {
        SQLiteDatabase db = null;
        try {
            db = super.getWritableDatabase();
        } catch (Exception e) {
            Log.e("AbstractOpenHelper#getWritableDatabase",
                    "Error creating database and table: " + name + "; Deleting database file.", e);
            // Deleting the file lets the next attempt start from an empty database instead of
            // failing on the same file again.
            FileUtilities.deleteDatabase(context, name);

            db = null;
        }

        return db;
    }

    protected abstract String getCreateTableSQL();

    protected abstract String getDropTableSQL();

}
