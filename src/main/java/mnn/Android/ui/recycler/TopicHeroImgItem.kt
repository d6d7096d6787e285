/*
 * Builds the topic hero card that shows a hero image. Construction reports the tag's sponsor once
 * per id through Analytics. Binding fills the shared TopicHeroItemHolder from the tag, then widens
 * margins when the feed needs extra side padding. onScrollChanged moves the image for parallax and
 * shows or hides the title and red box by comparing the holder's image height with the toolbar
 * area.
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

@HolderCreator(holder = TopicHeroItemHolder::class, layout = R.layout.item_topic_hero_img)
class TopicHeroImgItem(private val tag: TagObject): AnnotationRecyclerItem(), TopicHeroItem {

    /**
     * Runs at construction, not at bind, so a sponsored tag is reported even if its card is never
     * shown. The id set in Analytics stops rebuilt items from reporting the same tag again. A null
     * sponsor URL or name is sent as an empty string.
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
     * Centers the feed and then adds the title inset. For example, a 1200 px screen, an 800 px
     * feed width and a 16 px inset give (1200-800)/2+16 = 216. Integer division drops an odd half
     * pixel, and the result is 0 when no extra padding applies.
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

    override fun getImageHeight(viewHolder: RecyclerView.ViewHolder): Int {
        return (viewHolder as TopicHeroItemHolder).imageHeight
    }

    override fun getImageUrl(): String? {
        return tag.heroImageURL
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as TopicHeroItemHolder).setContent(tag)

        applyFeedPadding(viewHolder.itemView)
    }

    override fun onScrollChanged(topScroll: Int, viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as TopicHeroItemHolder).apply {
            // Parallax: the hero image moves at half the scroll speed
            _iv_hero_img.y = (-topScroll / 2f)
            // The title appears once topScroll plus the image height reaches the status bar and
            // toolbar height plus one more toolbar height. For example, an image height of 600 and
            // a threshold of 136 keep the title shown while topScroll is at least -464.
            val showTitleAt = UiUtils.getStatusBarAndToolbarHeight() +
                    viewHolder.itemView.resources.getDimensionPixelSize(R.dimen.toolbar_height)
            val showTitle = topScroll + getImageHeight(viewHolder) >= showTitleAt
            UiUtils.setViewVisibility(_tv_title, showTitle)
            UiUtils.setViewVisibility(_red_box!!, showTitle)
        }
    }

    override fun getSlideShowData(): HeroImageSlideShow? {
        return tag.slideShow
    }

}
