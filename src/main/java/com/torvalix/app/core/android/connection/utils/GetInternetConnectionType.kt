package com.torvalix.app.core.android.connection.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

import androidx.annotation.Keep

import com.torvalix.app.core.android.connection.enums.InternetConnectionType

/**
 * This function checks the current internet connection status and returns what type of connection the device is using.
 *
 * @return The type of network connection (such as Wi-Fi, Cellular, Ethernet, VPN, or none).
 */
@Keep
fun Context.getInternetConnectionType(): InternetConnectionType {
    // Get the ConnectivityManager service, which manages network connections
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // Get the currently active network
    val network = connectivityManager.activeNetwork ?: return InternetConnectionType.NONE

    // Get the capabilities of the active network
    val networkCapabilities =
        connectivityManager.getNetworkCapabilities(network) ?: return InternetConnectionType.NONE

    // Check what type of internet connection is available based on network transport capabilities
    // A network can be considered as "having transport" of a particular type if there exists a NetworkCapabilities
    // with those transport types and other capabilities see the hasCapability() method
    return when {
        // If the network connection is via Wi-Fi
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> InternetConnectionType.WIFI

        // If the network connection is via a cellular network (e.g., 3G, 4G, 5G)
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> InternetConnectionType.CELLULAR

        // If the network connection is via an Ethernet cable
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> InternetConnectionType.ETHERNET

        // If the network connection is via Bluetooth
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> InternetConnectionType.BLUETOOTH

        // If the network connection is via USB
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_USB) -> InternetConnectionType.USB

        // If the network connection is via a Virtual Private Network (VPN)
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> InternetConnectionType.VPN

        // If the network connection is via a Low-Power Wireless Personal Area Network (LoWPAN)
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN) -> InternetConnectionType.LOWPAN

        // If the network connection is via a Thread-based network
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_THREAD) -> InternetConnectionType.THREAD

        // If the network connection is via a Wi-Fi Aware network
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) -> InternetConnectionType.WIFI_AWARE

        // If none of the known transports applies
        else -> InternetConnectionType.NONE
    }
}
