/*
 * Stores the images of each Content as rows in a local SQLite database, one row per pair of
 * content id and image url. The store methods upsert rows inside a transaction, checking each
 * image with a lookup by both keys and then updating or inserting. The load methods read rows back
 * into Media objects by column position. The database is opened once in the constructor and kept
 * in the db field until close() is called.
 */
package com.ap.service.store.helpers;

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

import java.util.ArrayList;
import java.util.List;

public class MediaHelper {
	
	private static final Logger logger = new Logger(MediaHelper.class);

	private static final String CONTENT_ID = "contentId";
	private static final String URL = "url";
	private static final String WIDTH = "width";
	private static final String HEIGHT = "height";
	private static final String TITLE = "title";
	private static final String CAPTION = "caption";
	private static final String SAVED_DATE = "savedDate";
	private static final String DISPLAY_ORDER = "displayOrder";

	/**
	 * Matches a single image of a single content item; shared by the update and the existence
	 * lookup so that both address the same row.
	 */
	private static final String WHERE_CONTENT_ID_AND_URL = CONTENT_ID + " = ? AND " + URL + " = ?";

	private static final String TABLE_NAME = "media";
	/**
	 * Column order matters: loadMedia reads url, width, height, title and caption at positions 2
	 * to 6 of this definition.
	 */
	private static final String TABLE_CREATE = "CREATE TABLE IF NOT EXISTS media (id INTEGER AUTO_INCREMENT PRIMARY KEY, contentId TEXT, url TEXT, width INTEGER, height INTEGER, title TEXT, caption TEXT, savedDate LONG, displayOrder INTEGER)";
	private static final String TABLE_DROP = "DROP TABLE IF EXISTS media";

	private static final String DATABASE_NAME = "media.db";
	/**
	 * Raising this number makes onUpgrade drop and recreate the table, so every stored row is
	 * lost.
	 */
	private static final int DATABASE_VERSION = 2;

	/**
	 * Static, so each new MediaHelper replaces the open helper that earlier instances created.
	 */
	private static MediaOpenHelper mediaOpenHelper;
	private SQLiteDatabase db;

	private static final String DELETE = "DELETE FROM media WHERE url=?";

	private final Context context;

	

	
	public MediaHelper(Context ctx) {
		this.context = ctx;
		open();
	}
	
	private void open() {
		// Perhaps we previously closed this database when it was open.
		if (db == null || !db.isOpen()) {
			mediaOpenHelper = new MediaOpenHelper(this.context);
			// After the constructor returns, db is writable; close() does not reset it to null.
			db = mediaOpenHelper.getWritableDatabase();
		}
	}
	
	public void close() {
		if (db.isOpen()) {
			try {
				db.close();
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Rows are written with displayOrder set to each image's index in getImages(). If any step
	 * throws, the error is only logged and setTransactionSuccessful is skipped, so endTransaction
	 * rolls back every row of this call; with three images and a failure on the second, none are
	 * kept.
	 */
	public void store(Content content, long savedDate) {
		List<Media> media = content.getImages();
		db.beginTransaction();
		try {
			for (int i = 0; i < media.size(); i++) {
			    Media item = media.get(i);
			    if (exists(content, item)) {
			        update(content, item, savedDate, i);
			    } else {
			        insert(content, item, savedDate, i);
			    }
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
		    logger.e(e.getMessage());
		} finally {
			db.endTransaction();
		}
		logger.d("end");
	}
	
	public void store(List<Content> contents) {
		logger.d("start");
		// One timestamp for the whole batch, so all rows saved by this call share the same
		// savedDate.
		long savedDate = System.currentTimeMillis();
		db.beginTransaction();
		try {
			// loop through the array of content
			for (int j = 0; j < contents.size(); j++) {
				Content content = contents.get(j);
				// Save the content items
				List<Media> media = content.getImages();
				for (int i = 0; i < media.size(); i++) {
				    Media item = media.get(i);
					// Process all photos within the context of the content
					MediaService.updateContentPhoto(content, item);

				    if (exists(content, item)) {
					    update(content, item, savedDate, i);
					} else {
					    insert(content, item, savedDate, i);
					}
				}
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			logger.e(e.getMessage());
		} finally {
			db.endTransaction();
		}
		logger.d("end");
	}
	
	private void insert(Content content, Media media, long savedDate, int displayOrder) {
		db.insert(TABLE_NAME, null, getContentValues(content, media, savedDate, displayOrder));		
	}
	
	private void update(Content content, Media media, long savedDate, int displayOrder) {
		// Rewrites every column, including displayOrder, so moving an image within the list
		// updates its stored order.
		db.update(TABLE_NAME, getContentValues(content, media, savedDate, displayOrder), WHERE_CONTENT_ID_AND_URL , new String[]{content.getId(), media.getUrl()});		
	}
	
	private ContentValues getContentValues(Content content, Media media, long savedDate, int displayOrder) {
		ContentValues values = new ContentValues();
		values.put(CONTENT_ID, content.getId());
		values.put(URL, media.getUrl());
		values.put(WIDTH, media.getWidth());
		values.put(HEIGHT, media.getHeight());
		values.put(TITLE, media.getTitle());
		values.put(CAPTION, media.getCaption());
		values.put(SAVED_DATE, savedDate);
		values.put(DISPLAY_ORDER, displayOrder);
		return values;		
	}
	
	private boolean exists(Content content, Media media) {
		Media item = loadMedia(content, media);
		return (item != null);
	}
	
	/**
	 * Builds Media objects from columns 2 to 6 only; the id, contentId, savedDate and displayOrder
	 * columns are not read back.
	 */
	private List<Media> loadMedia(String selection, String[] selectionArgs, String orderBy, String limit) {
		List<Media> items = new ArrayList<Media>();
		
		try {
			Cursor cursor = db.query(TABLE_NAME, null, selection, selectionArgs, null, null, orderBy, limit);
			if (cursor.moveToFirst()) {
				do {
					Media item = new Media(cursor.getString(2));
					item.setWidth(cursor.getInt(3));
					item.setHeight(cursor.getInt(4));
					item.setTitle(cursor.getString(5));
					item.setCaption(cursor.getString(6));
					items.add(item);
				} while (cursor.moveToNext());
			}
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}			
		} catch (SQLiteException e) {
			// On a query error the caller gets null rather than an empty list.
			return null;
		}
		
		return items;		
	}
	
	public Media loadMedia(Content content, Media media) {
		String[] selectionArgs = { content.getId(), media.getUrl() };
		List<Media> media_items = loadMedia(WHERE_CONTENT_ID_AND_URL, selectionArgs, null, "1");
		return (!media_items.isEmpty()) ? media_items.get(0) : null;
	}
	
	public List<Media> loadAllMedia() {
		return loadMedia(null, null, "savedDate DESC", null);
	}
	
	/**
	 * A null url returns null without querying; otherwise the first row with that url is returned,
	 * whichever content it belongs to.
	 */
	public Media loadMedia(String media_url) {
		Media media = null;
		if (media_url != null) {
			List<Media> media_items = loadMedia("url = ?", new String[]{ media_url }, null, "1");
			media = (media_items.isEmpty()) ? null : media_items.get(0);
		}
		return media;
	}
	
	public List<Media> loadMedia(Content content) {
		String[] selectionArgs = { content.getId() };
		List<Media> media_items = loadMedia(CONTENT_ID + " = ?", selectionArgs, null, null);
		return media_items;
	}
	
	public void destroy() {
		try {
			// Removes every row but keeps the table.
			db.delete(TABLE_NAME, null, null);
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
	
	/**
	 * Deletes by url alone, so the image is removed from every content item that shares it.
	 */
	public void destroy(Media media) {
		SQLiteStatement deleteQuery = db.compileStatement(DELETE);
		deleteQuery.bindString(1, media.getUrl());
		deleteQuery.execute();
		deleteQuery.close();
	}
	
	private static class MediaOpenHelper extends AbstractOpenHelper {
		
		public MediaOpenHelper(Context context) {
			super(context, DATABASE_NAME, DATABASE_VERSION, SynchronousValue.NORMAL);
		}
		
		@Override
		public void onCreate(SQLiteDatabase _db) {
			_db.execSQL(TABLE_CREATE);
		}

		@Override
		public void onUpgrade(SQLiteDatabase _db, int oldVersion, int newVersion) {
			Log.w("MediaOpenHelper#onUpgrade", "Upgrading database; Drop tables and recreate.");
			_db.execSQL(TABLE_DROP);
			onCreate(_db);
		}
	}

}
