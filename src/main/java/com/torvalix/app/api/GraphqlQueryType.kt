/*
 * Lists query kinds, each carrying a lowercase string value that mirrors its constant name.
 */
package com.torvalix.app.api

import androidx.annotation.Keep

@Keep
enum class GraphqlQueryType(val value: String) {
    WEBVIEW("webview"),
    PAGE("page"),
    STORY("story"),
    UNKNOWN("unknown"),
    SAVED_BOOKMARK("saved_bookmark"),
    WEBVIEW_EXTERNAL("webview_external");
}
