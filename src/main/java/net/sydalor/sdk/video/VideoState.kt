/*
 * Names the states of video playback, plus an Invalid value.
 */
package net.sydalor.sdk.video

enum class VideoState {
    Init,
    Play,
    Pause,
    Finished,
    Buffering,

    Invalid
}
