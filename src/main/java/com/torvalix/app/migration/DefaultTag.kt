/*
 * Immutable tag record holding ids, name, default flag and position.
 */
package com.torvalix.app.migration

import androidx.annotation.Keep

@Keep
data class DefaultTag(
    val canonicalName: String,
    val id: String,
    val isDefault: Boolean,
    val name: String,
    val position: Long
)
