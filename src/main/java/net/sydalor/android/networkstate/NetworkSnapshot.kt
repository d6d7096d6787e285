/*
 * Pairs a connection state with the moment it was seen; withTimestamp copies it with another time.
 */
package net.sydalor.android.networkstate

import com.torvalix.app.core.common.model.connection.ConnectionState

/**
 * The connection's state at [timestamp] (epoch milliseconds).
 */
data class NetworkSnapshot(
    val connectionState: ConnectionState,
    val timestamp: Long = System.currentTimeMillis(),
) {
    fun withTimestamp(timestamp: Long): NetworkSnapshot = copy(timestamp = timestamp)
}
