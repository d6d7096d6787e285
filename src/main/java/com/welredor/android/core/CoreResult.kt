/*
 * Carries a generic result under JSON key "right" and an error message under "left".
 */
package com.welredor.android.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoreResult<T>(
    @Json(name = "right") val result: T?,
    @Json(name = "left") val error: String?
)
