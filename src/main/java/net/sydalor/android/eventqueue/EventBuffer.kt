/*
 * Keeps an in-memory history of debug entries and publishes it as a stream of whole-list
 * snapshots. Each add method, and each item of the submit methods, prepends one entry under a lock
 * on the deque, copies the deque while still holding the lock, and then sends that copy to a
 * channel outside the lock. getFlow hands that channel to readers. Times come from the injected
 * clock function rather than the system clock.
 */
package net.sydalor.android.eventqueue

import com.welredor.android.debug.Identification.InsertionResult
import java.util.Date
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class EventBuffer(
    largeBuffer: Boolean,
    private val currentTimeFunc: () -> Long
) : DebugAction, EventBatchSink {

    // Newest entries first; every change publishes a full snapshot of the buffer.
    private val events = ArrayDeque<Any>(500)
    /**
     * With largeBuffer, up to 500 snapshots can wait for a reader. Otherwise the channel keeps
     * only the latest one. Either way DROP_OLDEST means send never suspends, and a slow reader
     * skips older snapshots instead of blocking writers.
     */
    private val channel = if (largeBuffer) {
        Channel<List<Any>>(500, BufferOverflow.DROP_OLDEST)
    } else {
        Channel<List<Any>>(onBufferOverflow = BufferOverflow.DROP_OLDEST)
    }
    /**
     * receiveAsFlow gives each snapshot to just one collector, so several collectors of getFlow
     * would split the snapshots between them.
     */
    private val flow = channel.receiveAsFlow()

    override suspend fun addEvent(event: String, eventId: String, sequenceNumber: Int?, properties: EventProperties) {
        // The copy is taken inside the lock so the list sent matches one consistent state. send
        // comes after the block because a suspension point is not allowed inside synchronized.
        val snapshot = synchronized(events) {
            events.addFirst(EventRecord(eventId, event, sequenceNumber, Date(currentTimeFunc()), properties))
            events.toList()
        }
        channel.send(snapshot)
    }

    override suspend fun addEventWithResult(
        event: String,
        eventId: String,
        sequenceNumber: Int?,
        timeStamp: Date,
        identificationResult: InsertionResult
    ) {
        val snapshot = synchronized(events) {
            // This received time is read from the clock separately from the caller's timeStamp,
            // and both end up on the record.
            val received = Date(currentTimeFunc())
            events.addFirst(IdentificationRecord(eventId, event, timeStamp, sequenceNumber, received, identificationResult))
            events.toList()
        }
        channel.send(snapshot)
    }

    override suspend fun addEventWithList(event: String, records: List<RecordEntry>) {
        val snapshot = synchronized(events) {
            events.addFirst(EventListRecord(event, records, Date(currentTimeFunc())))
            events.toList()
        }
        channel.send(snapshot)
    }

    override suspend fun addBatch(records: List<RecordEntry>) {
        val snapshot = synchronized(events) {
            events.addFirst(BatchRecord(records, Date(currentTimeFunc())))
            events.toList()
        }
        channel.send(snapshot)
    }

    override fun getFlow(): Flow<List<Any>> = flow

    /**
     * The parameter shadows the field, so this.events is needed to reach the deque. One snapshot
     * goes out per entry: submitting e1, e2, e3 sends three lists of growing size, the last
     * starting with e3.
     */
    override suspend fun submitEvents(events: ArrayList<EventEntry>) {
        events.forEach { event ->
            val snapshot = synchronized(this.events) {
                this.events.addFirst(event)
                this.events.toList()
            }
            channel.send(snapshot)
        }
    }

    override suspend fun submitRecords(records: ArrayList<RecordEntry>) {
        records.forEach { record ->
            val snapshot = synchronized(events) {
                events.addFirst(record)
                events.toList()
            }
            channel.send(snapshot)
        }
    }
}
