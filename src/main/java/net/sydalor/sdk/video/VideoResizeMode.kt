package net.sydalor.sdk.video

/**
 * Fit may leave empty space around the video. Fill may crop its edges.
 */
enum class VideoResizeMode {
    /**
     * Resize video in a way that is entirely visible and maintains its aspect ratio
     */
    Fit,

    /**
     * Resize video in a way that fills the entire space while maintaining the aspect ratio.
     */
    Fill
}
