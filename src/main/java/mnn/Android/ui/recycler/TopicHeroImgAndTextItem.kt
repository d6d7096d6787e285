/*
 * Shows a topic hero with an image and text, and supplies TopicHeroItem with the tag's slideshow,
 * image URL and the holder's image height. A sponsored tag is reported to analytics only the first
 * time an item is built for that tag id, because Analytics keeps the set of ids already reported.
 */
package mnn.Android.ui.recycler

import androidx.recyclerview.widget.RecyclerView
import mnn.Android.R
import mnn.Android.analytics.Analytics
import mnn.Android.api.data.story.HeroImageSlideShow
import mnn.Android.api.data.story.TagObject
import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

/**
 * Item for topics of the type HeroImageAndText.
 */
@HolderCreator(holder = TopicHeroItemHolder::class, layout = R.layout.item_topic_hero_img_and_text)
class TopicHeroImgAndTextItem(private val tag: TagObject)
    : AnnotationRecyclerItem(), TopicHeroItem {
    init {
        // This runs when the item is constructed, not when it is bound. Marking the id as reported
        // before sending the event means later items for the same tag skip the report.
        if (tag.hasSponsor() && !Analytics.wasAlreadyReported(tag.id)) {
            Analytics.addSponsorCardAsReported(tag.id)
            Analytics.reportHubSponsorLoaded(tag.sponsorUrl ?: "", tag.sponsorName ?: "")
        }
    }

    override fun getSlideShowData(): HeroImageSlideShow? {
        return tag.slideShow
    }

    override fun getImageUrl(): String? {
        return tag.heroImageURL
    }

    override fun getImageHeight(viewHolder: RecyclerView.ViewHolder): Int {
        return (viewHolder as TopicHeroItemHolder).imageHeight
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as TopicHeroItemHolder).setContent(tag)
    }

    /**
     * The image moves up at a third of the scroll distance, which gives a parallax effect. For
     * example, a topScroll of 300 sets y to -100.
     */
    override fun onScrollChanged(topScroll: Int, viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as TopicHeroItemHolder)._iv_hero_img.y = - topScroll.toFloat() / 3
    }
}
