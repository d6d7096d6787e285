// Stand-in for the native-ad SDK's ad cache. Its own file, src/main/java/com/sydalor/core/CoreCache.kt,
// stays out of the build: built whole it needs the SDK's section configs (NtvSectionConfig), its
// request service and its config service, the SDK's network layer. The stand-in SDK
// (net.sydalor.sdk.NativoSDK) caches no ads, so this holds only failAdIn, which NtvAdData calls: as
// the SDK's cache does for a section with no ad cached at that place, it tells the section's adapter
// on the main thread after 100 ms, with no location or container.
package com.sydalor.core

import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.sydalor.sdk.NativoSDK

object CoreCache {

    fun failAdIn(
        sectionUrl: String,
        position: Int?,
        adView: View?,
        container: ViewGroup?,
        error: Throwable?,
    ) {
        val adapter = NativoSDK.adapterForSection(sectionUrl) ?: return
        MainScope().launch {
            delay(100)
            adapter.didFailAd(sectionUrl, null, adView, null, error)
        }
    }
}
