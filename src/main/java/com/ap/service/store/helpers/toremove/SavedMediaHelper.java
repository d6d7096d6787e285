/*
 * Keeps media items (url, size, title, caption) in saved_media.db. Each row is tied to a content
 * id, or is standalone when that id is NULL. A row is identified by its contentId and url pair, so
 * each write first calls exists(c, m) and then updates or inserts. The bulk store(Content, long)
 * does this for a content's whole image list inside one transaction. The single-item store(c, m,
 * order, time) also accepts a null content. All reads go through the private loadMedia(where,
 * args, order, limit), and a version change drops and recreates the table.
 */
package com.ap.service.store.helpers.toremove;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.ap.model.Content;
import com.ap.model.Media;
import com.ap.service.Logger;
import com.ap.service.store.helpers.AbstractBaseHelper;
import com.ap.utils.App;

import java.util.ArrayList;
import java.util.List;

public class SavedMediaHelper extends AbstractBaseHelper
{

    private static final Logger logger = new Logger(SavedMediaHelper.class);

    private static final String DATABASE_NAME = "saved_media.db";
    private static final int DATABASE_VERSION = 3;
    private static final String TABLE_NAME = "savedmedia";

    private static SavedMediaHelper instance;

    private static final String CONTENT_ID = "contentId";
    private static final String URL = "url";
    private static final String WIDTH = "width";
    private static final String HEIGHT = "height";
    private static final String TITLE = "title";
    private static final String CAPTION = "caption";
    private static final String SAVED_DATE = "savedDate";
    private static final String DISPLAY_ORDER = "displayOrder";

    /**
     * loadMedia reads columns by position, so this order matters: url is index 2, width 3, height
     * 4, title 5 and caption 6.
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

    private static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    private static final String INSERT =
            "INSERT INTO " + TABLE_NAME + " ("
                    + CONTENT_ID + ", "
                    + URL + ", "
                    + WIDTH + ", "
                    + HEIGHT + ", "
                    + TITLE + ", "
                    + CAPTION + ", "
                    + SAVED_DATE + ", "
                    + DISPLAY_ORDER
                    + ") values ("
                    + "?, ?, ?, ?, ?, ?, ?, ?"
                    + ")";

    /**
     * The key pair is bound last, at positions 7 and 8, after the six SET values.
     */
    private static final String UPDATE =
            "UPDATE " + TABLE_NAME + " SET "
                    + WIDTH + "=?, "
                    + HEIGHT + "=?, "
                    + TITLE + "=?, "
                    + CAPTION + "=?, "
                    + SAVED_DATE + "=?, "
                    + DISPLAY_ORDER + "=? WHERE "
                    + CONTENT_ID + " IS ? AND "
                    + URL + "=?";

    /**
     * "= ?" never matches a NULL contentId, so standalone rows are deleted through
     * DELETE_CONTENT_NULL instead.
     */
    private static final String WHERE_CONTENT_ID_AND_URL = CONTENT_ID + " = ? AND " + URL + " = ?";

    private static final String DELETE = "DELETE FROM " + TABLE_NAME + " WHERE " + WHERE_CONTENT_ID_AND_URL;
    private static final String DELETE_CONTENT_NULL = "DELETE FROM " + TABLE_NAME + " WHERE " + CONTENT_ID + " IS NULL AND " + URL + " = ?";

    /**
     * Synchronized, so a race on the first call still yields a single helper. Later calls ignore
     * their context argument.
     */
    synchronized public static SavedMediaHelper getInstance(Context context)
    {
        if (instance == null) {
            instance = new SavedMediaHelper(context);
        }

        return instance;
    }

    private SavedMediaHelper(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Writes each image of content, using its list index as displayOrder (the third image gets 2),
     * and gives every row the same storedTime. content and its image list must be non-null. An
     * exception in the loop is logged through App.e. Because setTransactionSuccessful is then
     * skipped, endTransaction rolls back every row written in this call.
     */
    public void store(Content content, long storedTime)
    {

        List<Media> images = content.getImages();

        SQLiteDatabase db = getWritableDatabase();

        db.beginTransaction();

        try {
            for (int i = 0; i < images.size(); i++) {
                Media m = images.get(i);

                // exists sees rows written earlier in this same transaction. If the list is [a,
                // a], the second a updates the first a's row, leaving one row with displayOrder 1.
                if (exists(content, m)) {
                    update(content, m, storedTime, i);
                }
                else {
                    insert(content, m, storedTime, i);
                }
            }
            db.setTransactionSuccessful();
        }
        catch (Exception e) {
            App.e(getClass(), e);
        }
        finally {
            db.endTransaction();
        }
    }

    private void insert(Content content, Media media, long storedTime, int order)
    {
        ContentValues values = getContentValue(content, media, storedTime, order);
        getWritableDatabase().insert(TABLE_NAME, null, values);
    }

    /**
     * Matches with "contentId = ?", which never matches NULL. The bulk store only calls this with
     * a non-null content.
     */
    private void update(Content content, Media media, long storedTime, int order)
    {
        ContentValues values = getContentValue(content, media, storedTime, order);
        String whereClause = CONTENT_ID + " = ? AND " + URL + " = ?";
        String[] whereArgs = { content.getId(), media.getUrl() };
        getWritableDatabase().update(TABLE_NAME, values, whereClause, whereArgs);
    }

    /**
     * Builds a full row including both key columns. On update, contentId and url are rewritten
     * with the same values they were matched on.
     */
    private ContentValues getContentValue(Content content, Media media, long storedTime, int order)
    {
        ContentValues values = new ContentValues();
        values.put(CONTENT_ID, content.getId());
        values.put(URL, media.getUrl());
        values.put(WIDTH, media.getWidth());
        values.put(HEIGHT, media.getHeight());
        values.put(TITLE, media.getTitle());
        values.put(CAPTION, media.getCaption());
        values.put(SAVED_DATE, storedTime);
        values.put(DISPLAY_ORDER, order);
        return values;
    }

    /**
     * Single-item upsert. A null c stores or updates the url as standalone media. m.getUrl() must
     * be non-null because of bindString. Width, height and order are bound as doubles here, while
     * the bulk path puts them as ints.
     */
    public void store(Content c, Media m, int order, long storedTime)
    {

        if (exists(c, m)) {

            SQLiteStatement s = getWritableDatabase().compileStatement(UPDATE);

            s.bindDouble(1, m.getWidth());
            s.bindDouble(2, m.getHeight());

            String title = m.getTitle();
            if (title == null) s.bindNull(3);
            else s.bindString(3, m.getTitle());

            String caption = m.getCaption();
            if (caption == null) s.bindNull(4);
            else s.bindString(4, m.getCaption());

            s.bindLong(5, storedTime);
            s.bindDouble(6, order);

            // "contentId IS ?" also matches a bound NULL, so with a null content this
            // UPDATE changes the standalone row that exists() found.
            if (c == null) s.bindNull(7);
            else s.bindString(7, c.getId());

            s.bindString(8, m.getUrl());
            s.execute();
            s.close();

        }

        else {

            SQLiteStatement s = getWritableDatabase().compileStatement(INSERT);

            // A null content becomes SQL NULL. That is what makes loadStandaloneMedia and
            // DELETE_CONTENT_NULL find this row.
            if (c == null) s.bindNull(1);
            else s.bindString(1, c.getId());
            s.bindString(2, m.getUrl());
            s.bindDouble(3, m.getWidth());
            s.bindDouble(4, m.getHeight());

            String title = m.getTitle();
            if (title == null) s.bindNull(5);
            else s.bindString(5, m.getTitle());

            String caption = m.getCaption();
            if (caption == null) s.bindNull(6);
            else s.bindString(6, m.getCaption());

            s.bindLong(7, storedTime);
            s.bindDouble(8, order);

            long result = s.executeInsert();
            s.close();

            // A negative row id means nothing was inserted; it is only logged.
            if (result < 0) Log.e("MediaHelper#store", "Error inserting media: " + m.getUrl());

        }
    }

    /**
     * True if any row has this url, whatever its content id.
     */
    public boolean exists(Media m)
    {
        Media media = loadMedia(m.getUrl());
        return media != null;
    }

    /**
     * Chooses "IS NULL" with no bound argument for a null content, because "= ?" cannot match
     * NULL. For c null and url u, the query is "contentId IS NULL AND url = ?" with args [u]. Ids
     * and urls pass through String.valueOf before binding.
     */
    public boolean exists(Content c, Media m)
    {
        StringBuilder sb = new StringBuilder();
        List<String> args = new ArrayList<String>();
        sb.append(CONTENT_ID);
        if (c == null) {
            sb.append(" IS NULL");
        }
        else {
            sb.append(" = ?");
            args.add(String.valueOf(c.getId()));
        }
        sb.append(" AND ").append(URL).append(" = ?");
        args.add(String.valueOf(m.getUrl()));
        List<Media> medias = loadMedia(sb.toString(), args.toArray(new String[0]), null, "1");
        return !medias.isEmpty();
    }

    /**
     * Reads at most one row; no row means empty.
     */
    public boolean isEmpty()
    {
        List<Media> medias = loadMedia(null, null, null, "1");
        return medias.isEmpty();
    }

    /**
     * Builds each Media from its url and copies width, height, title and caption. The row id,
     * contentId, savedDate and displayOrder are not carried into the result. The cursor is closed
     * before returning.
     */
    private List<Media> loadMedia(final String where, final String[] args, final String order, final String limit)
    {

        final List<Media> medias = new ArrayList<Media>();

        Cursor cursor = getWritableDatabase().query(TABLE_NAME, null, where, args, null, null, order, limit);

        // An empty result leaves the list empty rather than null.
        if (cursor.moveToFirst()) {
            do {
                Media m = new Media(cursor.getString(2));
                m.setWidth(cursor.getInt(3));
                m.setHeight(cursor.getInt(4));
                m.setTitle(cursor.getString(5));
                m.setCaption(cursor.getString(6));

                medias.add(m);

            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        return medias;
    }

    /**
     * Returns content-tied and standalone rows together, newest savedDate first.
     */
    public List<Media> loadAllMedia()
    {
        return loadMedia(null, null, SAVED_DATE + " DESC", null);
    }

    /**
     * Returns null for a null url without querying. Otherwise it returns the first row with this
     * url, from any content.
     */
    public Media loadMedia(String url)
    {
        Media media = null;
        if (url != null) {
            String where = URL + " = ?";
            String[] whereArgs = { url };
            String limit = "1";

            List<Media> medias = loadMedia(where, whereArgs, null, limit);

            if (!medias.isEmpty()) media = medias.get(0);
        }
        return media;
    }

    /**
     * c must be non-null. No order is given, so rows are not sorted by displayOrder.
     */
    public List<Media> loadMedia(Content c)
    {
        return loadMedia(CONTENT_ID + " = ?", new String[] { c.getId() }, null, null);
    }

    /**
     * Returns rows stored without a content id, as written by the single-item store with a null
     * content.
     */
    public List<Media> loadStandaloneMedia()
    {
        return loadMedia(CONTENT_ID + " IS NULL", null, null, null);
    }

    /**
     * Removes all rows but keeps the table.
     */
    public void destroy()
    {
        getWritableDatabase().delete(TABLE_NAME, null, null);
    }

    /**
     * Uses two statements because a NULL contentId can only be matched with "IS NULL". m must be
     * non-null in both branches.
     */
    public void destroy(Content c, Media m)
    {
        if (c != null) {
            SQLiteStatement s = getWritableDatabase().compileStatement(DELETE);

            s.bindString(1, c.getId());
            s.bindString(2, m.getUrl());

            s.execute();
            s.close();
        }
        else {
            SQLiteStatement s = getWritableDatabase().compileStatement(DELETE_CONTENT_NULL);

            s.bindString(1, m.getUrl());
            s.execute();
            s.close();
        }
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
     * Ignores the version numbers and always drops and recreates the table, losing all saved
     * media.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        Log.w("SavedMediaOpenHelper#onUpgrade", "Upgrading database; Drop tables and recreate.");

        db.execSQL(TABLE_DROP);
        onCreate(db);
    }

}
