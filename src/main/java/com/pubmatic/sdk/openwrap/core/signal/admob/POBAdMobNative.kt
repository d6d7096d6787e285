/*
 * Builds the native-ad part of a bid request as JSON. getRTBJson is the entry point: it takes a
 * fixed asset list from createAssetList and a single impression tracker from createEventTrackers,
 * and buildRequestJson turns them into one JSON string. That string is stored under "request"
 * beside a version and an "api" array. The "api" array names OMSDK only when the SDK config
 * returns a measurement provider for the native measurement class. Nothing is kept between calls;
 * each call builds fresh asset, tracker and JSON objects.
 */
package com.pubmatic.sdk.openwrap.core.signal.admob

import com.pubmatic.sdk.common.POBInstanceProvider
import com.pubmatic.sdk.openwrap.core.POBNative
import com.pubmatic.sdk.openwrap.core.POBRequest
import com.pubmatic.sdk.openwrap.core.nativead.POBCoreNativeRequestAsset
import com.pubmatic.sdk.openwrap.core.nativead.POBCoreNativeRequestDataAsset
import com.pubmatic.sdk.openwrap.core.nativead.POBCoreNativeRequestEventTracker
import com.pubmatic.sdk.openwrap.core.nativead.POBCoreNativeRequestImageAsset
import com.pubmatic.sdk.openwrap.core.nativead.POBCoreNativeRequestTitleAsset
import com.pubmatic.sdk.openwrap.core.nativead.POBNativeDataAssetType
import com.pubmatic.sdk.openwrap.core.nativead.POBNativeEventTrackingMethod
import com.pubmatic.sdk.openwrap.core.nativead.POBNativeEventType
import com.pubmatic.sdk.openwrap.core.nativead.POBNativeImageAssetType
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashSet

internal class POBAdMobNative : POBNative {

    /**
     * Prepare & returns the list of [POBCoreNativeRequestAsset].
     * @return list of [POBCoreNativeRequestAsset].
     */
    private fun createAssetList(): List<POBCoreNativeRequestAsset> {
        // Each asset's first argument is its numeric id, and the ids are not in list order (the
        // main image, id 5, comes second). Anything that matches assets should therefore go by id,
        // not by position in the array.
        val assetList = ArrayList<POBCoreNativeRequestAsset>()
        assetList.add(POBCoreNativeRequestTitleAsset(1, true, 25))
        assetList.add(POBCoreNativeRequestImageAsset(5, true, POBNativeImageAssetType.MAIN, 284, 144))

        val description = POBCoreNativeRequestDataAsset(3, true, POBNativeDataAssetType.DESCRIPTION)
        // The length is set after construction rather than passed in. The rating asset below never
        // gets one, so it keeps whatever default its class has.
        description.length = 90
        assetList.add(description)

        assetList.add(POBCoreNativeRequestImageAsset(2, false, POBNativeImageAssetType.ICON, 50, 50))

        val cta = POBCoreNativeRequestDataAsset(4, true, POBNativeDataAssetType.CTA_TEXT)
        cta.length = 15
        assetList.add(cta)

        val rating = POBCoreNativeRequestDataAsset(6, false, POBNativeDataAssetType.RATING)
        assetList.add(rating)

        val price = POBCoreNativeRequestDataAsset(7, false, POBNativeDataAssetType.PRICE)
        price.length = 15
        assetList.add(price)

        val sponsoredBy = POBCoreNativeRequestDataAsset(8, false, POBNativeDataAssetType.SPONSORED)
        sponsoredBy.length = 25
        assetList.add(sponsoredBy)
        return assetList
    }

    /**
     * Build & returns RTB Json string for given list of asset and event trackers.
     *
     * @param assetList list of [POBCoreNativeRequestAsset].
     * @param eventTrackers Event trackers to be present in the payload.
     * @return RTB Json request string.
     * @throws JSONException
     */
    @Throws(JSONException::class)
    private fun buildRequestJson(
        assetList: List<POBCoreNativeRequestAsset>,
        eventTrackers: List<POBCoreNativeRequestEventTracker>
    ): String {
        val requestObj = JSONObject()
        val assets = JSONArray()
        for (nativeAsset in assetList) {
            // Each asset writes its own rtbJSON, and the array keeps the list's order.
            assets.put(nativeAsset.rtbJSON)
        }
        requestObj.put("assets", assets)
        requestObj.put("ver", "1.2")
        // An empty tracker list leaves out the "eventtrackers" key entirely. The only caller here
        // passes the one-element list from createEventTrackers, so the key is present there.
        if (!eventTrackers.isEmpty()) {
            val eventTrackersArray = JSONArray()
            for (eventTracker in eventTrackers) {
                eventTrackersArray.put(eventTracker.rtbJSON)
            }
            requestObj.put("eventtrackers", eventTrackersArray)
        }
        // The result is a serialized string, not a JSONObject, so getRTBJson embeds it as a string
        // value.
        return requestObj.toString()
    }

    /**
     * Prepare & return list of requested native event trackers.
     */
    private fun createEventTrackers(): List<POBCoreNativeRequestEventTracker> {
        // One impression tracker that lists both the image and the JavaScript tracking methods;
        // the capacities 2 and 1 match what is added.
        val trackingMethods = ArrayList<POBNativeEventTrackingMethod>(2)
        trackingMethods.add(POBNativeEventTrackingMethod.IMAGE)
        trackingMethods.add(POBNativeEventTrackingMethod.JAVASCRIPT)
        val impressionTracker = POBCoreNativeRequestEventTracker(POBNativeEventType.IMPRESSION, trackingMethods)
        val eventTrackersList = ArrayList<POBCoreNativeRequestEventTracker>(1)
        eventTrackersList.add(impressionTracker)
        return eventTrackersList
    }

    /**
     * @return native specific request JSON as [JSONObject].
     * @throws JSONException
     */
    @Throws(JSONException::class)
    override fun getRTBJson(): JSONObject {
        val rtbjson = JSONObject()
        // "request" holds the whole native request as an escaped string rather than a nested
        // object. "ver" appears both inside that string and on this outer object.
        rtbjson.put("request", buildRequestJson(createAssetList(), createEventTrackers()))
        rtbjson.put("ver", "1.2")

        // The set holds OMSDK at most once. If no provider is registered, "api" is still written,
        // as an empty array.
        val supportedApis = HashSet<String>()
        val measurementProvider =
            POBInstanceProvider.getSdkConfig().getMeasurementProvider("com.pubmatic.sdk.omsdk.POBNativeMeasurement")
        if (measurementProvider != null) {
            supportedApis.add(POBRequest.API.OMSDK.value)
        }
        rtbjson.put("api", JSONArray(supportedApis))
        return rtbjson
    }
}
