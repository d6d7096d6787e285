package com.torvalix.app.core.android.connection.enums

import androidx.annotation.Keep

/**
 * Represents different types of internet connection that the device can use.
 * Each option corresponds to a specific type of network.
 */
@Keep
enum class InternetConnectionType {
    /**
     * For Wi-Fi networks.
     * This means the device is connected to a Wi-Fi network to access the internet.
     */
    WIFI,

    /**
     * For cellular networks (like 3G, 4G, or 5G).
     * This means the device is using a mobile data network to access the internet.
     */
    CELLULAR,

    /**
     * For Ethernet connections.
     * This means the device is connected to the internet using a wired Ethernet connection.
     */
    ETHERNET,

    /**
     * For Bluetooth connections.
     * This means the device is connected to the internet via Bluetooth.
     */
    BLUETOOTH,

    /**
     * For USB connections.
     * This means the active network uses a USB transport.
     */
    USB,

    /**
     * For Virtual Private Network (VPN) connections.
     * This means the device is connected to the internet through a secure VPN tunnel.
     */
    VPN,

    /**
     * For Low-Power Wireless Personal Area Network (LoWPAN) connections.
     * This is used for specific low-power, low-bandwidth devices like those in IoT (Internet of Things).
     */
    LOWPAN,

    /**
     * For Thread-based networks.
     * This refers to a specific low-power, mesh-networking protocol typically used in smart home or IoT devices.
     */
    THREAD,

    /**
     * For Wi-Fi Aware networks.
     * This allows devices to discover and connect with nearby Wi-Fi devices without needing to be on the same access point.
     */
    WIFI_AWARE,

    /**
     * When the device is not connected to any network or has no internet access.
     * This means the device is offline or does not have a working network connection.
     */
    NONE
}
