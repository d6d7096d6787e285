/*
 * Publishes device connectivity as a Boolean state flow, updated by a network callback that
 * reports only once registered with a ConnectivityManager; the flow starts false, so collectors
 * see disconnected until the first onAvailable call.
 */
package com.sydalor.core

import android.net.ConnectivityManager
import android.net.Network
import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow

object ConnectivityStatus {
    val connectionState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            Log.d("Connectivity status", "Connected")
            // Publish the new connection state
            connectionState.value = true
        }

        override fun onLost(network: Network) {
            Log.d("Connectivity status", "Disconnected")
            connectionState.value = false
        }
    }
}
