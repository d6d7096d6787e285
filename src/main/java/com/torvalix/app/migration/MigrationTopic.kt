package com.torvalix.app.migration

import androidx.annotation.Keep

/**
 * Defaults let id and saved be omitted, but isCard has none and must always be supplied.
 */
@Keep
data class MigrationTopic(
    val id: String = "",
    val saved: String  = "",
    val isCard: Boolean,
) {
    // The fourth ':'-separated segment of the id, or "" when there are fewer segments.
    fun getParsedId(): String {
        val split = id.split(':')
        // An id with fewer than four segments yields "" rather than throwing.
        if(split.size >= 4)
            return split[3]
        return ""
    }
}
