/*
 * Turns a JSON ad object into the matching CoreAdData subclass: it reads the integer adType, maps
 * it to a CoreAdType, picks that subclass's serializer, then stamps the resolved type onto the
 * result. A missing adType and any code that resolves to NO_FILL both throw.
 */
package com.sydalor.core

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.internal.IntSerializer
import net.sydalor.android.ye.s
import kotlinx.serialization.json.Json

object CoreAdDataFactory {
    @Throws(Exception::class)
    fun createAdDataFromJson(jsonAd: JsonObject): CoreAdData {
        val decoder: Json = s.g { c = true }

        val coreAdType = jsonAd["adType"]?.let {
            val adTypeInteger: Int = Json.Default.a(IntSerializer.INSTANCE, it)
            // Unknown codes fall back to NO_FILL; for example 4 matches no entry, becomes NO_FILL
            // and is rejected below.
            CoreAdType.values().firstOrNull { it.value == adTypeInteger } ?: CoreAdType.NO_FILL
        } ?: throw Exception("adType in AdData is null")

        val coreAdData = when (coreAdType) {
            CoreAdType.NATIVE -> decoder.a(CoreNativeAdData.serializer(), jsonAd)
            // NATIVE and DISPLAY share the native serializer, as do both video types.
            CoreAdType.DISPLAY -> decoder.a(CoreNativeAdData.serializer(), jsonAd)
            CoreAdType.CLICK_TO_PLAY_VIDEO -> decoder.a(CoreNativeVideoAdData.serializer(), jsonAd)
            CoreAdType.SCROLL_TO_PLAY_VIDEO -> decoder.a(CoreNativeVideoAdData.serializer(), jsonAd)
            CoreAdType.STANDARD_DISPLAY -> decoder.a(CoreStandardDisplayAdData.serializer(), jsonAd)
            CoreAdType.STORY -> decoder.a(CoreStoryAdData.serializer(), jsonAd)
            CoreAdType.NO_FILL -> throw IllegalStateException("Ad data incorrect ad type. Ad will not serve. Please contact a Contoso representative at sdksupport@contoso.example.")
        }
        coreAdData.adType = coreAdType
        return coreAdData
    }
}
