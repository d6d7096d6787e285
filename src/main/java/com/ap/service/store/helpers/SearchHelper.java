/*
 * Keeps a history of search queries in its own SQLite database, with one row per distinct query
 * and the time it was last searched. A single shared instance comes from getInstance. store first
 * checks through exists, which reuses the generic loadSearchQueries reader. It then either
 * refreshes the stored time or inserts a new row. loadAllSearchQueries returns the history newest
 * first, and destroy empties it.
 */
package com.ap.service.store.helpers;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ap.utils.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Search History helper.
 */
public class SearchHelper extends AbstractBaseHelper {

    /**
     * Created lazily by getInstance and reused afterwards.
     */
    private static SearchHelper instance;

    private static final int DATABASE_VERSION = 2;
    private static final String DATABASE_NAME = "search.db";

    private static final String TABLE_NAME = "search";
    /**
     * searchQuery is the primary key, so each query text is held once; searching it again updates
     * dateSearched instead of adding a row.
     */
    private static final String TABLE_CREATE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
            "searchQuery TEXT PRIMARY KEY, dateSearched LONG)";
    private static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    private static final String INSERT = "INSERT INTO "+ TABLE_NAME
            + " (searchQuery, dateSearched)"
            + " values (?, ?)";

    private static final String UPDATE = "UPDATE "+ TABLE_NAME
            + " SET dateSearched = ?"
            + " WHERE searchQuery = ?";

    /**
     * Returns the instance for this helper.
     *
     * @param context   current context.
     */
    public synchronized static SearchHelper getInstance(final Context context) {
        // The method is synchronized, so concurrent first calls cannot create two helpers; once
        // the instance exists, the context passed by later calls is ignored.
        if (instance == null) {
            instance = new SearchHelper(context);
        }

        return instance;
    }

    /**
     * Constructor
     *
     * @param context   current context
     */
    private SearchHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Stores a search query.
     *
     * @param query search query
     * @return true only if a new query was inserted
     */
    public boolean store(String query) {
        // Stays false on the update path, so a repeated query returns false even though its time
        // was refreshed.
        boolean stored = false;
        SQLiteStatement statement;
        long col;

        // Exists
        if(exists(query)) {
            statement = getWritableDatabase().compileStatement(UPDATE);
            // The two statements use opposite placeholder orders: UPDATE binds the time at 1 and
            // the query at 2, while INSERT binds the query at 1 and the time at 2.
            statement.bindLong(1, System.currentTimeMillis());
            statement.bindString(2, query);
            statement.execute();
            statement.close();
        } else {
            statement = this.getWritableDatabase().compileStatement(INSERT);
            statement.bindString(1, query);
            statement.bindLong(2, System.currentTimeMillis());
            col = statement.executeInsert();
            statement.close();

            // A negative row id means no row was added.
            if (col >= 0) {
                stored = true;
            } else {
                App.e(SearchHelper.class, "SearchHelper#store" + " - Error inserting search query: "+ query);
            }
        }

        return stored;
    }

    private boolean exists(String query) {
        // Only presence matters, so the reader is limited to one row.
        List<String> queries = loadSearchQueries("searchQuery = ?", new String[]{query}, null, "1");
        return !queries.isEmpty();
    }

    private List<String> loadSearchQueries(String whereClause, String[] whereClauseArgs, String orderBy, String limit) {
        List<String> queries = new ArrayList<>();
        // Only the searchQuery column is selected, which is why the loop below reads index 0.
        Cursor cursor = getWritableDatabase().query(TABLE_NAME, new String[]{"searchQuery"}, whereClause, whereClauseArgs, null, null, orderBy, limit);

        // moveToFirst is false for an empty result, leaving the list empty.
        if(cursor.moveToFirst()) {
            do {
                queries.add(cursor.getString(0));
            } while(cursor.moveToNext());
        }
        if(!cursor.isClosed()) {
            cursor.close();
        }
        return queries;
    }

    public List<String> loadAllSearchQueries() {
        // Most recently searched first; queries with the same time have no defined order.
        return loadSearchQueries(null, null, "dateSearched DESC", null);
    }


    public void destroy() {
        // Removes every row but keeps the table.
        getWritableDatabase().delete(TABLE_NAME, null, null);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(TABLE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        App.w(SearchHelper.class,
                "SearchOpenHelper#onUpgrade - Upgrading database; Drop tables and recreate.");
        // Every version change drops the table and recreates it, so the stored history is lost
        // whatever oldVersion and newVersion are.
        db.execSQL(TABLE_DROP);
        onCreate(db);
    }
}
