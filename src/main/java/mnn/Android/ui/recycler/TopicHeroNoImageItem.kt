/*
 * Builds the topic hero card for a tag without an image. It uses the same sponsor reporting and
 * feed padding as the image card. Its height comes from a fixed dimension resource, and it has no
 * image URL, slideshow or parallax. onScrollChanged uses that fixed height to decide when the
 * title and red box show.
 */
package mnn.Android.ui.recycler

import android.content.res.Resources
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import mnn.Android.DeviceUtils
import mnn.Android.R
import mnn.Android.analytics.Analytics
import mnn.Android.api.data.story.HeroImageSlideShow
import mnn.Android.api.data.story.TagObject
import mnn.Android.ui.UiUtils

import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

@HolderCreator(holder = TopicHeroItemHolder::class, layout = R.layout.item_topic_hero_title)
class TopicHeroNoImageItem(private val tag: TagObject): AnnotationRecyclerItem(), TopicHeroItem {

    /**
     * Reports a sponsored tag once per id at construction. Every hero item type checks the same
     * Analytics id set, so whichever type reports a tag first keeps the others from reporting it.
     */
    init {
        tag.let {
            if (it.hasSponsor() && !Analytics.wasAlreadyReported(it.id)) {
                Analytics.addSponsorCardAsReported(it.id)
                Analytics.reportHubSponsorLoaded(it.sponsorUrl ?: "", it.sponsorName ?: "")
            }
        }
    }

    /**
     * Uses the same centering as the other hero cards: half of the space left beside the feed
     * width plus the title inset, or 0 when no extra padding applies.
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
        if (UiUtils.isFeedAdditionalPaddingRequired(res)) {
            UiUtils.setViewMargin(itemView.findViewById<TextView>(R.id._tv_title), computeFeedPadding(res))
            UiUtils.setViewMargin(itemView.findViewById<View>(R.id._red_box), computeFeedPadding(res))
            UiUtils.setViewMargin(itemView.findViewById<LinearLayout>(R.id._container_sponsored), computeFeedPadding(res),
                res.getDimensionPixelSize(R.dimen.topic_hero_item_padding))
        }
    }

    /**
     * A fixed dimension gives this card a bottom edge for the scroll threshold, so nothing here
     * depends on what the holder measures.
     */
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
            // Unlike the image card, the threshold has no extra toolbar height. For example, a
            // height of 200 and a threshold of 80 keep the title shown while topScroll is at least
            // -120.
            val showTitleAt = UiUtils.getStatusBarAndToolbarHeight()
            val showTitle = topScroll + getImageHeight(viewHolder) >= showTitleAt
            UiUtils.setViewVisibility(_tv_title, showTitle)
            UiUtils.setViewVisibility(_red_box!!, showTitle)
        }
    }

    override fun getSlideShowData(): HeroImageSlideShow? = null

}
