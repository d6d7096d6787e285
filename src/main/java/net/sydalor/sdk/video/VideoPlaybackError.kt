/*
 * Pairs a numeric error code with a reason, defaulting to 1000 and Unknown Error.
 */
package net.sydalor.sdk.video

class VideoPlaybackError(var errCode: Int = 1000, var reason: String = "Unknown Error") {

    override fun toString(): String {
        return "VideoPlaybackError{ errorCode=$errCode, reason='$reason' }"
    }
}
