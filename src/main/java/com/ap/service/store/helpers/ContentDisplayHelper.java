/*
 * Records which content items are shown in which blocks, in its own database, content_displays.db.
 * Each row is one content and block pair with its refresh time, published date and display order.
 * store upserts a batch in one transaction, and the load methods return content or block ids as
 * plain strings for paging and lookups. The destroy methods remove a block's rows, either all of
 * them or only those older than the configured maximum age.
 */
package com.ap.service.store.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.ap.Settings;
import com.ap.model.Block;
import com.ap.model.Content;
import com.ap.service.Logger;

import java.util.ArrayList;
import java.util.List;

public class ContentDisplayHelper {

    // Column names
    private static final String TABLE_NAME = "content_displays";
    /**
     * contentId and blockId together form the primary key, so one content item can appear in
     * several blocks but only once per block.
     */
    private static final String CONTENT_ID = "contentId";
    private static final String BLOCK_ID = "blockId";
    /**
     * Holds the refreshedTime passed to store, which is shared by every row of one batch.
     */
    private static final String LAST_REFRESHED = "lastRefreshed";
    private static final String PUBLISHED_DATE = "publishedDate";
    private static final String DISPLAY_ORDER = "displayOrder";

    // Database metadata
    private static final int DATABASE_VERSION = 3;
    private static final String DATABASE_NAME = "content_displays.db";
    private static final String TABLE_CREATE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
                    CONTENT_ID + " TEXT, " +
                    BLOCK_ID + " TEXT, " +
                    LAST_REFRESHED + " REAL, " +
                    PUBLISHED_DATE + " REAL, " +
                    DISPLAY_ORDER + " INTEGER, " +
                    "PRIMARY KEY(" + CONTENT_ID + ", " + BLOCK_ID + ")" +
                    ")";
    private static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    // Delete queries
    private static final String DELETE = "DELETE FROM " + TABLE_NAME + " WHERE " + BLOCK_ID + " = ?";
    /**
     * Deletes a block's rows refreshed at or before the cutoff bound in destroyOldOfBlock.
     */
    private static final String DELETE_AGE = "DELETE FROM " + TABLE_NAME + " WHERE " + BLOCK_ID +
            " = ? AND " + LAST_REFRESHED + " <= ?";

    // Misc
    private static final String WHERE_CONTENT_ID_AND_BLOCK_ID = CONTENT_ID + " = ? AND " + BLOCK_ID + " = ?";

    private static final Logger logger = new Logger(ContentDisplayHelper.class);

    private SQLiteDatabase db;
    private final Context context;

    public ContentDisplayHelper(Context context) {
        this.context = context;
        this.open();
    }

    /**
     * Opens only when no database is held or the previous one was closed; the open helper creates
     * or upgrades content_displays.db as needed.
     */
    private void open() {
        if (this.db == null || !this.db.isOpen()) {
            ContentDisplayOpenHelper contentDisplayOpenHelper = new ContentDisplayOpenHelper(this.context);
            this.db = contentDisplayOpenHelper.getWritableDatabase();
        }
    }

    /**
     * Close errors are printed and swallowed. Only the constructor calls open(), so a closed
     * helper stays closed.
     */
    public void close() {
        if (this.db.isOpen()) {
            try {
                this.db.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Inserts or updates contents and their blocks in the content_displays table.
     *
     * @param contents retrieved from Service
     * @param blocks parent that contains the child
     * @param refreshedTime time stamp for all block insertions
     */
    public void store(List<Content> contents, List<Block> blocks, List<String> blocksIds, long refreshedTime) {
        // One transaction covers the batch. If any content throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row written so far.
        this.db.beginTransaction();

        try {
            for (int index = 0; index < contents.size(); index++) {
                Content content = contents.get(index);
                // blocks and blocksIds are read as parallel lists. With blocksIds ["a", "b"] and a
                // display block id of "b", indexOf gives 1 and blocks.get(1) is used. An id
                // missing from blocksIds gives -1, get throws, and the whole batch is rolled back.
                Block block = blocks.get(blocksIds.indexOf(content.getDisplayBlockId()));

                // A lookup per content chooses between update and insert, so each key pair keeps a
                // single row.
                if (this.exists(content, block)) {
                    this.update(content, block, refreshedTime);
                } else {
                    this.insert(content, block, refreshedTime);
                }
            }

            this.db.setTransactionSuccessful();

        } catch (Exception e) {
            Log.e("ContentDisplayHelper#store", "setting store transaction");
        } finally {
            this.db.endTransaction();
            logger.d("finishing store transaction");
        }
    }

    private void insert(Content content, Block block, long refreshedTime) {
        ContentValues contentValues = this.getContentValue(content, block, refreshedTime);
        // SQLiteDatabase.insert returns -1 on failure instead of throwing, so the debug log still
        // runs.
        this.db.insert(TABLE_NAME, null, contentValues);
        logger.d(content.getTitle() + " " + content.getId() + " " + block.getId());
    }

    private void update(Content content, Block block, long refreshedTime) {
        ContentValues contentValues = this.getContentValue(content, block, refreshedTime);
        // The key columns are rewritten with their own values, so in effect only the refresh time,
        // published date and display order change.
        this.db.update(TABLE_NAME, contentValues, WHERE_CONTENT_ID_AND_BLOCK_ID, new String[] {content.getId(), block.getId()});
    }

    private ContentValues getContentValue(Content content, Block block, long refreshedTime) {
        ContentValues contentsDisplaysTupple = new ContentValues();
        contentsDisplaysTupple.put(CONTENT_ID, content.getId());
        contentsDisplaysTupple.put(BLOCK_ID, block.getId());
        contentsDisplaysTupple.put(LAST_REFRESHED, refreshedTime);
        contentsDisplaysTupple.put(PUBLISHED_DATE, content.getPublishedDate());
        // Display order is used to sort the contents of headline blocks.
        contentsDisplaysTupple.put(DISPLAY_ORDER, content.getDisplayOrder());
        return contentsDisplaysTupple;
    }

    /**
     * Checks for a row with this block and content. String.valueOf turns a null id into the text
     * "null".
     */
    private boolean exists(Content content, Block block) {
        List<String> strings = this.loadStrings("SELECT " + CONTENT_ID + " FROM " + TABLE_NAME +
                " WHERE " + BLOCK_ID + " = ?" + " AND " + CONTENT_ID + " = ?",
                new String[] { String.valueOf(block.getId()), String.valueOf(content.getId()) });
        return !strings.isEmpty();
    }

    /**
     * If {@code block} or its {@code id} is {@code null}, or the block has no rows in the table,
     * {@code -1L} is returned. Otherwise, the most recent {@link #LAST_REFRESHED} is returned.
     *
     * @param block the block that is desired to check the most recent refreshed time stamp
     * @return the most recent refresh time stamp in milliseconds, or {@code -1L}
     */
    public final long lastRefreshedTimeFor(Block block) {
        long lastRefreshed = -1L;

        if (block != null && block.getId() != null) {
            // Fetches all of the block's rows, newest refresh first, only to read the first one.
            Cursor c = this.db.query(
                    TABLE_NAME, null, BLOCK_ID + " = ?", new String[]{block.getId()},
                    null, null, LAST_REFRESHED + " DESC"
            );

            if (c.moveToFirst()) {
                // Index 2 is lastRefreshed because all columns are selected in TABLE_CREATE order:
                // contentId, blockId, lastRefreshed.
                lastRefreshed = c.getLong(2);
            }

            if (c != null && !c.isClosed()) {
                c.close();
            }
        }

        return lastRefreshed;
    }

    /**
     * Runs a raw query and collects the first column of every row; the list is empty when nothing
     * matches.
     */
    private List<String> loadStrings(String rawQuery, String[] selectionArgs) {
        List<String> strings = new ArrayList<>();

        Cursor cursor = this.db.rawQuery(rawQuery, selectionArgs);

        if (cursor.moveToFirst()) {

            do {

                strings.add(cursor.getString(0));

            } while (cursor.moveToNext());

        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close() ;
        }

        return strings;
    }

    /**
     * Collects the first column of a structured query on this table. Null arguments mean no
     * filter, no order or no limit.
     */
    private List<String> loadStrings(String[] columns, String selection, String[] selectionArgs,
                                     String orderBy, String limit) {
        List<String> strings = new ArrayList<>();

        Cursor cursor = this.db.query(TABLE_NAME, columns, selection, selectionArgs, null,
                null, orderBy, limit);

        if (cursor.moveToFirst()) {

            do {

                strings.add(cursor.getString(0));

            } while (cursor.moveToNext());
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close() ;
        }

        return strings;
    }

    public List<String> loadViewedBlockIds() {
        // Putting DISTINCT inside the column name yields SELECT DISTINCT blockId, so each block
        // that has rows appears once.
        String[] columns = new String[] { "DISTINCT " + BLOCK_ID };
        return this.loadStrings(columns, null, null, null, null);
    }

    /**
     * Retrieves a list of specific amount of content ids for a block.
     *
     * @param block for which the control is asking
     * @return content ids retrieved from the table, empty if none
     */
    public List<String> loadContentIds(Block block, int itemOffset, int fetchLimit) {
        StringBuilder rawQuery = new StringBuilder()
                .append("SELECT ")
                .append(CONTENT_ID)
                .append(" FROM ")
                .append(TABLE_NAME)
                .append(" WHERE ")
                .append(BLOCK_ID)
                .append(" = ?");

        // Headline blocks list the newest refresh batch first and, within a batch, follow the
        // stored display order. Other blocks are sorted newest published date first. Both strings
        // end in a space, which separates them from the LIMIT appended next.
        String order = (block.isHeadline()) ? LAST_REFRESHED + " DESC, " + DISPLAY_ORDER + " ASC " : PUBLISHED_DATE + " DESC ";

        rawQuery.append(" ORDER BY ").append(order);
        // fetchLimit and itemOffset are appended as numbers, not bound. With an offset of 20 and a
        // limit of 10, the query ends in "LIMIT 10 OFFSET 20" and returns rows 21 to 30.
        rawQuery.append("LIMIT ").append(fetchLimit);

        // An offset of zero or less adds no OFFSET clause, so results start at the first row.
        if (itemOffset > 0) {
            rawQuery.append(" OFFSET ").append(itemOffset);
        }

        return this.loadStrings(rawQuery.toString(), new String[] { String.valueOf(block.getId()) });
    }

    /**
     * Retrieves only the content IDs for a given block.
     */
    public List<String> loadContentIds(Block block) {
        // No order is set, so ids come back in whatever order SQLite returns them.
        String[] columns = new String[] { CONTENT_ID };
        String selection = BLOCK_ID + " = ?";
        String[] selectionArgs = new String[] { block.getId() };

        return this.loadStrings(columns, selection, selectionArgs, null, null);
    }

    /**
     * Retrieves all of the content IDs in the table.
     *
     * @return List<String> of IDs as Strings.
     */
    public List<String> loadAllContentIds() {
        // A content id shown in several blocks appears once per block.
        String[] columns = new String[] { CONTENT_ID };
        return this.loadStrings(columns, null, null, null, null);
    }

    /**
     * Deletes every row but keeps the table.
     */
    public void destroy() {
        this.db.delete(TABLE_NAME, null, null);
    }

    public void destroyAllOfBlock(Block block) {
        // The statement is compiled, bound to the block id, executed and closed in one call. It
        // removes every row of the block, whatever its age.
        SQLiteStatement deleteStatement = this.db.compileStatement(DELETE);
        deleteStatement.bindString(1, block.getId());
        deleteStatement.execute();
        deleteStatement.close();
    }

    public void destroyOldOfBlock(Block block) {
        SQLiteStatement deleteAgeStatement = this.db.compileStatement(DELETE_AGE);
        deleteAgeStatement.bindString(1, block.getId());
        // The cutoff is the current time in milliseconds minus the configured maximum age. At a
        // current time of 1,000,000 and a maximum age of 600,000, rows with lastRefreshed at or
        // below 400,000 are deleted.
        deleteAgeStatement.bindLong(2, System.currentTimeMillis() - Settings.getContentMaxAge(this.context));
        deleteAgeStatement.execute();
        deleteAgeStatement.close();
    }

    private static class ContentDisplayOpenHelper extends AbstractOpenHelper {

        public ContentDisplayOpenHelper(Context context) {
            super(context, DATABASE_NAME, DATABASE_VERSION, SynchronousValue.FULL);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Creates the content table first, then lets the base helper add android_metadata with
            // its locale row.
            db.execSQL(TABLE_CREATE);
            super.onCreate(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.w("ContentDisplayOpenHelper#onUpgrade",
                    "Upgrading database; Drop tables and recreate.");

            // Dropping the table discards every stored display row; onCreate then rebuilds it
            // empty.
            db.execSQL(TABLE_DROP);
            this.onCreate(db);
        }
    }
}
