/*
 * Extends POBVideo to write a video impression as bid-request JSON. getRTBJson writes the size,
 * builds a companion banner once, and then adds fixed protocol, mime, delivery and bitrate fields
 * along with the placement, plcmt and linearity values.
 */
package com.pubmatic.sdk.openwrap.core.signal.admob

import com.pubmatic.sdk.common.POBAdSize
import com.pubmatic.sdk.openwrap.core.POBBanner
import com.pubmatic.sdk.openwrap.core.POBRequest
import com.pubmatic.sdk.openwrap.core.POBVideo
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.HashSet

class POBAdMobVideo internal constructor(
    val placement: POBVideo.Placement,
    val plcmt: POBVideo.Plcmt,
    linearity: POBVideo.Linearity,
    adSize: POBAdSize
) : POBVideo(placement, plcmt, linearity, adSize) {

    @Throws(JSONException::class)
    override fun getRTBJson(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("w", adSize.adWidth)
        jsonObject.put("h", adSize.adHeight)
        // The companion is built only while the inherited companionAds field is null. It is then
        // stored there and reused on every later call.
        if (companionAds == null) {
            val companionAd = POBBanner(adSize)
            if (placement == Placement.INTERSTITIAL) {
                companionAd.adPosition = POBRequest.AdPosition.FULL_SCREEN
            } else {
                // Non-interstitial companions get an explicit null position instead of keeping the
                // banner's own.
                companionAd.adPosition = null
            }
            companionAds = JSONArray(arrayOf(companionAd.getRTBJson(HashSet(), true)))
        }
        jsonObject.put("companionad", companionAds)
        // "pos" is written only for interstitial placement and is absent otherwise.
        if (placement == Placement.INTERSTITIAL) {
            jsonObject.put("pos", POBRequest.AdPosition.FULL_SCREEN.value)
        }
        jsonObject.put("protocols", JSONArray(PROTOCOLS))
        jsonObject.put("mimes", JSONArray(MIMES))
        jsonObject.put("linearity", linearity.value)
        jsonObject.put("boxingallowed", 1)
        jsonObject.put("delivery", JSONArray(DELIVERY))
        jsonObject.put("companiontype", JSONArray(COMPANION_TYPE))
        jsonObject.put("placement", placement.value)
        jsonObject.put("plcmt", plcmt.value)
        jsonObject.put("minbitrate", 250)
        jsonObject.put("maxbitrate", 5000)
        jsonObject.put("playbackend", 1)
        jsonObject.put("startdelay", 0)
        // "api" is left out when supportedAPIs is empty.
        val apis = supportedAPIs
        if (apis.isNotEmpty()) {
            jsonObject.put("api", JSONArray(apis))
        }
        return jsonObject
    }

}
