/*
 * Moshi model of activation target lists, one per ad server. Either list may be absent, so both
 * are nullable.
 */
package com.welredor.android.event.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class Activations(
    @Json(name = "target_dfp") val targetDfp: List<String>?,

    /**
     * The activations to send to appnexus
     */
    @Json(name = "appnexus_adserver") val appnexusAdserver: List<String>?
)
