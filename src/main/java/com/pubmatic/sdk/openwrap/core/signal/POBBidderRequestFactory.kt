package com.pubmatic.sdk.openwrap.core.signal

import com.pubmatic.sdk.common.POBAdFormat
import com.pubmatic.sdk.openwrap.core.POBImpression
import com.pubmatic.sdk.openwrap.core.POBRequest

/**
 * The bidder request factory class to get RTB request.
 */
object POBBidderRequestFactory {

    /**
     * @param placementType see [POBAdFormat]
     * @param impression the impression object containing placement associated data.
     * @return a [POBRequest] used for creating RTB request.
     */
    @JvmStatic
    fun getRequest(placementType: POBAdFormat, impression: POBImpression): POBRequest {
        // Every request from this factory uses the fixed values "NA" and 0; only the format and
        // impression vary per call.
        return POBRequest.createInstance("NA", 0, placementType, impression)
    }

}
