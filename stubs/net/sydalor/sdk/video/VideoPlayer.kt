// Stand-in for the native-ad SDK's video ad player. Its own file,
// src/main/java/net/sydalor/sdk/video/VideoPlayer.kt, stays out of the build: it needs the SDK's
// video injectables, trackers and error reporting, which are out too. The stand-in SDK
// (net.sydalor.sdk.NativoSDK) places no video ad, so no player is made; this holds the state and
// release that NtvAdData calls.
package net.sydalor.sdk.video

open class VideoPlayer {
    var videoState: VideoState = VideoState.Init
        internal set

    /** Releases the player; this one holds no surface, media player or audio focus to free. */
    internal open fun releasePlayer() {
    }
}
