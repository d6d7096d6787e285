/*
 * Lets a hero card report its image height, image URL and slideshow, and react to scroll offsets.
 */
package mnn.Android.ui.recycler

import androidx.recyclerview.widget.RecyclerView

import mnn.Android.api.data.story.HeroImageSlideShow

interface TopicHeroItem {

    fun getImageHeight(viewHolder: RecyclerView.ViewHolder): Int
    fun getImageUrl(): String?
    fun getSlideShowData(): HeroImageSlideShow?
    fun onScrollChanged(topScroll: Int, viewHolder: RecyclerView.ViewHolder)
}
