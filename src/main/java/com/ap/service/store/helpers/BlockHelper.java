/*
 * Keeps the block hierarchy in its own SQLite database, blocks.db, with one row per block keyed by
 * id. The constructor opens the database through the nested open helper. store writes a whole list
 * in one transaction. The load methods build WHERE clauses and pass them to one shared query
 * routine, which turns each cursor row into a Block. Boolean flags are stored as the text "true"
 * or "false", so every filter compares against those strings.
 */
package com.ap.service.store.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ap.model.Block;
import com.ap.service.block.BlockService;
import com.ap.utils.Numbers;

import java.util.ArrayList;
import java.util.List;

public class BlockHelper {

    // Column names
    private static final String TABLE_NAME = "blocks";
    private static final String ID = "id";
    private static final String PARENT_ID = "parentId";
    private static final String NAME = "name";
    private static final String URL = "url";
    private static final String TYPE = "type";
    private static final String HEADLINE = "headline";
    /**
     * The headline, featured, breaking, sponsored and displayDefault columns are TEXT and hold
     * "true" or "false" as written by String.valueOf.
     */
    private static final String FEATURED = "featured";
    private static final String BREAKING = "breaking";
    private static final String SPONSORED = "sponsored";
    private static final String DISPLAY_ORDER = "displayOrder";
    private static final String DISPLAY_DEFAULT = "displayDefault";
    private static final String AD_CATEGORY_ID = "adCategoryId";
    private static final String ICON_STYLE = "iconStyle";
    private static final String PARTNER_MODULE_ID = "partnerModuleId";

    // Tables metadata
    private static final int DATABASE_VERSION = 2;
    private static final String DATABASE_NAME = "blocks.db";
    /**
     * Column order here sets the positions read by index when rows become blocks: id is 0,
     * parentId 1 and name 2. displayDefault is listed last, so it is 13 even though its constant
     * is declared earlier. Any reordering must be matched in both index-based readers.
     */
    private static final String TABLE_CREATE =
                "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
                        ID + " TEXT PRIMARY KEY, " +
                        PARENT_ID + " TEXT, " +
                        NAME + " TEXT, " +
                        URL + " TEXT, " +
                        TYPE + " TEXT, " +
                        HEADLINE + " TEXT, " +
                        FEATURED + " TEXT, " +
                        BREAKING + " TEXT, " +
                        SPONSORED + " TEXT, " +
                        DISPLAY_ORDER + " INTEGER, " +
                        AD_CATEGORY_ID + " TEXT, " +
                        ICON_STYLE + " TEXT, " +
                        PARTNER_MODULE_ID + " TEXT, " +
                        DISPLAY_DEFAULT + " TEXT" +
                        ")";
    /**
     * Runs only on upgrade, so a version change discards every stored block.
     */
    private static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    // Misc
    private static final String DEFAULT_ORDER_BY_CLAUSE = DISPLAY_ORDER + " ASC";

    /**
     * Set by open(). It stays null if the opening thread is interrupted while the base helper is
     * retrying.
     */
    private SQLiteDatabase db;
    private final Context context;

    public BlockHelper(Context context) {
        this.context = context;
        this.open();
    }

    /**
     * Opens only when no database is held or the previous one was closed, so a second call on a
     * live helper does nothing. Each reopen builds a new open helper, which creates or upgrades
     * blocks.db as needed.
     */
    private void open() {
        if (this.db == null || !this.db.isOpen()) {
            BlockOpenHelper blockOpenHelper = new BlockOpenHelper(this.context);
            this.db = blockOpenHelper.getWritableDatabase();
        }
    }

    /**
     * Only the constructor calls open(), so a closed helper stays closed. Close errors are logged
     * and swallowed.
     */
    public void close() {
        if (this.db.isOpen()) {
            try {
                this.db.close();
            } catch (Exception e) {
                Log.e("BlockHelper#close", "closing database");
            }
        }
    }

    /**
     * Replaces each block in List<Block> in the blocks table.
     *
     * @param blocks retrieved from the service
     */
    public void store(List<Block> blocks) {
        // All replacements share one transaction, so the rows become visible together. If any of
        // them throws, setTransactionSuccessful is skipped and endTransaction rolls back the whole
        // batch; only a log line records it.
        this.db.beginTransaction();

        try {
            for (int index = 0; index < blocks.size(); index++) {
                Block block = blocks.get(index);

                // Do not add unknown block types
                if (BlockService.isRecognizableBlockType(block)) {
                    // A rejected block is skipped rather than deleted, so any row already stored
                    // under its id is left as it was.
                    this.replace(block);
                }
            }

            this.db.setTransactionSuccessful();

        } catch (Exception e) {
            Log.e("BlockHelper#store", "setting store transaction");
        } finally {
            this.db.endTransaction();
        }
    }

    // Instead of performing checking, let the tuple be replaced entirely.
    private void replace(Block block) {
        // SQLiteDatabase.replace issues INSERT OR REPLACE: a row with the same id is deleted and
        // the new one inserted. Every column comes from the block and none from the old row.
        ContentValues blockRow = new ContentValues();
        blockRow.put(ID, block.getId());
        blockRow.put(PARENT_ID, block.getParentId());
        blockRow.put(NAME, block.getName());
        blockRow.put(URL, block.getUrl());
        blockRow.put(TYPE, block.getType());
        // Flags are stored as text, so true becomes "true". This matches the string comparisons in
        // the queries below.
        blockRow.put(HEADLINE, String.valueOf(block.isHeadline()));
        blockRow.put(FEATURED, String.valueOf(block.isFeatured()));
        blockRow.put(BREAKING, String.valueOf(block.isBreaking()));
        blockRow.put(SPONSORED, String.valueOf(block.isSponsored()));
        blockRow.put(DISPLAY_ORDER, block.getDisplayOrder());
        blockRow.put(DISPLAY_DEFAULT, String.valueOf(block.isDisplayDefault()));
        blockRow.put(AD_CATEGORY_ID, block.getAdCategoryId());
        blockRow.put(ICON_STYLE, block.getIconStyle());
        blockRow.put(PARTNER_MODULE_ID, block.getPartnerModuleId());
        this.db.replace(TABLE_NAME, null, blockRow);
    }

    /**
     * Shared query path for the load methods. A null select or selectArgs means no filter, a null
     * orderBy leaves the order to SQLite, and limit is a row count as text, such as "1". It
     * returns an empty list, never null, when nothing matches.
     */
    private List<Block> loadBlocks(String select, String[] selectArgs, String orderBy, String limit) {
        List<Block> blocks = new ArrayList<>();

        // Passing null columns selects every column in table order, which cursorToBlock reads by
        // position.
        Cursor cursor = this.db.query(TABLE_NAME, null, select, selectArgs, null, null, orderBy, limit);

        // moveToFirst is false on an empty result, which skips the loop and leaves the list empty.
        if (cursor.moveToFirst()) {

            do {
                Block block = this.cursorToBlock(cursor);
                blocks.add(block);
            } while (cursor.moveToNext());

        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close() ;
        }

        return blocks;
    }

    /**
     * Does not filter block types (all blocks, breaking, featured).
     */
    public List<Block> loadFullHierarchy() {
        // Returns every row ordered only by displayOrder, so blocks from different parents are
        // interleaved.
        return this.loadBlocks(null, null, DEFAULT_ORDER_BY_CLAUSE, null);
    }

    public List<Block> loadPreferredFrontpageUserBlocks() {
        // Matches the text "true" written by store; rows holding any other text are left out.
        String select = DISPLAY_DEFAULT + " = ?";
        String[] values = new String[] { "true" };

        return this.loadBlocks(select, values, DEFAULT_ORDER_BY_CLAUSE, null);
    }

    /**
     * Returns the blocks that are neither breaking nor featured, nor of the local, photo gallery or
     * video gallery type, and that have a parent. Each name is prefixed with the name of its parent
     * block when that parent is stored.
     *
     * @return the possible frontpage blocks, ordered by parent and display order
     */
    public ArrayList<Block> loadPossibleFrontpageBlocks() {
        ArrayList<Block> blocks = new ArrayList<>();

        // The parentId comparison also drops rows whose parentId is SQL NULL, because a comparison
        // with NULL is never true. The "NULL" argument additionally drops rows holding that
        // literal text.
        String select = BREAKING + " = ? AND " + FEATURED + " = ? AND " + TYPE + " != ? AND " +
                TYPE + " != ? AND " + TYPE + " != ? AND " + PARENT_ID + " != ?";
        String[] values = new String[] {
                "false", "false", "localNewsModule", "photoGalleryModule",
                "videoGalleryModule", "NULL"
        };
        // Sorting by parent first groups siblings together, each group in display order.
        String orderBy = PARENT_ID + " ASC, " + DISPLAY_ORDER + " ASC";

        Cursor cursor = this.db.query(TABLE_NAME, null, select, values, null, null, orderBy);

        if (cursor.moveToFirst()) {

            // Each row runs a second query through loadBlock for its parent while this cursor is
            // still open. A parent id with no stored row leaves the name without a prefix.
            do {
                // Cursor indexes differ because we do not call cursorToBlock
                Block block = new Block(cursor.getString(1), cursor.getString(0));
                // Get parent block name
                Block parentBlock = this.loadBlock(block.getParentId());

                // With a parent named "News" and a child named "World", the name becomes "News >
                // World". Only one level is added, since the parent's stored name is used as is.
                String name = parentBlock != null
                        ? parentBlock.getName() + " > " + cursor.getString(2) : cursor.getString(2);
                block.setName(name);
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

                blocks.add(block);
            } while (cursor.moveToNext());

        }

        // The cursor is closed only after every row, including each parent lookup, has been read.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close() ;
        }

        return blocks;
    }

    /**
     * Returns the child with the lowest displayOrder that is neither breaking nor featured.
     */
    public Block loadFirstChild(String parentId) {
        String select = PARENT_ID + " = ?";
        String[] values = new String[] { parentId };

        // In SQL "= NULL" never matches. A null parent id therefore switches to IS NULL and drops
        // the argument array, which selects the top-level blocks.
        if (parentId == null) {
            select = PARENT_ID + " IS NULL";
            values = null;
        }

        select += " AND " + BlockHelper.BREAKING + "='false' AND " + BlockHelper.FEATURED + "='false'";

        // With a limit of 1 and no match the list is empty, and null is returned.
        List<Block> children = this.loadBlocks(select, values, DEFAULT_ORDER_BY_CLAUSE, "1");

        return children.isEmpty() ? null : children.get(0);
    }

    /**
     * Lists every non-breaking, non-featured child of parentId in display order, or an empty list
     * when there are none.
     */
    public List<Block> loadChildren(String parentId) {
        String select = PARENT_ID + " = ?";
        String[] values = new String[] { parentId };

        // Same null handling as loadFirstChild: a null parentId selects the top-level blocks.
        if (parentId == null) {
            select = PARENT_ID + " IS NULL";
            values = null;
        }

        select += " AND " + BlockHelper.BREAKING + "='false' AND " + BlockHelper.FEATURED + "='false'";

        return this.loadBlocks(select, values, DEFAULT_ORDER_BY_CLAUSE, null);
    }

    /**
     * Returns the breaking block with the lowest displayOrder, or null when none is flagged; any
     * other breaking blocks are ignored.
     */
    public Block loadBreakingBlock() {
        String select = BREAKING + "='true'";

        List<Block> breakingBlocks = this.loadBlocks(select, null, DEFAULT_ORDER_BY_CLAUSE, "1");

        return !breakingBlocks.isEmpty() ? breakingBlocks.get(0) : null;
    }

    /**
     * Returns the featured block with the lowest displayOrder, or null.
     */
    public Block loadFeaturedBlock() {
        String select = FEATURED + "='true'";

        List<Block> featuredBlocks = this.loadBlocks(select, null, DEFAULT_ORDER_BY_CLAUSE, "1");

        return !featuredBlocks.isEmpty() ? featuredBlocks.get(0) : null;
    }

    /**
     * Returns every headline block, unlike the breaking and featured lookups, which keep only the
     * first.
     */
    public List<Block> loadHeadlineBlocks() {
        String select = HEADLINE + "='true'";
        return this.loadBlocks(select, null, DEFAULT_ORDER_BY_CLAUSE, null);
    }

    /**
     * Returns the first localNewsModule block by display order, or null.
     */
    public Block loadLocalBlock() {
        String select = TYPE + " = ?";
        String[] values = new String[] { "localNewsModule" };

        List<Block> localBlocks = this.loadBlocks(select, values, DEFAULT_ORDER_BY_CLAUSE, "1");

        return localBlocks.isEmpty() ? null : localBlocks.get(0);
    }

    public Block loadBlock(String id) {
        Block block = null;

        // A null id returns null without a query, since id = NULL would never match.
        if (id != null) {
            String select = ID + " = ?";
            String[] values = new String[] { id };

            List<Block> blocks = this.loadBlocks(select, values, DEFAULT_ORDER_BY_CLAUSE, "1");

            if (!blocks.isEmpty()) {
                block = blocks.get(0);
            }
        }

        return block;
    }

    /**
     * Retrieves the blocks with the given ids.
     *
     * @param blockIds the array of ids
     * @return the stored blocks, or null if no ids are given
     */
    public List<Block> loadBlocks(String[] blockIds) {
        List<Block> blocks = null;
        // Null or empty input returns null, not an empty list.
        if (blockIds != null && blockIds.length != 0) {
            // Create selection of blocks, interpolating the array
            StringBuilder select = new StringBuilder(ID + " = ?");

            // Adds one placeholder per id, so three ids give "id = ? OR id = ? OR id = ?".
            // blockIds itself serves as the argument array.
            for (int index = 1; index < blockIds.length; index++) {
                select.append(" OR " + ID + " = ?");
            }

            // No order is given, so rows follow SQLite's order rather than the order of blockIds.
            // An id listed twice still yields one row, and unknown ids yield none.
            blocks = this.loadBlocks(select.toString(), blockIds, null, null);
        }

        return blocks;
    }

    /**
     * Retrieves the blocks with the given ids.
     *
     * @param blockIds the list of ids
     * @return the stored blocks, or null if no ids are given
     */
    public List<Block> loadBlocks(List<String> blockIds) {
        List<Block> blocks = null;

        if (blockIds != null && !blockIds.isEmpty()) {
            // Copies the list into an array aligned index for index with the placeholders.
            String[] values = new String[blockIds.size()];

            // Create selection of blocks, interpolating the array
            StringBuilder select = new StringBuilder(ID + " = ?");
            values[0] = blockIds.get(0);

            for (int index = 1; index < blockIds.size(); index++) {
                select.append(" OR " + ID + " = ?");
                values[index] = blockIds.get(index);
            }

            blocks = this.loadBlocks(select.toString(), values, null, null);
        }

        return blocks;
    }

    /**
     * Reads columns by position in TABLE_CREATE order. The constructor receives the parentId
     * column first and the id column second.
     */
    private Block cursorToBlock(Cursor cursor) {
        Block block = new Block(cursor.getString(1), cursor.getString(0));
        block.setName(cursor.getString(2));
        block.setUrl(cursor.getString(3));
        block.setType(cursor.getString(4));
        // Flags are turned back from their "true" or "false" text through
        // Numbers.safeParseBoolean.
        block.setHeadline(Numbers.safeParseBoolean(cursor.getString(5)));
        block.setFeatured(Numbers.safeParseBoolean(cursor.getString(6)));
        block.setBreaking(Numbers.safeParseBoolean(cursor.getString(7)));
        block.setSponsored(Numbers.safeParseBoolean(cursor.getString(8)));
        // displayOrder is the only INTEGER column, so it is read with getInt.
        block.setDisplayOrder(cursor.getInt(9));
        block.setAdCategoryId(cursor.getString(10));
        block.setIconStyle(cursor.getString(11));
        block.setPartnerModuleId(cursor.getString(12));
        block.setDisplayDefault(Numbers.safeParseBoolean(cursor.getString(13)));

        return block;
    }

    /**
     * Deletes every row but keeps the table and the open database.
     */
    public void destroy() {
        this.db.delete(TABLE_NAME, null, null);
    }

    /**
     * Opens blocks.db at version 2. The base helper applies the FULL synchronous setting on each
     * writable open.
     */
    private static class BlockOpenHelper extends AbstractOpenHelper {

        public BlockOpenHelper(Context context) {
            super(context, DATABASE_NAME, DATABASE_VERSION, SynchronousValue.FULL);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Creates only the blocks table; the base onCreate, which adds android_metadata, is
            // not called here.
            db.execSQL(TABLE_CREATE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.w("BlockOpenHelper#onUpgrade",
                    "Upgrading database; Drop tables and recreate.");

            // A version change such as 1 to 2 drops the table with all its rows and recreates it
            // empty, so blocks must be stored again afterwards.
            db.execSQL(TABLE_DROP);
            this.onCreate(db);
        }
    }
}
