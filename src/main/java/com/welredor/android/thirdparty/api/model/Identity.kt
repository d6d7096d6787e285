/*
 * An identity to match: a tag string paired with an id string.
 */
package com.welredor.android.thirdparty.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class Identity(
    val tag: String,
    val id: String,
)
