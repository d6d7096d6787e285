/*
 * Declares the serializable fields that every native ad subclass of CoreAdData must provide; only
 * imageUrl, iconUrl and isiContent may be null.
 */
package com.sydalor.core

import kotlinx.serialization.Serializable

@Serializable
abstract class CoreNativeAdAbstract : CoreAdData() {

    abstract val imageUrl: String?
    abstract val iconUrl: String?
    abstract val articleUrl: String
    abstract val body: String
    abstract val advertiser: String
    abstract val clickUrl: String
    abstract val callToAction: String
    /**
     * Every subclass must supply all these values.
     */
    abstract val isiContent: ISIContent?

}
