package net.sydalor.android.logbatch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import net.sydalor.android.kg0.LogRecord
import java.util.concurrent.CancellationException

/** Buffers registered records and exports them as batches on size or after a flush window. */
class LogBatcher(
    scope: CoroutineScope,
    private val maxSize: Int,
    private val batchSize: Int,
    private val flushDelay: Long,
    private val onExport: suspend (List<LogRecord>) -> Unit,
) {
    private val queueMutex = Mutex()
    private val buffer = mutableListOf<LogRecord>()
    private val exportMutex = Mutex()
    private val flushSignal = Channel<Unit>(Channel.CONFLATED)

    init {
        scope.launch {
            while (isActive) {
                // Wakes on an early flush signal or after the flush window, whichever comes first;
                // a timeout still drains.
                withTimeoutOrNull(flushDelay) { flushSignal.receive() }
                try {
                    drainAndExport()
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the loop stops with its scope instead of being
                    // swallowed as an export failure.
                    throw e
                } catch (e: Exception) {
                    // Best-effort background export — a failure must not kill the batch loop.
                }
            }
        }
    }

    /**
     * Buffers a record. Drops it (no throw) once at capacity. Signals an early flush when the
     * batch size is reached.
     */
    suspend fun enqueue(record: LogRecord) {
        val flush =
            queueMutex.withLock {
                // At capacity the record is dropped and no flush is signalled.
                if (buffer.size >= maxSize) return@withLock false
                buffer.add(record)
                buffer.size >= batchSize
            }
        // The conflated channel keeps at most one pending signal, so repeated full-batch signals
        // collapse into one flush.
        if (flush) flushSignal.trySend(Unit)
    }

    /**
     * The export lock keeps batches from being exported concurrently and so keeps them in buffer
     * order.
     */
    private suspend fun drainAndExport(): Unit =
        exportMutex.withLock {
            // The buffer is copied and cleared under the queue lock, so enqueue is blocked only
            // briefly and not for the export.
            val batch = queueMutex.withLock { buffer.takeIf { it.isNotEmpty() }?.toList()?.also { buffer.clear() } }
            if (batch != null) onExport(batch)
        }

}
