/*
 * Keeps content items, saved content, images, saved images, block definitions and content-to-block
 * display rows in one SQLite file, merged_content.db, opened through a process-wide singleton. The
 * outer open helper owns the database, and each nested table helper reaches it through
 * SharedHelper.getWritableDatabase, so all tables live behind the same SQLiteDatabase. Schema work
 * flows from onCreate and onUpgrade into each nested helper's addTables or upgradeTables. onCreate
 * also copies rows in from the saved-content and saved-media helpers of the toremove package.
 * TransactionalRun groups several nested-helper writes into one transaction, and BlockHelper keeps
 * an in-memory block cache that its writes clear.
 */
package com.ap.service.store.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ap.Enums;
import com.ap.Settings;
import com.ap.model.Block;
import com.ap.model.Content;
import com.ap.model.Media;
import com.ap.service.Logger;
import com.ap.service.WebService;
import com.ap.service.block.BlockUtils;
import com.ap.service.block.media.DeleteOldThumbnail;
import com.ap.service.block.media.MediaService;
import com.ap.utils.App;
import com.ap.utils.GlobalThreadPool;
import com.ap.utils.Numbers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * DBAdapters/Helpers for content, media, and blocks.
 *
 */
public class MergedContentHelper extends AbstractBaseHelper {

    /**
     * File name given to the open helper; the six nested helpers create their tables inside this
     * one file.
     */
    public static final String DATABASE_NAME = "merged_content.db";
    /**
     * Lazily created by getInstance and then reused for the rest of the process.
     */
    private static MergedContentHelper instance = null;
    /**
     * The value 7 is both the current schema version passed to the open helper and the cut-off
     * that onUpgrade compares the stored version against.
     */
    private static final int V_3_6_5_UPDATE_BLOCK = 7;
    private static final int DATABASE_VERSION = V_3_6_5_UPDATE_BLOCK;
    /**
     * Nested table helpers, each built with this instance so that its queries go through this open
     * helper's database.
     */
    private ContentHelper contentHelper;
    private SavedContentHelper savedContentHelper;
    private MediaHelper mediaHelper;
    private SavedMediaHelper savedMediaHelper;
    private BlockHelper blockHelper;
    private ContentDisplayHelper contentDisplayHelper;
    /**
     * Kept for onCreate, which needs it to reach the toremove helpers whose rows are copied in.
     */
    private Context context;

    /**
     * Synchronized, so concurrent first calls still build a single instance. The context argument
     * matters only on the first call; later calls ignore it and return the existing helper.
     */
    public synchronized static MergedContentHelper getInstance(Context context) {
        if (null == instance) {
            instance = new MergedContentHelper(context);
        }
        return instance;
    }

    /**
     * Creates the helper and its nested table helpers.
     *
     * @param context Context
     */
    public MergedContentHelper(Context context) {
        // Every nested helper shares this open helper's database.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
        // These assignments must happen in the constructor. onCreate and onUpgrade dereference the
        // nested helpers, and the open helper calls those methods only when a database is first
        // opened, which is after construction.
        this.contentHelper = new ContentHelper(this);
        this.savedContentHelper = new SavedContentHelper(this);
        this.mediaHelper = new MediaHelper(this);
        this.savedMediaHelper = new SavedMediaHelper(this);
        this.blockHelper = new BlockHelper(this);
        this.contentDisplayHelper = new ContentDisplayHelper(this);
    }

    /**
     * Each getter returns the single nested helper of its kind, so every caller of one
     * MergedContentHelper shares that helper's state, such as BlockHelper's cache.
     */
    public ContentHelper getContentHelper() {
        return this.contentHelper;
    }

    public SavedContentHelper getSavedContentHelper() {
        return this.savedContentHelper;
    }

    public MediaHelper getMediaHelper() {
        return this.mediaHelper;
    }

    public SavedMediaHelper getSavedMediaHelper() {
        return this.savedMediaHelper;
    }

    public ContentDisplayHelper getContentDisplayHelper() {
        return this.contentDisplayHelper;
    }

    public BlockHelper getBlockHelper() {
        return this.blockHelper;
    }

    /**
     * Runs the callback's work against the writable database. TransactionalRun.run decides whether
     * to open a transaction; its private run is reachable here because both classes share this
     * outer class. Returns whatever runTransactional returns. An exception from it propagates to
     * the caller after any transaction this call opened is rolled back.
     */
    public Object updateTransactional(TransactionalRun run) {
        SQLiteDatabase database = this.getWritableDatabase();
        Object returnVal = run.run(database);
        return returnVal;
    }

    /**
     * Runs when the database has no schema yet. Tables are created first so the copy steps below
     * have targets, and then rows held by the toremove helpers are copied into savedcontent and
     * savedmedia.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Create all the DB tables.
        this.contentHelper.addTables(db);
        this.savedContentHelper.addTables(db);
        this.mediaHelper.addTables(db);
        this.savedMediaHelper.addTables(db);
        this.blockHelper.addTables(db);
        this.contentDisplayHelper.addTables(db);
        //Migrate old data to new
        try {
            // Declared once, but compiled again for each content item and closed after that item's
            // insert.
            SQLiteStatement insertContent = null;
            // Loads every saved Content through the toremove helper, which has its own database. A
            // failure here jumps to the outer catch and skips both copy phases.
            com.ap.service.store.helpers.toremove.SavedContentHelper savedContentHelper = com.ap.service.store.helpers.toremove.SavedContentHelper.getInstance(context);
            List<Content> contentList = savedContentHelper.loadAllContent();
            for (Content content : contentList) {
                try {
                    // Uses SavedContentHelper.INSERT, so the binding indexes below must follow its
                    // 27-column order: id, title, url, author, creator, publishedDate,
                    // createdDate, snippet, encodedContent, thumbnailUrl, adCategoryId,
                    // displayBlockId, displayOrder, partnerModuleId, partnerModuleGuid,
                    // sourceImageUrl, sourceName, sourceSiteUrl, rating, ratingCount, video,
                    // videoUrl, photo, savedDate, externalId, isSaved, hasRated.
                    insertContent = db.compileStatement(MergedContentHelper.SavedContentHelper.INSERT);
                    insertContent.bindString(1, content.getId());
                    insertContent.bindString(2, content.getTitle());
                    insertContent.bindString(3, content.getUrl());
                    // Only columns that may be absent get an explicit bindNull.
                    // SQLiteStatement.bindString throws IllegalArgumentException on a null value;
                    // the per-item catch below logs that and moves on to the next content.
                    if (content.getAuthor() == null) {
                        insertContent.bindNull(4);
                    } else {
                        insertContent.bindString(4, content.getAuthor());
                    }
                    if (content.getCreator() == null) {
                        insertContent.bindNull(5);
                    } else {
                        insertContent.bindString(5, content.getCreator());
                    }
                    // Dates are bound as longs into REAL-declared columns. REAL affinity makes
                    // SQLite treat them as floating values, and contentFromCursor reads them back
                    // with getLong.
                    insertContent.bindLong(6, content.getPublishedDate());
                    insertContent.bindLong(7, content.getCreatedDate());
                    insertContent.bindString(8, content.getSnippet());
                    insertContent.bindString(9, content.getEncodedContent());
                    if (content.getThumbnailUrl() == null) {
                        insertContent.bindNull(10);
                    } else {
                        insertContent.bindString(10, content.getThumbnailUrl());
                    }
                    insertContent.bindString(11, content.getAdCategoryId());
                    insertContent.bindString(12, content.getDisplayBlockId());
                    insertContent.bindLong(13, content.getDisplayOrder());
                    insertContent.bindString(14, content.getPartnerModuleId());
                    insertContent.bindString(15, content.getPartnerModuleGuid());
                    if (content.getSourceImageUrl() == null) {
                        insertContent.bindNull(16);
                    } else {
                        insertContent.bindString(16, content.getSourceImageUrl());
                    }
                    if (content.getSourceName() == null) {
                        insertContent.bindNull(17);
                    } else {
                        insertContent.bindString(17, content.getSourceName());
                    }
                    if (content.getSourceSiteUrl() == null) {
                        insertContent.bindNull(18);
                    } else {
                        insertContent.bindString(18, content.getSourceSiteUrl());
                    }
                    // Rating and ratingCount both go in as doubles. Under SQLite affinity rules,
                    // the INTEGER-declared ratingCount column stores a whole value such as 42.0 as
                    // the integer 42.
                    insertContent.bindDouble(19, content.getRating());
                    insertContent.bindDouble(20, content.getRatingCount());
                    // Flags are stored as the text true or false, the same form that
                    // SavedContentHelper.store writes and its contentFromCursor parses.
                    insertContent.bindString(21, String.valueOf(content.isVideo()));
                    if (content.getVideoUrl() == null) {
                        insertContent.bindNull(22);
                    } else {
                        insertContent.bindString(22, content.getVideoUrl());
                    }
                    insertContent.bindString(23, String.valueOf(content.isPhoto()));
                    // savedDate receives the time of the copy, so the savedDate DESC order of
                    // loadAllContent places copied items by when each one was copied.
                    insertContent.bindLong(24, System.currentTimeMillis());

                    insertContent.bindString(25, content.getExternalId());
                    insertContent.bindString(26, String.valueOf(content.isSaved()));
                    insertContent.bindString(27, String.valueOf(content.isHasRated()));

                    // executeInsert returns the new row id, or -1 when the insert fails without
                    // throwing; the -1 case is the one logged below.
                    long result = insertContent.executeInsert();
                    insertContent.close();
                    if (result < 0) {
                        App.e(MergedContentHelper.class, "SavedContentOpenHelper#store - Error inserting content: " + content.getId() + " - " + content.getTitle());
                    }
                } catch (Exception e) {
                    // Catching per item stops one unbindable or rejected content from ending the
                    // rest of the copy.
                    App.e(getClass(), e);
                }
            }

            //for media
            com.ap.service.store.helpers.toremove.SavedMediaHelper savedMediaHelper = com.ap.service.store.helpers.toremove.SavedMediaHelper.getInstance(context);
            // Second phase: saved media rows are read with a raw query, so the cursor indexes 0 to
            // 8 follow this select list rather than any table definition.
            Cursor c = savedMediaHelper.getReadableDatabase().rawQuery("select id, contentId , url , width , height , title , caption , savedDate , displayOrder from savedmedia", null);
            while (c.moveToNext()) {
                try {
                    ContentValues initialValues = new ContentValues();
                    // A NULL source column is left out of the ContentValues, so the target column
                    // takes its default instead of the 0 that getInt returns for NULL. The source
                    // id is copied along with the other columns.
                    if (!c.isNull(0)) {
                        initialValues.put("id", c.getInt(0));
                    }
                    if (!c.isNull(1)) {
                        // contentId is read as text, matching the TEXT target column.
                        initialValues.put("contentId", c.getString(1));
                    }
                    if (!c.isNull(2)) {
                        initialValues.put("url", c.getString(2));
                    }
                    if (!c.isNull(3)) {
                        initialValues.put("width", c.getInt(3));
                    }
                    if (!c.isNull(4)) {
                        initialValues.put("height", c.getInt(4));
                    }
                    if (!c.isNull(5)) {
                        initialValues.put("title", c.getString(5));
                    }
                    if (!c.isNull(6)) {
                        initialValues.put("caption", c.getString(6));
                    }
                    if (!c.isNull(7)) {
                        initialValues.put("savedDate", c.getLong(7));
                    }
                    if (!c.isNull(8)) {
                        initialValues.put("displayOrder", c.getInt(8));
                    }
                    // insertOrThrow turns a failed insert into an SQLException, caught just below,
                    // so only that row is skipped. Any other exception type leaves the loop
                    // through the outer catch and ends the copy.
                    db.insertOrThrow("savedmedia", null, initialValues);
                } catch (SQLException e) {
                    App.e(getClass(), e);
                }
            }
        }catch(Exception e){
            App.e(getClass(), e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Stores below version 7 rebuild the content, media and display tables; the user's saved
        // content and saved media are kept. Stores at version 7 or above only rebuild the block
        // table. Each upgradeTables drops its table, so the rows in it are lost.
        if (oldVersion < V_3_6_5_UPDATE_BLOCK) {
            // The version numbers are passed through, but the upgradeTables bodies ignore them and
            // simply drop and recreate their table.
            this.contentHelper.upgradeTables(db, oldVersion, newVersion);
            this.mediaHelper.upgradeTables(db, oldVersion, newVersion);
            this.contentDisplayHelper.upgradeTables(db, oldVersion, newVersion);
        }
        this.blockHelper.upgradeTables(db, oldVersion, newVersion);
    }

    /**
     * Base class for the nested table helpers. It holds the owning open helper rather than a
     * database, so each query asks for the writable database at call time, and the nested helpers
     * can be built before the database is ever opened.
     */
    protected abstract static class SharedHelper {

        private AbstractBaseHelper helper;

        protected SharedHelper(AbstractBaseHelper helper) {
            this.helper = helper;
        }

        protected SQLiteDatabase getWritableDatabase() {
            return this.helper.getWritableDatabase();
        }

        /**
         * Called from onCreate with the database being created. Implementations must use the
         * passed database, because calling getWritableDatabase while the open helper is still
         * creating it fails on Android.
         */
        public abstract void addTables(SQLiteDatabase database);

        /**
         * Called from onUpgrade with the database being upgraded. The version arguments are
         * available, but the implementations here ignore them and drop, then recreate, their
         * table.
         */
        public abstract void upgradeTables(SQLiteDatabase database, int oldVersion, int newVersion);
    }

    /**
     * Tracks which content items are shown in which block, one row per content and block pair.
     * Each row carries the refresh time used to order headline blocks and to clean up rows by age.
     */
    public static class ContentDisplayHelper extends SharedHelper {

        private static final String DATABASE_NAME = "content_displays.db";
        private static final int DATABASE_VERSION = 3;
        private static final Logger logger = new Logger(ContentDisplayHelper.class);
        private static final String TABLE_NAME = "content_displays";
        private static final String CONTENT_ID = "contentId";
        private static final String BLOCK_ID = "blockId";
        private static final String LAST_REFRESHED = "lastRefreshed";
        private static final String PUBLISHED_DATE = "publishedDate";
        private static final String DISPLAY_ORDER = "displayOrder";
        /**
         * The composite primary key lets the same content appear in several blocks, but allows one
         * row per content and block pair. store relies on exists to pick update over insert when a
         * pair is already present.
         */
        private static final String TABLE_CREATE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + CONTENT_ID + " TEXT, " + BLOCK_ID + " TEXT, " + LAST_REFRESHED + " REAL, "
                + PUBLISHED_DATE + " REAL, " + DISPLAY_ORDER + " INTEGER, PRIMARY KEY("
                + CONTENT_ID + ", " + BLOCK_ID + "))";
        private static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;
        /**
         * Selection used by update, bound with the content id first and the block id second.
         */
        private static final String WHERE_CONTENT_ID_AND_BLOCK_ID = CONTENT_ID + " = ? AND "
                + BLOCK_ID + " = ?";
        private static final String DELETE = "DELETE FROM " + TABLE_NAME + " WHERE " + BLOCK_ID + " = ?";
        /**
         * Bound with a block id and a cutoff time. It removes that block's rows last refreshed at
         * or before the cutoff, so a row refreshed exactly at the cutoff is removed too.
         */
        private static final String DELETE_AGE = "DELETE FROM " + TABLE_NAME + " WHERE " + BLOCK_ID
                + " = ? AND " + LAST_REFRESHED + " <= ?";

        protected ContentDisplayHelper(AbstractBaseHelper helper) {
            super(helper);
        }

        /**
         * blockIds and blockList must be parallel: a content's displayBlockId is looked up in
         * blockIds, and the Block at the same position in blockList is used. With blockIds [a, b]
         * and blockList [A, B], a content shown in b gets index 1 and block B. An id missing from
         * blockIds gives index -1, get throws, and the catch ends the whole loop. Rows written
         * before that stay, since no transaction wraps the loop.
         */
        public void store(List<Content> contentList, List<Block> blockList, List<String> blockIds, long refreshedDate) {
            try {
                for (Content content : contentList) {
                    int blockIndex = blockIds.indexOf(content.getDisplayBlockId());
                    Block block = blockList.get(blockIndex);
                    if (this.exists(content, block)) {
                        this.update(content, block, refreshedDate);
                    } else {
                        this.insert(content, block, refreshedDate);
                    }
                }
            } catch (Exception exception) {
                App.e(ContentDisplayHelper.class, "ContentDisplayHelper#store - setting store transaction", exception);
            }
        }

        /**
         * SQLiteDatabase.insert reports a failure, such as a key conflict, by returning -1 rather
         * than throwing.
         */
        private void insert(Content content, Block block, long refreshedDate) {
            this.getWritableDatabase().insert(TABLE_NAME, null, this.getContentValue(content, block, refreshedDate));
            logger.d(content.getTitle() + " " + content.getId() + " " + block.getId());
        }

        /**
         * Rewrites all five columns of the matching pair with this round's refresh time, published
         * date and display order.
         */
        private void update(Content content, Block block, long refreshedDate) {
            this.getWritableDatabase().update(TABLE_NAME, this.getContentValue(content, block, refreshedDate),
                    WHERE_CONTENT_ID_AND_BLOCK_ID, new String[]{content.getId(), block.getId()});
        }

        /**
         * refreshedDate is shared by the rows written in one store call, which lets
         * lastRefreshedTimeFor and the headline ordering treat them as one batch.
         */
        private ContentValues getContentValue(Content content, Block block, long refreshedDate) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(CONTENT_ID, content.getId());
            contentValues.put(BLOCK_ID, block.getId());
            contentValues.put(LAST_REFRESHED, refreshedDate);
            contentValues.put(PUBLISHED_DATE, content.getPublishedDate());
            contentValues.put(DISPLAY_ORDER, content.getDisplayOrder());
            return contentValues;
        }

        /**
         * Uses the raw loadStrings overload. The block id is bound first and the content id
         * second, matching the order of the placeholders in the query.
         */
        private boolean exists(Content content, Block block) {
            List<String> contentIds = this.loadStrings("SELECT " + CONTENT_ID + " FROM " + TABLE_NAME
                    + " WHERE " + BLOCK_ID + " = ? AND " + CONTENT_ID + " = ?",
                    new String[]{String.valueOf(block.getId()), String.valueOf(content.getId())});
            return !contentIds.isEmpty();
        }

        /**
         * Returns -1 for a null block id, 0 when the block has no rows, and otherwise the largest
         * lastRefreshed of the block. The query selects all columns, so index 2 is lastRefreshed
         * in TABLE_CREATE order, and the DESC sort puts the newest row first. getLong cuts a REAL
         * value down to a long.
         */
        public final long lastRefreshedTimeFor(String blockId) {
            if (blockId == null) {
                return -1L;
            }
            long lastRefreshed = 0L;
            Cursor cursor = this.getWritableDatabase().query(TABLE_NAME, null, BLOCK_ID + " = ?",
                    new String[]{blockId}, null, null, LAST_REFRESHED + " DESC");
            if (cursor.moveToFirst()) {
                lastRefreshed = cursor.getLong(2);
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
            return lastRefreshed;
        }

        /**
         * Collects column 0 of each result row; an empty result gives an empty list, not null.
         */
        private List<String> loadStrings(String rawSql, String[] selectionArgs) {
            List<String> stringList = new ArrayList<String>();
            Cursor cursor = this.getWritableDatabase().rawQuery(rawSql, selectionArgs);
            if (cursor.moveToFirst()) {
                do {
                    stringList.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
            return stringList;
        }

        /**
         * Collects the same kind of list as the raw overload, but the query is built by
         * SQLiteDatabase.query against this table from the given clauses.
         */
        private List<String> loadStrings(String[] columnsClause, String whereClause, String[] whereClauseValues,
                                         String orderByClause, String limitClause) {
            List<String> stringList = new ArrayList<String>();
            Cursor cursor = this.getWritableDatabase().query(TABLE_NAME, columnsClause, whereClause,
                    whereClauseValues, null, null, orderByClause, limitClause);
            if (cursor.moveToFirst()) {
                do {
                    stringList.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
            return stringList;
        }

        /**
         * Builds a paged query of content ids for one block. Headline blocks sort by newest
         * refresh batch, then by displayOrder within the batch; other blocks sort by
         * publishedDate, newest first. For limit 20 and offset 40 on a normal block, the SQL ends
         * with ORDER BY publishedDate DESC LIMIT 20 OFFSET 40; an offset of 0 leaves OFFSET out.
         * Limit and offset are appended as numbers, while the block id is bound.
         */
        public List<String> loadContentIds(Block block, int offset, int limit) {
            StringBuilder rawSql = new StringBuilder("SELECT " + CONTENT_ID + " FROM ");
            rawSql.append(TABLE_NAME);
            rawSql.append(" WHERE " + BLOCK_ID + " = ?");
            String orderByClause;
            if (block.isHeadline()) {
                orderByClause = LAST_REFRESHED + " DESC, " + DISPLAY_ORDER + " ASC ";
            } else {
                orderByClause = PUBLISHED_DATE + " DESC ";
            }
            rawSql.append(" ORDER BY ");
            rawSql.append(orderByClause);
            // Both order clauses end with a space, which keeps LIMIT from running into the sort
            // direction.
            rawSql.append("LIMIT ");
            rawSql.append(limit);
            if (offset > 0) {
                rawSql.append(" OFFSET ");
                rawSql.append(offset);
            }
            return this.loadStrings(rawSql.toString(), new String[]{String.valueOf(block.getId())});
        }

        /**
         * Deletes every row but keeps the table.
         */
        public void destroy() {
            this.getWritableDatabase().delete(TABLE_NAME, null, null);
        }

        public void destroyAllOfBlock(Block block) {
            SQLiteStatement statement = this.getWritableDatabase().compileStatement(DELETE);
            statement.bindString(1, block.getId());
            statement.execute();
            statement.close();
        }

        /**
         * For each given block, deletes rows whose lastRefreshed is at or before now minus
         * Settings.getContentMaxAge(context). With now at 1,000,000 and a max age of 300,000, the
         * cutoff is 700,000: a row refreshed at 650,000 goes, and one at 800,000 stays. One
         * compiled statement is re-bound per block inside a single transaction. If an execute
         * throws, setTransactionSuccessful is skipped, endTransaction rolls back every deletion,
         * and the exception reaches the caller.
         */
        public void destroyOldOfBlock(List<Block> blockList, Context context) {
            SQLiteDatabase database = this.getWritableDatabase();
            database.beginTransaction();
            try {
                SQLiteStatement statement = database.compileStatement(DELETE_AGE);
                for (Block block : blockList) {
                    statement.bindString(1, block.getId());
                    // The cutoff is recomputed per block from the current time, so blocks later in
                    // the list get a slightly later cutoff.
                    statement.bindLong(2, System.currentTimeMillis() - Settings.getContentMaxAge(context));
                    statement.execute();
                }
                statement.close();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }

        public void addTables(SQLiteDatabase database) {
            database.execSQL(TABLE_CREATE);
        }

        /**
         * Dropping before recreating discards every display row, and the new table starts empty.
         */
        public void upgradeTables(SQLiteDatabase db, int oldVersion, int newVersion) {
            App.w(ContentDisplayHelper.class,
                    "ContentDisplayOpenHelper#onUpgrade - Upgrading database; Drop tables and recreate.");
            db.execSQL(TABLE_DROP);
            this.addTables(db);
        }
    }

    /**
     * Caches downloaded content in the table named content. Its column list, its SQL and its
     * mapping to Content are all driven by the Column enum, through reflection on Content's
     * getters and setters.
     */
    public static class ContentHelper extends SharedHelper {

        private static final String DATABASE_NAME = "content.db";
        private static final int DATABASE_VERSION = 4;
        private static final Logger logger = new Logger(ContentHelper.class);
        private static final String TABLE_NAME = "content";
        /**
         * Built once in the static block below from Column. TABLE_INSERT and TABLE_UPDATE list the
         * columns in enum order with one placeholder each.
         */
        public static final String TABLE_CREATE;
        public static final String TABLE_INSERT;
        public static final String TABLE_UPDATE;
        private static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;
        private static final String DELETE_CONTENT = "DELETE FROM " + TABLE_NAME
                + " WHERE id = ?";
        private static final String DELETE_BLOCK = "DELETE FROM " + TABLE_NAME
                + " WHERE displayBlockId = ?";
        /**
         * Column has no toString override, so this is "id = ?". It must stay declared above the
         * static block: static fields initialise in textual order, and a later declaration would
         * still be null when the block appends it to TABLE_UPDATE.
         */
        private static final String WHERE_ID = Column.id.toString() + " = ?";

        static {
            // Walks Column in declaration order and grows the three statements together, so column
            // i of TABLE_CREATE, name i of TABLE_INSERT and assignment i of TABLE_UPDATE always
            // line up. For just id, externalId and title, the results would be INSERT INTO
            // content(id, externalId, title) values (?, ?, ?) and UPDATE content SET id=?,
            // externalId=?, title=? WHERE id = ?. CREATE gives each column its datatype and marks
            // id as PRIMARY KEY.
            StringBuilder createSB = new StringBuilder();
            StringBuilder insertSB = new StringBuilder();
            StringBuilder insertValuesSB = new StringBuilder();
            StringBuilder updateSB = new StringBuilder();

            createSB.append("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(");
            insertSB.append("INSERT INTO " + TABLE_NAME + "(");
            updateSB.append("UPDATE " + TABLE_NAME + " SET ");
            for (int index = 0; index < Column.values().length; ++index) {
                Column column = Column.values()[index];
                if (column == Column.id) {
                    createSB.append(column.toString() + " " + column.getDatatype().toString() + " PRIMARY KEY");
                    insertSB.append(column.toString());
                    insertValuesSB.append("?");
                    updateSB.append(column.toString() + "=?");
                } else {
                    createSB.append(column.toString() + " " + column.getDatatype().toString());
                    insertSB.append(column.toString());
                    insertValuesSB.append("?");
                    updateSB.append(column.toString() + "=?");
                }
                // The last column closes each statement; every other column is followed by a
                // separator.
                if (index == Column.values().length - 1) {
                    createSB.append(")");
                    insertSB.append(") values (" + insertValuesSB + ")");
                    updateSB.append(" WHERE " + WHERE_ID);
                } else {
                    createSB.append(", ");
                    insertSB.append(", ");
                    insertValuesSB.append(", ");
                    updateSB.append(", ");
                }
            }

            TABLE_CREATE = createSB.toString();
            TABLE_INSERT = insertSB.toString();
            TABLE_UPDATE = updateSB.toString();
        }

        private ContentHelper(AbstractBaseHelper helper) {
            super(helper);
        }

        /**
         * Wraps the single item so it follows the same exists-then-update-or-insert path as the
         * list overload.
         */
        public void store(Content content, Context context) {
            List<Content> contentList = new ArrayList<Content>();
            contentList.add(content);
            this.store(contentList, context);
        }

        /**
         * Upserts item by item without a transaction. exists may also queue deletion of a replaced
         * thumbnail before the row is overwritten. One try encloses the loop, so an exception ends
         * processing of the remaining items while earlier writes stay.
         */
        public void store(List<Content> contentList, Context context) {
            try {
                for (Content content : contentList) {
                    if (this.exists(content, context)) {
                        this.update(content);
                    } else {
                        this.insert(content);
                    }
                }
            } catch (Exception exception) {
                App.e(ContentHelper.class, exception);
            }
        }

        private void insert(Content content) {
            this.getWritableDatabase().insert(TABLE_NAME, null, this.getContentValues(content));
        }

        /**
         * Matches on id and rewrites every column, including id with its unchanged value.
         */
        private void update(Content content) {
            this.getWritableDatabase().update(TABLE_NAME, this.getContentValues(content), WHERE_ID,
                    new String[]{content.getId()});
        }

        /**
         * Derives each getter name from the column. Primitive boolean columns use is plus the
         * capitalised name and all others use get, so hasRated maps to isHasRated and thumbnailUrl
         * to getThumbnailUrl. getDeclaredMethod sees only methods declared on Content itself, not
         * inherited ones. A failed lookup or call is logged and leaves value null, which is then
         * stored as NULL for that column.
         */
        private ContentValues getContentValues(Content content) {
            ContentValues contentValues = new ContentValues();
            for (int index = 0; index < Column.values().length; ++index) {
                Column column = Column.values()[index];
                String methodName = column.toString();
                if (column.getJavaType() == boolean.class) {
                    methodName = "is" + methodName.toUpperCase().charAt(0) + methodName.substring(1);
                } else {
                    methodName = "get" + methodName.toUpperCase().charAt(0) + methodName.substring(1);
                }
                Object value = null;
                try {
                    Method method = Content.class.getDeclaredMethod(methodName);
                    value = method.invoke(content);
                } catch (Exception exception) {
                    App.e(ContentHelper.class, exception);
                }
                if (column.getJavaType() == Short.class || column.getJavaType() == short.class) {
                    contentValues.put(column.toString(), (Short) value);
                }
                if (column.getJavaType() == Integer.class || column.getJavaType() == int.class) {
                    contentValues.put(column.toString(), (Integer) value);
                } else if (column.getJavaType() == Long.class || column.getJavaType() == long.class) {
                    contentValues.put(column.toString(), (Long) value);
                } else if (column.getJavaType() == Float.class || column.getJavaType() == float.class) {
                    contentValues.put(column.toString(), (Float) value);
                } else if (column.getJavaType() == Double.class || column.getJavaType() == double.class) {
                    contentValues.put(column.toString(), (Double) value);
                } else if (column.getJavaType() == Boolean.class || column.getJavaType() == boolean.class) {
                    // Android binds a Boolean from ContentValues as 1 or 0. The TEXT affinity of
                    // the flag columns stores that as the text 1 or 0, which is why
                    // contentFromCursor tests for the string 1.
                    contentValues.put(column.toString(), (Boolean) value);
                } else {
                    contentValues.put(column.toString(), (String) value);
                }
            }
            return contentValues;
        }

        /**
         * Reports whether a row with this id exists, reading at most one row. As a side effect,
         * when the stored and incoming thumbnail URLs are both non-null and differ, it hands the
         * old content to DeleteOldThumbnail on GlobalThreadPool if the network is connected;
         * otherwise it only logs. In the logged case the following update overwrites the stored
         * URL, so a later call no longer sees the old one.
         */
        private boolean exists(Content content, Context context) {
            boolean found = false;
            String whereClause = "id = ?";
            String[] whereClauseValues = new String[]{content.getId()};
            String limitClause = "1";
            List<Content> contentList = this
                    .loadContent(whereClause, whereClauseValues, null, limitClause);
            if (!contentList.isEmpty()) {
                // If thumbnails differ, delete the old one.
                Content oldContent = contentList.get(0);
                if (oldContent.getThumbnailUrl() != null
                        && content.getThumbnailUrl() != null
                        && !oldContent.getThumbnailUrl().equals(content.getThumbnailUrl())) {
                    boolean networkAvailable = WebService.isNetworkConnected(context);
                    if (!networkAvailable) {
                        App.e(ContentHelper.class,
                                "ContentHelper#exists - It's time for a content purge, but there is no connectivity to complete the purge.");
                    } else {
                        GlobalThreadPool.run(new DeleteOldThumbnail(context, oldContent));
                    }
                }
                found = true;
            }
            return found;
        }

        /**
         * Queries with a null projection, so the cursor columns come in table order, which
         * contentFromCursor depends on.
         */
        private List<Content> loadContent(String whereClause, String[] whereClauseValues, String orderByClause, String limitClause) {
            List<Content> contentList = new ArrayList<Content>();
            Cursor cursor = this.getWritableDatabase().query(TABLE_NAME, null, whereClause,
                    whereClauseValues, null, null, orderByClause, limitClause);
            if (cursor.moveToFirst()) {
                do {
                    Content content = ContentHelper.this.contentFromCursor(cursor);
                    contentList.add(content);
                } while (cursor.moveToNext());
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
            return contentList;
        }

        /**
         * Passes matching rows to the callback one at a time instead of building a list. The
         * callback runs on the calling thread while the cursor is still open.
         */
        public void loadContentWithOp(String whereClause, String[] whereClauseValues, String orderByClause,
                                      String limitClause, ContentOperation contentOperation) {
            Cursor cursor = this.getWritableDatabase().query(TABLE_NAME, null, whereClause,
                    whereClauseValues, null, null, orderByClause, limitClause);
            if (cursor.moveToFirst()) {
                do {
                    Content content = ContentHelper.this.contentFromCursor(cursor);
                    contentOperation.run(content);
                } while (cursor.moveToNext());
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }

        public static interface ContentOperation {
            public void run(Content content);
        }

        /**
         * Builds the same list as loadContent, from the content table alone; no media rows are
         * read here.
         */
        private List<Content> loadContentWithMedia(String whereClause, String[] whereClauseValues, String orderByClause, String limitClause) {
            List<Content> contentList = new ArrayList<Content>();
            Cursor cursor = this.getWritableDatabase().query(TABLE_NAME, null, whereClause,
                    whereClauseValues, null, null, orderByClause, limitClause);
            if (cursor.moveToFirst()) {
                do {
                    Content content = ContentHelper.this.contentFromCursor(cursor);
                    contentList.add(content);
                } while (cursor.moveToNext());
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
            return contentList;
        }

        /**
         * A null id returns null without querying; otherwise returns the first row with that id,
         * or null if there is none.
         */
        public Content loadContent(String id) {
            Content content = null;
            if (id != null) {
                String[] whereClauseValues = new String[]{id};
                List<Content> contentList = this
                        .loadContent("id = ?", whereClauseValues, null, "1");
                if (!contentList.isEmpty()) {
                    content = contentList.get(0);
                }
            }
            return content;
        }

        /**
         * Builds one OR-ed placeholder per id: three ids give id=? OR id=? OR id=?, bound to those
         * ids in order. Result order comes from the ORDER BY, not from contentIds. Headline blocks
         * sort by displayOrder ascending; others sort by publishedDate newest first, with title
         * breaking ties. An empty list still produces the single id=? with no values.
         */
        public List<Content> loadContentForContentIds(Block block, List<String> contentIds) {
            StringBuilder whereClause = new StringBuilder("id=?");
            for (int index = 0; index < (contentIds.size() - 1); ++index) {
                whereClause.append(" OR id=?");
            }
            String[] whereClauseValues = new String[contentIds.size()];
            for (int index = 0; index < whereClauseValues.length; ++index) {
                whereClauseValues[index] = contentIds.get(index);
            }
            String orderByClause = "publishedDate DESC, title";
            if (block.isHeadline()) {
                orderByClause = "displayOrder ASC";
            }

            return this.loadContent(whereClause.toString(), whereClauseValues, orderByClause, null);
        }

        /**
         * Passes no selection or order, so rows come back in whatever order SQLite returns them.
         */
        public List<Content> loadAllContent() {
            return this.loadContent(null, null, null, null);
        }

        /**
         * Fills a new Content by calling set plus the capitalised column name with the column's
         * Java type; for example, displayOrder becomes setDisplayOrder(int), fed by
         * cursor.getInt(13). The cursor indexes are the enum ordinals, which match the table
         * because TABLE_CREATE lists columns in the same order and the callers select all columns.
         * A failing column is logged and left at Content's default while the other columns
         * continue.
         */
        private Content contentFromCursor(Cursor cursor) {
            Content content = new Content();
            for (int index = 0; index < Column.values().length; ++index) {
                Column column = Column.values()[index];
                String methodName = "set" + column.toString().toUpperCase().charAt(0) + column.toString().substring(1);
                try {
                    Method method = content.getClass().getDeclaredMethod(methodName, column.getJavaType());
                    if (column.getJavaType() == Short.class || column.getJavaType() == short.class) {
                        method.invoke(content, cursor.getShort(column.ordinal()));
                    }
                    if (column.getJavaType() == Integer.class || column.getJavaType() == int.class) {
                        method.invoke(content, cursor.getInt(column.ordinal()));
                    } else if (column.getJavaType() == Long.class || column.getJavaType() == long.class) {
                        method.invoke(content, cursor.getLong(column.ordinal()));
                    } else if (column.getJavaType() == Float.class || column.getJavaType() == float.class) {
                        method.invoke(content, cursor.getFloat(column.ordinal()));
                    } else if (column.getJavaType() == Double.class || column.getJavaType() == double.class) {
                        method.invoke(content, cursor.getDouble(column.ordinal()));
                    } else if (column.getJavaType() == Boolean.class || column.getJavaType() == boolean.class) {
                        // Flags were written as 1 or 0, so only the text 1 reads as true; NULL or
                        // any other text gives false.
                        method.invoke(content, "1".equals(cursor.getString(column.ordinal())));
                    } else {
                        method.invoke(content, cursor.getString(column.ordinal()));
                    }
                } catch (Exception exception) {
                    App.e(ContentHelper.class, exception);
                }
            }
            return content;
        }

        public void destroy() {
            this.getWritableDatabase().delete(TABLE_NAME, null, null);
        }

        /**
         * A null content or a null id deletes nothing.
         */
        public void destroy(Content content) {
            if (content != null && content.getId() != null) {
                SQLiteStatement deleteContent = this.getWritableDatabase().compileStatement(DELETE_CONTENT);
                deleteContent.bindString(1, content.getId());
                deleteContent.execute();
                deleteContent.close();
            }
        }

        /**
         * Removes every content row whose displayBlockId equals the block's id.
         */
        public void destroy(Block block) {
            SQLiteStatement deleteBlock = this.getWritableDatabase().compileStatement(DELETE_BLOCK);
            deleteBlock.bindString(1, block.getId());
            deleteBlock.execute();
            deleteBlock.close();
        }

        public void addTables(SQLiteDatabase database) {
            database.execSQL(TABLE_CREATE);
        }

        /**
         * Dropping the table discards all cached content; the recreated table follows the current
         * Column list.
         */
        public void upgradeTables(SQLiteDatabase db, int oldVersion, int newVersion) {
            App.w(ContentHelper.class,
                    "ContentOpenHelper#onUpgrade - Upgrading database; Drop tables and recreate.");
            db.execSQL(TABLE_DROP);
            this.addTables(db);
        }

        /**
         * Possible columns for the ContentOpenHelper table.
         */
        private static enum Column {

            /**
             * Declaration order here is both the table's column order and the cursor index used by
             * contentFromCursor, so inserting or reordering constants changes both. CREATE TABLE
             * IF NOT EXISTS does not alter an existing table; it is rebuilt only through
             * upgradeTables. Each constant supplies the SQL type for TABLE_CREATE and the Java
             * type used to find its getter and setter.
             */
            id {
                public Enums.Datatype getDatatype() {
                    return Enums.Datatype.TEXT;
                }

                public Class<?> getJavaType() {
                    return String.class;
                }

            },
            externalId {
                public Enums.Datatype getDatatype() {
                    return Enums.Datatype.TEXT;
                }

                public Class<?> getJavaType() {
                    return String.class;
                }
            },
            title {
                public Enums.Datatype getDatatype() {
                    return Enums.Datatype.TEXT;
                }

                public Class<?> getJavaType() {
                    return String.class;
                }
            },
            url {
                public Enums.Datatype getDatatype() {
                    return Enums.Datatype.TEXT;
                }

                public Class<?> getJavaType() {
                    return String.class;
                }
            },
            author {
                public Enums.Datatype getDatatype() {
                    return Enums.Datatype.TEXT;
                }

                public Class<?> getJavaType() {
                    return String.class;
                }
            },
            creator {
                public Enums.Datatype getDatatype() {
                    return Enums.Datatype.TEXT;
                }

                public Class<?> getJavaType() {
                    return String.class;
                }
            },
            /**
             * Declared INTEGER with Java type long, so the reflection lookup and the (Long) cast
             * need getPublishedDate to return, and setPublishedDate to take, a primitive long.
             */
            publishedDate {
                public Enums.Datatype getDatatype() {
                    return Enums.Datatype.INTEGER;
                }

                public Class<?> getJavaType() {
                    return long.class;
                }
            },
            createdDate {
                public Enums.Datatype getDatatype() {
                    return Enums.Datatype.INTEGER;
                }

                public Class<?> getJavaType() {
                    return long.class;
                }
            },
            snippet {
                public Enums.Datatype getDatatype() {
                    return Enums.Datatype.TEXT;
                }

                public Class<?> getJavaType() {
                    return String.class;
                }
            },
            encodedContent {
                public Enums.Datatype getDatatype() {
                    return Enums.Datatype.TEXT;
                }

                public Class<?> getJavaType() {
                    return String.class;
                }
            },
            thumbnailUrl {
                public Enums.Datatype getDatatype() {
                    return Enums.Datatype.TEXT;
                }

                public Class<?> getJavaType() {
                    return String.class;
                }
            },
            adCategoryId {
                public Enums.Datatype getDatatype() {
                    return Enums.Datatype.TEXT;
                }

                public Class<?> getJavaType() {
                    return String.class;
                }
            },
            displayBlockId {
                public Enums.Datatype getDatatype() {
                    return Enums.Datatype.TEXT;
                }

                public Class<?> getJavaType() {
                    return String.class;
                }
            },
            displayOrder {
                public Enums.Datatype getDatatype() {
                    return Enums.Datatype.INTEGER;
                }

                public Class<?> getJavaType() {
                    return int.class;
                }
            },
            partnerModuleId {
                public Enums.Datatype getDatatype() {
                    return Enums.Datatype.TEXT;
                }

                public Class<?> getJavaType() {
                    return String.class;
                }
            },
            partnerModuleGuid {
                public Enums.Datatype getDatatype() {
                    return Enums.Datatype.TEXT;
                }

                public Class<?> getJavaType() {
                    return String.class;
                }
            },
            sourceImageUrl {
                public Enums.Datatype getDatatype() {
                    return Enums.Datatype.TEXT;
                }

                public Class<?> getJavaType() {
                    return String.class;
                }
            },
            sourceName {
                public Enums.Datatype getDatatype() {
                    return Enums.Datatype.TEXT;
                }

                public Class<?> getJavaType() {
                    return String.class;
                }
            },
            sourceSiteUrl {
                public Enums.Datatype getDatatype() {
                    return Enums.Datatype.TEXT;
                }

                public Class<?> getJavaType() {
                    return String.class;
                }
            },
            /**
             * REAL with Java type float: the getter's result is cast to Float, and setRating must
             * take a primitive float.
             */
            rating {
                public Enums.Datatype getDatatype() {
                    return Enums.Datatype.REAL;
                }

                public Class<?> getJavaType() {
                    return float.class;
                }
            },
            ratingCount {
                public Enums.Datatype getDatatype() {
                    return Enums.Datatype.INTEGER;
                }

                public Class<?> getJavaType() {
                    return int.class;
                }
            },
            /**
             * The boolean Java type selects isVideo as the getter, and the TEXT column receives 1
             * or 0 from the Boolean value.
             */
            video {
                public Enums.Datatype getDatatype() {
                    return Enums.Datatype.TEXT;
                }

                public Class<?> getJavaType() {
                    return boolean.class;
                }
            },
            videoUrl {
                public Enums.Datatype getDatatype() {
                    return Enums.Datatype.TEXT;
                }

                public Class<?> getJavaType() {
                    return String.class;
                }
            },
            photo {
                public Enums.Datatype getDatatype() {
                    return Enums.Datatype.TEXT;
                }

                public Class<?> getJavaType() {
                    return boolean.class;
                }
            },
            /**
             * Maps to isHasRated and setHasRated under the naming rules in getContentValues and
             * contentFromCursor.
             */
            hasRated {
                public Enums.Datatype getDatatype() {
                    return Enums.Datatype.TEXT;
                }

                public Class<?> getJavaType() {
                    return boolean.class;
                }
            };

            /**
             * SQL type name written after the column name in TABLE_CREATE.
             */
            public abstract Enums.Datatype getDatatype();

            /**
             * Java type that chooses is versus get, the ContentValues cast and the Cursor getter;
             * it is also the parameter type of the setter looked up by reflection.
             */
            public abstract Class<?> getJavaType();
        };
    }

    /**
     * Stores the user's saved content in table savedcontent using hand-written SQL. Unlike the
     * content table, flags here are stored as the text true or false, and a savedDate column
     * records when each item was last stored.
     */
    public static class SavedContentHelper extends SharedHelper {

        private static final String DATABASE_NAME = "saved_content.db";
        private static final Logger logger = new Logger(SavedContentHelper.class);
        private static final int DATABASE_VERSION = 6;
        private static final String TABLE_NAME = "savedcontent";
        /**
         * Column positions here are the cursor indexes used by contentFromCursor: id is 0 and
         * hasRated is 26, with savedDate at 23, externalId at 24 and isSaved at 25.
         */
        private static final String TABLE_CREATE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + "id TEXT PRIMARY KEY, title TEXT, url TEXT, author TEXT, creator TEXT, publishedDate REAL, "
                + "createdDate REAL, snippet TEXT, encodedContent TEXT, thumbnailUrl TEXT, adCategoryId TEXT, "
                + "displayBlockId TEXT, displayOrder INTEGER, partnerModuleId TEXT, partnerModuleGuid TEXT, "
                + "sourceImageUrl TEXT, sourceName TEXT, sourceSiteUrl TEXT, rating REAL, ratingCount INTEGER, "
                + "video TEXT, videoUrl TEXT, photo TEXT, savedDate LONG, externalId TEXT, isSaved TEXT,hasRated TEXT)";
        /**
         * Twenty-seven placeholders in the listed column order. onCreate's copy step binds against
         * this statement too.
         */
        private static final String INSERT = "INSERT INTO " + TABLE_NAME + " (id, title, "
                + "url, author, creator, publishedDate, createdDate, snippet, encodedContent, "
                + "thumbnailUrl, adCategoryId, displayBlockId, displayOrder, partnerModuleId, "
                + "partnerModuleGuid, sourceImageUrl, sourceName, sourceSiteUrl, rating, "
                + "ratingCount, video, videoUrl, photo, savedDate,externalId, isSaved,hasRated) "
                + "values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
                + "?, ?, ?, ?, ?, ?,?, ?, ?, ?, ?, ?,?)";
        /**
         * Twenty-six SET placeholders come before the id in WHERE. Each update binding index is
         * therefore one lower than the insert index for the same column, and the id is bound last,
         * at 27.
         */
        private static final String UPDATE = "UPDATE " + TABLE_NAME + " SET "
                + "title=?, url=?, author=?, creator=?, publishedDate=?, createdDate=?, snippet=?, "
                + "encodedContent=?, thumbnailUrl=?, adCategoryId=?, displayBlockId=?, "
                + "displayOrder=?, partnerModuleId=?, partnerModuleGuid=?,"
                + " sourceImageUrl=?, sourceName=?, sourceSiteUrl=?,"
                + " rating=?, ratingCount=?, video=?, videoUrl=?, photo=?, savedDate=?, externalId=?, isSaved=?,hasRated=? "
                + "WHERE id=?";

        /**
         * Upserts by id, choosing between the compiled UPDATE and INSERT. Both paths set savedDate
         * to the current time, so storing an item again moves it to the front of loadAllContent's
         * savedDate DESC order.
         */
        public void store(Content content) {
            if (this.exists(content)) {

                SQLiteStatement update = this.getWritableDatabase().compileStatement(UPDATE);
                // On either path, callers must supply non-null title, url, snippet,
                // encodedContent, adCategoryId, displayBlockId, partnerModuleId, partnerModuleGuid
                // and externalId. bindString throws IllegalArgumentException on null, and this
                // method does not catch it.
                update.bindString(1, content.getTitle());
                update.bindString(2, content.getUrl());
                if (content.getAuthor() == null) {
                    update.bindNull(3);
                } else {
                    update.bindString(3, content.getAuthor());
                }
                if (content.getCreator() == null) {
                    update.bindNull(4);
                } else {
                    update.bindString(4, content.getCreator());
                }
                update.bindLong(5, content.getPublishedDate());
                update.bindLong(6, content.getCreatedDate());
                update.bindString(7, content.getSnippet());
                update.bindString(8, content.getEncodedContent());
                if (content.getThumbnailUrl() == null) {
                    update.bindNull(9);
                } else {
                    update.bindString(9, content.getThumbnailUrl());
                }
                update.bindString(10, content.getAdCategoryId());
                update.bindString(11, content.getDisplayBlockId());
                update.bindLong(12, content.getDisplayOrder());
                update.bindString(13, content.getPartnerModuleId());
                update.bindString(14, content.getPartnerModuleGuid());
                if (content.getSourceImageUrl() == null) {
                    update.bindNull(15);
                } else {
                    update.bindString(15, content.getSourceImageUrl());
                }
                if (content.getSourceName() == null) {
                    update.bindNull(16);
                } else {
                    update.bindString(16, content.getSourceName());
                }
                if (content.getSourceSiteUrl() == null) {
                    update.bindNull(17);
                } else {
                    update.bindString(17, content.getSourceSiteUrl());
                }
                update.bindDouble(18, content.getRating());
                update.bindDouble(19, content.getRatingCount());
                // Flags become the text true or false through String.valueOf, matching what
                // contentFromCursor parses with Numbers.safeParseBoolean.
                update.bindString(20, String.valueOf(content.isVideo()));
                if (content.getVideoUrl() == null) {
                    update.bindNull(21);
                } else {
                    update.bindString(21, content.getVideoUrl());
                }
                update.bindString(22, String.valueOf(content.isPhoto()));
                update.bindLong(23, System.currentTimeMillis());
                update.bindString(24, content.getExternalId());
                update.bindString(25, String.valueOf(content.isSaved()));
                update.bindString(26, String.valueOf(content.isHasRated()));
                // The id is bound last because it fills the WHERE placeholder.
                update.bindString(27, content.getId());
                update.execute();
                update.close();
            } else {
                SQLiteStatement insert = this.getWritableDatabase().compileStatement(INSERT);
                insert.bindString(1, content.getId());
                insert.bindString(2, content.getTitle());
                insert.bindString(3, content.getUrl());
                if (content.getAuthor() == null) {
                    insert.bindNull(4);
                } else {
                    insert.bindString(4, content.getAuthor());
                }
                if (content.getCreator() == null) {
                    insert.bindNull(5);
                } else {
                    insert.bindString(5, content.getCreator());
                }
                insert.bindLong(6, content.getPublishedDate());
                insert.bindLong(7, content.getCreatedDate());
                insert.bindString(8, content.getSnippet());
                insert.bindString(9, content.getEncodedContent());
                if (content.getThumbnailUrl() == null) {
                    insert.bindNull(10);
                } else {
                    insert.bindString(10, content.getThumbnailUrl());
                }
                insert.bindString(11, content.getAdCategoryId());
                insert.bindString(12, content.getDisplayBlockId());
                insert.bindLong(13, content.getDisplayOrder());
                insert.bindString(14, content.getPartnerModuleId());
                insert.bindString(15, content.getPartnerModuleGuid());
                if (content.getSourceImageUrl() == null) {
                    insert.bindNull(16);
                } else {
                    insert.bindString(16, content.getSourceImageUrl());
                }
                if (content.getSourceName() == null) {
                    insert.bindNull(17);
                } else {
                    insert.bindString(17, content.getSourceName());
                }
                if (content.getSourceSiteUrl() == null) {
                    insert.bindNull(18);
                } else {
                    insert.bindString(18, content.getSourceSiteUrl());
                }
                insert.bindDouble(19, content.getRating());
                insert.bindDouble(20, content.getRatingCount());
                insert.bindString(21, String.valueOf(content.isVideo()));
                if (content.getVideoUrl() == null) {
                    insert.bindNull(22);
                } else {
                    insert.bindString(22, content.getVideoUrl());
                }
                insert.bindString(23, String.valueOf(content.isPhoto()));
                insert.bindLong(24, System.currentTimeMillis());
                insert.bindString(25, content.getExternalId());
                insert.bindString(26, String.valueOf(content.isSaved()));
                insert.bindString(27, String.valueOf(content.isHasRated()));

                // executeInsert returns -1 when the row could not be inserted; that result is
                // logged, not thrown.
                long result = insert.executeInsert();
                insert.close();
                if (result < 0) {
                    App.e(SavedContentHelper.class,
                            "SavedContentOpenHelper#store - Error inserting content: "
                                    + content.getId() + " - " + content.getTitle());
                }
            }
        }

        /**
         * A null content reports false without querying; otherwise at most one row is read by id.
         */
        public boolean exists(Content content) {
            boolean found = false;
            if (content != null) {
                String whereClause = "id = ?";
                String[] whereClauseValues = new String[]{content.getId()};
                String limitClause = "1";
                List<Content> contentList = this
                        .loadContent(whereClause, whereClauseValues, null, limitClause);
                if (!contentList.isEmpty()) {
                    found = true;
                }
            }
            return found;
        }

        /**
         * Matches on thumbnailUrl, not on the url column, so it tells whether any saved item uses
         * this thumbnail.
         */
        public boolean exists(String url) {
            boolean found = false;
            List<Content> contentList = this.loadContent("thumbnailUrl = ?", new String[]{url},
                    null, "1");
            if (!contentList.isEmpty()) {
                found = true;
            }
            return found;
        }

        /**
         * Reads at most one row to decide whether the table is empty.
         */
        public boolean isEmpty() {
            List<Content> contentList = this.loadContent(null, null, null, "1");
            return contentList.isEmpty();
        }

        /**
         * Selects all columns, so the cursor follows the TABLE_CREATE order that contentFromCursor
         * reads by index.
         */
        private List<Content> loadContent(String whereClause, String[] whereClauseValues,
                                          String orderByClause, String limitClause) {
            List<Content> contentList = new ArrayList<Content>();
            Cursor cursor = this.getWritableDatabase().query(TABLE_NAME, null, whereClause,
                    whereClauseValues, null, null, orderByClause, limitClause);
            if (cursor.moveToFirst()) {
                do {
                    Content content = SavedContentHelper.this.contentFromCursor(cursor);
                    contentList.add(content);
                } while (cursor.moveToNext());
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
            return contentList;
        }

        /**
         * Returns the saved item with this id, or null; the id is bound as a selection argument.
         */
        public Content loadContent(String id) {
            String whereClause = "id = ?";
            String[] whereClauseValues = new String[]{id};
            String limitClause = "1";
            List<Content> contentList = this
                    .loadContent(whereClause, whereClauseValues, null, limitClause);
            return contentList.isEmpty() ? null : contentList.get(0);
        }

        /**
         * Newest saved first, by savedDate.
         */
        public List<Content> loadAllContent() {
            String orderByClause = "savedDate DESC";
            return this.loadContent(null, null, orderByClause, null);
        }

        /**
         * Creates a content object out of the element refered by the cursor's
         * pointing position
         *
         * @param cursor Cursor
         * @return Content object for the current cursor position
         */
        private Content contentFromCursor(Cursor cursor) {
            // Reads columns by position in TABLE_CREATE order. Index 23 (savedDate) is not read
            // back, and index 25 (isSaved) is also skipped. saved is always set to true here.
            Content content = new Content();
            content.setId(cursor.getString(0));
            content.setTitle(cursor.getString(1));
            content.setUrl(cursor.getString(2));
            content.setAuthor(cursor.getString(3));
            content.setCreator(cursor.getString(4));
            content.setPublishedDate(cursor.getLong(5));
            content.setCreatedDate(cursor.getLong(6));
            content.setSnippet(cursor.getString(7));
            content.setEncodedContent(cursor.getString(8));
            content.setThumbnailUrl(cursor.getString(9));
            content.setAdCategoryId(cursor.getString(10));
            content.setDisplayBlockId(cursor.getString(11));
            content.setDisplayOrder(cursor.getInt(12));
            content.setPartnerModuleId(cursor.getString(13));
            content.setPartnerModuleGuid(cursor.getString(14));
            content.setSourceImageUrl(cursor.getString(15));
            content.setSourceName(cursor.getString(16));
            content.setSourceSiteUrl(cursor.getString(17));
            content.setRating(cursor.getFloat(18));
            content.setRatingCount(cursor.getInt(19));
            content.setVideo(Numbers.safeParseBoolean(cursor.getString(20)));
            content.setVideoUrl(cursor.getString(21));
            content.setPhoto(Numbers.safeParseBoolean(cursor.getString(22)));
            logger.d("content.getThumbnailUrl(): " + content.getThumbnailUrl());

            content.setExternalId(cursor.getString(24));
            content.setSaved(true);

            content.setHasRated(cursor.isNull(26) ? false: Numbers.safeParseBoolean(cursor.getString(26)));
            return content;
        }

        /**
         * Deletes by id, using a statement compiled for this call.
         */
        public void destroy(Content content) {
            SQLiteStatement statement = this.getWritableDatabase().compileStatement(
                    "DELETE FROM savedcontent WHERE id = ?");
            statement.bindString(1, content.getId());
            statement.execute();
            statement.close();
        }

        protected SavedContentHelper(AbstractBaseHelper helper) {
            super(helper);
        }

        public void addTables(SQLiteDatabase database) {
            database.execSQL(TABLE_CREATE);
        }

        public void upgradeTables(SQLiteDatabase db, int oldVersion, int newVersion) {
            App.w(SavedContentHelper.class,
                    "SavedContentOpenHelper#onUpgrade - Upgrading database; Drop tables and recreate.");
            db.execSQL(TABLE_DROP);
            this.addTables(db);
        }

        /**
         * Declared after the methods that use it, which does not matter here: it concatenates
         * compile-time constants, so Java inlines it and initialisation order does not apply.
         */
        private static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;
        private static final String DELETE_CONTENT = "DELETE FROM " + TABLE_NAME
                + " WHERE id = ?";
    }

    /**
     * Holds image rows for cached content in table media, keyed by content id and image URL.
     * displayOrder gives each image's position in its content's image list.
     */
    public static class MediaHelper extends SharedHelper {

        private static final String DATABASE_NAME = "media.db";
        private static final int DATABASE_VERSION = 2;
        private static final Logger logger = new Logger(MediaHelper.class);
        private static final String TABLE_NAME = "media";
        private static final String TABLE_CREATE = "CREATE TABLE IF NOT EXISTS "
                + TABLE_NAME + " (" + "id INTEGER AUTO_INCREMENT PRIMARY KEY, "
                + "contentId TEXT, url TEXT, width INTEGER, "
                + "height INTEGER, title TEXT, caption TEXT, "
                + "savedDate LONG, displayOrder INTEGER)";
        private static final String CONTENT_ID = "contentId";
        private static final String URL = "url";
        private static final String WIDTH = "width";
        private static final String HEIGHT = "height";
        private static final String TITLE = "title";
        private static final String CAPTION = "caption";
        private static final String SAVED_DATE = "savedDate";
        private static final String DISPLAY_ORDER = "displayOrder";
        /**
         * Bound with the content id first, then the URL.
         */
        private static final String WHERE_CONTENT_ID_AND_URL = CONTENT_ID
                + " = ? AND " + URL + " = ?";
        private static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;
        private static final String DELETE = "DELETE FROM " + TABLE_NAME + " WHERE " + URL + "=?";

        private MediaHelper(AbstractBaseHelper helper) {
            super(helper);
        }

        /**
         * Runs in one transaction: all rows of the content are deleted first, then each image is
         * written with its list index as displayOrder. Because the delete comes first, exists
         * finds only an image already written earlier in this loop, meaning a repeated URL. Images
         * [u1, u2, u1] leave u1 at order 2 and u2 at order 1. Any exception is logged and rolls
         * back the delete as well, so the previous rows survive.
         */
        public void store(Content content, long date) {
            List<Media> mediaList = content.getImages();
            SQLiteDatabase database= this.getWritableDatabase();

            database.beginTransaction();
            try {
                // Rows of images no longer in the content are removed.
                database.delete(TABLE_NAME, CONTENT_ID + " = ?", new String[]{content.getId()});
                for (int index = 0; index < mediaList.size(); ++index) {
                    Media media = mediaList.get(index);
                    if (this.exists(content, media)) {
                        this.update(content, media, date, index);
                    } else {
                        this.insert(content, media, date, index);
                    }
                }
                database.setTransactionSuccessful();
            } catch (Exception exception) {
                App.e(this.getClass(), exception);
            } finally {
                database.endTransaction();
            }
            logger.d("end");
        }

        /**
         * List variant without a transaction. Each content's rows are deleted and rewritten in
         * turn, all with one timestamp taken at the start, and MediaService.updateContentPhoto is
         * called with each image before it is written. One try encloses the loop, so an exception
         * stops the remaining contents while earlier ones stay written.
         */
        public void store(List<Content> contentList) {
            logger.d("start");
            long date = System.currentTimeMillis();
            try {
                for (Content content : contentList) {
                    List<Media> mediaList = content.getImages();
                    this.getWritableDatabase().delete(TABLE_NAME, CONTENT_ID + " = ?", new String[]{content.getId()});
                    for (int index = 0; index < mediaList.size(); ++index) {
                        Media media = mediaList.get(index);
                        MediaService.updateContentPhoto(content, media);
                        if (this.exists(content, media)) {
                            this.update(content, media, date, index);
                        } else {
                            this.insert(content, media, date, index);
                        }
                    }
                }
            } catch (Exception exception) {
                App.e(this.getClass(), exception);
            }
            logger.d("end");
        }

        private void insert(Content content, Media media, long date, int displayOrder) {
            this.getWritableDatabase().insert(TABLE_NAME, null, this.getContentValues(content, media, date, displayOrder));
        }

        private void update(Content content, Media media, long date, int displayOrder) {
            this.getWritableDatabase().update(TABLE_NAME, this.getContentValues(content, media, date, displayOrder),
                    WHERE_CONTENT_ID_AND_URL, new String[]{content.getId(), media.getUrl()});
        }

        /**
         * savedDate is the caller's date and displayOrder is the image's position; neither is read
         * from Media.
         */
        private ContentValues getContentValues(Content content, Media media, long date, int displayOrder) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(CONTENT_ID, content.getId());
            contentValues.put(URL, media.getUrl());
            contentValues.put(WIDTH, media.getWidth());
            contentValues.put(HEIGHT, media.getHeight());
            contentValues.put(TITLE, media.getTitle());
            contentValues.put(CAPTION, media.getCaption());
            contentValues.put(SAVED_DATE, date);
            contentValues.put(DISPLAY_ORDER, displayOrder);
            return contentValues;
        }

        /**
         * True when a row with this content id and URL exists.
         */
        private boolean exists(Content content, Media media) {
            return this.loadMedia(content, media) != null;
        }

        /**
         * Rebuilds Media from cursor positions 2 to 6, url through caption; id, contentId,
         * savedDate and displayOrder are not carried into the Media. Any exception is logged and
         * makes the result null rather than an empty list.
         */
        private List<Media> loadMedia(String whereClause, String[] whereClauseValues, String orderByClause, String limitClause) {
            List<Media> mediaList = new ArrayList<Media>();
            try {
                Cursor cursor = this.getWritableDatabase().query(TABLE_NAME, null, whereClause,
                        whereClauseValues, null, null, orderByClause, limitClause);
                if (cursor.moveToFirst()) {
                    do {
                        Media media = new Media(cursor.getString(2));
                        media.setWidth(cursor.getInt(3));
                        media.setHeight(cursor.getInt(4));
                        media.setTitle(cursor.getString(5));
                        media.setCaption(cursor.getString(6));
                        mediaList.add(media);
                    } while (cursor.moveToNext());
                }
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            } catch (Exception exception) {
                App.e(MergedContentHelper.class, exception);
                mediaList = null;
            }
            return mediaList;
        }

        /**
         * Returns the first row matching both content id and URL, or null when none matches.
         */
        public Media loadMedia(Content content, Media media) {
            String[] whereClauseValues = new String[]{content.getId(), media.getUrl()};
            List<Media> mediaList = this
                    .loadMedia(WHERE_CONTENT_ID_AND_URL, whereClauseValues, null, "1");
            return mediaList.isEmpty() ? null : mediaList.get(0);
        }

        /**
         * Looks up by URL across all contents; a null URL returns null without querying.
         */
        public Media loadMedia(String url) {
            Media media = null;
            if (url != null) {
                List<Media> mediaList = this.loadMedia("url = ?", new String[]{url}, null, "1");
                if (!mediaList.isEmpty()) {
                    media = mediaList.get(0);
                }
            }
            return media;
        }

        /**
         * Images come back sorted by displayOrder, so they follow the order the content's image
         * list had when it was stored.
         */
        public List<Media> loadMedia(Content content) {
            return this.loadMedia(CONTENT_ID + " = ?", new String[]{content.getId()}, DISPLAY_ORDER + " ASC", null);
        }

        /**
         * Deletes every media row but keeps the table.
         */
        public void destroy() {
            this.getWritableDatabase().delete(TABLE_NAME, null, null);
        }

        /**
         * Deletes the rows with this URL under every content, not just one.
         */
        public void destroy(Media media) {
            SQLiteStatement statement = this.getWritableDatabase().compileStatement(DELETE);
            statement.bindString(1, media.getUrl());
            statement.execute();
            statement.close();
        }

        public void addTables(SQLiteDatabase database) {
            database.execSQL(TABLE_CREATE);
        }

        public void upgradeTables(SQLiteDatabase db, int oldVersion, int newVersion) {
            App.w(MergedContentHelper.class,
                    "MediaOpenHelper#onUpgrade - Upgrading database; Drop tables and recreate.");
            db.execSQL(TABLE_DROP);
            this.addTables(db);
        }
    }

    /**
     * Holds images the user saved, in table savedmedia. A row belongs to a saved content through
     * contentId, or stands alone when contentId is NULL.
     */
    public static class SavedMediaHelper extends SharedHelper {

        private static final String DATABASE_NAME = "saved_media.db";
        private static final int DATABASE_VERSION = 3;
        private static final String TABLE_NAME = "savedmedia";
        private static final String TABLE_CREATE = "CREATE TABLE IF NOT EXISTS "
                + TABLE_NAME + " (" + "id INTEGER AUTO_INCREMENT PRIMARY KEY, "
                + "contentId TEXT, url TEXT, width INTEGER, "
                + "height INTEGER, title TEXT, caption TEXT, "
                + "savedDate LONG, displayOrder INTEGER)";
        private static final String CONTENT_ID = "contentId";
        private static final String URL = "url";
        private static final String WIDTH = "width";
        private static final String HEIGHT = "height";
        private static final String TITLE = "title";
        private static final String CAPTION = "caption";
        private static final String SAVED_DATE = "savedDate";
        private static final String DISPLAY_ORDER = "displayOrder";
        private static final String WHERE_CONTENT_ID_AND_URL = CONTENT_ID
                + " = ? AND " + URL + " = ?";
        private static final String INSERT = "INSERT INTO " + TABLE_NAME + " (" + CONTENT_ID
                + ", " + URL + ", " + WIDTH + ", " + HEIGHT + ", " + TITLE + ", " + CAPTION
                + ", " + SAVED_DATE + ", " + DISPLAY_ORDER + ") values "
                + "(?, ?, ?, ?, ?, ?, ?, ?)";
        /**
         * Uses contentId IS ?, so a bound NULL matches standalone rows, which = ? would not. The
         * bindings are width, height, title, caption, savedDate and displayOrder, then contentId
         * and url.
         */
        private static final String UPDATE = "UPDATE " + TABLE_NAME + " SET " + WIDTH + "=?, "
                + HEIGHT + "=?, " + TITLE + "=?, " + CAPTION + "=?, " + SAVED_DATE + "=?, "
                + DISPLAY_ORDER + "=? WHERE " + CONTENT_ID + " IS ? AND " + URL + "=?";
        private static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;
        /**
         * = ? does not match a NULL contentId, which is why standalone rows need
         * DELETE_CONTENT_NULL.
         */
        private static final String DELETE = "DELETE FROM " + TABLE_NAME + " WHERE "
                + WHERE_CONTENT_ID_AND_URL;
        private static final String DELETE_CONTENT_NULL = "DELETE FROM " + TABLE_NAME + " WHERE "
                + CONTENT_ID + " IS NULL AND " + URL + " = ?";

        /**
         * Upserts each of the content's images in one transaction, with its list index as
         * displayOrder. Unlike MediaHelper.store, nothing is deleted first, so images dropped from
         * the content keep their rows. On an exception the transaction rolls back, and only a
         * message is logged, without the exception itself.
         */
        public void store(Content content, long date) {
            List<Media> mediaList = content.getImages();
            SQLiteDatabase database= this.getWritableDatabase();

            database.beginTransaction();
            try {
                for (int index = 0; index < mediaList.size(); ++index) {
                    Media media = mediaList.get(index);
                    if (this.exists(content, media)) {
                        this.update(content, media, date, index);
                    } else {
                        this.insert(content, media, date, index);
                    }
                }
                database.setTransactionSuccessful();
            } catch (Exception e) {
                App.e(SavedMediaHelper.class, "SavedMediaHelper#store - setting store transaction");
            } finally {
                database.endTransaction();

            }
        }

        private void insert(Content content, Media media, long date, int displayOrder) {
            this.getWritableDatabase().insert(TABLE_NAME, null, this.getContentValue(content, media, date, displayOrder));
        }

        /**
         * Matches with contentId = ?, so this path updates rows of a non-null content only.
         */
        private void update(Content content, Media media, long date, int displayOrder) {
            this.getWritableDatabase().update(TABLE_NAME, this.getContentValue(content, media, date, displayOrder),
                    WHERE_CONTENT_ID_AND_URL, new String[]{content.getId(), media.getUrl()});
        }

        /**
         * Same row layout as MediaHelper.getContentValues; savedDate and displayOrder come from
         * the caller.
         */
        private ContentValues getContentValue(Content content, Media media, long date, int displayOrder) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(CONTENT_ID, content.getId());
            contentValues.put(URL, media.getUrl());
            contentValues.put(WIDTH, media.getWidth());
            contentValues.put(HEIGHT, media.getHeight());
            contentValues.put(TITLE, media.getTitle());
            contentValues.put(CAPTION, media.getCaption());
            contentValues.put(SAVED_DATE, date);
            contentValues.put(DISPLAY_ORDER, displayOrder);
            return contentValues;
        }

        /**
         * A null content stores a standalone media row with contentId NULL. The UPDATE's
         * "contentId IS ?" also matches a bound NULL, so such a row is updated too.
         */
        public void store(Content content, Media media, int displayOrder, long date) {
            // The arguments come as displayOrder then date, the reverse of the private insert and
            // update helpers. Width, height and displayOrder are bound with bindDouble, and the
            // INTEGER columns store a whole value such as 640.0 as 640.
            if (this.exists(content, media)) {
                SQLiteStatement update = this.getWritableDatabase().compileStatement(UPDATE);
                update.bindDouble(1, media.getWidth());
                update.bindDouble(2, media.getHeight());
                String title = media.getTitle();
                if (title == null) {
                    update.bindNull(3);
                } else {
                    update.bindString(3, media.getTitle());
                }
                String caption = media.getCaption();
                if (caption == null) {
                    update.bindNull(4);
                } else {
                    update.bindString(4, media.getCaption());
                }
                update.bindLong(5, date);
                update.bindDouble(6, displayOrder);
                // Fills the contentId IS ? placeholder, bound as NULL for standalone media; url
                // then completes the WHERE.
                if (content == null) {
                    update.bindNull(7);
                } else {
                    update.bindString(7, content.getId());
                }
                update.bindString(8, media.getUrl());
                update.execute();
                update.close();
            } else {
                SQLiteStatement insert = this.getWritableDatabase().compileStatement(INSERT);
                if (content == null) {
                    insert.bindNull(1);
                } else {
                    insert.bindString(1, content.getId());
                }
                insert.bindString(2, media.getUrl());
                insert.bindDouble(3, media.getWidth());
                insert.bindDouble(4, media.getHeight());
                String title = media.getTitle();
                if (title == null) {
                    insert.bindNull(5);
                } else {
                    insert.bindString(5, media.getTitle());
                }
                String caption = media.getCaption();
                if (caption == null) {
                    insert.bindNull(6);
                } else {
                    insert.bindString(6, media.getCaption());
                }
                insert.bindLong(7, date);
                insert.bindDouble(8, displayOrder);
                long result = insert.executeInsert();
                insert.close();
                if (result < 0) {
                    App.e(SavedMediaHelper.class,
                            "MediaHelper#store - Error inserting media: " + media.getUrl());
                }
            }
        }

        /**
         * True when any saved row, standalone or not, has this URL; a null URL gives false.
         */
        public boolean exists(Media media) {
            return this.loadMedia(media.getUrl()) != null;
        }

        /**
         * Builds contentId IS NULL for a null content, or contentId = ? otherwise, then adds the
         * URL. A null content with URL u queries contentId IS NULL AND url = ? with [u]; content
         * c1 queries contentId = ? AND url = ? with [c1, u].
         */
        public boolean exists(Content content, Media media) {
            StringBuilder whereClause = new StringBuilder(CONTENT_ID);
            List<String> whereClauseValues = new ArrayList<String>();
            if (content == null) {
                whereClause.append(" IS NULL");
            } else {
                whereClause.append(" = ?");
                whereClauseValues.add(String.valueOf(content.getId()));
            }
            whereClause.append(" AND " + URL + " = ?");
            whereClauseValues.add(String.valueOf(media.getUrl()));
            List<Media> mediaList = this.loadMedia(whereClause.toString(),
                    whereClauseValues.toArray(new String[0]), null, "1");
            return !mediaList.isEmpty();
        }

        /**
         * Reads at most one row, standalone or not.
         */
        public boolean isEmpty() {
            List<Media> mediaList = this.loadMedia(null, null, null, "1");
            return mediaList.isEmpty();
        }

        /**
         * Same mapping as MediaHelper's reader but without a catch, so query errors reach the
         * caller.
         */
        private List<Media> loadMedia(String whereClause, String[] whereClauseValues, String orderByClause, String limitClause) {
            List<Media> mediaList = new ArrayList<Media>();
            Cursor cursor = this.getWritableDatabase().query(TABLE_NAME, null, whereClause,
                    whereClauseValues, null, null, orderByClause, limitClause);
            if (cursor.moveToFirst()) {
                do {
                    Media media = new Media(cursor.getString(2));
                    media.setWidth(cursor.getInt(3));
                    media.setHeight(cursor.getInt(4));
                    media.setTitle(cursor.getString(5));
                    media.setCaption(cursor.getString(6));
                    mediaList.add(media);
                } while (cursor.moveToNext());
            }

            if (!cursor.isClosed()) {
                cursor.close();
            }

            return mediaList;
        }

        public Media loadMedia(String url) {
            Media media = null;
            if (url != null) {
                List<Media> mediaList = this.loadMedia("url = ?", new String[]{url}, null, "1");
                if (!mediaList.isEmpty()) {
                    media = mediaList.get(0);
                }
            }
            return media;
        }

        /**
         * No ORDER BY, unlike MediaHelper.loadMedia(Content), so displayOrder is not applied here.
         */
        public List<Media> loadMedia(Content content) {
            return this.loadMedia(CONTENT_ID + " = ?", new String[]{content.getId()}, null, null);
        }

        /**
         * Returns the rows that were saved without a content.
         */
        public List<Media> loadStandaloneMedia() {
            return this.loadMedia(CONTENT_ID + " IS NULL", null, null, null);
        }

        /**
         * Deletes all saved media, standalone rows included.
         */
        public void destroy() {
            this.getWritableDatabase().delete(TABLE_NAME, null, null);
        }

        /**
         * A null content switches to the IS NULL delete, since the = ? form cannot match NULL.
         */
        public void destroy(Content content, Media media) {
            if (content != null) {
                SQLiteStatement statement = this.getWritableDatabase().compileStatement(DELETE);
                statement.bindString(1, content.getId());
                statement.bindString(2, media.getUrl());
                statement.execute();
                statement.close();
            } else {
                SQLiteStatement statement = this.getWritableDatabase().compileStatement(DELETE_CONTENT_NULL);
                statement.bindString(1, media.getUrl());
                statement.execute();
                statement.close();
            }
        }

        protected SavedMediaHelper(AbstractBaseHelper helper) {
            super(helper);
        }

        public void addTables(SQLiteDatabase database) {
            database.execSQL(TABLE_CREATE);
        }

        public void upgradeTables(SQLiteDatabase db, int oldVersion, int newVersion) {
            App.w(SavedMediaHelper.class,
                    "SavedMediaOpenHelper#onUpgrade - Upgrading database; Drop tables and recreate.");
            db.execSQL(TABLE_DROP);
            this.addTables(db);
        }
    }

    /**
     * Stores block definitions in table blocks. Flag columns hold the text true or false and are
     * queried by those strings, and frequent reads are cached in BlockDataCache until a write or
     * destroy clears it.
     */
    public static class BlockHelper extends SharedHelper {

        private static final String DATABASE_NAME = "blocks.db";
        private static final String TABLE_NAME = "blocks";
        private static final String ID = "id";
        private static final String PARENT_ID = "parentId";
        private static final String NAME = "name";
        private static final String URL = "url";
        private static final String TYPE = "type";
        private static final String HEADLINE = "headline";
        private static final String FEATURED = "featured";
        private static final String BREAKING = "breaking";
        private static final String SPONSORED = "sponsored";
        private static final String DISPLAY_ORDER = "displayOrder";
        private static final String AD_CATEGORY_ID = "adCategoryId";
        private static final String ICON_STYLE = "iconStyle";
        private static final String PARTNER_MODULE_ID = "partnerModuleId";
        private static final String DISPLAY_DEFAULT = "displayDefault";
        private static final String SHOW_ON_FRONTPAGE = "showOnFrontpage";
        /**
         * Column positions here are the cursor indexes used by cursorToBlock, from id at 0 and
         * parentId at 1 through displayOrder at 9 to showOnFrontpage at 14.
         */
        private static final String TABLE_CREATE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME
                + " (" + ID + " TEXT PRIMARY KEY, " + PARENT_ID + " TEXT, " + NAME + " TEXT, "
                + URL + " TEXT, " + TYPE + " TEXT, " + HEADLINE + " TEXT, " + FEATURED + " TEXT, "
                + BREAKING + " TEXT, " + SPONSORED + " TEXT, " + DISPLAY_ORDER + " INTEGER, "
                + AD_CATEGORY_ID + " TEXT, " + ICON_STYLE + " TEXT, " + PARTNER_MODULE_ID
                + " TEXT, " + DISPLAY_DEFAULT + " TEXT, " + SHOW_ON_FRONTPAGE + " TEXT)";
        private static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

        // Main sort order for block queries.
        private static final String DEFAULT_ORDER_BY_CLAUSE = DISPLAY_ORDER + " ASC";
        private static final int DATABASE_VERSION = 2;

        // Cache.
        private BlockDataCache blockDataCache = new BlockDataCache();

        protected BlockHelper(AbstractBaseHelper helper) {
            super(helper);
        }

        /**
         * Clears the cache, then replaces recognised blocks in one transaction. Blocks that
         * BlockUtils does not recognise are skipped, and existing rows for blocks absent from the
         * list remain. An exception rolls back the whole batch and is logged; the cache stays
         * cleared, so later reads go back to the table.
         */
        public void store(List<Block> blockList) {
            blockDataCache.clear();
            SQLiteDatabase database= this.getWritableDatabase();

            database.beginTransaction();
            try {
                for (Block block : blockList) {
                    if (BlockUtils.isRecognizableBlockType(block)) {
                        this.replace(block);
                    }
                }
                database.setTransactionSuccessful();
            } catch (Exception e) {
                App.e(BlockHelper.class, "BlockHelper#store - setting store transaction",e);
             } finally {
                database.endTransaction();
            }
        }

        /**
         * SQLiteDatabase.replace removes a row with the same primary key id before inserting, so a
         * stored block is overwritten in full. Booleans become the text true or false that the
         * query clauses below compare against.
         */
        private void replace(Block block) {
            blockDataCache.clear();
            ContentValues contentValues = new ContentValues();
            contentValues.put(ID, block.getId());
            contentValues.put(PARENT_ID, block.getParentId());
            contentValues.put(NAME, block.getName());
            contentValues.put(URL, block.getUrl());
            contentValues.put(TYPE, block.getType());
            contentValues.put(HEADLINE, String.valueOf(block.isHeadline()));
            contentValues.put(FEATURED, String.valueOf(block.isFeatured()));
            contentValues.put(BREAKING, String.valueOf(block.isBreaking()));
            contentValues.put(SPONSORED, String.valueOf(block.isSponsored()));
            contentValues.put(DISPLAY_ORDER, block.getDisplayOrder());
            contentValues.put(DISPLAY_DEFAULT, String.valueOf(block.isDisplayDefault()));
            contentValues.put(AD_CATEGORY_ID, block.getAdCategoryId());
            contentValues.put(ICON_STYLE, block.getIconStyle());
            contentValues.put(PARTNER_MODULE_ID, block.getPartnerModuleId());
            contentValues.put(SHOW_ON_FRONTPAGE, String.valueOf(block.isShowOnFrontpage()));
            this.getWritableDatabase().replace(TABLE_NAME, null, contentValues);
        }

        /**
         *
         * Loads a block list based on a {@code whereClause} and array of
         * {@code whereClausevalues}.
         *
         * @param whereClause Clause
         * @param whereClauseValues Optional - Values for the clause
         * @param orderByClause Sort order
         * @param limitClause Limit of returned Blocks
         * @return List of blocks that matched the query
         */
        private List<Block> loadBlocks(String whereClause, String[] whereClauseValues, String orderByClause, String limitClause) {
            // Selects all columns so that cursorToBlock can read by position.
            List<Block> blockList = new ArrayList<Block>();
            Cursor cursor = this.getWritableDatabase().query(TABLE_NAME, null, whereClause, whereClauseValues,
                    null, null, orderByClause, limitClause);
            if (cursor.moveToFirst()) {
                do {
                    Block block = cursorToBlock(cursor);
                    blockList.add(block);
                } while (cursor.moveToNext());
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
            return blockList;
        }

        /**
         * Loads all blocks by displayOrder once and keeps the list until the cache is cleared.
         * Callers get the cached list itself, so changes they make to it show up in later calls.
         */
        public synchronized List<Block> loadFullHierarchy() {
            if (this.blockDataCache.fullHierarchy == null) {
                this.blockDataCache.fullHierarchy = this.loadBlocks(null, null, DEFAULT_ORDER_BY_CLAUSE, null);
            }

            return this.blockDataCache.fullHierarchy;
        }

        /**
         * Not cached; matches the text true written by replace.
         */
        public List<Block> loadPreferredFrontpageUserBlocks() {
            return loadBlocks(SHOW_ON_FRONTPAGE + " = ?", new String[] { "true" },
                    DEFAULT_ORDER_BY_CLAUSE, null);
        }

        /**
         * Load children blocks of a given parent Id. Also updates the local
         * cache for the parent Id.
         *
         * @param parentId Optional Parent of the children block we search for
         * @return Children blocks of the given parent
         */
        public synchronized List<Block> loadChildren(String parentId) {
            return this.loadChildren(parentId, true);
        }

        /**
         * With useCache true, a cached entry for parentId is returned, including a cached empty
         * list, and a fresh result is stored. With useCache false, the cache is neither read nor
         * written. A null parentId queries parentId IS NULL, since = ? cannot match NULL. Breaking
         * and featured blocks are excluded; parent p1 gives parentId = ? AND breaking='false' AND
         * featured='false'.
         */
        public synchronized List<Block> loadChildren(String parentId, boolean useCache) {
            List<Block> resultList;
            if (useCache && this.loadChildrenCached(parentId)) {
                resultList = this.blockDataCache.loadChildrenMap.get(parentId);
            } else {
                String whereClause = PARENT_ID + " = ?";
                String[] whereClauseValues = new String[]{parentId};
                if (parentId == null) {
                    whereClause = PARENT_ID + " IS NULL";
                    whereClauseValues = null;
                }
                whereClause += " AND " + BREAKING + "='false' AND " + FEATURED + "='false'";
                resultList = this.loadBlocks(whereClause, whereClauseValues, DEFAULT_ORDER_BY_CLAUSE, null);
                if (useCache) {
                    this.blockDataCache.loadChildrenMap.put(parentId, resultList);
                }
            }
            return resultList;
        }

        /**
         * Uses containsKey rather than a null check, so a cached empty result, or a null parent
         * key, counts as cached.
         */
        private synchronized boolean loadChildrenCached(String parentId) {
            return this.blockDataCache.loadChildrenMap.containsKey(parentId);
        }

        /**
         * Returns breaking block or null if there isn't one.
         *
         * @return breaking block or null if there isn't one.
         */
        public Block loadBreakingBlock() {
            // Among breaking blocks, returns the one with the lowest displayOrder.
            String whereClause = BREAKING + "='true'";

            List<Block> blocks = this.loadBlocks(whereClause, null, DEFAULT_ORDER_BY_CLAUSE, "1");

            return blocks.isEmpty() ? null : blocks.get(0);
        }

        /**
         * Returns featured block or null if there isn't one.
         * @return the featured block or null.
         */
        public Block loadFeaturedBlock() {
            // Same selection rule as loadBreakingBlock, applied to the featured flag.
            String whereClause = FEATURED + "='true'";

            List<Block> blockList = this.loadBlocks(whereClause, null,
                    DEFAULT_ORDER_BY_CLAUSE, "1");

            return blockList.isEmpty() ? null : blockList.get(0);
        }

        /**
         * Returns all headline blocks by displayOrder, read from the table on each call.
         */
        public List<Block> loadHeadlineBlocks() {
            String whereClause = HEADLINE + "='true'";

            List<Block> blockList = this.loadBlocks(whereClause, null,
                    DEFAULT_ORDER_BY_CLAUSE, null);

            return blockList;
        }

        public Block loadLocalBlock() {
            Block block;
            // Matches the block type string localNewsModule, lowest displayOrder first.
            String whereClause = TYPE + " = ?";
            String[] whereClauseValues = new String[]{"localNewsModule"};
            String limitClause = "1";

            List<Block> blockList = this.loadBlocks(whereClause, whereClauseValues,
                    DEFAULT_ORDER_BY_CLAUSE, limitClause);
            block = blockList.isEmpty() ? null : blockList.get(0);
            return block;
        }

        /**
         * Found blocks are cached by id. An id with no row is not cached, so each lookup of it
         * queries again. A null id returns null without querying.
         */
        public synchronized Block loadBlock(String blockId) {
            if (blockId == null) {
                return null;
            }

            if (this.blockDataCache.blockMap.containsKey(blockId)) {
                return this.blockDataCache.blockMap.get(blockId);
            }

            Block block = null;
            String whereClause = ID + " = ?";
            String[] whereClauseValues = new String[]{blockId};
            String limitClause = "1";

            List<Block> blockList = this.loadBlocks(whereClause, whereClauseValues,
                    DEFAULT_ORDER_BY_CLAUSE, limitClause);

            if (!blockList.isEmpty()) {
                block = blockList.get(0);
                this.blockDataCache.blockMap.put(blockId, block);
            }

            return block;
        }

        /**
         * Loads a list of blocks from a list of blockId.
         * @param blockIds the list of blockIds
         * @return the matching blocks, or null if {@code blockIds} is null or empty
         */
        public List<Block> loadBlocks(List<String> blockIds) {
            // Builds one OR-ed id placeholder per entry: [a, b] gives id = ? OR id = ? with the
            // values [a, b]. No ORDER BY is passed, so result order is not tied to input order.
            if (blockIds == null || blockIds.isEmpty()) {
                return null;
            }
            String[] whereClauseValues = new String[blockIds.size()];
            StringBuilder whereClause = new StringBuilder(ID + " = ?");
            whereClauseValues[0] = blockIds.get(0);
            for (int j = 1; j < blockIds.size(); j++) {
                whereClause.append(" OR " + ID + " = ?");
                whereClauseValues[j] = blockIds.get(j);
            }

            return this.loadBlocks(whereClause.toString(), whereClauseValues, null, null);
        }

        /**
         * Creates a Block object out of the element refered by the cursor's
         * pointing position
         *
         * @param cursor Cursor
         * @return Block object for the current cursor position
         */
        private Block cursorToBlock(Cursor cursor) {
            // The Block constructor takes parentId from column 1 first and id from column 0
            // second.
            Block block = new Block(cursor.getString(1), cursor.getString(0));
            block.setName(cursor.getString(2));
            block.setUrl(cursor.getString(3));
            block.setType(cursor.getString(4));
            block.setHeadline(Numbers.safeParseBoolean(cursor.getString(5)));
            block.setFeatured(Numbers.safeParseBoolean(cursor.getString(6)));
            block.setBreaking(Numbers.safeParseBoolean(cursor.getString(7)));
            block.setSponsored(Numbers.safeParseBoolean(cursor.getString(8)));
            block.setDisplayOrder(cursor.getInt(9));
            block.setAdCategoryId(cursor.getString(10));
            block.setIconStyle(cursor.getString(11));
            block.setPartnerModuleId(cursor.getString(12));
            block.setDisplayDefault(Numbers.safeParseBoolean(cursor.getString(13)));
            block.setShowOnFrontpage(Numbers.safeParseBoolean(cursor.getString(14)));
            return block;
        }

        /**
         * Clears the cache before deleting, so no stale block survives in memory.
         */
        public void destroy() {
            this.blockDataCache.clear();
            this.getWritableDatabase().delete(TABLE_NAME, null, null);
        }

        public void addTables(SQLiteDatabase database) {
            database.execSQL(TABLE_CREATE);
        }

        public void upgradeTables(SQLiteDatabase db, int oldVersion, int newVersion) {
            App.w(BlockHelper.class,
                    "BlockOpenHelper#onUpgrade - Upgrading database; Drop tables and recreate.");
            db.execSQL(TABLE_DROP);
            this.addTables(db);
        }

        /**
         * A null fullHierarchy means the list is not yet loaded. The two maps cache single blocks
         * by id and children lists by parent id, with null a valid parent key; clear resets all
         * three.
         */
        class BlockDataCache {

            List<Block> fullHierarchy;
            Map<String, Block> blockMap = new HashMap<String, Block>();
            Map<String, List<Block>> loadChildrenMap = new HashMap<String, List<Block>>();

            synchronized void clear() {
                this.fullHierarchy = null;
                this.blockMap.clear();
                this.loadChildrenMap.clear();
            }
        }
    }

    /**
     * Subclasses put their database work in runTransactional and pass the instance to
     * MergedContentHelper.updateTransactional.
     */
    public abstract static class TransactionalRun {

        // Joins an already open transaction instead of starting a nested one.
        private Object run(SQLiteDatabase database) {
            // Android transactions belong to the calling thread, so this tells whether an
            // enclosing transaction is open on this thread. Only the call that began the
            // transaction marks it successful and ends it; a joined call leaves commit or rollback
            // to the outer owner.
            boolean alreadyInTransaction = database.inTransaction();
            if (!alreadyInTransaction) {
                database.beginTransaction();
            }
            Object returnVal;
            try {
                // If runTransactional throws, setTransactionSuccessful is skipped, and
                // endTransaction in the finally block rolls back the work of a transaction this
                // call began; the exception then propagates.
                returnVal = this.runTransactional();
                if (!alreadyInTransaction) {
                    database.setTransactionSuccessful();
                }
            } finally {
                if (!alreadyInTransaction) {
                    database.endTransaction();
                }
            }
            return returnVal;
        }

        /**
         * Takes no database argument. Work done on the same thread through the nested helpers uses
         * the same database, and therefore joins this transaction.
         */
        public abstract Object runTransactional();
    }

}
