package com.torvalix.app.core.common.model.connection

/**
 *   **ConnectionState**
 *   Models internet connection states and helper functions for observing connection quality
 *   Values: [ConnectionState.NO_INTERNET] [ConnectionState.SLOW] [ConnectionState.GOOD]
 */

enum class ConnectionState {
    /**
     * Declaration order runs from worst to best connection.
     */
    NO_INTERNET,
    SLOW,
    GOOD;

    /**
     * Denotes if the device has connectivity to any kind of internet, regardless of speed
     */
    fun hasInternet() : Boolean {
        // SLOW still counts as connected, so only NO_INTERNET returns false.
        return this == SLOW || this == GOOD
    }

    /**
     * Denotes if the device has a good or fast connection
     */
    fun isGood(): Boolean {
        return this == GOOD
    }

    /**
     * Denotes if the device has a bad or no connection
     */
    fun isNotGood(): Boolean {
        // True for both SLOW and NO_INTERNET.
        return !isGood()
    }
}
