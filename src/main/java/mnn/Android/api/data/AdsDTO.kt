package mnn.Android.api.data

/**
 * One ad slot of a feed: its index within its ad type's configured list, its 1-based position in
 * the feed and its type ("nativo" or "google").
 */
data class AdsDTO(
    val index: Int?,
    val position: Int?,
    val adType: String
)
