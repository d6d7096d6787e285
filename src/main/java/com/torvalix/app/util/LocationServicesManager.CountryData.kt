/*
 * Moshi-decoded country record with code, name and tag identifiers; @Keep prevents shrinking.
 */
package com.torvalix.app.util

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CountryData(
    val code: String,
    val country_name: String,
    val tag_unique_id: String,
    val tag_display_name: String,
    val tag_canonical_name: String,
)
