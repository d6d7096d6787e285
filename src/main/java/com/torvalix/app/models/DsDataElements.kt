package com.torvalix.app.models

/** The data elements of a consent receipt ([OTConsent]): the platform the receipt comes from. */
data class DsDataElements(val platform: String)
