/*
 * Holds ad settings on top of BaseResponse: banner and video switches, their timing values,
 * nullable ad position arrays and a Taboola flag.
 */
package mnn.Android.api.data

data class AdAppSettings(
    val bannerAds: Boolean = true,
    val bannerAutoRefreshInterval: Long = 60L,
    val bannerSwipeRefreshInterval: Long = 5L,
    val feedAdsPositions: IntArray? = null,
    var nativoAdPositions: IntArray? = null,
    val savedStoriesPosition: Int = 16,
    val videoAds: Boolean = true,
    val videoFirstPlay: Int = 1,
    val videoPlayInterval: Int = 1,
    val taboolaSdk: Boolean = true
) : BaseResponse()
