package com.welredor.android.ads

import android.os.Bundle
import androidx.annotation.Keep
import net.sydalor.android.admanager.AdManagerAdRequestBuilder
import net.sydalor.android.adrequest.AdRequestData
import net.sydalor.android.common.Preconditions
import net.sydalor.android.customevent.CustomEvent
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
    private val builder: AdManagerAdRequestBuilder = AdManagerAdRequestBuilder(15)

    fun addCategoryExclusion(categoryExclusion: String) =
        apply {
            ((builder.requestData as AdRequestData).categoryExclusions as HashSet<String>).add(categoryExclusion)
        }

    @Deprecated("")
    fun addCustomEventExtrasBundle(
        adapterClass: Class<out CustomEvent>,
        customEventExtras: Bundle
    ) = apply {
        val extras = (builder.requestData as AdRequestData).mediationExtras as Bundle
        // The custom-event bundle is created on first use so that extras from several adapters
        // share one bundle keyed by class name.
        if (extras.getBundle("com.google.android.gms.ads.mediation.customevent.CustomEventAdapter") == null) {
            extras.putBundle("com.google.android.gms.ads.mediation.customevent.CustomEventAdapter", Bundle())
        }
        val bundle = extras.getBundle("com.google.android.gms.ads.mediation.customevent.CustomEventAdapter")
        Preconditions.checkNotNull(bundle)
        // A later call for the same adapter class replaces its earlier extras.
        bundle!!.putBundle(adapterClass.name, customEventExtras)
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
        apply { (builder.requestData as AdRequestData).httpTimeoutMillis = httpTimeoutMills }

    fun setNeighboringContentUrls(neighboringContentUrls: List<String>) =
        apply { builder.setNeighboringContentUrls(neighboringContentUrls) }

    fun setPublisherProvidedId(publisherProviderId: String) =
        apply { (builder.requestData as AdRequestData).publisherProvidedId = publisherProviderId }

    fun setRequestAgent(requestAgent: String) =
        apply { (builder.requestData as AdRequestData).requestAgent = requestAgent }

    /**
     * Targeting keys added by the caller that match Welredor keys such as "puid" may be
     * overwritten or duplicated, depending on the underlying builder.
     */
    fun build() = builder.buildWithWelredorTargeting(welredor)
}
