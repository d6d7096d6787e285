/*
 * Builds the sports team hero card. It reports a sponsor once per tag id at construction, fills
 * the holder through setSportsContent, and on scroll only moves the hero image. It returns the
 * tag's image URL but never a slideshow, and it applies no feed padding or title toggling.
 */
package mnn.Android.ui.recycler

import androidx.recyclerview.widget.RecyclerView

import mnn.Android.R
import mnn.Android.analytics.Analytics
import mnn.Android.api.data.story.HeroImageSlideShow
import mnn.Android.api.data.story.TagObject

import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

@HolderCreator(holder = TopicHeroItemHolder::class, layout = R.layout.item_topic_hero_sports_team)
class TopicHeroSportsItem(private val tag: TagObject): AnnotationRecyclerItem(), TopicHeroItem {

    init {
        tag.let {
            if (it.hasSponsor() && !Analytics.wasAlreadyReported(it.id)) {
                Analytics.addSponsorCardAsReported(it.id)
                Analytics.reportHubSponsorLoaded(it.sponsorUrl ?: "", it.sponsorName ?: "")
            }
        }
    }

    override fun getImageHeight(viewHolder: RecyclerView.ViewHolder): Int {
        return (viewHolder as TopicHeroItemHolder).imageHeight
    }

    override fun getImageUrl(): String? {
        return tag.heroImageURL
    }

    override fun getSlideShowData(): HeroImageSlideShow? {
        return null
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as TopicHeroItemHolder).setSportsContent(tag)
    }

    /**
     * The image y is minus a third of the offset, computed in float division. For example, a
     * topScroll of 90 gives y = -30, which moves slower than the image card's half.
     */
    override fun onScrollChanged(topScroll: Int, viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as TopicHeroItemHolder).apply {
            // Parallax: the hero image moves at a third of the scroll speed
            _iv_hero_img.y = (-topScroll / 3f)
        }
    }

}
