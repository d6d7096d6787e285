/*
 * Parcelable query types, each tied to a string value, with isLiveBlog true only for LIVE_BLOG.
 */
package com.torvalix.app.core.common.model.graphql

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
enum class GraphqlQueryType(val value: String) : Parcelable {
    /**
     * The values mix camelCase and snake_case spellings, so match them exactly.
     */
    WEBVIEW("webview"),
    PAGE("page"),
    STORY("story"),
    LIVE_BLOG("liveBlog"),
    UNKNOWN("unknown"),
    SAVED_BOOKMARK("saved_bookmark"),
    WEBVIEW_EXTERNAL("webview_external");

    fun isLiveBlog(): Boolean {
        return this == LIVE_BLOG
    }
}
