/*
 * Wire shape of a query's local state: two integer flags, a state value, and "activations" mapped
 * to tpdUsage.
 */
package com.welredor.android.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ExportedQueryLocalStateJson(
    val dirty: Int,
    val result: Int,
    @WrapToString val state: Any?,
    @Json(name = "activations") val tpdUsage: Map<String, Set<String>>?
)
