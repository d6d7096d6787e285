/*
 * Stored user location that defaults to the Washington DC, United States entry when no values are
 * given.
 */
package com.torvalix.app.core.storage.db.paper.location

import androidx.annotation.Keep

@Keep
data class UserLocation(
    val city: String? = null,
    val state: String? = "Washington DC",
    val country: String? = "United States",
    val code: String = "usa-dc"
) {
    /**
     * City "Austin" with country "United States" gives "Austin, United States"; with no city the
     * country alone is returned, and null only if both are null.
     */
    fun getDisplayText(): String? =
        city?.let { "$it, $country" }
            ?: country?.let { "$country" }
}
