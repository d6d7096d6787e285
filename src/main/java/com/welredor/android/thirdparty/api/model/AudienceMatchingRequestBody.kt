/*
 * Request payload for audience matching: the list of identities to match.
 */
package com.welredor.android.thirdparty.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AudienceMatchingRequestBody(
    val identities: List<Identity>,
)
