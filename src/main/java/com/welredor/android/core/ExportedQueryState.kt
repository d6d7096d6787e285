/*
 * Wire shape of one query's exported state: a required hash, optional local state, and an untyped
 * "state_sync" value.
 */
package com.welredor.android.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import net.sydalor.android.engine.ExportedQueryLocalState

@JsonClass(generateAdapter = true)
internal data class ExportedQueryState(
    val hash: String,
    val local: ExportedQueryLocalState?,
    @Json(name = "state_sync") val stateSync: Any?
)
