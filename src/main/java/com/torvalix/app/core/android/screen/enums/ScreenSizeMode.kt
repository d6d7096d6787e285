package com.torvalix.app.core.android.screen.enums

/**
 * MOBILE is the only entry outside isTablet, so isNotMobile and isTablet now give the same answer.
 * A new entry needs both checked.
 */
enum class ScreenSizeMode {
    /**
     * Represents a mobile screen size layout mode.
     * This mode is typically used for smaller devices such as smartphones,
     * where the UI is optimized for compact screens.
     */
    MOBILE,

    /**
     * Represents a tablet portrait screen size layout mode.
     * This mode is suited for tablets held in portrait orientation.
     */
    TABLET_PORTRAIT,

    /**
     * Represents a tablet landscape screen size layout mode.
     * This mode is suited for tablets used in landscape orientation.
     */
    TABLET_LANDSCAPE,

    /**
     * Represents a large tablet screen size layout mode.
     * This mode is intended for larger tablet devices.
     */
    LARGE_TABLET;

    /**
     * Checks if the current screen mode is not a mobile mode.
     * This is useful when you need to determine if the current device
     * is likely a tablet or larger based on the screen size.
     *
     * @return `true` if the current mode is not [ScreenSizeMode.MOBILE],
     * `false` otherwise.
     */
    val isNotMobile: Boolean
        get() = this != MOBILE

    /**
     * Checks if the current screen mode is any type of tablet (portrait, landscape, or large).
     * This is useful when you want to differentiate between mobile devices and tablet devices.
     *
     * @return `true` if the current mode is [ScreenSizeMode.TABLET_PORTRAIT],
     * [ScreenSizeMode.TABLET_LANDSCAPE], or [ScreenSizeMode.LARGE_TABLET],
     * `false` otherwise.
     */
    val isTablet: Boolean
        get() = this == TABLET_PORTRAIT || this == TABLET_LANDSCAPE || this == LARGE_TABLET
}
