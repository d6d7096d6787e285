package com.ap.service.store.helpers;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ap.model.Location;
import com.ap.service.Logger;
import com.ap.utils.App;
import com.ap.utils.Numbers;

import java.util.ArrayList;
import java.util.List;

/**
 * The Location History Cache is used to cache a users past locations so that
 * they can easily switch between them.
 */
public class LocationHistoryHelper extends AbstractBaseHelper {

    private static final String TABLE_NAME = "location_history";
    private static final String DATABASE_NAME = "location_history.db";
    /**
     * Bumping this version drops the location history.
     */
    private static final int DATABASE_VERSION = 2;

    private static final Logger logger = new Logger(LocationHistoryHelper.class);

    private static final String TABLE_CREATE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                    + "postalCode TEXT PRIMARY KEY, "
                    + "city TEXT, "
                    + "state TEXT, "
                    + "stateAbbr TEXT, "
                    + "localeKey TEXT, "
                    + "latitude REAL, "
                    + "longitude REAL, "
                    + "useCoordinates TEXT, "
                    + "timeStamp REAL)";

    private static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    private static final String INSERT =
            "INSERT INTO " + TABLE_NAME + " ("
                    + "postalCode, "
                    + "city, "
                    + "state, "
                    + "stateAbbr, "
                    + "localeKey, "
                    + "latitude, "
                    + "longitude, "
                    + "useCoordinates, "
                    + "timeStamp) VALUES "
                    + "(?, ?, ?, ?, ?, ?, ?, ?, ?)";

    private static final String UPDATE =
            "UPDATE " + TABLE_NAME + " SET timeStamp = ? "
                    + "WHERE postalCode = ?";

    private static final String DELETE = "DELETE FROM " + TABLE_NAME + " WHERE postalCode=?";

    private static LocationHistoryHelper instance;
    /**
     * Holds the most recent location in memory. Every write path clears it so that the next read
     * reloads from the database.
     */
    private LocationCache locationCache = new LocationCache();

    private LocationHistoryHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized LocationHistoryHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LocationHistoryHelper(context);
        }
        return instance;
    }

    /**
     * Stores an update to that Location in the history cache.  If the location already
     * exists in the cache, then it will update the "last modified" timestamp of when this
     * location was updated, otherwise it will add it to the cache.
     *
     * @param location to be saved in the cache
     */
    public void store(Location location) {
        // The cache is cleared before writing, so a later loadCurrentLocation reloads the newest
        // row.
        locationCache.clear();
        if (exists(location)) {
            //update current date
            SQLiteDatabase db = getWritableDatabase();
            SQLiteStatement update = db.compileStatement(UPDATE);
            // Only the timestamp is refreshed; the city, coordinates and other stored fields keep
            // their original values.
            update.bindLong(1, System.currentTimeMillis());
            update.bindString(2, location.getPostalCode());
            update.execute();
            update.close();
        } else {
            long rowId = 0;
            try {
                SQLiteDatabase db = getWritableDatabase();
                SQLiteStatement insert = db.compileStatement(INSERT);
                insert.bindString(1, location.getPostalCode());
                insert.bindString(2, location.getCity());
                insert.bindString(3, location.getState());
                insert.bindString(4, location.getStateAbbreviation());
                insert.bindString(5, location.getLocaleKey());
                // Latitude and longitude are bound with bindLong even though the columns are REAL,
                // so they are stored as whole numbers. They are read back with getLong.
                insert.bindLong(6, location.getLatitude());
                insert.bindLong(7, location.getLongitude());
                insert.bindString(8, String.valueOf(location.isUseCoordinates()));
                // A new row takes the location's own timestamp, while an update uses the current
                // time.
                insert.bindLong(9, location.getTimeStamp());
                rowId = insert.executeInsert();
                insert.close();
            } catch (SQLException e) {
                App.e(getClass(), e);
            }
            // rowId stays 0 if an SQLException was caught, so that failure is logged only by the
            // catch and not here.
            if (rowId < 0) {
                App.e(LocationHistoryHelper.class, "LocationHistoryHelper#store - Error inserting location: "
                        + location.getPostalCode());
            }
        }
    }

    private boolean exists(Location location) {
        Location cachedLocation = loadLocation(location.getPostalCode());
        return (cachedLocation != null);
    }

    /**
     * Columns are read by position and must match the column order in TABLE_CREATE. Returns an
     * empty list when nothing matches.
     */
    private List<Location> loadLocations(String whereClause, String[] selectionArgs, String orderBy, String limit) {
        List<Location> locations = new ArrayList<Location>();
        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.query(TABLE_NAME, null, whereClause, selectionArgs, null, null, orderBy, limit);
        if (c.moveToFirst()) {
            do {
                Location location = new Location();
                location.setPostalCode(c.getString(0));
                location.setCity(c.getString(1));
                location.setState(c.getString(2));
                location.setStateAbbreviation(c.getString(3));
                location.setLocaleKey(c.getString(4));
                location.setLatitude(c.getLong(5));
                location.setLongitude(c.getLong(6));
                location.setUseCoordinates(Numbers.safeParseBoolean(c.getString(7)));
                location.setTimeStamp(c.getLong(8));
                locations.add(location);
            }
            while (c.moveToNext());
        }
        if (!c.isClosed()) {
            c.close();
        }
        return locations;
    }

    /**
     * Loads a location from the cache.
     *
     * @param postalCode of location to pull from the cache
     * @return matching location from cache or null
     */
    public Location loadLocation(String postalCode) {
        String whereClause = "postalCode = ?";
        String[] selectionArgs = new String[]{postalCode};
        String limit = "1";
        List<Location> locations = loadLocations(whereClause, selectionArgs, null, limit);
        return ((!locations.isEmpty()) ? locations.get(0) : null);
    }

    /**
     * @return all past locations that the user has visited ordered by
     *         most recent.
     */
    public List<Location> loadFullHistory() {
        return loadLocations(null, null, "timeStamp DESC", null);
    }

    /**
     * Safely loads the current location from the cache.  This should be preferred
     * to manually querying the cache as this provides a layer of caching which
     * should reduce load on the database.
     *
     * @return the current location, or null if no location is stored.
     */
    public synchronized Location loadCurrentLocation() {
        // Only a found location is cached. When the table is empty, every call queries the
        // database again.
        Location currentLocation = null;
        if (locationCache.lastLocation != null) {
            currentLocation = locationCache.lastLocation;
        } else {
            String orderBy = "timeStamp DESC";
            String limit = "1";
            List<Location> locations = loadLocations(null, null, orderBy, limit);
            if (!locations.isEmpty()) {
                locationCache.lastLocation = locations.get(0);
                currentLocation = locationCache.lastLocation;
            }
        }
        return currentLocation;
    }

    /**
     * Destroys the entire location cache
     */
    public void destroy() {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(TABLE_NAME, null, null);
        locationCache.clear();
    }

    /**
     * Deletes location from cache
     *
     * @param location that should be deleted
     */
    public void delete(Location location) {
        locationCache.clear();
        SQLiteDatabase db = getWritableDatabase();
        SQLiteStatement delete = db.compileStatement(DELETE);
        delete.bindString(1, location.getPostalCode());
        delete.execute();
        delete.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Clearing on create and on upgrade keeps the cached location from outliving the table it
        // came from.
        locationCache.clear();
        db.execSQL(TABLE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        locationCache.clear();
        App.w(LocationHistoryHelper.class, "LocationHistoryOpenHelper#onUpgrade - Upgrading database; Drop tables and recreate.");
        db.execSQL(TABLE_DROP);
        onCreate(db);
    }

    /**
     * An inner class, so each instance holds a reference to its helper. Cache reads synchronize on
     * the helper, but clear synchronizes on this object.
     */
    class LocationCache {
        private Location lastLocation;

        synchronized void clear() {
            lastLocation = null;
        }
    }
}
