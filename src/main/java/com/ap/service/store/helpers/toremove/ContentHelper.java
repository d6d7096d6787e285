/*
 * Caches Content objects in a local SQLite table whose columns, SQL types and Java types all come
 * from the private Column enum. A static block builds the create, insert and update SQL from that
 * enum. Reflection maps each column to a Content getter on write and to a setter on read, so the
 * enum's order, its names and Content's accessor names must line up. Stores run as upserts inside
 * one transaction, and each existence check can also queue deletion of an old thumbnail when an
 * item's thumbnail URL changes. Reads go through one private query method that turns each cursor
 * row back into a Content.
 */
package com.ap.service.store.helpers.toremove;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.ap.Enums.Datatype;
import com.ap.model.Block;
import com.ap.model.Content;
import com.ap.service.Logger;
import com.ap.service.WebService;
import com.ap.service.block.media.DeleteOldThumbnail;
import com.ap.service.store.helpers.AbstractBaseHelper;
import com.ap.utils.GlobalThreadPool;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Database storage API for Content objects.
 * 
 */
public class ContentHelper extends AbstractBaseHelper
{
    private static final Logger logger = new Logger(ContentHelper.class);
    private static final String TABLE_NAME = "content";
    /**
     * Raising this number makes onUpgrade drop and recreate the table. Because the create
     * statement uses IF NOT EXISTS, that is how a changed Column enum reaches an existing
     * database.
     */
    private static final int DATABASE_VERSION = 4;
    private static final String DATABASE_NAME = "content.db";

    private static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;
    /**
     * Built in the static block from Column, so all three statements list columns in enum
     * declaration order.
     */
    public static final String TABLE_CREATE;
    public static final String TABLE_INSERT;
    public static final String TABLE_UPDATE;

    /**
     * Deletes a single cached item by its primary key; destroy(Content) binds the id.
     */
    private static final String DELETE_CONTENT = "DELETE FROM " + TABLE_NAME
            + " WHERE " + Column.id + " = " + "?";
    /**
     * Deletes every cached item shown in one block, matched on displayBlockId; destroy(Block)
     * binds the block id.
     */
    private static final String DELETE_BLOCK = "DELETE FROM " + TABLE_NAME
            + " WHERE " + Column.displayBlockId + " = " + "?";
    private static final String WHERE_ID =
            Column.id.toString() + " = ?";

    /**
     * Lazily created singleton shared by every caller; getInstance is synchronized so two threads
     * cannot each build a helper.
     */
    private static ContentHelper instance = null;

    /**
     * The context passed on the first call is the one handed to the base helper; contexts passed
     * on later calls are ignored.
     */
    public static synchronized ContentHelper getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new ContentHelper(context);
        }
        return instance;
    }

    private ContentHelper(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Builds TABLE_CREATE, TABLE_INSERT and TABLE_UPDATE in one pass over Column, adding a comma
     * after every column but the last and closing each statement at the last. For the first two
     * columns this gives CREATE TABLE IF NOT EXISTS content(id <type> PRIMARY KEY, externalId
     * <type>, ...), INSERT INTO content(id, externalId, ...) values (?, ?, ...) and UPDATE content
     * SET id=?, externalId=?, ... WHERE id=?.
     */
    static
    {
        StringBuilder tableCreateBuilder = new StringBuilder();
        StringBuilder tableInsertBuilder = new StringBuilder();
        // The placeholder list is kept separate so it can be appended after the column list once
        // the last column is reached.
        StringBuilder tableInsertValuesBuilder = new StringBuilder();
        StringBuilder tableUpdateBuilder = new StringBuilder();

        tableCreateBuilder.append("CREATE TABLE IF NOT EXISTS ")
                .append(TABLE_NAME).append("(");
        tableInsertBuilder.append("INSERT INTO ")
                .append(TABLE_NAME).append("(");
        tableUpdateBuilder.append("UPDATE ")
                .append(TABLE_NAME).append(" SET ");
        for (int i = 0; i < Column.values().length; i++)
        {
            Column col = Column.values()[i];
            // Only id is marked as primary key; it is the key that lookups, updates and single
            // deletes match on.
            if (col == Column.id)
            {
                tableCreateBuilder.append(col.toString())
                        .append(" ")
                        .append(col.getDatatype())
                        .append(" PRIMARY KEY");
                tableInsertBuilder.append(col.toString());
                tableInsertValuesBuilder.append("?");
                tableUpdateBuilder
                        .append(col.toString())
                        .append("=?");
            }
            else
            {
                tableCreateBuilder.append(col.toString())
                        .append(" ")
                        .append(col.getDatatype());
                tableInsertBuilder.append(col.toString());
                tableInsertValuesBuilder.append("?");
                tableUpdateBuilder
                        .append(col.toString())
                        .append("=?");                                
            }
            
            // The last column closes each statement: the insert gets its values list and the
            // update gets its WHERE id=? clause, so the update takes one more bound value than
            // there are columns.
            if (i != Column.values().length - 1)
            {
                tableCreateBuilder.append(", ");
                tableInsertBuilder.append(", ");
                tableInsertValuesBuilder.append(", ");
                tableUpdateBuilder.append(", ");
            }
            else
            {
                tableCreateBuilder.append(")");
                tableInsertBuilder.append(") values (")
                        .append(tableInsertValuesBuilder)
                        .append(")");
                tableUpdateBuilder
                 .append(" WHERE ")
                 .append(Column.id.toString())
                 .append("=?");
            }
        }
        TABLE_CREATE = tableCreateBuilder.toString();
        TABLE_INSERT = tableInsertBuilder.toString();
        TABLE_UPDATE = tableUpdateBuilder.toString();
    }

    /**
     * Stores a newly downloaded Content object or updates an existing one.
     * 
     * @param content Content object to store.
     * @param context Context for reasons.
     */
    public void store(Content content, Context context)
    {
        // Wraps the single item in a list so it gets the same transactional upsert as a batch.
        List<Content> contentToStore = new ArrayList<Content>();
        contentToStore.add(content);
        store(contentToStore, context);
    }

    /**
     * Stores a list of Content objects.
     * 
     * @param contentToStore List of Content objects to store.
     * @param context Context for reasons.
     */
    public void store(List<Content> contentToStore, Context context)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // All upserts share this transaction; insert and update ask for the writable database
        // again, which the open helper returns as the same database object, so their writes join
        // the transaction.
        db.beginTransaction();
        try
        {
            for (Content content : contentToStore)
            {
                // exists may also queue deletion of the old thumbnail, so the check must run
                // before the row is overwritten with the new thumbnail URL.
                if (exists(content, context))
                {
                    update(content);
                }
                else
                {
                    insert(content);
                }
            }
            // Reached only when every item was written. Any exception skips this, so
            // endTransaction rolls back the whole batch, and the exception is printed rather than
            // rethrown.
            db.setTransactionSuccessful();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            db.endTransaction();
        }
    }

    private void insert(Content content)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        db.insert(TABLE_NAME, null, getContentValues(content));
    }

    private void update(Content content)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // Rewrites every column, id included, on the row whose id matches the item's id.
        db.update(TABLE_NAME, getContentValues(content), WHERE_ID,
                new String[]{content.getId()});
    }

    /**
     * Builds one value per Column by calling the matching Content getter through reflection: getX
     * for most columns, isX when the Java type is boolean. For example, publishedDate calls
     * getPublishedDate and is put as a Long, and video calls isVideo and is put as a Boolean.
     */
    private ContentValues getContentValues(Content content)
    {
        ContentValues cv = new ContentValues();

        for (int i = 0; i < Column.values().length; i++)
        {
            Column col = Column.values()[i];
            String methodName = col.toString();
            if (col.getJavaType() == boolean.class)
            {
                methodName = "is" + methodName.toUpperCase().charAt(0) + methodName.substring(1);
            }
            else
            {
                methodName = "get" + methodName.toUpperCase().charAt(0) + methodName.substring(1);
            }
            Object value = null;
            try
            {
                // getDeclaredMethod looks only at methods declared on Content itself; if the
                // getter is missing or throws, the stack trace is printed and value stays null.
                Method getterMethod =
                        Content.class.getDeclaredMethod(methodName);
                value = getterMethod.invoke(content, (Object[]) null);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            if (col.getJavaType() == Short.class
                    || col.getJavaType() == short.class)
            {
                cv.put(col.toString(), (Short) value);
            }
            // The Java type picks the typed put overload; anything that is not numeric or boolean
            // is put as a String, which covers every String-typed TEXT column.
            if (col.getJavaType() == Integer.class
                    || col.getJavaType() == int.class)
            {
                cv.put(col.toString(), (Integer) value);
            }
            else if (col.getJavaType() == Long.class
                    || col.getJavaType() == long.class)
            {
                cv.put(col.toString(), (Long) value);
            }
            else if (col.getJavaType() == Float.class
                    || col.getJavaType() == float.class)
            {
                cv.put(col.toString(), (Float) value);
            }
            else if (col.getJavaType() == Double.class
                    || col.getJavaType() == double.class)
            {
                cv.put(col.toString(), (Double) value);
            }
            else if (col.getJavaType() == Boolean.class
                    || col.getJavaType() == boolean.class)
            {
                // Booleans land in TEXT columns; contentFromCursor reads them back as true only
                // when the stored text equals "1".
                cv.put(col.toString(), (Boolean) value);
            }
            else
            {
                cv.put(col.toString(), (String) value);
            }
        }

        return cv;
    }

    private boolean exists(Content content, Context context)
    {
        // Looks up the stored row with the same id, limited to one, and reports whether it is
        // there; a side effect may follow when the thumbnail URL has changed.
        boolean exists = false;
        String where = Column.id + " = ?";
        String[] args = {content.getId()};
        String limit = "1";
        
        List<Content> existingContents =
                loadContent(where, args, null, limit);

        if (!existingContents.isEmpty())
        {
            exists = true;
            Content existingContent = existingContents.get(0);
            
            // purge existing thumbnail when URL for it changes for this content piece.
            if (existingContent.getThumbnailUrl() != null
                    && content.getThumbnailUrl() != null
                    && !existingContent.getThumbnailUrl().equals(content.getThumbnailUrl()))
            {
                // The purge runs only when both the old and new thumbnail URLs are non-null and
                // differ. Without a connection it is only logged and not retried here.
                boolean networkAvailable = WebService.isNetworkConnected(context);
                if (!networkAvailable)
                {
                    Log.e("ContentHelper#exists",
                            "It's time for a content purge, but there is no connectivity to complete the purge.");
                }
                else 
                {
                    // The delete runs on the shared thread pool with the previously stored item,
                    // so store does not wait for it and the task still sees the old URL.
                    Runnable deleteOldThumbnail =
                            new DeleteOldThumbnail(context, existingContent);
                    GlobalThreadPool.run(deleteOldThumbnail);
                }
            }
        }
        return exists;
    }

    /**
     * Common query path: a null projection returns every column in table order, which is why
     * contentFromCursor can use each Column ordinal as the cursor index. A null where, args, order
     * or limit leaves that clause out. The cursor is closed before returning, and an empty result
     * gives an empty list.
     */
    private List<Content> loadContent(String where, String[] whereArgs,
            String orderBy, String limit)
    {
        List<Content> contentList = new ArrayList<Content>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(TABLE_NAME, null,
                where, whereArgs,
                null, null, orderBy, limit);
        // moveToFirst is false for an empty result, so the do-while never reads a row that is not
        // there.
        if (cursor.moveToFirst())
        {
            do
            {
                contentList.add(contentFromCursor(cursor));
            }
            while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed())
        {
            cursor.close();
        }
        return contentList;
    }

    /**
     * Loads a single Content object from the cache, for the given id.
     * 
     * @param contentId ID of Content object to load.
     * @return Identified Content object.
     */
    public Content loadContent(String contentId)
    {
        // Stays null when the id is null or no row matches.
        Content content = null;

        if (contentId != null)
        {
            String where = Column.id + " = ?";
            String[] whereArgs = {contentId};
            String limit = "1";

            List<Content> existingContents =
                    loadContent(where, whereArgs, null, limit);

            if (!existingContents.isEmpty())
            {
                content = existingContents.get(0);
            }
        }
        return content;
    }

    /**
     * Loads Content objects contained in a Block, from an ID list and Block.
     * 
     * @param block Block containing the contentIds to be selected.
     * @param contentIds List of contentIds to select.
     * @return List of Content objects in block.
     */
    public List<Content> loadContentForContentIds(Block block,
            List<String> contentIds)
    {
        List<Content> content = null;
        StringBuilder whereBuilder = new StringBuilder();
        
        // One id=? test per requested id, joined by OR. For example, three ids give id=? OR id=?
        // OR id=?, bound by whereArgs in list order.
        whereBuilder.append(Column.id + "=?");
        for (int i = 0; i < contentIds.size() - 1; i++)
        {
            whereBuilder.append(" OR " + Column.id + "=?");
        }
        String where = whereBuilder.toString();
        String[] whereArgs = new String[contentIds.size()];
        for (int i = 0; i < whereArgs.length; i++)
        {
            whereArgs[i] = contentIds.get(i);
        }
        
        // Newest published first, with ties broken by title; headline blocks use their stored
        // displayOrder ascending instead.
        String orderBy = Column.publishedDate + " DESC, " + Column.title;

        if (block.isHeadline())
        {
            orderBy = Column.displayOrder + " ASC";
        }

        content =
                loadContent(where, whereArgs, orderBy, null);

        return content;
    }

    /**
     * Loads all Content objects contained in a Block.
     * 
     * @param block Block whose Content objects are to be selected.
     * @return List of Content objects in block.
     */
    public List<Content> loadContentForBlock(Block block)
    {
        List<Content> content;
        // Selects by block id, newest published first, unless the block is a headline block.
        String where = Column.displayBlockId + " = ?";
        String[] args = {block.getId()};
        String orderBy =
                Column.publishedDate.toString() + " DESC";
        
        // Headlines display by ordinal
        if (block.isHeadline())
        {
            orderBy =
                    Column.displayOrder + " ASC";
        }
        
        content =
                loadContent(where, args, orderBy, null);
        
        return content;
    }

    /**
     * Loads all Content objects contained in the cache.
     * 
     * @return List of all cached Content objects.
     */
    public List<Content> loadAllContent()
    {
        // No filter, order or limit: every cached row, in whatever order SQLite returns them.
        List<Content> content =
                loadContent(null, null, null, null);
        
        return content;
    }

    /**
     * Fills a new Content by calling setX for each column with the parameter type that Column
     * declares, reading the cursor column at the enum ordinal. A column that fails is printed and
     * skipped, so one bad column leaves that field unset without dropping the row.
     */
    private Content contentFromCursor(Cursor cursor)
    {
        Content content = new Content();

        for (int i = 0; i < Column.values().length; i++)
        {
            Column col = Column.values()[i];
            String methodName =
                    "set" + col.toString().toUpperCase().charAt(0) +
                            col.toString().substring(1);
            try
            {
                // The setter must be declared on Content with exactly the Java type the Column
                // returns, for example setPublishedDate(long) or setVideo(boolean).
                Method setterMethod =
                        content.getClass().getDeclaredMethod(
                                methodName, col.getJavaType());

                if (col.getJavaType() == Short.class
                        || col.getJavaType() == short.class)
                {
                    setterMethod.invoke(content, cursor.getShort(col.ordinal()));
                }
                if (col.getJavaType() == Integer.class
                        || col.getJavaType() == int.class)
                {
                    setterMethod.invoke(content, cursor.getInt(col.ordinal()));
                }
                else if (col.getJavaType() == Long.class
                        || col.getJavaType() == long.class)
                {
                    setterMethod.invoke(content, cursor.getLong(col.ordinal()));
                }
                else if (col.getJavaType() == Float.class
                        || col.getJavaType() == float.class)
                {
                    setterMethod.invoke(content, cursor.getFloat(col.ordinal()));
                }
                else if (col.getJavaType() == Double.class
                        || col.getJavaType() == double.class)
                {
                    setterMethod.invoke(content,
                            cursor.getDouble(col.ordinal()));
                }
                else if (col.getJavaType() == Boolean.class
                        || col.getJavaType() == boolean.class)
                {
                    // Boolean columns are TEXT, so the value is true only when the stored text is
                    // exactly "1"; null or any other text gives false.
                    setterMethod.invoke(content, 
                            "1".equals(cursor.getString(col.ordinal())));
                }
                else
                {
                    setterMethod.invoke(content,
                            cursor.getString(col.ordinal()));
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        return content;
    }

    public void destroy()
    {
        // A null where clause matches all rows, so the table is emptied but kept.
        SQLiteDatabase db = ContentHelper.this.getWritableDatabase();
        db.delete(TABLE_NAME, null, null);
    }

    public void destroy(Content content)
    {
        // Removes only the row with this item's id; when no row matches, nothing changes.
        SQLiteDatabase db = getWritableDatabase();
        SQLiteStatement statement = db.compileStatement(DELETE_CONTENT);
        statement.bindString(1, content.getId());
        statement.execute();
        statement.close();
    }

    public void destroy(Block block)
    {
        // Removes every item whose displayBlockId is this block's id.
        SQLiteDatabase db = getWritableDatabase();
        SQLiteStatement statement = db.compileStatement(DELETE_BLOCK);
        statement.bindString(1, block.getId());
        statement.execute();
        statement.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // Called by the base helper only when the database file is first created.
        db.execSQL(TABLE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db,
            int oldVersion, int newVersion)
    {
        // A version increase discards all cached content and recreates the table from the current
        // Column list.
        Log.w("ContentOpenHelper#onUpgrade",
                "Upgrading database; Drop tables and recreate.");
        
        db.execSQL(TABLE_DROP);
        onCreate(db);
    }

    /**
     * Single source of the table layout: each constant gives its SQL type for the create statement
     * and the Java type used to pick reflection accessors and cursor reads. Declaration order is
     * both the table column order and the cursor index, so reordering or inserting constants needs
     * a version bump. Each name must also match a Content getter and setter once its first letter
     * is capitalized.
     */
    private enum Column
    {
        id
        {
            public Datatype getDatatype()
            {
                return Datatype.TEXT;
            }

            public Class<?> getJavaType()
            {
                return String.class;
            }
        },
        externalId
        {
            public Datatype getDatatype()
            {
                return Datatype.TEXT;
            }

            public Class<?> getJavaType()
            {
                return String.class;
            }
        },
        title
        {
            public Datatype getDatatype()
            {
                return Datatype.TEXT;
            }

            public Class<?> getJavaType()
            {
                return String.class;
            }
        },
        url
        {
            public Datatype getDatatype()
            {
                return Datatype.TEXT;
            }

            public Class<?> getJavaType()
            {
                return String.class;
            }
        },
        author
        {
            public Datatype getDatatype()
            {
                return Datatype.TEXT;
            }

            public Class<?> getJavaType()
            {
                return String.class;
            }
        },
        creator
        {
            public Datatype getDatatype()
            {
                return Datatype.TEXT;
            }

            public Class<?> getJavaType()
            {
                return String.class;
            }
        },
        /**
         * Stored as INTEGER and read as long; the block queries sort on it in descending order.
         */
        publishedDate
        {
            public Datatype getDatatype()
            {
                return Datatype.INTEGER;
            }

            public Class<?> getJavaType()
            {
                return long.class;
            }
        },
        createdDate
        {
            public Datatype getDatatype()
            {
                return Datatype.INTEGER;
            }

            public Class<?> getJavaType()
            {
                return long.class;
            }
        },
        snippet
        {
            public Datatype getDatatype()
            {
                return Datatype.TEXT;
            }

            public Class<?> getJavaType()
            {
                return String.class;
            }
        },
        encodedContent
        {
            public Datatype getDatatype()
            {
                return Datatype.TEXT;
            }

            public Class<?> getJavaType()
            {
                return String.class;
            }
        },
        thumbnailUrl
        {
            public Datatype getDatatype()
            {
                return Datatype.TEXT;
            }

            public Class<?> getJavaType()
            {
                return String.class;
            }
        },
        adCategoryId
        {
            public Datatype getDatatype()
            {
                return Datatype.TEXT;
            }

            public Class<?> getJavaType()
            {
                return String.class;
            }
        },
        displayBlockId
        {
            public Datatype getDatatype()
            {
                return Datatype.TEXT;
            }

            public Class<?> getJavaType()
            {
                return String.class;
            }
        },
        /**
         * Sort key for headline blocks, ascending.
         */
        displayOrder
        {
            public Datatype getDatatype()
            {
                return Datatype.INTEGER;
            }

            public Class<?> getJavaType()
            {
                return int.class;
            }
        },
        partnerModuleId
        {
            public Datatype getDatatype()
            {
                return Datatype.TEXT;
            }

            public Class<?> getJavaType()
            {
                return String.class;
            }
        },
        partnerModuleGuid
        {
            public Datatype getDatatype()
            {
                return Datatype.TEXT;
            }

            public Class<?> getJavaType()
            {
                return String.class;
            }
        },
        sourceImageUrl
        {
            public Datatype getDatatype()
            {
                return Datatype.TEXT;
            }

            public Class<?> getJavaType()
            {
                return String.class;
            }
        },
        sourceName
        {
            public Datatype getDatatype()
            {
                return Datatype.TEXT;
            }

            public Class<?> getJavaType()
            {
                return String.class;
            }
        },
        sourceSiteUrl
        {
            public Datatype getDatatype()
            {
                return Datatype.TEXT;
            }

            public Class<?> getJavaType()
            {
                return String.class;
            }
        },
        /**
         * The only REAL column, read back with getFloat.
         */
        rating
        {
            public Datatype getDatatype()
            {
                return Datatype.REAL;
            }

            public Class<?> getJavaType()
            {
                return float.class;
            }
        },
        ratingCount
        {
            public Datatype getDatatype()
            {
                return Datatype.INTEGER;
            }

            public Class<?> getJavaType()
            {
                return int.class;
            }
        },
        /**
         * Boolean flag kept in a TEXT column; written through isVideo and read back as true only
         * for "1".
         */
        video
        {
            public Datatype getDatatype()
            {
                return Datatype.TEXT;
            }

            public Class<?> getJavaType()
            {
                return boolean.class;
            }
        },
        videoUrl
        {
            public Datatype getDatatype()
            {
                return Datatype.TEXT;
            }

            public Class<?> getJavaType()
            {
                return String.class;
            }
        },
        photo
        {
            public Datatype getDatatype()
            {
                return Datatype.TEXT;
            }

            public Class<?> getJavaType()
            {
                return boolean.class;
            }
        },
        hasRated
        {
            public Datatype getDatatype()
            {
                return Datatype.TEXT;
            }

            public Class<?> getJavaType()
            {
                return boolean.class;
            }
        };

        public abstract Class<?> getJavaType();

        public abstract Datatype getDatatype();
    };
}
