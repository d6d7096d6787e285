/*
 * Caches the images of Content items as rows of a separate SQLite table keyed by content id and
 * image URL. Storing an item first deletes all its rows, then writes each image with its list
 * position as displayOrder and a shared saved time, all inside one transaction. Reads go through
 * one private query method that builds Media objects from fixed cursor positions. Lookups are
 * offered by content id plus URL, by URL alone, by content id, or for the whole table, newest
 * first.
 */
package com.ap.service.store.helpers.toremove;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.ap.model.Content;
import com.ap.model.Media;
import com.ap.service.Logger;
import com.ap.service.block.media.MediaService;
import com.ap.service.store.helpers.AbstractBaseHelper;

import java.util.ArrayList;
import java.util.List;

public class MediaHelper extends AbstractBaseHelper
{
    private static final Logger logger = new Logger(MediaHelper.class);
    /**
     * Raising this drops and recreates the media table through onUpgrade, losing all stored
     * images.
     */
    private static final int DATABASE_VERSION = 2;
    private static final String DATABASE_NAME = "media.db";
    private static final String TABLE_NAME = "media";

    private static final String CONTENT_ID = "contentId";
    private static final String URL = "url";
    private static final String WIDTH = "width";
    private static final String HEIGHT = "height";
    private static final String TITLE = "title";
    private static final String CAPTION = "caption";
    private static final String SAVED_DATE = "savedDate";
    private static final String DISPLAY_ORDER = "displayOrder";

    /**
     * Column order here fixes the cursor indexes that loadMedia reads: 0 id, 1 contentId, 2 url, 3
     * width, 4 height, 5 title, 6 caption, then savedDate and displayOrder.
     */
    private static final String TABLE_CREATE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                    + "id" + " INTEGER AUTO_INCREMENT PRIMARY KEY, "
                    + CONTENT_ID + " TEXT, "
                    + URL + " TEXT, "
                    + WIDTH + " INTEGER, "
                    + HEIGHT + " INTEGER, "
                    + TITLE + " TEXT, "
                    + CAPTION + " TEXT, "
                    + SAVED_DATE + " LONG, "
                    + DISPLAY_ORDER + " INTEGER"
                    + ")";

    private static final String TABLE_DROP =
            "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * Deletes by URL alone, so the same image URL is removed for every content item that has it.
     */
    private static final String DELETE = "DELETE FROM " + TABLE_NAME + " WHERE " + URL + "=?";

    /**
     * An image row is identified by its content id together with its URL.
     */
    private static final String WHERE_CONTENT_ID_AND_URL = CONTENT_ID + " = ? AND " + URL + " = ?";

    private static MediaHelper instance = null;

    /**
     * Lazy synchronized singleton, as in ContentHelper; the context from the first call is kept.
     */
    public static synchronized MediaHelper getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new MediaHelper(context);
        }
        return instance;
    }

    private MediaHelper(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Replaces one item's stored images with content.getImages(): existing rows for its id are
     * deleted, then each image is written with its index as displayOrder and the caller's
     * savedDate. An exception rolls back the whole replacement, so the old rows remain, and the
     * exception is only logged.
     */
    public void store(Content content, long savedDate)
    {
        List<Media> mediaList = content.getImages();

        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try
        {
            db.delete(TABLE_NAME, CONTENT_ID + " = ?", new String[]{content.getId()});
            for (int i = 0; i < mediaList.size(); i++)
            {
                Media media = mediaList.get(i);
                if (exists(content, media))
                {
                    update(content, media, savedDate, i);
                }
                else
                {
                    insert(content, media, savedDate, i);
                }
            }
            db.setTransactionSuccessful();
        }
        catch (Exception e)
        {
            logger.e(e.getMessage());
        }
        finally
        {
            db.endTransaction();
        }
        logger.d("end");
    }

    /**
     * Batch form of store: all items share one transaction and one savedDate taken from the
     * current time, and each image is also passed to MediaService.updateContentPhoto before it is
     * written.
     */
    public void store(List<Content> contentList)
    {
        logger.d("start");
        long savedDate = System.currentTimeMillis();
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try
        {
            for (int c = 0; c < contentList.size(); c++)
            {
                Content content = contentList.get(c);
                List<Media> mediaList = content.getImages();
                // Rows for this item are removed before its images are written, so images dropped
                // from its list are not kept.
                db.delete(TABLE_NAME, CONTENT_ID + " = ?", new String[]{content.getId()});

                for (int i = 0; i < mediaList.size(); i++)
                {
                    Media media = mediaList.get(i);
                    MediaService.updateContentPhoto(content, media);
                    if (exists(content, media))
                    {
                        update(content, media, savedDate, i);
                    }
                    else
                    {
                        insert(content, media, savedDate, i);
                    }
                }
            }
            db.setTransactionSuccessful();
        }
        catch (Exception e)
        {
            logger.e(e.getMessage());
        }
        finally
        {
            db.endTransaction();
        }
        logger.d("end");
    }

    private void insert(Content content, Media media, long savedDate, int displayOrder)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        db.insert(TABLE_NAME, null,
                getContentValues(content, media, savedDate, displayOrder));
    }

    private void update(Content content, Media media, long savedDate, int displayOrder)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        db.update(TABLE_NAME, getContentValues(content, media, savedDate, displayOrder),
                WHERE_CONTENT_ID_AND_URL, new String[]{content.getId(), media.getUrl()});
    }

    /**
     * displayOrder is the image's position in content.getImages(), so loadMedia(Content) returns
     * images in that order.
     */
    private ContentValues getContentValues(Content content, Media media,
            long savedDate, int displayOrder)
    {
        ContentValues cv = new ContentValues();

        cv.put(CONTENT_ID, content.getId());
        cv.put(URL, media.getUrl());
        cv.put(WIDTH, media.getWidth());
        cv.put(HEIGHT, media.getHeight());
        cv.put(TITLE, media.getTitle());
        cv.put(CAPTION, media.getCaption());
        cv.put(SAVED_DATE, savedDate);
        cv.put(DISPLAY_ORDER, displayOrder);

        return cv;
    }

    private boolean exists(Content content, Media media)
    {
        boolean exists = false;
        Media existingMedia = loadMedia(content, media);

        if (existingMedia != null)
        {
            exists = true;
        }
        return exists;
    }

    /**
     * Shared query path that reads only url, width, height, title and caption by fixed index, so
     * savedDate and displayOrder never reach the Media object. On an SQLiteException it returns
     * null instead of a list.
     */
    private List<Media> loadMedia(String where, String[] whereArgs,
            String orderBy, String limit)
    {
        List<Media> mediaList = new ArrayList<Media>();
        Cursor cursor = null;

        try
        {
            SQLiteDatabase db = this.getWritableDatabase();
            cursor = db.query(TABLE_NAME, null,
                    where, whereArgs,
                    null, null, orderBy, limit);
            if (cursor.moveToFirst())
            {
                do
                {
                    // Index 2 is url, which is passed to the Media constructor.
                    Media media = new Media(cursor.getString(2));

                    media.setWidth(cursor.getInt(3));
                    media.setHeight(cursor.getInt(4));
                    media.setTitle(cursor.getString(5));
                    media.setCaption(cursor.getString(6));

                    mediaList.add(media);
                }
                while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed())
            {
                cursor.close();
            }
        }
        catch (SQLiteException e)
        {
            mediaList = null;
        }

        return mediaList;
    }

    /**
     * Returns the stored image matching both this item's id and the image URL, or null when none
     * matches.
     */
    public Media loadMedia(Content content, Media media)
    {
        Media loadedMedia = null;
        String[] whereArgs = {content.getId(), media.getUrl()};
        List<Media> mediaList =
                loadMedia(WHERE_CONTENT_ID_AND_URL, whereArgs, null, "1");
        if (!mediaList.isEmpty())
        {
            loadedMedia = mediaList.get(0);
        }
        return loadedMedia;
    }

    public List<Media> loadAllMedia()
    {
        // Every stored image, most recently saved first.
        return loadMedia(null, null, SAVED_DATE + " DESC", null);
    }

    public Media loadMedia(String url)
    {
        Media media = null;

        if (url != null)
        {
            String where = URL + " = ?";
            String[] whereArgs = {url};
            String limit = "1";
            // Matches on URL alone with no order, so when several items share the URL, which of
            // their rows comes back is not fixed.
            List<Media> mediaList = loadMedia(where, whereArgs, null, limit);
            if (!mediaList.isEmpty())
            {
                media = mediaList.get(0);
            }
        }

        return media;
    }

    public List<Media> loadMedia(Content content)
    {
        String where = CONTENT_ID + " = ?";
        String[] whereArgs = {content.getId()};
        // One item's images in the order they had in its image list.
        return loadMedia(where, whereArgs, DISPLAY_ORDER + " ASC", null);
    }

    public void destroy()
    {
        SQLiteDatabase db = MediaHelper.this.getWritableDatabase();
        // Empties the table but keeps it.
        db.delete(TABLE_NAME, null, null);
    }

    public void destroy(Media media)
    {
        SQLiteDatabase db = MediaHelper.this.getWritableDatabase();
        SQLiteStatement statement = db.compileStatement(DELETE);
        statement.bindString(1, media.getUrl());
        statement.execute();
        statement.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL(TABLE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
            int newVersion)
    {
        // A version increase drops the table and recreates it empty.
        Log.w("MediaOpenHelper#onUpgrade", "Upgrading database; Drop tables and recreate.");
        db.execSQL(TABLE_DROP);
        onCreate(db);
    }
}
