/*
 * Read-only tag record; getTag derives its text from canonicalName with every hyphen replaced by a
 * space, so "a-b-c" gives "a b c".
 */
package com.torvalix.app.migration

import androidx.annotation.Keep

@Keep
data class TagObj(
    val canonicalName: String,
    val id: String,
    val isDefault: Boolean,
    val isPr: Boolean,
    val name: String,
    val navigationShortName: String?,
) {
    fun getTag(): String {
        return canonicalName.replace('-', ' ', ignoreCase = true)
    }
}
