package net.sydalor.android.segments

/**
 * Stands in for the contextual-segments service client (the ad vendor's page classifier). The
 * service is not reachable here, so a page is never classified: [segments] stays null and the ad
 * requests go out without segment targeting.
 */
class SegmentsHolder {

    /** Asks the service for the segments of the page at [url]; with no service, nothing comes. */
    suspend fun load(url: String) {
    }

    /** Reports a page view at [url] to the service; with no service, nothing is sent. */
    fun trackPage(url: String) {
    }

    companion object {
        @JvmField
        val instance = SegmentsHolder()

        /** The segments of the page last classified; null while none is known. */
        @JvmField
        var segments: List<String>? = null
    }
}
