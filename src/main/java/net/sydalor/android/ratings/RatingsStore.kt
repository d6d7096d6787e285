package net.sydalor.android.ratings

import android.content.Context
import android.content.SharedPreferences

/**
 * Keeps the app-rating prompt's counters on the device; each start of the application counts
 * one launch.
 */
class RatingsStore(context: Context) {
    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences("ratings", Context.MODE_PRIVATE)

    init {
        preferences.edit().putInt("launches", preferences.getInt("launches", 0) + 1).apply()
    }
}
