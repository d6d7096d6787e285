/*
 * A fixed set of screen labels, each with an upper-case display string. Multiword names use
 * spaces, except NOTIFICATION_POP_UP, whose value is "NOTIFICATION POPUP".
 */
package com.torvalix.app.libs.onesignal.utils

enum class ScreenView(val value: String) {
    TOP_NEWS("TOP NEWS"),
    SETTINGS("SETTINGS"),
    SECTIONS("SECTIONS"),
    VIDEOS("VIDEOS"),
    EXPLORE("EXPLORE"),
    ARTICLE("ARTICLE"),
    SECTION ("SECTION"),
    SUBSECTION("SUBSECTION"),
    LOCAL_NEWS("LOCAL NEWS"),
    BOOKMARKS("BOOKMARKS"),
    WEBVIEW("WEBVIEW"),
    NOTIFICATION_POP_UP("NOTIFICATION POPUP")
}
