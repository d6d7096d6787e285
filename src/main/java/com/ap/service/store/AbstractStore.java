package com.ap.service.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

/**
 * Statement and cursor helpers of the stores that keep their rows with prepared statements.
 * Failures are logged and reported by the return value.
 */
public abstract class AbstractStore {

	private static final String	TAG	= "AbstractStore";

	/** Runs the insert and closes the statement; the new row id, or -1. */
	protected static long executeInsert(SQLiteStatement statement) {
		try {
			return statement.executeInsert();
		} catch (RuntimeException e) {
			Log.e(TAG, "Insert failed", e);
			return -1;
		} finally {
			statement.close();
		}
	}

	/** Runs the delete and closes the statement; the count of rows deleted, or -1. */
	protected static int executeDelete(SQLiteStatement statement) {
		try {
			return statement.executeUpdateDelete();
		} catch (RuntimeException e) {
			Log.e(TAG, "Delete failed", e);
			return -1;
		} finally {
			statement.close();
		}
	}

	/** Moves the cursor to its first row; false, with the cursor closed, when there is none. */
	protected static boolean cursorToFirst(Cursor cursor) {
		if (cursor == null) {
			return false;
		}
		if (cursor.moveToFirst()) {
			return true;
		}
		cursor.close();
		return false;
	}
}
