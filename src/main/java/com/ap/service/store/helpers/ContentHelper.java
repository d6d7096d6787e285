/*
 * Caches Content objects in a local SQLite table whose schema, insert and update SQL, and row
 * mapping are all generated from the Column enum. A static block builds the SQL strings once; each
 * instance opens a writable database through ContentOpenHelper and keeps it until close(). Writes
 * go through store, which upserts inside one transaction by asking exists and then calling insert
 * or update, both of which turn a Content into ContentValues by calling its getters reflectively.
 * Reads go through the private loadContent, which maps each cursor row back through reflective
 * setters in contentFromCursor. The enum order fixes both the table's column order and the cursor
 * indexes used on read.
 */
package com.ap.service.store.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.ap.Enums;
import com.ap.model.Block;
import com.ap.model.Content;
import com.ap.service.Logger;
import com.ap.service.WebService;
import com.ap.service.block.media.DeleteOldThumbnail;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ContentHelper {
    private static final Logger logger = new Logger(ContentHelper.class);

    /**
     * Raising this number makes ContentOpenHelper.onUpgrade drop and recreate the table, so every
     * cached row is discarded.
     */
    private static final int DATABASE_VERSION = 4;
    private static final String DATABASE_NAME = "content.db";
    private static final String TABLE_NAME = "content";
    /**
     * Built in the static block from Column, e.g. "CREATE TABLE IF NOT EXISTS content(id ...
     * PRIMARY KEY, externalId ..., ..., hasRated ...)" with each column followed by its datatype.
     */
    public static final String TABLE_CREATE;
    /**
     * One placeholder per column in enum order, e.g. "INSERT INTO content(id, externalId, ...,
     * hasRated) values (?, ?, ..., ?)".
     */
    public static final String TABLE_INSERT;
    /**
     * Sets every column, id included, and takes the row id as the final bound argument: "UPDATE
     * content SET id=?, ..., hasRated=? WHERE id=?".
     */
    public static final String TABLE_UPDATE;
    private static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * Selection for update; the id is passed separately as a bound argument rather than
     * concatenated.
     */
    private static final String WHERE_ID = Column.id.toString() + " = ?";
    private static final String DELETE_CONTENT = "DELETE FROM content WHERE id = ?";
    private static final String DELETE_BLOCK = "DELETE FROM content WHERE displayBlockId = ?";

    /**
     * Static, so it is shared by all instances and replaced each time a ContentHelper is
     * constructed.
     */
    private static ContentOpenHelper contentOpenHelper;
    /**
     * Opened in the constructor and used by every read and write until close() is called.
     */
    private SQLiteDatabase db;
    private final Context context;

    static {
        // Values are built separately and appended to the insert text only after the last column,
        // since the placeholder list goes after the column list.
        StringBuilder table_create = new StringBuilder();
        StringBuilder table_insert = new StringBuilder();
        StringBuilder table_insert_values = new StringBuilder();
        StringBuilder table_update = new StringBuilder();

        table_create.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_NAME).append("(");
        table_insert.append("INSERT INTO ").append(TABLE_NAME).append("(");
        table_update.append("UPDATE ").append(TABLE_NAME).append(" SET ");

        for (int i = 0; i < Column.values().length; i++) {
            Column c = Column.values()[i];
            // Only the id column gets PRIMARY KEY; the insert and update text is the same for both
            // branches.
            if (c == Column.id) {
                table_create.append(c.toString() + " " + c.getDatatype()).append(" PRIMARY KEY");
                table_insert.append(c.toString());
                table_insert_values.append("?");
                table_update.append(c.toString()).append("=?");
            } else {
                table_create.append(c.toString() + " " + c.getDatatype());
                table_insert.append(c.toString());
                table_insert_values.append("?");
                table_update.append(c.toString()).append("=?");
            }

            // A separator follows every column but the last; the last column closes each statement
            // instead, which is where the values list and the WHERE clause are added.
            if (i != Column.values().length - 1) {
                table_create.append(", ");
                table_insert.append(", ");
                table_insert_values.append(", ");
                table_update.append(", ");
            } else {
                table_create.append(")");
                table_insert.append(") values (" + table_insert_values + ")");
                table_update.append(" WHERE ").append(Column.id.toString()).append("=?");
            }
        }

        TABLE_CREATE = table_create.toString();
        TABLE_INSERT = table_insert.toString();
        TABLE_UPDATE = table_update.toString();
    }

    /**
     * Opens the database straight away, so the first construction on a device runs onCreate and a
     * version change runs onUpgrade before any query.
     */
    public ContentHelper(final Context context) {
        this.context = context;
        contentOpenHelper = new ContentOpenHelper(context);
        db = contentOpenHelper.getWritableDatabase();
    }

    /**
     * Checks isOpen so a second call does nothing; any exception from closing is logged and
     * swallowed. Calls after this use the closed database.
     */
    public void close() {
        if (db.isOpen()) {
            try {
                db.close();
            } catch (final Exception e) {
                Log.e("ContentHelper#close", "closing database");
            }
        }
    }

    /**
     * Wraps a single item so it goes through the same transactional upsert as a batch.
     */
    public void store(final Content content) {
        List<Content> list = new ArrayList<>();
        list.add(content);
        store(list);
    }

    /**
     * All items are written in one transaction. If any insert, update or lookup throws,
     * setTransactionSuccessful is skipped, endTransaction rolls the whole batch back, and the
     * exception is only printed, so the caller is not told the write failed.
     */
    public void store(final List<Content> contents) {
        db.beginTransaction();
        try {
            Content content;
            for (int i = 0; i < contents.size(); i++) {
                content = contents.get(i);
                // Upsert: a row with the same id is overwritten column by column, otherwise a new
                // row is added.
                if (exists(content)) {
                    update(content);
                } else {
                    insert(content);
                }
            }
            db.setTransactionSuccessful();
        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Every column is written, including ones whose getter failed, which go in as null.
     */
    private void insert(final Content content) {
        db.insert(TABLE_NAME, null, getContentValues(content));
    }

    private void update(final Content content) {
        db.update(TABLE_NAME, getContentValues(content), WHERE_ID, new String[]{content.getId()});
    }

    /**
     * Derives each getter name from the column name: "thumbnailUrl" becomes "THUMBNAILURL", its
     * first letter "T" plus the rest "humbnailUrl" gives "getThumbnailUrl"; boolean columns such
     * as "video" use "isVideo". Content must declare a matching no-argument method for each
     * column.
     */
    private ContentValues getContentValues(final Content content) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < Column.values().length; i++) {
            final Column c = Column.values()[i];
            final String getter;
            final String upper = c.toString().toUpperCase();
            final String letter = upper.charAt(0) + "";
            final String spacedout = c.toString().substring(1);

            Object value = null;
            if (c.getJavaType() == boolean.class) {
                getter = "is" + letter + spacedout;
            } else {
                getter = "get" + letter + spacedout;
            }

            // If the getter is missing or throws, value stays null and the column is stored as
            // null instead of aborting the row.
            try {
                Method method = Content.class.getDeclaredMethod(getter);
                // Primitive results come back boxed, so the casts below to Integer, Long, Float
                // and Boolean succeed for the int, long, float and boolean columns.
                value = method.invoke(content);
            } catch (final Exception e){
                e.printStackTrace();
            }

            // No column in Column has a short type, so this branch is not reached for the current
            // enum.
            if (c.getJavaType() == Short.class || c.getJavaType() == short.class) {
                values.put(c.toString(), (Short) value);
            }

            if (c.getJavaType() == Integer.class || c.getJavaType() == int.class) {
                values.put(c.toString(), (Integer) value);
            } else if (c.getJavaType() == Long.class || c.getJavaType() == long.class) {
                values.put(c.toString(), (Long) value);
            } else if (c.getJavaType() == Float.class || c.getJavaType() == float.class) {
                values.put(c.toString(), (Float) value);
            } else if (c.getJavaType() == Double.class || c.getJavaType() == double.class) {
                values.put(c.toString(), (Double) value);
            } else if (c.getJavaType() == Boolean.class || c.getJavaType() == boolean.class) {
                // ContentValues booleans are stored as 1 or 0, which these TEXT columns keep as
                // text, so contentFromCursor reads true back by comparing with "1".
                values.put(c.toString(), (Boolean) value);
            } else {
                values.put(c.toString(), (String) value);
            }
        }
        return values;
    }

    /**
     * Besides reporting whether a row with this id is cached, compares the cached and new
     * thumbnail URLs. When both are non-null and differ, it starts DeleteOldThumbnail on the
     * cached content in a background thread if the network is up, or only logs when offline. It
     * returns true in both cases.
     */
    private boolean exists(final Content content) {
        final String selection = Column.id + " = ?";
        final String[] selectionArgs = {content.getId()};
        final String limit = "1";

        final List<Content> contents = loadContent(selection, selectionArgs, null, limit);
        if (!contents.isEmpty()) {
            final Content cachedContent = contents.get(0);
            if (cachedContent.getThumbnailUrl() != null && content.getThumbnailUrl() != null &&
                    !cachedContent.getThumbnailUrl().equals(content.getThumbnailUrl())) {
                final boolean online = WebService.isNetworkConnected(context);
                if (!online) {
                    Log.e("ContentHelper#exists",
                            "It's time for a content purge, but there is no connectivity to complete the purge.");
                } else {
                    //We don't need the result of this call.
                    new Thread(new DeleteOldThumbnail(context, cachedContent)).start();
                }
            }
            return true;
        }

        return false;
    }

    /**
     * A null selection returns every row and a null limit returns all matches. The query asks for
     * all columns, so cursor column order equals the table's, which equals Column order.
     */
    private List<Content> loadContent(final String selection, final String[] selectionArgs,
                                      final String orderBy, final String limit) {
        final List<Content> contents = new ArrayList<>();
        final Cursor c = db.query(TABLE_NAME, null, selection, selectionArgs, null, null, orderBy, limit);
        // moveToFirst returns false for an empty result, so an empty list is returned without
        // calling contentFromCursor.
        if (c.moveToFirst()) {
            do {
                contents.add(contentFromCursor(c));
            } while (c.moveToNext());
        }

        // The cursor is closed here after all rows are copied into Content objects, so callers
        // never hold it.
        if (c != null && !c.isClosed()) {
            c.close();
        }

        return contents;
    }

    /**
     * Returns null both for a null id, without querying, and for an id with no cached row.
     */
    public Content loadContent(final String id) {
        Content content = null;
        if (id != null) {
            final String where = "id = ?";
            final String[] args = {id};
            final List<Content> contents = loadContent(where, args, null, "1");
            if (!contents.isEmpty()) {
                content = contents.get(0);
            }
        }
        return content;
    }

    /**
     * Builds one placeholder per id joined with OR; three ids give "id=? OR id=? OR id=?" with
     * args holding those ids in order. Headline blocks are ordered by displayOrder, others newest
     * published first, ties broken by title.
     */
    public List<Content> loadContentForContentIds(final Block block, final List<String> ids) {
        StringBuilder where = new StringBuilder();
        where.append("id=?");
        for (int i = 0; i < ids.size()-1; i++) {
            where.append(" OR id=?");
        }

        final String[] args = new String[ids.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = ids.get(i);
        }

        String orderBy = "publishedDate DESC, title";
        if (block.isHeadline()) {
            orderBy = "displayOrder ASC";
        }

        return loadContent(where.toString(), args, orderBy, null);
    }

    /**
     * Returns every row whose displayBlockId equals the block's id, in displayOrder for headline
     * blocks and newest published first otherwise.
     */
    public List<Content> loadContentForBlock(final Block block) {
        final String[] args = {block.getId()};
        String orderBy = "publishedDate DESC";
        if (block.isHeadline()) {
            orderBy = "displayOrder ASC";
        }
        return loadContent(Column.displayBlockId + " = ?", args, orderBy, null);
    }

    public List<Content> loadAllContent() {
        return loadContent(null, null, null, null);
    }

    /**
     * Setter names follow the getter rule, e.g. "publishedDate" gives "setPublishedDate". The
     * method is looked up with the column's Java type as its parameter, so a setter taking a
     * different type, such as Long for a long column, is not found. The exception is printed and
     * that field keeps its default.
     */
    private Content contentFromCursor(final Cursor c) {
        final Content content = new Content();
        for (int i = 0; i < Column.values().length; i++) {
            final Column col = Column.values()[i];
            final String setter = "set" + col.toString().toUpperCase().charAt(0) + col.toString().substring(1);
            try {
                Method my_method = content.getClass().getDeclaredMethod(
                        setter, col.getJavaType());
                if (col.getJavaType() == Short.class || col.getJavaType() == short.class) {
                    // Cursor indexes are the column ordinals, which holds because TABLE_CREATE
                    // lists columns in enum order and the query selects all columns.
                    my_method.invoke(content, c.getShort(col.ordinal()));
                }
                if (col.getJavaType() == Integer.class || col.getJavaType() == int.class) {
                    my_method.invoke(content, c.getInt(col.ordinal()));
                } else if (col.getJavaType() == Long.class || col.getJavaType() == long.class) {
                    my_method.invoke(content, c.getLong(col.ordinal()));
                } else if (col.getJavaType() == Float.class || col.getJavaType() == float.class) {
                    my_method.invoke(content, c.getFloat(col.ordinal()));
                } else if (col.getJavaType() == Double.class || col.getJavaType() == double.class) {
                    my_method.invoke(content, c.getDouble(col.ordinal()));
                } else if (col.getJavaType() == Boolean.class || col.getJavaType() == boolean.class) {
                    // Booleans are read as true only when the stored text is exactly "1"; null or
                    // anything else gives false.
                    my_method.invoke(content, "1".equals(c.getString(col.ordinal())));
                } else {
                    my_method.invoke(content, c.getString(col.ordinal()));
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }

        return content;
    }

    /**
     * Deletes every row but keeps the table.
     */
    public void destroy() {
        db.delete(TABLE_NAME, null, null);
    }

    /**
     * Deletes only the row whose id matches the content's id; a missing id is not an error.
     */
    public void destroy(final Content content) {
        SQLiteStatement s = db.compileStatement(DELETE_CONTENT);
        s.bindString(1, content.getId());
        s.execute();
        s.close();
    }

    /**
     * Deletes every cached row displayed in this block, matched on displayBlockId.
     */
    public void destroy(final Block block) {
        SQLiteStatement s = db.compileStatement(DELETE_BLOCK);
        s.bindString(1, block.getId());
        s.execute();
        s.close();
    }

    /**
     * Each constant is both a table column and a Content property: its name drives the SQL text
     * and the getter and setter names, getDatatype gives the SQL type, and getJavaType picks the
     * ContentValues cast, the cursor accessor and the setter parameter. Because the table is
     * created with IF NOT EXISTS, a new or reordered constant reaches existing installs only after
     * a DATABASE_VERSION bump.
     */
    private enum Column {
        id {
            public Enums.Datatype getDatatype() {
                return Enums.Datatype.TEXT;
            }

            @Override
            public Class<?> getJavaType() {
                return String.class;
            }
        },
        externalId {
            public Enums.Datatype getDatatype() {
                return Enums.Datatype.TEXT;
            }

            @Override
            public Class<?> getJavaType() {
                return String.class;
            }
        },
        title {
            public Enums.Datatype getDatatype() {
                return Enums.Datatype.TEXT;
            }

            @Override
            public Class<?> getJavaType() {
                return String.class;
            }
        },
        url {
            public Enums.Datatype getDatatype() {
                return Enums.Datatype.TEXT;
            }

            @Override
            public Class<?> getJavaType() {
                return String.class;
            }
        },
        author {
            public Enums.Datatype getDatatype() {
                return Enums.Datatype.TEXT;
            }

            @Override
            public Class<?> getJavaType() {
                return String.class;
            }
        },
        creator {
            public Enums.Datatype getDatatype() {
                return Enums.Datatype.TEXT;
            }

            @Override
            public Class<?> getJavaType() {
                return String.class;
            }
        },
        publishedDate {
            public Enums.Datatype getDatatype() {
                return Enums.Datatype.INTEGER;
            }

            @Override
            public Class<?> getJavaType() {
                return long.class;
            }
        },
        createdDate {
            public Enums.Datatype getDatatype() {
                return Enums.Datatype.INTEGER;
            }

            @Override
            public Class<?> getJavaType() {
                return long.class;
            }
        },
        snippet {
            public Enums.Datatype getDatatype() {
                return Enums.Datatype.TEXT;
            }

            @Override
            public Class<?> getJavaType() {
                return String.class;
            }
        },
        encodedContent {
            public Enums.Datatype getDatatype() {
                return Enums.Datatype.TEXT;
            }

            @Override
            public Class<?> getJavaType() {
                return String.class;
            }
        },
        thumbnailUrl {
            public Enums.Datatype getDatatype() {
                return Enums.Datatype.TEXT;
            }

            @Override
            public Class<?> getJavaType() {
                return String.class;
            }
        },
        adCategoryId {
            public Enums.Datatype getDatatype() {
                return Enums.Datatype.TEXT;
            }

            @Override
            public Class<?> getJavaType() {
                return String.class;
            }
        },
        displayBlockId {
            public Enums.Datatype getDatatype() {
                return Enums.Datatype.TEXT;
            }

            @Override
            public Class<?> getJavaType() {
                return String.class;
            }
        },
        displayOrder {
            public Enums.Datatype getDatatype() {
                return Enums.Datatype.INTEGER;
            }

            @Override
            public Class<?> getJavaType() {
                return int.class;
            }
        },
        partnerModuleId {
            public Enums.Datatype getDatatype() {
                return Enums.Datatype.TEXT;
            }

            @Override
            public Class<?> getJavaType() {
                return String.class;
            }
        },
        partnerModuleGuid {
            public Enums.Datatype getDatatype() {
                return Enums.Datatype.TEXT;
            }

            @Override
            public Class<?> getJavaType() {
                return String.class;
            }
        },
        sourceImageUrl {
            public Enums.Datatype getDatatype() {
                return Enums.Datatype.TEXT;
            }

            @Override
            public Class<?> getJavaType() {
                return String.class;
            }
        },
        sourceName {
            public Enums.Datatype getDatatype() {
                return Enums.Datatype.TEXT;
            }

            @Override
            public Class<?> getJavaType() {
                return String.class;
            }
        },
        sourceSiteUrl {
            public Enums.Datatype getDatatype() {
                return Enums.Datatype.TEXT;
            }

            @Override
            public Class<?> getJavaType() {
                return String.class;
            }
        },
        rating {
            public Enums.Datatype getDatatype() {
                return Enums.Datatype.REAL;
            }

            @Override
            public Class<?> getJavaType() {
                return float.class;
            }
        },
        ratingCount {
            public Enums.Datatype getDatatype() {
                return Enums.Datatype.INTEGER;
            }

            @Override
            public Class<?> getJavaType() {
                return int.class;
            }
        },
        /**
         * Declared TEXT although its Java type is boolean; values are stored and read back as the
         * text "1" or "0".
         */
        video {
            public Enums.Datatype getDatatype() {
                return Enums.Datatype.TEXT;
            }

            @Override
            public Class<?> getJavaType() {
                return boolean.class;
            }
        },
        videoUrl {
            public Enums.Datatype getDatatype() {
                return Enums.Datatype.TEXT;
            }

            @Override
            public Class<?> getJavaType() {
                return String.class;
            }
        },
        photo {
            public Enums.Datatype getDatatype() {
                return Enums.Datatype.TEXT;
            }

            @Override
            public Class<?> getJavaType() {
                return boolean.class;
            }
        },
        hasRated {
            public Enums.Datatype getDatatype() {
                return Enums.Datatype.TEXT;
            }

            @Override
            public Class<?> getJavaType() {
                return boolean.class;
            }
        };

        public abstract Enums.Datatype getDatatype();

        public abstract Class<?> getJavaType();
    }

    /**
     * Creates the table from TABLE_CREATE on first open. On any version change it drops and
     * rebuilds it, so no rows survive an upgrade.
     */
    private static class ContentOpenHelper extends AbstractOpenHelper {

        public ContentOpenHelper(final Context context) {
            super(context, DATABASE_NAME, DATABASE_VERSION, AbstractOpenHelper.SynchronousValue.FULL);
        }

        @Override
        public void onCreate(final SQLiteDatabase db) {
            db.execSQL(TABLE_CREATE);
        }

        @Override
        public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
            Log.w("ContentOpenHelper#onUpgrade", "Upgrading database; Drop tables and recreate.");
            db.execSQL(TABLE_DROP);
            onCreate(db);
        }
    }
}
