/*
 * Stores saved Content records in one SQLite table in saved_content.db and reads them back.
 * store() asks exists() whether a row with the same id is already there, then runs either the
 * compiled UPDATE or the compiled INSERT. Every read, including exists(), isEmpty() and the public
 * loaders, goes through the private loadContent(), which maps each cursor row with
 * contentFromCursor(). Callers share one instance obtained from getInstance(). Any change of
 * DATABASE_VERSION drops the table and recreates it, so saved rows do not survive an upgrade.
 */
package com.ap.service.store.helpers.toremove;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.ap.model.Content;
import com.ap.service.Logger;
import com.ap.service.store.helpers.AbstractBaseHelper;
import com.ap.utils.Numbers;

import java.util.ArrayList;
import java.util.List;

public class SavedContentHelper extends AbstractBaseHelper
{

    private static final Logger logger = new Logger(SavedContentHelper.class);

    private static final String DATABASE_NAME = "saved_content.db";
    /**
     * Raising this number makes onUpgrade run on the next open, which deletes every saved item.
     */
    private static final int DATABASE_VERSION = 6;
    private static final String TABLE_NAME = "content";

    private static SavedContentHelper instance;

    /**
     * The column order here is the positional contract that contentFromCursor relies on: id is
     * index 0, savedDate 23, externalId 24 and hasRated 26. The video, photo, isSaved and hasRated
     * flags are kept as TEXT holding the words produced by String.valueOf.
     */
    private static final String TABLE_CREATE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
                    "id TEXT PRIMARY KEY, " +
                    "title TEXT, " +
                    "url TEXT, " +
                    "author TEXT, " +
                    "creator TEXT, " +
                    "publishedDate REAL, " +
                    "createdDate REAL, " +
                    "snippet TEXT, " +
                    "encodedContent TEXT, " +
                    "thumbnailUrl TEXT, " +
                    "adCategoryId TEXT, " +
                    "displayBlockId TEXT, " +
                    "displayOrder INTEGER, " +
                    "partnerModuleId TEXT, " +
                    "partnerModuleGuid TEXT, " +
                    "sourceImageUrl TEXT, " +
                    "sourceName TEXT, " +
                    "sourceSiteUrl TEXT, " +
                    "rating REAL, " +
                    "ratingCount INTEGER, " +
                    "video TEXT, " +
                    "videoUrl TEXT, " +
                    "photo TEXT, " +
                    "savedDate LONG, " +
                    "externalId TEXT, " +
                    "isSaved TEXT," +
                    "hasRated TEXT" +
                    ")";

    private static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * Has twenty-seven placeholders, 25 on the first line plus 2, one per column in TABLE_CREATE
     * order. store() binds id at position 1 and hasRated at position 27.
     */
    private static final String INSERT =
            "INSERT INTO " + TABLE_NAME + " (" +
                    "id, " +
                    "title, " +
                    "url, " +
                    "author, " +
                    "creator, " +
                    "publishedDate, " +
                    "createdDate, " +
                    "snippet, " +
                    "encodedContent, " +
                    "thumbnailUrl, " +
                    "adCategoryId, " +
                    "displayBlockId, " +
                    "displayOrder, " +
                    "partnerModuleId, " +
                    "partnerModuleGuid, " +
                    "sourceImageUrl, " +
                    "sourceName, " +
                    "sourceSiteUrl, " +
                    "rating, " +
                    "ratingCount, " +
                    "video, " +
                    "videoUrl, " +
                    "photo, " +
                    "savedDate," +
                    "externalId, " +
                    "isSaved," +
                    "hasRated" +
                    ") values (" +
                    "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?" +
                    ", ?, ?" +
                    ")";

    /**
     * Sets every column except id. The id placeholder comes last, so store() binds the 26 values
     * at positions 1 to 26 and the key at position 27.
     */
    private static final String UPDATE =
            "UPDATE " + TABLE_NAME + " SET " +
                    "title=?, " +
                    "url=?, " +
                    "author=?, " +
                    "creator=?, " +
                    "publishedDate=?, " +
                    "createdDate=?, " +
                    "snippet=?, " +
                    "encodedContent=?, " +
                    "thumbnailUrl=?, " +
                    "adCategoryId=?, " +
                    "displayBlockId=?, " +
                    "displayOrder=?, " +
                    "partnerModuleId=?, " +
                    "partnerModuleGuid=?, " +
                    "sourceImageUrl=?, " +
                    "sourceName=?, " +
                    "sourceSiteUrl=?, " +
                    "rating=?, " +
                    "ratingCount=?, " +
                    "video=?, " +
                    "videoUrl=?, " +
                    "photo=?, " +
                    "savedDate=?, " +
                    "externalId=?, " +
                    "isSaved=?, " +
                    "hasRated=? WHERE " +
                    "id=?";

    private static final String DELETE_CONTENT = "DELETE FROM " + TABLE_NAME + " WHERE id = ?";

    /**
     * Synchronized, so two threads that race on the first call still get a single helper. Later
     * calls ignore their context argument and return the first instance.
     */
    synchronized public static SavedContentHelper getInstance(Context context)
    {
        if (instance == null) {
            instance = new SavedContentHelper(context);
        }

        return instance;
    }

    private SavedContentHelper(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Upserts by id and stamps savedDate with the current clock time, so storing an item again
     * moves it to the top of loadAllContent(). Android's bindString rejects null. Title, url,
     * snippet, encodedContent, adCategoryId, displayBlockId, partnerModuleId, partnerModuleGuid,
     * externalId and id must therefore be non-null. Only the fields with a bindNull branch may be
     * missing.
     */
    public void store(Content content)
    {

        if (exists(content)) {

            SQLiteStatement updateStatement = getWritableDatabase().compileStatement(UPDATE);

            updateStatement.bindString(1, content.getTitle());
            updateStatement.bindString(2, content.getUrl());
            if (content.getAuthor() == null) updateStatement.bindNull(3);
            else updateStatement.bindString(3, content.getAuthor());
            if (content.getCreator() == null) updateStatement.bindNull(4);
            else updateStatement.bindString(4, content.getCreator());
            updateStatement.bindLong(5, content.getPublishedDate());
            updateStatement.bindLong(6, content.getCreatedDate());
            updateStatement.bindString(7, content.getSnippet());
            updateStatement.bindString(8, content.getEncodedContent());
            if (content.getThumbnailUrl() == null) updateStatement.bindNull(9);
            else updateStatement.bindString(9, content.getThumbnailUrl());
            updateStatement.bindString(10, content.getAdCategoryId());
            updateStatement.bindString(11, content.getDisplayBlockId());
            updateStatement.bindLong(12, content.getDisplayOrder());
            updateStatement.bindString(13, content.getPartnerModuleId());
            updateStatement.bindString(14, content.getPartnerModuleGuid());
            if (content.getSourceImageUrl() == null) updateStatement.bindNull(15);
            else updateStatement.bindString(15, content.getSourceImageUrl());
            if (content.getSourceName() == null) updateStatement.bindNull(16);
            else updateStatement.bindString(16, content.getSourceName());
            if (content.getSourceSiteUrl() == null) updateStatement.bindNull(17);
            else updateStatement.bindString(17, content.getSourceSiteUrl());
            // ratingCount is bound as a double here, and contentFromCursor reads it back with
            // getInt.
            updateStatement.bindDouble(18, content.getRating());
            updateStatement.bindDouble(19, content.getRatingCount());
            // Booleans are written as the text "true" or "false". contentFromCursor passes that
            // text to Numbers.safeParseBoolean, except for isSaved, which it does not read.
            updateStatement.bindString(20, String.valueOf(content.isVideo()));
            if (content.getVideoUrl() == null) updateStatement.bindNull(21);
            else updateStatement.bindString(21, content.getVideoUrl());
            updateStatement.bindString(22, String.valueOf(content.isPhoto()));
            // savedDate is set to the time of the call, not taken from the Content object.
            updateStatement.bindLong(23, System.currentTimeMillis());
            updateStatement.bindString(24, content.getExternalId());
            updateStatement.bindString(25, String.valueOf(content.isSaved()));
            updateStatement.bindString(26, String.valueOf(content.isHasRated()));
            // The key is bound last because the WHERE clause follows all 26 SET placeholders.
            updateStatement.bindString(27, content.getId());
            updateStatement.execute();
            updateStatement.close();

        }

        else {

            SQLiteStatement insertStatement = getWritableDatabase().compileStatement(INSERT);

            insertStatement.bindString(1, content.getId());
            insertStatement.bindString(2, content.getTitle());
            insertStatement.bindString(3, content.getUrl());
            if (content.getAuthor() == null) insertStatement.bindNull(4);
            else insertStatement.bindString(4, content.getAuthor());
            if (content.getCreator() == null) insertStatement.bindNull(5);
            else insertStatement.bindString(5, content.getCreator());
            insertStatement.bindLong(6, content.getPublishedDate());
            insertStatement.bindLong(7, content.getCreatedDate());
            insertStatement.bindString(8, content.getSnippet());
            insertStatement.bindString(9, content.getEncodedContent());
            if (content.getThumbnailUrl() == null) insertStatement.bindNull(10);
            else insertStatement.bindString(10, content.getThumbnailUrl());
            insertStatement.bindString(11, content.getAdCategoryId());
            insertStatement.bindString(12, content.getDisplayBlockId());
            insertStatement.bindLong(13, content.getDisplayOrder());
            insertStatement.bindString(14, content.getPartnerModuleId());
            insertStatement.bindString(15, content.getPartnerModuleGuid());
            if (content.getSourceImageUrl() == null) insertStatement.bindNull(16);
            else insertStatement.bindString(16, content.getSourceImageUrl());
            if (content.getSourceName() == null) insertStatement.bindNull(17);
            else insertStatement.bindString(17, content.getSourceName());
            if (content.getSourceSiteUrl() == null) insertStatement.bindNull(18);
            else insertStatement.bindString(18, content.getSourceSiteUrl());
            insertStatement.bindDouble(19, content.getRating());
            insertStatement.bindDouble(20, content.getRatingCount());
            insertStatement.bindString(21, String.valueOf(content.isVideo()));
            if (content.getVideoUrl() == null) insertStatement.bindNull(22);
            else insertStatement.bindString(22, content.getVideoUrl());
            insertStatement.bindString(23, String.valueOf(content.isPhoto()));
            insertStatement.bindLong(24, System.currentTimeMillis());
            insertStatement.bindString(25, content.getExternalId());
            insertStatement.bindString(26, String.valueOf(content.isSaved()));
            insertStatement.bindString(27, String.valueOf(content.isHasRated()));

            // A negative row id means no row was added. It is only logged, and the caller is not
            // told.
            long result = insertStatement.executeInsert();

            insertStatement.close();

            if (result < 0) {
                Log.e("SavedContentOpenHelper#store", "Error inserting content: " + content.getId() + " - " + content.getTitle());
            }

        }

    }

    /**
     * Returns false for a null content without touching the database. Otherwise it looks up at
     * most one row with the same id.
     */
    public boolean exists(Content content)
    {
        boolean rval = false;
        if (content != null) {
            String where = "id = ?";
            String[] whereArgs = new String[] { content.getId() };
            String limit = "1";

            List<Content> contents = loadContent(where, whereArgs, null, limit);

            if (!contents.isEmpty()) rval = true;
        }
        return rval;
    }

    /**
     * Matches any row whose thumbnailUrl equals the argument, regardless of its id.
     */
    public boolean exists(String thumbnailUrl)
    {
        List<Content> contents = loadContent("thumbnailUrl = ?", new String[] { thumbnailUrl }, null, "1");
        return !contents.isEmpty();
    }

    /**
     * Reads at most one row of the whole table; no row means empty.
     */
    public boolean isEmpty()
    {
        List<Content> contents = loadContent(null, null, null, "1");
        return contents.isEmpty();
    }

    /**
     * A null where returns every row and a null limit sets no cap. With a null order, rows come
     * back in whatever order SQLite yields. The cursor is fully read into Content objects and
     * closed before returning, so callers never hold a cursor.
     */
    private List<Content> loadContent(String where, String[] args, String order, String limit)
    {
        List<Content> contents = new ArrayList<Content>();

        Cursor cursor = getWritableDatabase().query(TABLE_NAME, null, where, args, null, null, order, limit);

        // moveToFirst is false for an empty result, which leaves the list empty rather than null.
        if (cursor.moveToFirst()) {
            do {
                contents.add(contentFromCursor(cursor));
            } while (cursor.moveToNext());
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }

        return contents;
    }

    /**
     * Returns null when no row has this id.
     */
    public Content loadContent(String id)
    {
        Content content = null;

        List<Content> contents = loadContent("id = ?", new String[] { id }, null, "1");

        if (!contents.isEmpty()) content = contents.get(0);

        return content;
    }

    /**
     * Sorts newest first by the timestamp that store() writes.
     */
    public List<Content> loadAllContent()
    {
        return loadContent(null, null, "savedDate DESC", null);
    }

    /**
     * Reads by column position, so it depends on the order in TABLE_CREATE. Column 23 (savedDate)
     * is not read back. Saved is always set to true whatever is stored.
     */
    private Content contentFromCursor(Cursor cursor)
    {
        Content c = new Content();
        c.setId(cursor.getString(0));
        c.setTitle(cursor.getString(1));
        c.setUrl(cursor.getString(2));
        c.setAuthor(cursor.getString(3));
        c.setCreator(cursor.getString(4));
        c.setPublishedDate(cursor.getLong(5));
        c.setCreatedDate(cursor.getLong(6));
        c.setSnippet(cursor.getString(7));
        c.setEncodedContent(cursor.getString(8));
        c.setThumbnailUrl(cursor.getString(9));
        c.setAdCategoryId(cursor.getString(10));
        c.setDisplayBlockId(cursor.getString(11));
        c.setDisplayOrder(cursor.getInt(12));
        c.setPartnerModuleId(cursor.getString(13));
        c.setPartnerModuleGuid(cursor.getString(14));
        c.setSourceImageUrl(cursor.getString(15));
        c.setSourceName(cursor.getString(16));
        c.setSourceSiteUrl(cursor.getString(17));
        c.setRating(cursor.getFloat(18));
        c.setRatingCount(cursor.getInt(19));
        c.setVideo(Numbers.safeParseBoolean(cursor.getString(20)));
        c.setVideoUrl(cursor.getString(21));
        c.setPhoto(Numbers.safeParseBoolean(cursor.getString(22)));

        logger.d("content.getThumbnailUrl(): " + c.getThumbnailUrl());

        c.setExternalId(cursor.getString(24));
        c.setSaved(true);
        c.setHasRated(Numbers.safeParseBoolean(cursor.getString(26)));

        return c;
    }

    /**
     * Removes all rows but keeps the table.
     */
    public void destroy()
    {
        getWritableDatabase().delete(TABLE_NAME, null, null);
    }

    /**
     * Deletes the row with this id; no matching row is a no-op. content must be non-null.
     */
    public void destroy(Content content)
    {
        SQLiteStatement s = getWritableDatabase().compileStatement(DELETE_CONTENT);

        s.bindString(1, content.getId());
        s.execute();
        s.close();
    }

    /**
     * Called by the open helper only when the database file is first created.
     */
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL(TABLE_CREATE);
    }

    /**
     * Ignores both version numbers and always drops and recreates the table, so all stored content
     * is lost on any version change.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        Log.w("SavedContentOpenHelper#onUpgrade", "Upgrading database; Drop tables and recreate.");

        db.execSQL(TABLE_DROP);
        onCreate(db);
    }
}
