/*
 * Wire shape of a segment refresh: a list of segment strings and a status.
 */
package com.welredor.android.core

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RefreshSegmentsResult(
    val segments: List<String>,
    val status: String
)
