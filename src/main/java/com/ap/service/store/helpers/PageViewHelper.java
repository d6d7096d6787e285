package com.ap.service.store.helpers;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ap.model.pageview.PageView;
import com.ap.service.Logger;
import com.ap.service.SessionService;
import com.ap.utils.App;
import com.ap.utils.PageViews;

import java.util.ArrayList;
import java.util.List;

/**
 * The PageViewHelper provides persistent caching of PageViews.
 */
public class PageViewHelper extends AbstractBaseHelper {

    private static final String TABLE_NAME = "pageviews";
    private static final String DATABASE_NAME = "pageviews.db";
    private static final int DATABASE_VERSION = 2;
    /**
     * Page views are grouped by the session that was current when they were added.
     */
    private static final String SESSION_TIMESTAMP = "sessionTimestamp";

    private static final Logger logger = new Logger(PageViewHelper.class);

    /**
     * toString gives the column names used in the SQL, so renaming a constant does not change the
     * schema.
     */
    public enum Column {

        TIMESTAMP {
            @Override
            public String toString() {
                return "timestamp";
            }
        },

        RECORD {
            @Override
            public String toString() {
                return "record";
            }
        }
    }

    private static final String TABLE_CREATE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                    + SESSION_TIMESTAMP + " INTEGER, "
                    + Column.TIMESTAMP.toString() + " INTEGER, "
                    + Column.RECORD.toString() + " TEXT)";

    private static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    private static final String INSERT =
            "INSERT INTO " + TABLE_NAME + " (" + SESSION_TIMESTAMP + ", "
                    + Column.TIMESTAMP.toString() + ", "
                    + Column.RECORD.toString() + ") values "
                    + "(?, ?, ?)";

    /**
     * Selects only the row count, so the query returns a single row and no records are loaded.
     */
    private static final String[] COUNT_COLUMN = { "count(1)" };

    private static PageViewHelper instance;

    public static synchronized PageViewHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PageViewHelper(context);
        }
        return instance;
    }

    private PageViewHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Adds a new PageView to cache
     *
     * @param record that should be added to cache
     * @param context of the application
     */
    public void add(String record, Context context) {
        SQLiteDatabase db = getWritableDatabase();
        SQLiteStatement insert = db.compileStatement(INSERT);
        // The session timestamp is taken when the row is inserted; getPageViews and
        // deleteOldPageViews match on it.
        insert.bindLong(1, SessionService.getCurrentSessionTimestamp(context));
        insert.bindLong(2, System.currentTimeMillis());
        insert.bindString(3, record);
        long rowId = insert.executeInsert();
        insert.close();
        if (rowId < 0) {
            App.e(PageViewHelper.class, "PageViewHelper#add - Error adding PageView: " + record);
        }
    }

    /**
     * @return the number of PageViews that are presently stored in the cache.
     */
    public long countPageViews() {
        long count = 0;
        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.query(TABLE_NAME, COUNT_COLUMN, null, null, null, null, null);
        if (c.moveToFirst()) {
            count = c.getLong(0);
        }
        if (!c.isClosed()) {
            c.close();
        }
        App.i(PageViewHelper.class, "PageViewHelper#countPageViews - Number of Page Views stored: " + count);
        return count;
    }

    /**
     * This method pulls all the PageViews with the given session timestamp.
     *
     * @param sessionTimestamp of the pageview that should be pulled
     * @return all the page views with the given sessionTimestamp. If none
     *         exist, then this will return an empty list.
     */
    public List<PageView> getPageViews(long sessionTimestamp) {
        // The long is concatenated into the SQL instead of being bound as an argument. A long can
        // only render as digits, so the resulting SQL is well formed.
        String selection = SESSION_TIMESTAMP + " = " + sessionTimestamp;
        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.query(TABLE_NAME, null, selection, null, null, null, null);
        List<PageView> pageViews = new ArrayList<PageView>();
        if (c.moveToFirst()) {
            do {
                PageView pageView = new PageView();
                // PageViews reads the timestamp and record from the cursor; the query selects all
                // columns.
                pageView.setTimestamp(PageViews.getTimestamp(c));
                pageView.setRecord(PageViews.getRecord(c));
                pageViews.add(pageView);
            } while (c.moveToNext());
        }
        if (!c.isClosed()) {
            c.close();
        }
        return pageViews;
    }

    /**
     * Destroys all the PageViews in the cache.
     */
    public void destroy() {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(TABLE_NAME, null, null);
    }

    /**
     * Deletes all the PageViews that have a sessionTimestamp that is less than the given
     * sessionTimestamp
     *
     * @param sessionTimestamp below which PageViews are deleted
     */
    public void deleteOldPageViews(long sessionTimestamp) {
        SQLiteDatabase db = getWritableDatabase();
        // The comparison is strictly less than, so views from the given session itself are kept.
        String whereClause = SESSION_TIMESTAMP + " < " + sessionTimestamp;
        int count = db.delete(TABLE_NAME, whereClause, null);
        App.i(PageViewHelper.class, "PageViewHelper#deleteOldPageViews - Deleted " + count + " old page views");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(TABLE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        App.w(PageViewHelper.class, "PageViewOpenHelper#onUpgrade - Upgrading database; Drop tables and recreate.");
        // Any page views not yet sent are lost when the version changes.
        db.execSQL(TABLE_DROP);
        onCreate(db);
    }
}
