package com.torvalix.app.core.libs.onesignal.utils

/**
 * An enum of names of screens. The value of each entry is the screen view name.
 */
enum class ScreenView(val value: String) {
    /**
     * Values are the names sent for screen views; they may contain spaces, so use value and not
     * the entry name.
     */
    TOP_NEWS("TOP NEWS"),
    SETTINGS("SETTINGS"),
    SECTIONS("SECTIONS"),
    VIDEOS("VIDEOS"),
    EXPLORE("EXPLORE"),
    ARTICLE("ARTICLE"),
    SECTION("SECTION"),
    SUBSECTION("SUBSECTION"),
    LOCAL_NEWS("LOCAL NEWS"),
    BOOKMARKS("BOOKMARKS"),
    WEBVIEW("WEBVIEW"),
    NOTIFICATION_POP_UP("NOTIFICATION POPUP")
}
