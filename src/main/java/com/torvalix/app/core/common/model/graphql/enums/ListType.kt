/*
 * Parcelable kinds of item stream, with a Default constant and a companion object.
 */
package com.torvalix.app.core.common.model.graphql.enums

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
enum class ListType : Parcelable {
    AdvancedPageItemStream,
    HeadlineQueueItemStream,
    SimplePageItemStream,
    DynamicPageItemStream,
    LiveBlogItemStream,
    LocalNewsItemStream,
    TodayInHistoryDynamicItemStream,
    NotRealNewsDynamicItemStream,
    ParselySimplePageItemStream,
    Default;

    /**
     * The companion is empty. It gives the enum a receiver for companion extension functions.
     */
    companion object
}
