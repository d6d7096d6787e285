/*
 * Carries ad settings from the API as a BaseResponse. The constructor defaults turn banner, video
 * and Taboola ads on, and both position arrays default to null.
 */
package mnn.Android.api.data

data class AdSettingsResponse(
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
