package net.sydalor.android.connectivity

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.time.Instant
import net.sydalor.android.networkstate.NetworkSnapshot
import net.sydalor.android.offline.OfflineTimestampBook

class OfflineTimestampStore(
    private val offlineTimestampBook: OfflineTimestampBook,
) {
    private val stateFlow = MutableStateFlow<NetworkSnapshot?>(null)
    val state: StateFlow<NetworkSnapshot?> = stateFlow.asStateFlow()
    /**
     * A good status is published as given; only a bad status gets its timestamp replaced.
     */
    suspend fun updateTimestamp(snapshot: NetworkSnapshot) {
        // The time is read before the status check, even though only the fallback branch uses it.
        val now = Instant.now().toEpochMilli()
        if (snapshot.connectionState.isGood()) {
            stateFlow.value = snapshot
            return
        }
        val timestamp = offlineTimestampBook.lastOfflineTimestamp()
        // -1 marks that no offline timestamp is stored, so the current wall-clock time is used
        // instead.
        val updatedSnapshot = if (timestamp != -1L) {
            // A timestamp has been stored before. Use it for the snapshot.
            snapshot.withTimestamp(timestamp)
        } else {
            // No valid timestamp has been stored before. Use the current time as the timestamp.
            snapshot.withTimestamp(now)
        }
        stateFlow.value = updatedSnapshot
    }
}
