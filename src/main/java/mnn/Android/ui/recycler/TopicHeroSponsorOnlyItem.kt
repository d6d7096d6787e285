/*
 * Builds a hero card that carries only the tag's sponsor block. It reports the sponsor once per id
 * at construction and binds the shared holder. When the feed needs side padding, only the sponsor
 * container is shifted. On scroll it toggles the title and red box using a fixed card height, and
 * it has no image, slideshow or parallax.
 */
package mnn.Android.ui.recycler

import android.content.res.Resources
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import mnn.Android.DeviceUtils
import mnn.Android.R
import mnn.Android.analytics.Analytics
import mnn.Android.api.data.story.HeroImageSlideShow
import mnn.Android.api.data.story.TagObject
import mnn.Android.ui.UiUtils

import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

@HolderCreator(holder = TopicHeroItemHolder::class, layout = R.layout.item_topic_hero_sponsor_only)
class TopicHeroSponsorOnlyItem(private val tag: TagObject): AnnotationRecyclerItem(), TopicHeroItem {

    init {
        tag.let {
            if (it.hasSponsor() && !Analytics.wasAlreadyReported(it.id)) {
                Analytics.addSponsorCardAsReported(it.id)
                Analytics.reportHubSponsorLoaded(it.sponsorUrl ?: "", it.sponsorName ?: "")
            }
        }
    }

    /**
     * For example, a 1080 px screen, a 720 px feed and a 24 px inset give (1080-720)/2+24 = 204
     * px. The result is 0 when no extra padding applies.
     */
    private fun computeFeedPadding(res: Resources): Int {
        if (UiUtils.isFeedAdditionalPaddingRequired(res)) {
            return (DeviceUtils.getScreenWidthPixelSize(res) - res.getDimensionPixelSize(R.dimen.feed_recycler_width)) / 2 +
                    res.getDimensionPixelSize(R.dimen.toolbar_title_padding_left)
        }
        return 0
    }

    private fun applyFeedPadding(itemView: View) {
        val res = itemView.context.resources
        // Only the sponsor container is moved here, and the call also passes the topic hero item
        // padding dimension.
        if (UiUtils.isFeedAdditionalPaddingRequired(res)) {
            UiUtils.setViewMargin(itemView.findViewById<LinearLayout>(R.id._container_sponsored), computeFeedPadding(res),
                res.getDimensionPixelSize(R.dimen.topic_hero_item_padding))
        }
    }

    override fun getImageHeight(viewHolder: RecyclerView.ViewHolder): Int {
        return viewHolder.itemView.context.resources.getDimensionPixelSize(R.dimen.topic_hero_item_no_img_height)
    }

    override fun getImageUrl(): String? = null

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as TopicHeroItemHolder).setContent(tag)

        applyFeedPadding(viewHolder.itemView)
    }

    override fun onScrollChanged(topScroll: Int, viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as TopicHeroItemHolder).apply {
            val showTitleAt = UiUtils.getStatusBarAndToolbarHeight()
            // The title shows while topScroll plus the fixed height is at least the status bar and
            // toolbar height.
            val showTitle = topScroll + getImageHeight(viewHolder) >= showTitleAt
            UiUtils.setViewVisibility(_tv_title, showTitle)
            UiUtils.setViewVisibility(_red_box!!, showTitle)
        }
    }

    override fun getSlideShowData(): HeroImageSlideShow? = null

}
