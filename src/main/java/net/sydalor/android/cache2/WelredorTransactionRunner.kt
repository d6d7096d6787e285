/*
 * Runs a transaction body through a TransactionScope as an immediate transaction, wrapping it in a
 * TransactionBlock and returning its result unchanged, while keeping the database invalidation
 * tracker in step.
 */
package net.sydalor.android.cache2

import androidx.room.Transactor.SQLiteTransactionType
import com.welredor.android.common.room.WelredorDb_Impl
import net.sydalor.android.continuations2.TransactionScope
import net.sydalor.android.storage.TransactionBody

class WelredorTransactionRunner(
    private val database: WelredorDb_Impl,
    private val helper: TransactionBody,
    private val variant: Int,
) {
    // Syncs the invalidation tracker before a top-level transaction and refreshes it afterwards.
    suspend fun run(scope: TransactionScope): Any? {
        // IMMEDIATE makes SQLite take the write lock as the transaction begins rather than at its
        // first write.
        val type = SQLiteTransactionType.IMMEDIATE
        if (!scope.inTransaction()) {
            database.invalidationTracker().sync()
        }
        val block = TransactionBlock(null, helper, variant)
        val result = scope.withTransaction(type, block)
        // This is checked again after the block returns, so a nested run inside an outer
        // transaction skips the refresh.
        if (!scope.inTransaction()) {
            val tracker = database.invalidationTracker()
            tracker.implementation.refreshAsync(
                tracker.onRefreshScheduled,
                tracker.onRefreshCompleted
            )
        }
        return result
    }
}
