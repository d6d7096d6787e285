/*
 * Stores session records in their own SQLite database, each holding a timestamp, a network text
 * and a latitude and longitude. The Column enum supplies both the SQL column names, through
 * toString, and the 1-based bind positions, through ordinal. add writes a row, and
 * getSavedSessions reads every row except the one whose timestamp is given. deleteOldSessions
 * prunes rows by timestamp, and destroy empties the table. A single shared instance comes from
 * getInstance.
 */
package com.ap.service.store.helpers;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ap.model.pageview.Session;
import com.ap.utils.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Session metric helper.
 */
public class SessionHelper extends AbstractBaseHelper {

    /**
     * Created lazily by getInstance and reused afterwards.
     */
    private static SessionHelper instance;

    private static final int DATABASE_VERSION = 3;
    private static final String DATABASE_NAME = "sessions.db";

    private static final String TABLE_NAME = "sessions";
    /**
     * timestamp is the INTEGER PRIMARY KEY, so no two stored sessions can share a timestamp, and
     * that timestamp identifies a session elsewhere in this class.
     */
    private static final String TABLE_CREATE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
            Column.TIMESTAMP.toString() + " INTEGER PRIMARY KEY" +
                    ", " + Column.NETWORK.toString() + " TEXT" +
                    ", " + Column.LATITUDE.toString() + " REAL" +
                    ", " + Column.LONGITUDE.toString() + " REAL)";
    private static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * The column list follows the declaration order of Column, and add depends on this when it
     * binds by ordinal.
     */
    private static final String INSERT = "INSERT INTO "+ TABLE_NAME + " ("
            + Column.TIMESTAMP.toString() + ", "
            + Column.NETWORK.toString() + ", "
            + Column.LATITUDE.toString() + ", "
            + Column.LONGITUDE.toString() +")"
            + " values (?, ?, ?, ?)";

    /**
     * Returns the instance for this helper.
     *
     * @param context   current context.
     */
    public synchronized static SessionHelper getInstance(final Context context) {
        // The method is synchronized so only one helper is built; later contexts are ignored.
        if (instance == null) {
            instance = new SessionHelper(context);
        }

        return instance;
    }

    /**
     * Constructor
     *
     * @param context   current context
     */
    private SessionHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Adds a session to the database.
     *
     * @param timestamp session
     */
    public void add(long timestamp, String network, double lat, double lon) {

        SQLiteStatement statement = this.getWritableDatabase().compileStatement(INSERT);

        // SQLite parameters are 1-based, hence ordinal + 1: TIMESTAMP (ordinal 0) binds at 1 and
        // LONGITUDE (ordinal 3) at 4. Reordering the enum constants would shift these positions.
        statement.bindLong(Column.TIMESTAMP.ordinal() + 1, timestamp);
        // SQLiteStatement.bindString rejects null with an IllegalArgumentException, so network
        // must not be null.
        statement.bindString(Column.NETWORK.ordinal() + 1, network);
        statement.bindDouble(Column.LATITUDE.ordinal() + 1, lat);
        statement.bindDouble(Column.LONGITUDE.ordinal() + 1, lon);

        long col = statement.executeInsert();
        statement.close();

        // A negative row id means nothing was stored; this is only logged, and the caller is not
        // told.
        if (col < 0) {
            App.e(SessionHelper.class, "SessionHelper#add" + " - Error inserting session: "+ String.valueOf(timestamp));
        }
    }

    /**
     * Returns all saved sessions in the database except the one with the given timestamp.
     *
     * @return metric sessions
     */
    public List<Session> getSavedSessions(long sessionId) {
        List<Session> sessions = new ArrayList<Session>();

        // sessionId is compared against the timestamp column; for example, 1000 returns every row
        // except the one stored with timestamp 1000.
        String where = Column.TIMESTAMP.toString() + " != " + sessionId;

        // A null column list selects all columns, and no ordering is given, so the rows come back
        // in no defined order.
        Cursor cursor = getWritableDatabase().query(TABLE_NAME, null, where, null, null, null, null);

        // Each index is looked up once, and a missing column throws an IllegalArgumentException
        // instead of returning -1.
        int indexTimestamp = cursor.getColumnIndexOrThrow(Column.TIMESTAMP.toString());
        int indexNetwork = cursor.getColumnIndexOrThrow(Column.NETWORK.toString());
        int indexLatitude = cursor.getColumnIndexOrThrow(Column.LATITUDE.toString());
        int indexLongitude = cursor.getColumnIndexOrThrow(Column.LONGITUDE.toString());

        // An empty table, or one holding only the excluded session, yields an empty list.
        if(cursor.moveToFirst()) {
            do {
                Session session = new Session();
                session.setTimestamp(cursor.getLong(indexTimestamp));
                session.setNetwork(cursor.getString(indexNetwork));
                session.setLatitude(cursor.getDouble(indexLatitude));
                session.setLongitude(cursor.getDouble(indexLongitude));

                sessions.add(session);
            } while(cursor.moveToNext());
        }
        if(!cursor.isClosed()) {
            cursor.close();
        }

        return sessions;
    }

    /**
     * Destroys the entire contents of the database.
     */
    public void destroy() {
        getWritableDatabase().delete(TABLE_NAME, null, null);
    }

    public void deleteOldSessions(long removeBefore) {

        // The comparison is strict: with removeBefore = 500, a row at 499 is deleted and a row at
        // 500 is kept.
        String where = Column.TIMESTAMP.toString() + " < " + removeBefore;
        // delete returns the number of rows it removed, which is logged below.
        int deleted = getWritableDatabase().delete(TABLE_NAME, where, null);

        App.i(SessionHelper.class, "SessionHelper#deleteOldSessions - Deleted " + deleted + " old sessions");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(TABLE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        App.w(SessionHelper.class,
                "SessionOpenHelper#onUpgrade - Upgrading database; Drop tables and recreate.");
        // Every upgrade discards all stored sessions before recreating the table.
        db.execSQL(TABLE_DROP);
        onCreate(db);
    }

    /**
     * Each constant's toString gives its SQL column name, and its ordinal gives its bind position
     * in INSERT, so the declaration order must match that statement's column list.
     */
    public enum Column {
        TIMESTAMP {

            @Override
            public String toString() {
                return "timestamp";
            }

        },

        NETWORK {

            @Override
            public String toString() {
                return "network";
            }

        },

        LATITUDE {

            @Override
            public String toString() {
                return "latitude";
            }

        },

        LONGITUDE {

            @Override
            public String toString() {
                return "longitude";
            }

        }
    }
}
