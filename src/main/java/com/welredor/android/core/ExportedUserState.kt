package com.welredor.android.core

import com.squareup.moshi.JsonClass

/**
 * "effects" defaults to null when the key is absent from the JSON.
 */
@JsonClass(generateAdapter = true)
internal data class ExportedUserState(
    val queries: Map<String, ExportedQueryState>,
    val effects: Map<String, Any?>? = null
)
