/*
 * Request paths, each falling back to its default when missing from decoded input.
 */
package com.sydalor.core

import kotlinx.serialization.Serializable

@Serializable
data class UrlConfiguration(
    val sdkRequestPath: String = "/sdk/placement",
    val dfpRequestPath: String = "/dfp",
)
