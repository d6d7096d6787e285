package net.sydalor.sdk

/**
 * Use these ads to test whether your ad will receive particular types of ads
 * @property NATIVE Returns a native type ad
 * @property DISPLAY Returns a display type ad
 * @property VIDEO_CLICK_TO_PLAY returns a playable video ad
 * @property VIDEO_SCROLL_TO_PLAY returns an "autoplayable" video ad
 */
enum class NtvTestAdType {
    /**
     * The list also covers VAST scroll and click video and a no-fill case, which the notes above
     * do not list.
     */
    NATIVE,
    DISPLAY,
    STANDARD_DISPLAY,
    VIDEO_CLICK_TO_PLAY,
    VIDEO_SCROLL_TO_PLAY,
    VIDEO_VAST_SCROLL,
    VIDEO_VAST_CLICK,
    STORY,
    NO_FILL
}
