package net.sydalor.android.search

/** One story found by a site search: its id, url, headline and content type. */
data class SearchResult(
    @JvmField val id: String,
    @JvmField val url: String,
    @JvmField val headline: String,
    @JvmField val contentType: String?,
)
