package net.sydalor.android.offline

import android.content.Context

/**
 * The time the device was last seen offline, kept on the device; -1 when none is stored.
 */
class OfflineTimestampBook(context: Context) {
    private val preferences = context.getSharedPreferences("offline_timestamp", Context.MODE_PRIVATE)

    fun lastOfflineTimestamp(): Long = preferences.getLong("last_offline_timestamp", -1L)
}
