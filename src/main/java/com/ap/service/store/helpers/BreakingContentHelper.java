package com.ap.service.store.helpers;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ap.Settings;
import com.ap.model.Content;
import com.ap.utils.App;
import com.ap.utils.Numbers;

/**
 * The BreakingContentHelper keeps track of Breaking News stories that have been displayed
 * to the user.  Once dismissed, if the same story is re-downloaded, then the breaking
 * news article should not display.
 */
public class BreakingContentHelper extends AbstractBaseHelper {

    private static final String TABLE_NAME = "breaking_content";
    private static final String DATABASE_NAME = "breaking_content.db";
    /**
     * Bumping this version drops the table, so dismissed stories would show again.
     */
    private static final int DATABASE_VERSION = 2;

    private static final String TABLE_CREATE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                    + "id TEXT PRIMARY KEY, "
                    + "closed TEXT, "
                    + "dateBroken LONG)";

    private static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    private static final String INSERT =
            "INSERT INTO " + TABLE_NAME + " ("
                    + "id, "
                    + "closed, "
                    + "dateBroken) values (?, ?, ?)";

    private static final String UPDATE =
            "UPDATE " + TABLE_NAME + " SET closed = ? "
                    + "WHERE id = ?";

    private static final String DELETE =
            "DELETE FROM " + TABLE_NAME + " WHERE dateBroken <= ?";

    private static BreakingContentHelper instance;

    public static synchronized BreakingContentHelper getInstance(Context context) {
        if (instance == null) {
            instance = new BreakingContentHelper(context);
        }
        return instance;
    }

    private BreakingContentHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Stores the breaking news article in the cache if it is not stored yet.  If the
     * article has already been closed/dismissed by the user, it should not be displayed.
     *
     * @param breakingContent that should be displayed to the user
     * @return true if this article should be displayed; false otherwise
     */
    public boolean store(Content breakingContent) {
        // A story seen for the first time is recorded as not closed and is shown. A story already
        // recorded is shown unless it was dismissed.
        boolean shouldShow = true;
        // exists and isClosed make two separate queries with no transaction around them, and each
        // call opens and closes its own cursor.
        if (exists(breakingContent)) {
            if (isClosed(breakingContent)) {
                shouldShow = false;
            }
        } else {
            SQLiteDatabase db = getWritableDatabase();
            SQLiteStatement insert = db.compileStatement(INSERT);
            insert.bindString(1, breakingContent.getId());
            insert.bindString(2, "false");
            // dateBroken takes the content's created date, not the time it was stored, so the age
            // purge measures from when the story was created.
            insert.bindLong(3, breakingContent.getCreatedDate());
            long rowId = insert.executeInsert();
            insert.close();
            // executeInsert signals failure with -1; the story is still reported as showable.
            if (rowId == -1) {
                App.e(BreakingContentHelper.class, "BreakingContentHelper#store - Unable to insert BreakingContent item for ContentID: " + breakingContent.getId());
            }
        }
        return shouldShow;
    }

    /**
     * Dismisses the breaking news article.  After calling this method, this article will
     * not display again.
     *
     * @param breakingContent which should be dismissed
     */
    public void dismiss(Content breakingContent) {
        // Dismissing a story that was never stored does nothing, so it is not remembered as
        // dismissed.
        if (exists(breakingContent)) {
            SQLiteDatabase db = getWritableDatabase();
            SQLiteStatement update = db.compileStatement(UPDATE);
            update.bindString(1, "true");
            update.bindString(2, breakingContent.getId());
            update.execute();
            update.close();
        }
    }

    /**
     * Indicates whether or not the received content has been stored in the cache before.
     * If the breaking news article does not already exist in the cache,
     * then this will return false.
     *
     * @param breakingContent that should be checked
     * @return true or false
     */
    public boolean exists(Content breakingContent) {
        boolean exists = false;
        SQLiteDatabase db = getWritableDatabase();
        String selection = "id = ?";
        String[] selectionArgs = new String[]{breakingContent.getId()};
        Cursor c = db.query(TABLE_NAME, null, selection, selectionArgs, null, null, null);
        if (c.moveToFirst()) {
            exists = true;
        }
        if ((c != null) && (!c.isClosed())) {
            c.close();
        }
        return exists;
    }

    private boolean isClosed(Content breakingContent) {
        boolean closed = false;
        SQLiteDatabase db = getWritableDatabase();
        String[] columns = new String[]{"closed"};
        String selection = "id = ?";
        String[] selectionArgs = new String[]{breakingContent.getId()};
        Cursor c = db.query(TABLE_NAME, columns, selection, selectionArgs, null, null, null);
        if (c.moveToFirst()) {
            String isClosed = c.getString(0);
            // The flag is stored as the text "true" or "false".
            closed = Numbers.safeParseBoolean(isClosed);
        }
        if ((c != null) && (!c.isClosed())) {
            c.close();
        }
        return closed;
    }

    /**
     * Destroys all of the breaking news articles that are currently stored in the cache.
     */
    public void destroy() {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(TABLE_NAME, null, null);
    }

    /**
     * Removes rows whose dateBroken is older than the configured content max age; the max age is
     * in milliseconds because it is subtracted from currentTimeMillis.
     */
    public void destroyOld(Context context) {
        SQLiteDatabase db = getWritableDatabase();
        SQLiteStatement delete = db.compileStatement(DELETE);
        long displayLength = Settings.getContentMaxAge(context);
        delete.bindLong(1, System.currentTimeMillis() - displayLength);
        delete.execute();
        delete.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(TABLE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        App.w(BreakingContentHelper.class, "BreakingContentOpenHelper#onUpgrade - Upgrading database; Drop tables and recreate.");
        db.execSQL(TABLE_DROP);
        onCreate(db);
    }
}
