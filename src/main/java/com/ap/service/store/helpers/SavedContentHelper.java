/*
 * Keeps saved Content items in a local SQLite table keyed by content id. store() checks whether
 * the id exists and then runs a compiled UPDATE or INSERT that binds every field by position. The
 * loaders query with an optional filter, order and limit and turn each row into a Content through
 * contentFromCursor. That method reads columns by index, so the column order of TABLE_CREATE, the
 * parameter order of INSERT and UPDATE, and the indices used when reading must stay aligned. The
 * db field is opened in the constructor and used by every other method.
 */
package com.ap.service.store.helpers;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.ap.model.Content;
import com.ap.service.Logger;
import com.ap.utils.Numbers;

import java.util.ArrayList;
import java.util.List;

public class SavedContentHelper {

	private static final Logger logger = new Logger(SavedContentHelper.class);

	private static final String TABLE_NAME = "content";
	/**
	 * Boolean fields such as video, photo, isSaved and hasRated are stored as TEXT, holding the
	 * String.valueOf form of the boolean.
	 */
	private static final String TABLE_CREATE = "CREATE TABLE IF NOT EXISTS content (id TEXT PRIMARY KEY, title TEXT, url TEXT, author TEXT, creator TEXT, publishedDate REAL, createdDate REAL, snippet TEXT, encodedContent TEXT, thumbnailUrl TEXT, adCategoryId TEXT, displayBlockId TEXT, displayOrder INTEGER, partnerModuleId TEXT, partnerModuleGuid TEXT, sourceImageUrl TEXT, sourceName TEXT, sourceSiteUrl TEXT, rating REAL, ratingCount INTEGER, video TEXT, videoUrl TEXT, photo TEXT, savedDate LONG, externalId TEXT, isSaved TEXT,hasRated TEXT)";
	private static final String TABLE_DROP = "DROP TABLE IF EXISTS content";

	private static final String DATABASE_NAME = "saved_content.db";
	/**
	 * Raising this number makes onUpgrade drop and recreate the table, which deletes all saved
	 * content.
	 */
	private static final int DATABASE_VERSION = 6;

	private static final String INSERT = "INSERT INTO content (id, title, url, author, creator, publishedDate, createdDate, snippet, encodedContent, thumbnailUrl, adCategoryId, displayBlockId, displayOrder, partnerModuleId, partnerModuleGuid, sourceImageUrl, sourceName, sourceSiteUrl, rating, ratingCount, video, videoUrl, photo, savedDate,externalId, isSaved,hasRated) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	/**
	 * The id is the last placeholder here (27) but the first in INSERT, so each other column's
	 * bind index in the update branch is one lower than in the insert branch; for example, title
	 * is 1 here and 2 in INSERT.
	 */
	private static final String UPDATE = "UPDATE content SET title=?, " +
										 "url=?, author=?, creator=?, publishedDate=?, " +
										 "createdDate=?, snippet=?, encodedContent=?, thumbnailUrl=?, " +
										 "adCategoryId=?, displayBlockId=?, displayOrder=?, partnerModuleId=?, " +
										 "partnerModuleGuid=?, sourceImageUrl=?, sourceName=?, sourceSiteUrl=?, " +
										 "rating=?, ratingCount=?, video=?, videoUrl=?, photo=?, savedDate=?, externalId=?, isSaved=?, hasRated=? WHERE id=?";

	private static final String DELETE_CONTENT = "DELETE FROM content WHERE id = ?";

	private final Context context;
	private SQLiteDatabase db;

	public SavedContentHelper(Context ctx) {
		this.context = ctx;
		open();
	}
	
	private void open() {
		// Perhaps we previously closed this database when it was open.
		if (db == null || !db.isOpen()) {
			SavedContentOpenHelper contentOpenHelper = new SavedContentOpenHelper(this.context);
			db = contentOpenHelper.getWritableDatabase();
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
	 * Upserts by id. Fields bound with bindString and no null check must be non-null, because
	 * SQLiteProgram.bindString rejects null. Fields that can be absent are guarded and bound with
	 * bindNull.
	 */
	public void store(Content content) {
		SQLiteStatement statement;
		if (exists(content)) {
			statement = db.compileStatement(UPDATE);
			statement.bindString(1, content.getTitle());
			statement.bindString(2, content.getUrl());
			if (content.getAuthor() == null) statement.bindNull(3);
			else statement.bindString(3, content.getAuthor());
			if (content.getCreator() == null) statement.bindNull(4);
			else statement.bindString(4, content.getCreator());
			statement.bindLong(5, content.getPublishedDate());
			statement.bindLong(6, content.getCreatedDate());
			statement.bindString(7, content.getSnippet());
			statement.bindString(8, content.getEncodedContent());
			if (content.getThumbnailUrl() == null) statement.bindNull(9);
			else statement.bindString(9, content.getThumbnailUrl());
			statement.bindString(10, content.getAdCategoryId());
			statement.bindString(11, content.getDisplayBlockId());
			statement.bindLong(12, content.getDisplayOrder());
			statement.bindString(13, content.getPartnerModuleId());
			statement.bindString(14, content.getPartnerModuleGuid());
			if (content.getSourceImageUrl() == null) statement.bindNull(15);
			else statement.bindString(15, content.getSourceImageUrl());
			if (content.getSourceName() == null) statement.bindNull(16);
			else statement.bindString(16, content.getSourceName());
			if (content.getSourceSiteUrl() == null) statement.bindNull(17);
			else statement.bindString(17, content.getSourceSiteUrl());
			statement.bindDouble(18, content.getRating());
			// ratingCount is bound as a double but read back with getInt.
			statement.bindDouble(19, content.getRatingCount());
			// Stored as the text true or false and turned back into a boolean with
			// Numbers.safeParseBoolean when the row is loaded.
			statement.bindString(20, String.valueOf(content.isVideo()));
			if (content.getVideoUrl() == null) statement.bindNull(21);
			else statement.bindString(21, content.getVideoUrl());
			statement.bindString(22, String.valueOf(content.isPhoto()));
			// savedDate is reset to the current time on every store, so storing an existing item
			// again moves it to the front of loadAllContent, which sorts by savedDate descending.
			statement.bindLong(23, System.currentTimeMillis());
			statement.bindString(24, content.getExternalId());
			statement.bindString(25, String.valueOf(content.isSaved()));
			statement.bindString(26, String.valueOf(content.isHasRated()));
			statement.bindString(27, content.getId());
			statement.execute();
			statement.close();
		} else {
			statement = db.compileStatement(INSERT);
			statement.bindString(1, content.getId());
			statement.bindString(2, content.getTitle());
			statement.bindString(3, content.getUrl());
			if (content.getAuthor() == null) statement.bindNull(4);
			else statement.bindString(4, content.getAuthor());
			if (content.getCreator() == null) statement.bindNull(5);
			else statement.bindString(5, content.getCreator());
			statement.bindLong(6, content.getPublishedDate());
			statement.bindLong(7, content.getCreatedDate());
			statement.bindString(8, content.getSnippet());
			statement.bindString(9, content.getEncodedContent());
			if (content.getThumbnailUrl() == null) statement.bindNull(10);
			else statement.bindString(10, content.getThumbnailUrl());
			statement.bindString(11, content.getAdCategoryId());
			statement.bindString(12, content.getDisplayBlockId());
			statement.bindLong(13, content.getDisplayOrder());
			statement.bindString(14, content.getPartnerModuleId());
			statement.bindString(15, content.getPartnerModuleGuid());
			if (content.getSourceImageUrl() == null) statement.bindNull(16);
			else statement.bindString(16, content.getSourceImageUrl());
			if (content.getSourceName() == null) statement.bindNull(17);
			else statement.bindString(17, content.getSourceName());
			if (content.getSourceSiteUrl() == null) statement.bindNull(18);
			else statement.bindString(18, content.getSourceSiteUrl());
			statement.bindDouble(19, content.getRating());
			statement.bindDouble(20, content.getRatingCount());
			statement.bindString(21, String.valueOf(content.isVideo()));
			if (content.getVideoUrl() == null) statement.bindNull(22);
			else statement.bindString(22, content.getVideoUrl());
			statement.bindString(23, String.valueOf(content.isPhoto()));
			statement.bindLong(24, System.currentTimeMillis());
			statement.bindString(25, content.getExternalId());
			statement.bindString(26, String.valueOf(content.isSaved()));
			statement.bindString(27, String.valueOf(content.isHasRated()));
			// executeInsert returns the new row id, or -1 when the insert fails; only that
			// negative case is logged.
			long result = statement.executeInsert();
			statement.close();

			if (result < 0) {
				Log.e("SavedContentOpenHelper#store", "Error inserting content: " + content.getId() + " - " + content.getTitle());
			}
		}
	}

	/**
	 * Returns false for null content without querying; otherwise it returns true when a row with
	 * the same id is found, reading at most one row.
	 */
	public boolean exists(Content content) {
		boolean exists = false;
		// Make sure we got something usable
		if (content != null) {
			String selection = "id = ?";
			String[] selectionArgs = { content.getId() };
			String limit = "1";
			List<Content> items = loadContent(selection, selectionArgs, null, limit);
			exists = (!items.isEmpty());
		}
		return exists;
	}
	
	/**
	 * True when any saved item has exactly this thumbnail url.
	 */
	public boolean exists(String thumbnailUrl) {
		List<Content> items = loadContent("thumbnailUrl = ?", new String[]{ thumbnailUrl }, null, "1");
		return (!items.isEmpty());
	}

	public boolean isEmpty() {
		// A limit of 1 keeps the check to a single-row read, however many items are saved.
		List<Content> items = loadContent(null, null, null, "1");
		return (items.isEmpty());
	}
	
	/**
	 * Null selection, order or limit leave that clause out of the query, so loadContent(null,
	 * null, null, null) returns every row in table order.
	 */
	private List<Content> loadContent(String selection, String[] selectionArgs, String orderBy, String limit) {
		List<Content> items = new ArrayList<Content>();		
		Cursor cursor = db.query(TABLE_NAME, null, selection, selectionArgs, null, null, orderBy, limit);
		if (cursor.moveToFirst()) {
			do {
				items.add(contentFromCursor(cursor));
			} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		
		return items;
	}
	
	/**
	 * Returns null when no row has this id.
	 */
	public Content loadContent(String id) {
		List<Content> items = loadContent("id = ?", new String[] { id }, null, "1");
		return (!items.isEmpty()) ? items.get(0) : null;
	}
	
	public List<Content> loadAllContent() {
		return loadContent(null, null, "savedDate DESC", null);
	}

	/**
	 * Reads by column index, so the order of TABLE_CREATE must not change. Column 23 (savedDate)
	 * is not read back.
	 */
	private Content contentFromCursor(Cursor cursor) {
		Content item = new Content();
		item.setId(cursor.getString(0));
		item.setTitle(cursor.getString(1));
		item.setUrl(cursor.getString(2));
		item.setAuthor(cursor.getString(3));
		item.setCreator(cursor.getString(4));
		item.setPublishedDate(cursor.getLong(5));
		item.setCreatedDate(cursor.getLong(6));
		item.setSnippet(cursor.getString(7));
		item.setEncodedContent(cursor.getString(8));
		item.setThumbnailUrl(cursor.getString(9));
		item.setAdCategoryId(cursor.getString(10));
		item.setDisplayBlockId(cursor.getString(11));
		item.setDisplayOrder(cursor.getInt(12));
		item.setPartnerModuleId(cursor.getString(13));
		item.setPartnerModuleGuid(cursor.getString(14));
		item.setSourceImageUrl(cursor.getString(15));
		item.setSourceName(cursor.getString(16));
		item.setSourceSiteUrl(cursor.getString(17));
		item.setRating(cursor.getFloat(18));
		item.setRatingCount(cursor.getInt(19));
		item.setVideo(Numbers.safeParseBoolean(cursor.getString(20)));
		item.setVideoUrl(cursor.getString(21));
		item.setPhoto(Numbers.safeParseBoolean(cursor.getString(22)));
		logger.d("content.getThumbnailUrl(): " + item.getThumbnailUrl());
		item.setExternalId(cursor.getString(24));
		// saved is set to true whatever the stored value is.
		item.setSaved(true);
		item.setHasRated(Numbers.safeParseBoolean(cursor.getString(26)));
		return item;		
	}
	
	public void destroy() {
		// Removes every saved item but keeps the table.
		db.delete(TABLE_NAME, null, null);
	}
	
	public void destroy(Content content) {
		// Deletes only by id; the other fields of the given content are not used.
		SQLiteStatement deleteContentStatement = db.compileStatement(DELETE_CONTENT);
		deleteContentStatement.bindString(1, content.getId());
		deleteContentStatement.execute();
		deleteContentStatement.close();
		
	}
	
	private static class SavedContentOpenHelper extends AbstractOpenHelper {
		
		public SavedContentOpenHelper(Context context) {
			super(context, DATABASE_NAME, DATABASE_VERSION, SynchronousValue.FULL);
		}
		
		@Override
		public void onCreate(SQLiteDatabase _db) {
			_db.execSQL(TABLE_CREATE);
		}
	
		@Override
		public void onUpgrade(SQLiteDatabase _db, int oldVersion, int newVersion) {
			Log.w("SavedContentOpenHelper#onUpgrade", "Upgrading database; Drop tables and recreate.");
			// The drop and recreate runs on any version change and does not migrate rows.
			_db.execSQL(TABLE_DROP);
			onCreate(_db);
		}
	}

}
