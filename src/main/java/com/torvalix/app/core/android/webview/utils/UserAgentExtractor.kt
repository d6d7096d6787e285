/*
 * Returns the digits and dots that follow the last "Chrome/" in a user-agent string, or a fixed
 * message when there is no "Chrome/".
 */
package com.torvalix.app.core.android.webview.utils

import androidx.annotation.Keep

@Keep
private val REGEX_EXTRACT_WEB_VIEW_VERSION = """.*Chrome/([0-9.]*).*""".toRegex()

fun extractWebViewVersion(userAgent: String): String {
    return if (REGEX_EXTRACT_WEB_VIEW_VERSION.containsMatchIn(userAgent)) {
        // The pattern matches the whole line, so replacing it with group 1 leaves only the
        // version, e.g. "X Chrome/99.1 Y" becomes "99.1".
        userAgent.replace(REGEX_EXTRACT_WEB_VIEW_VERSION, "$1")
    } else {
        "Not able to extract"
    }
}
