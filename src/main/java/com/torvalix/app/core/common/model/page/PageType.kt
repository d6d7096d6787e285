/*
 * Lists the page content types, each paired with the raw type string it stands for, and decides
 * for each type whether sharing uses a custom card.
 */
package com.torvalix.app.core.common.model.page

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
enum class PageType(
    val raw: String
) : Parcelable {
    UNKNOWN("Unknown"),
    STORY("brightspot.story.Story"),
    LIVE_BLOG("brightspot.liveblog.LiveBlog"),
    LIVE_BLOG_POST("brightspot.liveblog.LiveBlogPost"),
    IMMERSIVE_PROJECT("brightspot.immersive.ImmersiveProjectPage"),
    TODAY_IN_HISTORY("brightspot.todayinhistory.TodayInHistoryStory"),
    VIDEO("brightspot.jwplayer.JwPlayerIdVideo"),
    AUTHOR("brightspot.author.PersonAuthor"),
    PRESS_RELEASE("brightspot.pressrelease.PressRelease"),
    ;

    /**
     * True for a featured STORY and for every LIVE_BLOG whatever isFeatured is; STORY with
     * isFeatured false, and every other type, gives false.
     */
    fun shouldShareCustomCard(isFeatured: Boolean) =
        (this == STORY && isFeatured) || this == LIVE_BLOG
}
