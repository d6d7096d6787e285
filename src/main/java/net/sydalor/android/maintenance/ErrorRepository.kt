/*
 * Keeps the errors table bounded and tracks which errors were published, issuing raw SQL through
 * Room's connection helpers. deleteOldErrors wraps insertIfBelowLimit in one transaction so
 * pruning, counting and inserting see a consistent table, while markPublished updates a batch of
 * ids. Dates are bound as epoch milliseconds.
 */
package net.sydalor.android.maintenance

import androidx.room.util.appendPlaceholders
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import com.welredor.android.common.room.WelredorDb_Impl
import java.util.Date
import net.sydalor.android.adapters.InsertAdapters
import net.sydalor.android.errorstore.ErrorEntity

class ErrorRepository(
    private val database: WelredorDb_Impl,
) {
    /**
     * Writes the entity and yields its generated row id for insertIfBelowLimit.
     */
    private val insertAdapter = InsertAdapters(3)

    /**
     * Deletes errors older than [date], then inserts [error] unless at least [maxErrors] errors
     * are still stored. Runs as a single transaction.
     *
     * @return The row id of the inserted error, or null if nothing was inserted.
     */
    suspend fun deleteOldErrors(error: ErrorEntity, date: Date, maxErrors: Int): Long? =
        performInTransactionSuspending(database) {
            insertIfBelowLimit(this@ErrorRepository, error, date, maxErrors)
        }

    suspend fun markPublished(ids: LongArray) {
        // One placeholder per id is appended, so three ids give IN (?,?,?), and each is bound in
        // order below.
        val builder = StringBuilder("\n        UPDATE errors SET isPublished = 1\n        WHERE id IN (")
        appendPlaceholders(builder, ids.size)
        val sql = builder.append(")").append("\n").append("        ").toString()
        performSuspending(database, false, true) { connection ->
            val statement = connection.prepare(sql)
            try {
                // SQLite bind positions start at 1, not 0.
                var argIndex = 1
                for (id in ids) {
                    statement.bindLong(argIndex, id)
                    argIndex++
                }
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    companion object {
        @JvmStatic
        suspend fun insertIfBelowLimit(
            repository: ErrorRepository,
            error: ErrorEntity,
            date: Date,
            maxErrors: Int,
        ): Long? {
            // Old rows are removed first so they never count against maxErrors.
            performSuspending(repository.database, false, true) { connection ->
                val statement = connection.prepare("DELETE FROM errors WHERE date < ?")
                try {
                    statement.bindLong(1, date.time)
                    statement.step()
                } finally {
                    statement.close()
                }
            }
            // Counts only rows at or after the cutoff, the ones the delete kept.
            val count = performSuspending(repository.database, true, false) { connection ->
                val statement = connection.prepare("SELECT COUNT(*) FROM errors WHERE date >= ?")
                try {
                    statement.bindLong(1, date.time)
                    if (statement.step()) statement.getInt(0) else 0
                } finally {
                    statement.close()
                }
            }
            // With maxErrors = 100, a count of 100 drops the error while 99 lets it in, bringing
            // the total to 100; a maxErrors of zero or less drops every error.
            if (count >= maxErrors) {
                // The table is full; the error is dropped.
                return null
            }
            return performSuspending(repository.database, false, true) { connection ->
                repository.insertAdapter.insertAndReturnId(connection, error)
            }
        }
    }
}
