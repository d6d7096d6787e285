package net.sydalor.android.search

/**
 * One search result as the explore screen lists it: the main screen opens its link, or it is
 * opened as an article of its content type.
 */
class SearchResult(
    @JvmField val id: String,
    @JvmField val url: String,
    @JvmField val headline: String?,
    @JvmField val contentType: String?,
)
