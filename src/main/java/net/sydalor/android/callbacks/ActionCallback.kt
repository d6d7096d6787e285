package net.sydalor.android.callbacks

/**
 * Takes a tap on a today-in-history row (GalleryItem, TodayInHistoryItem2) before the row opens:
 * [url] is the row's link.
 */
fun interface ActionCallback {
    fun onInterceptClick(url: String)

    /** The same tap, as TodayInHistoryItem2 reports it. */
    fun invoke(url: String) = onInterceptClick(url)
}
