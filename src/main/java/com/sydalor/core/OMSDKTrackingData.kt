/*
 * Serializable record of one verification script URL, with an optional vendor key and parameters.
 */
package com.sydalor.core

import kotlinx.serialization.Serializable

@Serializable
data class OMSDKTrackingData(
    val vendorKey: String?,
    val javascriptResourceUrl: String,
    val verificationParameters: String?
)
