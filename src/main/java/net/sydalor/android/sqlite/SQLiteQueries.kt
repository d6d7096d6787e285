package net.sydalor.android.sqlite

import androidx.sqlite.SQLiteConnection

/**
 * Row-count queries on a SQLite connection; moved out of overlay/HtmlFormatter, where the obfuscated
 * build had merged them.
 */
object SQLiteQueries {
    @JvmStatic
    fun queryLastInsertId(connection: SQLiteConnection): Long {
        // last_insert_rowid() keeps the id of an earlier insert. When the last statement
        // changed no rows, -1 is returned instead of that stale id.
        if (SQLiteQueries.changesCount(connection) == 0) {
            return -1L
        }
        val stmt = connection.prepare("SELECT last_insert_rowid()")
        return stmt.use {
            it.step()
            it.getLong(0)
        }
    }

    @JvmStatic
    fun changesCount(connection: SQLiteConnection): Int {
        val stmt = connection.prepare("SELECT changes()")
        val result: Long = stmt.use {
            it.step()
            it.getLong(0)
        }
        // The row count is narrowed to Int.
        return result.toInt()
    }
}
