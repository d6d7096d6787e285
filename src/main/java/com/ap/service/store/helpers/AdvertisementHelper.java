/*
 * Caches advertisements in their own SQLite database, one row per ad keyed by its id, through a
 * single shared instance. Writes go through store, which checks for an existing row and then
 * either updates it or inserts a new one inside a single transaction, stamping lastTimeUpdated
 * with the current time. Reads build Advertisement objects from each cursor row in column order.
 * Rows whose lastTimeUpdated is a day or more old can be listed with loadOld and removed with
 * destroyOld, while destroy clears one ad or the whole table.
 */
package com.ap.service.store.helpers;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ap.model.Advertisement;
import com.ap.utils.App;

import java.util.ArrayList;
import java.util.List;

/**
 * AdvertisementHelper is used to cache advertisements that are received from
 * the ad provider.
 */
public class AdvertisementHelper extends AbstractBaseHelper {

    private static final String TABLE_NAME = "advertisements";
    private static final String DATABASE_NAME = "advertisements.db";
    /**
     * Raising this value makes onUpgrade drop the table, so every cached ad is lost.
     */
    private static final int DATABASE_VERSION = 2;

    /**
     * Column order matters because loadAdvertisements reads fields by position 0 to 7.
     * lastTimeUpdated is last and is never read back. useRawResponse holds the text "true" or
     * "false".
     */
    private static final String TABLE_CREATE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                    + "id TEXT PRIMARY KEY, "
                    + "imageUrl TEXT, "
                    + "imageAlt TEXT, "
                    + "trackingImageUrl TEXT, "
                    + "leadin TEXT, "
                    + "clickThroughUrl TEXT, "
                    + "useRawResponse TEXT, "
                    + "rawResponse TEXT, "
                    + "lastTimeUpdated LONG)";

    private static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * The nine placeholders bind in column order, from id at 1 to lastTimeUpdated at 9.
     */
    private static final String INSERT =
            "INSERT INTO " + TABLE_NAME + " (id"
                    + ", imageUrl"
                    + ", imageAlt"
                    + ", trackingImageUrl"
                    + ", leadin"
                    + ", clickThroughUrl"
                    + ", useRawResponse"
                    + ", rawResponse"
                    + ", lastTimeUpdated) values "
                    + "(?, ?, ?, ?, ?, ?, ?, ?, ?)";

    /**
     * The id is bound last, at index 9, after the eight SET values.
     */
    private static final String UPDATE =
            "UPDATE " + TABLE_NAME + " SET imageUrl=?"
                    + ", imageAlt=?"
                    + ", trackingImageUrl=?"
                    + ", leadin=?"
                    + ", clickThroughUrl=?"
                    + ", useRawResponse=?"
                    + ", rawResponse=?"
                    + ", lastTimeUpdated=? "
                    + "WHERE id=?";

    /**
     * Rows stamped exactly at the cutoff are deleted as well, because the test is <=.
     */
    private static final String DELETE_OLD =
            "DELETE FROM " + TABLE_NAME + " WHERE lastTimeUpdated <= ?";

    private static final String DELETE_ADVERTISEMENT =
            "DELETE FROM " + TABLE_NAME + " WHERE id=?";

    private static AdvertisementHelper instance;

    /**
     * This method is synchronized so that concurrent first calls create only one helper, which
     * every later caller then shares.
     */
    public static synchronized AdvertisementHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AdvertisementHelper(context);
        }
        return instance;
    }

    private AdvertisementHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Stores new advertisements into the cache.  If the advertisement already exists
     * in the cache, then this method will update the advertisement stored in the cache.
     *
     * @param advertisement That should be stored.
     */
    public void store(Advertisement advertisement) {
        // The existence check and the write share one transaction, so no other writer on this
        // connection can slip in between them. If an exception is thrown before
        // setTransactionSuccessful, endTransaction rolls the write back.
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // exists runs a query on the same database inside the open transaction, so it sees
            // rows written earlier in it.
            if (exists(advertisement)) {
                SQLiteStatement update = db.compileStatement(UPDATE);
                update.bindString(1, advertisement.getImageUrl());
                update.bindString(2, advertisement.getImageAlt());
                // bindString rejects null, so the two nullable fields bind NULL instead. The id,
                // imageUrl, imageAlt, leadin and clickThroughUrl must be non-null.
                String trackingImageUrl = advertisement.getTrackingImageUrl();
                if (trackingImageUrl == null) {
                    update.bindNull(3);
                } else {
                    update.bindString(3, trackingImageUrl);
                }
                update.bindString(4, advertisement.getLeadin());
                update.bindString(5, advertisement.getClickThroughUrl());
                // A boolean becomes "true" or "false" here, and Boolean.parseBoolean turns it back
                // into a boolean on load.
                update.bindString(6, String.valueOf(advertisement.isUseRawResponse()));
                String rawResponse = advertisement.getRawResponse();
                if (rawResponse == null) {
                    update.bindNull(7);
                } else {
                    update.bindString(7, rawResponse);
                }
                // Every update refreshes the timestamp, so an ad that keeps being stored never
                // ages into loadOld or destroyOld.
                update.bindLong(8, System.currentTimeMillis());
                update.bindString(9, advertisement.getId());
                update.execute();
                update.close();
            } else {
                SQLiteStatement insert = db.compileStatement(INSERT);
                insert.bindString(1, advertisement.getId());
                insert.bindString(2, advertisement.getImageUrl());
                insert.bindString(3, advertisement.getImageAlt());
                String trackingImageUrl = advertisement.getTrackingImageUrl();
                if (trackingImageUrl == null) {
                    insert.bindNull(4);
                } else {
                    insert.bindString(4, trackingImageUrl);
                }
                insert.bindString(5, advertisement.getLeadin());
                insert.bindString(6, advertisement.getClickThroughUrl());
                insert.bindString(7, String.valueOf(advertisement.isUseRawResponse()));
                String rawResponse = advertisement.getRawResponse();
                if (rawResponse == null) {
                    insert.bindNull(8);
                } else {
                    insert.bindString(8, rawResponse);
                }
                insert.bindLong(9, System.currentTimeMillis());
                // executeInsert returns -1 when the row cannot be inserted. The error is only
                // logged, and the transaction is still marked successful.
                long rowId = insert.executeInsert();
                insert.close();
                if (rowId < 0) {
                    App.e(AdvertisementHelper.class, "AdvertisementHelper#store - Error inserting advertisement: "
                            + advertisement.getId());
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Loads the whole row only to test whether it is present.
     */
    private boolean exists(Advertisement advertisement) {
        Advertisement cachedAd = loadAdvertisement(advertisement.getId());
        return (cachedAd != null);
    }

    /**
     * Passing null for the columns selects every column in table order, which is what the
     * positional getString calls rely on. A table with no matching rows yields an empty list,
     * never null.
     */
    private List<Advertisement> loadAdvertisements(String selection, String[] selectionArgs, String orderBy, String limit) {
        List<Advertisement> advertisements = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.query(TABLE_NAME, null, selection, selectionArgs, null, null, orderBy, limit);
        if (c.moveToFirst()) {
            do {
                Advertisement ad = new Advertisement();
                ad.setId(c.getString(0));
                ad.setImageUrl(c.getString(1));
                ad.setImageAlt(c.getString(2));
                ad.setTrackingImageUrl(c.getString(3));
                ad.setLeadin(c.getString(4));
                ad.setClickThroughUrl(c.getString(5));
                // A NULL or unexpected value parses as false.
                ad.setUseRawResponse(Boolean.parseBoolean(c.getString(6)));
                ad.setRawResponse(c.getString(7));
                advertisements.add(ad);
            } while (c.moveToNext());
        }
        if (!c.isClosed()) {
            c.close();
        }
        return advertisements;
    }

    /**
     * Loads an advertisement from the cache.
     *
     * @param advertisementId of the advertisement to be loaded
     * @return matching advertisement from cache or null
     */
    public Advertisement loadAdvertisement(String advertisementId) {
        String selection = "id = ?";
        String[] selectionArgs = new String[]{advertisementId};
        String limit = "1";
        List<Advertisement> advertisements = loadAdvertisements(selection, selectionArgs, null, limit);
        // Because the limit is "1" and id is the primary key, the list holds at most one element,
        // and null means the id is not cached.
        return ((!advertisements.isEmpty()) ? advertisements.get(0) : null);
    }

    /**
     * Loads all of the advertisements that are in the cache that are older than 1 day.
     * Advertisements that are this old are considered to be stale and should be purged.
     *
     * @return all advertisements that are older than 1 day.  If there are no matching
     *         advertisements then an empty list is returned.
     */
    public List<Advertisement> loadOld() {
        String selection = "lastTimeUpdated <= ?";
        // 1000 × 60 × 60 × 24 = 86,400,000 ms, which still fits in an int before widening to long.
        long oneDay = 1000 * 60 * 60 * 24;
        // For example, if now is 1,000,000,000,000, the cutoff is 999,913,600,000, and any row
        // stamped at or before it is returned.
        String[] selectionArgs = new String[]{String.valueOf(System.currentTimeMillis() - oneDay)};
        return loadAdvertisements(selection, selectionArgs, null, null);
    }

    /**
     * Destroys all the advertisements in the cache.
     */
    public void destroy() {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(TABLE_NAME, null, null);
    }

    /**
     * Uses the same one-day cutoff as loadOld, but takes the current time again, so the set of
     * rows it deletes can differ slightly from what an earlier loadOld returned.
     */
    public void destroyOld() {
        SQLiteDatabase db = getWritableDatabase();
        SQLiteStatement delete = db.compileStatement(DELETE_OLD);
        long oneDay = 1000 * 60 * 60 * 24;
        delete.bindLong(1, System.currentTimeMillis() - oneDay);
        delete.execute();
        delete.close();
    }

    /**
     * Deletes an advertisement from the cache.
     *
     * @param advertisement to be deleted
     */
    public void destroy(Advertisement advertisement) {
        SQLiteDatabase db = getWritableDatabase();
        SQLiteStatement delete = db.compileStatement(DELETE_ADVERTISEMENT);
        delete.bindString(1, advertisement.getId());
        delete.execute();
        delete.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(TABLE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        App.w(AdvertisementHelper.class, "AdvertisementOpenHelper#onUpgrade - Upgrading database; Drop tables and recreate.");
        // Upgrading discards all cached data rather than migrating it, since onCreate then
        // rebuilds an empty table.
        db.execSQL(TABLE_DROP);
        onCreate(db);
    }
}
