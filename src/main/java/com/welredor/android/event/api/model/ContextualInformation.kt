package com.welredor.android.event.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ContextualInformation(
    val activations: Map<String, List<String>>?,

    /**
     * The contextual data; the map values can be of any type
     */
    @Json(name = "contextual_data") val contextualData: Map<String, Any?>?,
    val cohorts: List<String>?
)
