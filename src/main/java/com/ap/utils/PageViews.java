/*
 * Reads the timestamp and record columns of a page-view Cursor, caching each column index in a
 * static field on first lookup.
 */
package com.ap.utils;

import android.database.Cursor;

import com.ap.service.store.helpers.PageViewHelper;

/**
 * A utility class to simplify accessing page views.
 */
public class PageViews {

    private static int timestampColumnIndex = -1;
    private static int recordColumnIndex = -1;

    public static long getTimestamp(Cursor pageViewCursor) {
        return pageViewCursor.getLong(getTimestampColumnIndex(pageViewCursor));
    }

    /**
     * The index cached from the first cursor is reused for every later cursor, so all cursors must
     * share one column layout; a missing column (-1) is looked up again next call.
     */
    public static int getTimestampColumnIndex(Cursor pageViewCursor) {
        if (timestampColumnIndex == -1)
            timestampColumnIndex = pageViewCursor.getColumnIndex(PageViewHelper.Column.TIMESTAMP.toString());

        return timestampColumnIndex;
    }

    public static int getRecordColumnIndex(Cursor pageViewCursor) {
        if (recordColumnIndex == -1)
            recordColumnIndex = pageViewCursor.getColumnIndex(PageViewHelper.Column.RECORD.toString());

        return recordColumnIndex;
    }

    public static String getRecord(Cursor pageViewCursor) {
        return pageViewCursor.getString(getRecordColumnIndex(pageViewCursor));
    }
}
