/*
 * Moshi-decoded state record: a name and abbreviation, kept unshrunk.
 */
package com.torvalix.app.util

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class StateData(
    val name: String,
    val abbreviation: String,
)
