/*
 * Hands one diagnostic record to the owner's file store when run.
 */
package net.sydalor.android.crashretention

import net.sydalor.android.diagnostics.DiagnosticRecord
import net.sydalor.android.logbatch.FileLogStore

/**
 * Hands [payload] to the owner's file store.
 */
class RetentionSweepJob(private val owner: RetentionOwner, private val payload: DiagnosticRecord) {
    /**
     * The cast to FileLogStore throws ClassCastException if the store has another type.
     */
    suspend fun run() {
        (owner.fileStore as FileLogStore).handle(payload)
    }
}
