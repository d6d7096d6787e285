package net.sydalor.android.callbacks

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The connection state as a flow: first the state MyApplication read at start, then each change
 * the system's default network callback reports, until the collector stops.
 */
fun connectivityFlow(isConnected: Boolean, connectivityManager: ConnectivityManager?): Flow<Boolean> = callbackFlow {
    trySend(isConnected)
    val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            trySend(true)
        }

        override fun onLost(network: Network) {
            trySend(false)
        }
    }
    connectivityManager?.registerDefaultNetworkCallback(callback)
    awaitClose { connectivityManager?.unregisterNetworkCallback(callback) }
}
