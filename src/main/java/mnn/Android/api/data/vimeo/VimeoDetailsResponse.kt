/*
 * Picks one progressive stream URL from the nested request, files and progressive fields of a
 * Vimeo reply, or null when any level is missing.
 */
package mnn.Android.api.data.vimeo

import mnn.Android.api.data.BaseResponse

data class VimeoDetailsResponse(
    val request: VimeoRequest? = null
) : BaseResponse() {

    val vimeoStreamingURL: String?
        get() = request?.files?.progressive?.let { streamingUrls ->
            if (streamingUrls.isEmpty())
                // An empty list gives null, so index 0 below never throws.
                null
            else {
                // Prefer 360p, then 540p, else fall back to the first stream
                (streamingUrls.firstOrNull { it.quality == "360p" }
                    ?: streamingUrls.firstOrNull { it.quality == "540p" }
                    ?: streamingUrls[0]).url
            }
        }
}
