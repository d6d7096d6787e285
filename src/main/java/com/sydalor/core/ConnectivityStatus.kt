package com.sydalor.core

import android.net.ConnectivityManager
import android.net.Network
import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.FlowKt
/**
 * Shared process-wide connection flag that starts as disconnected until the callback first reports
 * a network.
 */
object ConnectivityStatus {
    val connectionState: MutableStateFlow = FlowKt.c(false)

    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            Log.d("Connectivity status", "Connected")
            // Publish the new connection state
            connectionState.m(null, true)
        }

        // Any lost network clears the flag, even if another network is still up.
        override fun onLost(network: Network) {
            Log.d("Connectivity status", "Disconnected")
            connectionState.m(null, false)
        }
    }
}
