/*
 * A favorite entry; getParsedId returns the fourth colon-separated part of id, or an empty string.
 */
package com.torvalix.app.migration

import androidx.annotation.Keep

@Keep
data class FavoriteContentObj(
    val id: String,
    val isCard: Boolean
) {
    fun getParsedId(): String {
        val idStrings = id.split(':')
        return if (idStrings.size >= 4) idStrings[3] else ""
    }
}
