package com.welredor.android.ads

import android.os.Bundle
import androidx.annotation.Keep
import com.google.android.gms.ads.admanager.AdManagerAdRequest.Builder
import com.google.android.gms.ads.mediation.customevent.CustomEvent
import net.sydalor.android.welredor.Welredor

/**
 * Wraps an ad request builder and adds the Welredor targeting when the request is built.
 */
@Keep
class WelredorAdManagerAdRequestBuilder(private val welredor: Welredor) {

    /**
     * All settings are collected in this builder, and Welredor targeting is added only when build
     * is called.
     */
    private val builder: Builder = Builder()

    fun addCategoryExclusion(categoryExclusion: String) =
        apply {
            builder.addCategoryExclusion(categoryExclusion)
        }

    @Deprecated("")
    fun addCustomEventExtrasBundle(
        adapterClass: Class<out CustomEvent>,
        customEventExtras: Bundle
    ) = apply {
        // The custom-event bundle is created on first use so that extras from several adapters
        // share one bundle keyed by class name.
        // A later call for the same adapter class replaces its earlier extras.
        builder.addCustomEventExtrasBundle(adapterClass, customEventExtras)
    }

    fun addCustomTargeting(key: String, values: List<String>) =
        apply { builder.addCustomTargeting(key, values) }

    fun addCustomTargeting(key: String, value: String) =
        apply { builder.addCustomTargeting(key, value) }

    fun addKeyword(keyword: String) =
        apply { builder.addKeyword(keyword) }

    fun addNetworkExtrasBundle(adapterClass: Class<Any>, networkExtras: Bundle) =
        apply { builder.addNetworkExtrasBundle(adapterClass, networkExtras) }

    fun setContentUrl(contentUrl: String) =
        apply { builder.setContentUrl(contentUrl) }

    fun setHttpTimeoutMillis(httpTimeoutMills: Int) =
        apply { builder.setHttpTimeoutMillis(httpTimeoutMills) }

    fun setNeighboringContentUrls(neighboringContentUrls: List<String>) =
        apply { builder.setNeighboringContentUrls(neighboringContentUrls) }

    fun setPublisherProvidedId(publisherProviderId: String) =
        apply { builder.setPublisherProvidedId(publisherProviderId) }

    fun setRequestAgent(requestAgent: String) =
        apply { builder.setRequestAgent(requestAgent) }

    /**
     * Targeting keys added by the caller that match Welredor keys such as "puid" may be
     * overwritten or duplicated, depending on the underlying builder.
     */
    fun build() = builder.buildWithWelredorTargeting(welredor)
}
