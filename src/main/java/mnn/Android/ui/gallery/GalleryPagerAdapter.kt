/*
 * Feeds the gallery pager one GalleryItemFragment per media item. Each fragment gets its item plus
 * the shared headline size, analytics content and player type in its arguments. setData swaps the
 * whole list and notifies the pager, and findImagePosition maps a media id to its page index.
 */
package mnn.Android.ui.gallery

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import java.util.ArrayList
import mnn.Android.analytics.data.VideoAnalyticsContent
import mnn.Android.api.data.story.StoryMedia

class GalleryPagerAdapter (fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    /**
     * setData assigns the caller's list by reference, so later changes the caller makes to that
     * list show up here.
     */
    private var mediaList: ArrayList<StoryMedia> = ArrayList()
    private var headlineSize: Int = 0
    private var videoContent: VideoAnalyticsContent? = null
    private var playerType: String? = null

    /**
     * Linear scan that returns the first index whose id matches, or -1 when none does.
     */
    fun findImagePosition(id: String): Int {
        mediaList.forEachIndexed { index, galleryImage ->
            if (galleryImage.id == id) {
                return index
            }
        }

        return -1
    }

    override fun getCount(): Int {
        return mediaList.size
    }

    /**
     * Builds a new fragment for each request. Every key written here must equal the string
     * GalleryItemFragment reads, including gallery size and 0-based position for its counter.
     */
    override fun getItem(position: Int): Fragment {
        val fragment = GalleryItemFragment()
        val arguments = Bundle()
        arguments.putParcelable("GalleryItemFragment.galleryImage", mediaList[position])
        arguments.putInt("GalleryItemFragment.headlineSize", headlineSize)
        arguments.putInt("GalleryItemFragment.gallerySize", mediaList.size)
        arguments.putInt("GalleryItemFragment.currentPosition", position)
        arguments.putParcelable("VideoPlayerActivity.content", videoContent)
        arguments.putString("playerType", playerType)
        fragment.arguments = arguments
        return fragment
    }

    fun setData(images: ArrayList<StoryMedia>, headlineSize: Int, videoContent: VideoAnalyticsContent, playerType: String) {
        mediaList = images
        this.headlineSize = headlineSize
        this.videoContent = videoContent
        this.playerType = playerType
        // Lets the pager re-read getCount for the new list.
        notifyDataSetChanged()
    }

}
