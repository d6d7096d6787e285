package net.sydalor.android.color

import android.graphics.Color

/** Parses a colour of the consent data ("#RRGGBB"...); a missing or malformed one gives the fallback. */
object ColorParser {
    @JvmStatic
    fun parse(fallback: Int, color: String?): Int {
        if (color.isNullOrEmpty()) return fallback
        return try {
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            fallback
        }
    }
}
