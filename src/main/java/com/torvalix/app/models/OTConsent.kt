package com.torvalix.app.models

/**
 * The body of a consent receipt as the consent update sends it (serialized with Gson): the
 * device's identifier, the collection point's token, the purposes with what the user did with
 * each, and the data elements that describe the device.
 */
data class OTConsent(
    val identifier: String,
    val requestInformation: String,
    val purposes: List<OTPurpose>,
    val dsDataElements: DsDataElements,
)
