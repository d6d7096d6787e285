/*
 * Request body that pairs a required url with optional properties, sent as page_properties.
 */
package com.welredor.android.event.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ContextualInformationRequest(
    val url: String,
    @Json(name = "page_properties") val eventProperties: Map<String, Any?>?
)
