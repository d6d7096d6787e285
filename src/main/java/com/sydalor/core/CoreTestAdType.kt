/*
 * Enumerates nine test ad types, covering native, display, four video variants, story and no fill.
 */
package com.sydalor.core

enum class CoreTestAdType {
    NATIVE,
    DISPLAY,
    STANDARD_DISPLAY,
    VIDEO_CLICK_TO_PLAY,
    VIDEO_SCROLL_TO_PLAY,
    VIDEO_VAST_SCROLL,
    VIDEO_VAST_CLICK,
    STORY,
    NO_FILL;

    companion object
}
