/*
 * Keeps saved media (URL, size, title, caption, save time and display order) in one local SQLite
 * table, with each row keyed by a content id plus a media URL. The constructor opens a writable
 * database through the nested open helper. The store methods call exists first and then either
 * update the matching row or insert a new one. Every public load path goes through the private
 * query method, which turns cursor rows back into Media objects. A null content stands for
 * standalone media and is matched with IS NULL, because an equality test against a bound value
 * cannot match NULL.
 */
package com.ap.service.store.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.ap.model.Content;
import com.ap.model.Media;
import com.ap.service.Logger;

import java.util.ArrayList;
import java.util.List;

public class SavedMediaHelper {
    private static final Logger logger = new Logger(SavedMediaHelper.class);

    private static final String DATABASE_NAME = "saved_media.db";
    private static final int DATABASE_VERSION = 3;
    private static final String TABLE_NAME = "savedmedia";
    private static final String CONTENT_ID = "contentId";
    private static final String URL = "url";
    private static final String WIDTH = "width";
    private static final String HEIGHT = "height";
    private static final String TITLE = "title";
    private static final String CAPTION = "caption";
    private static final String SAVED_DATE = "savedDate";
    private static final String DISPLAY_ORDER = "displayOrder";

    /**
     * Shared by the batch update path, so it only fits rows whose content id is non-null.
     */
    private static final String WHERE_CONTENT_ID_AND_URL = CONTENT_ID + " = ? AND " + URL + " = ?";

    /**
     * Column order here fixes the cursor indexes used when loading: id 0, contentId 1, url 2,
     * width 3, height 4, title 5, caption 6, savedDate 7, displayOrder 8.
     */
    private static final String TABLE_CREATE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + "id INTEGER AUTO_INCREMENT PRIMARY KEY, "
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

    private static final String INSERT =
            "INSERT INTO " + TABLE_NAME
            + " (" + CONTENT_ID + ", "
            + URL + ", "
            + WIDTH + ", "
            + HEIGHT + ", "
            + TITLE + ", "
            + CAPTION + ", "
            + SAVED_DATE + ", "
            + DISPLAY_ORDER
            + ") values (?, ?, ?, ?, ?, ?, ?, ?)";

    /**
     * Placeholders 1 to 6 set the values and 7 to 8 select the row, and the single-media store
     * binds them in exactly that order.
     */
    private static final String UPDATE =
            "UPDATE " + TABLE_NAME + " SET "
            + WIDTH + "=?, "
            + HEIGHT + "=?, "
            + TITLE + "=?, "
            + CAPTION + "=?, "
            + SAVED_DATE + "=?, "
            + DISPLAY_ORDER + "=? "
            + "WHERE "
            + CONTENT_ID + "=? "
            + "AND " + URL + "=?";

    private static final String DELETE =
            "DELETE FROM " + TABLE_NAME + " WHERE " + CONTENT_ID + " = ? AND " + URL + " = ?";

    private static final String DELETE_CONTENT_NULL =
            "DELETE FROM " + TABLE_NAME + " WHERE " + CONTENT_ID + " IS NULL AND " + URL + " = ?";

    private final Context context;
    /**
     * The one handle shared by every method here; it is opened in the constructor, so all other
     * calls assume it exists.
     */
    private SQLiteDatabase db;

    public SavedMediaHelper(final Context context) {
        this.context = context;
        open();
    }

    /**
     * Builds a new open helper only when there is no handle yet or the current one has been
     * closed, so repeated calls reuse a live connection.
     */
    private void open() {
        if (db == null || !db.isOpen()) {
            final SavedMediaOpenHelper dbHelper = new SavedMediaOpenHelper(context);
            db = dbHelper.getWritableDatabase();
        }
    }

    /**
     * Once closed, the handle stays closed, because only the constructor calls open.
     */
    public void close() {
        if (db.isOpen()) {
            try {
                db.close();
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Store the medias for the given content
     */
    public void store(final Content content, final long saveDate) {
        final List<Media> medias = content.getImages();

        // The transaction makes all rows commit together. An exception skips
        // setTransactionSuccessful, so endTransaction rolls back every row written in this call
        // and none of them remain.
        db.beginTransaction();
        try {
            for (int i = 0; i < medias.size(); i++) {
                final Media media = medias.get(i);
                if (exists(content, media)) {
                    update(content, media, saveDate, i);
                } else {
                    insert(content, media, saveDate, i);
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            Log.e("SavedMediaHelper#store", "setting store transaction");
        } finally {
            db.endTransaction();
        }

    }

    private void insert(final Content content, final Media media, final long saveDate,
            final int displayOrderPosition) {
        db.insert(TABLE_NAME, null, getContentValue(content, media, saveDate, displayOrderPosition));
    }

    private void update(final Content content, final Media media, final long saveDate,
            final int displayOrderPosition) {
        db.update(TABLE_NAME, getContentValue(content, media, saveDate, displayOrderPosition), WHERE_CONTENT_ID_AND_URL,
                new String[] {content.getId(), media.getUrl()});
    }

    /**
     * Builds the full row, key columns included, so update rewrites contentId and url with the
     * same values it matched on.
     */
    private ContentValues getContentValue(final Content content, final Media media, final long saveDate,
            final int displayOrderPosition) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put(CONTENT_ID, content.getId());
        contentValues.put(URL, media.getUrl());
        contentValues.put(WIDTH, media.getWidth());
        contentValues.put(HEIGHT, media.getHeight());
        contentValues.put(TITLE, media.getTitle());
        contentValues.put(CAPTION, media.getCaption());
        contentValues.put(SAVED_DATE, saveDate);
        contentValues.put(DISPLAY_ORDER, displayOrderPosition);
        return contentValues;
    }

    /**
     * Store a media for a given content
     *
     * @param content The content object the media belongs to. Can be null
     * @param media The media object to store
     * @param displayOrder The display order of this media in the gallery
     */
    public void store(final Content content, final Media media, final int displayOrder, final long saveDate) {
        if (exists(content, media)) {
            // The statement is compiled on every call and closed after it runs.
            final SQLiteStatement stmt = db.compileStatement(UPDATE);
            stmt.bindDouble(1, media.getWidth());
            stmt.bindDouble(2, media.getHeight());
            if (media.getTitle() == null) {
                stmt.bindNull(3);
            } else {
                stmt.bindString(3, media.getTitle());
            }
            if (media.getCaption() == null) {
                stmt.bindNull(4);
            } else {
                stmt.bindString(4, media.getCaption());
            }
            stmt.bindLong(5, saveDate);
            stmt.bindDouble(6, displayOrder);
            if (content == null) {
                stmt.bindNull(7);
            } else {
                stmt.bindString(7, content.getId());
            }
            stmt.bindString(8, media.getUrl());
            stmt.execute();
            stmt.close();
        } else {
            final SQLiteStatement stmt = db.compileStatement(INSERT);
            if (content == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, content.getId());
            }
            stmt.bindString(2, media.getUrl());
            stmt.bindDouble(3, media.getWidth());
            stmt.bindDouble(4, media.getHeight());
            if (media.getTitle() == null) {
                stmt.bindNull(5);
            } else {
                stmt.bindString(5, media.getTitle());
            }
            if (media.getCaption() == null) {
                stmt.bindNull(6);
            } else {
                stmt.bindString(6, media.getCaption());
            }
            stmt.bindLong(7, saveDate);
            // executeInsert returns the new row id, or a negative value when the insert failed,
            // which is checked below.
            stmt.bindDouble(8, displayOrder);
            final long result = stmt.executeInsert();
            stmt.close();
            if (result < 0) {
                Log.e("MediaHelper#store", "Error inserting media: " + media.getUrl());
            }
        }
    }

    /**
     * Matches on URL alone, so media saved under any content, or under none, counts as existing.
     */
    public boolean exists(final Media media) {
        final Media existingMedia = loadMedia(media.getUrl());
        return (existingMedia != null);
    }

    /**
     * Builds the WHERE clause at run time so that a null content becomes "contentId IS NULL" and
     * adds no argument. With a content, the clause is "contentId = ? AND url = ?" with two
     * arguments.
     */
    public boolean exists(final Content content, final Media media) {
        final StringBuilder selection = new StringBuilder(CONTENT_ID);
        final List<String> selectionArgs = new ArrayList<String>();
        if (content == null) {
            selection.append(" IS NULL");
        } else {
            selection.append(" = ?");
            selectionArgs.add(String.valueOf(content.getId()));
        }
        selection.append(" AND ").append(URL).append(" = ?");
        selectionArgs.add(String.valueOf(media.getUrl()));

        // A limit of "1" makes the query stop at the first match, because only emptiness matters
        // here.
        final List<Media> existingMedia = loadMedia(selection.toString(),
                selectionArgs.toArray(new String[0]), null, "1");

        return !existingMedia.isEmpty();
    }

    public boolean isEmpty() {
        // With no selection, any single row in the table makes the result non-empty.
        final List<Media> existingMedia = loadMedia(null, null, null, "1");
        return existingMedia.isEmpty();
    }

    /**
     * Passing null columns to query selects every column, so the fixed indexes below depend on the
     * column order in TABLE_CREATE. Save date and display order are not read back into the Media.
     */
    private List<Media> loadMedia(final String selection, final String[] selectionArgs, final String orderBy,
            final String limit) {
        final List<Media> media = new ArrayList<Media>();
        final Cursor cursor = db.query(TABLE_NAME, null, selection, selectionArgs, null, null, orderBy, limit);
        // moveToFirst returns false for an empty result, so an empty list is returned without
        // reading any row.
        if (cursor.moveToFirst()) {
            do {
                final Media newMedia = new Media(cursor.getString(2));
                newMedia.setWidth(cursor.getInt(3));
                newMedia.setHeight(cursor.getInt(4));
                newMedia.setTitle(cursor.getString(5));
                newMedia.setCaption(cursor.getString(6));
                media.add(newMedia);
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return media;
    }

    /**
     * Load the first media that matches the given url
     */
    public Media loadMedia(final String url) {
        Media media = null;
        // A null URL returns null without running a query.
        if (url != null) {
            final List<Media> items = loadMedia(URL + " = ?", new String[] {url}, null, "1");
            if (!items.isEmpty()) {
                media = items.get(0);
            }
        }
        return media;
    }

    /**
     * Load the media for the given content (if any)
     */
    public List<Media> loadMedia(final Content content) {
        // No orderBy is passed, so rows come back in whatever order SQLite returns them, not
        // sorted by displayOrder.
        return loadMedia(CONTENT_ID + " = ?", new String[] {content.getId()}, null, null);
    }

    /**
     * Load media that have no content association
     */
    public List<Media> loadStandaloneMedia() {
        return loadMedia(CONTENT_ID + " IS NULL", null, null, null);
    }

    /**
     * Delete every stored media
     */
    public void destroy() {
        db.delete(TABLE_NAME, null, null);
    }

    public void destroy(final Content content, final Media media) {
        final SQLiteStatement stmt;
        // The two statements differ only in the content test. A null content needs the IS NULL
        // form, because "= ?" never matches a NULL column.
        if (content != null) {
            stmt = db.compileStatement(DELETE);
            stmt.bindString(1, content.getId());
            stmt.bindString(2, media.getUrl());
            stmt.execute();
            stmt.close();
        } else {
            stmt = db.compileStatement(DELETE_CONTENT_NULL);
            stmt.bindString(1, media.getUrl());
            stmt.execute();
            stmt.close();
        }
    }

    private static class SavedMediaOpenHelper extends AbstractOpenHelper {

        public SavedMediaOpenHelper(final Context context) {
            // The helper is built with the database name and schema version 3, with the
            // synchronous setting FULL.
            super(context, SavedMediaHelper.DATABASE_NAME, SavedMediaHelper.DATABASE_VERSION,
                    SynchronousValue.FULL);
        }

        @Override
        public void onCreate(final SQLiteDatabase db) {
            db.execSQL(SavedMediaHelper.TABLE_CREATE);
        }

        @Override
        public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
            // Every schema change is handled by dropping the table and recreating it, so all media
            // saved under the earlier version are lost.
            Log.w("SavedMediaOpenHelper#onUpgrade", "Upgrading database; Drop tables and recreate.");
            db.execSQL(SavedMediaHelper.TABLE_DROP);
            onCreate(db);
        }
    }
}
