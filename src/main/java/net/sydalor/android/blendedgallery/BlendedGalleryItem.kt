package net.sydalor.android.blendedgallery

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.torvalix.app.core.common.model.article.ArticleGallery
import com.torvalix.app.core.common.model.article.ArticleGallerySlide
import com.torvalix.app.core.common.model.article.BlendedGallery
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import mnn.Android.R
import net.sydalor.android.callbacks.NavigationHelper
import net.sydalor.android.gallery.GalleryAdapter

/**
 * A page's blended gallery lead in the article header: the gallery's title and description, and
 * its media pager (gallery/GalleryAdapter: a photo page a slide, a video page a video). A tapped
 * photo opens full screen, as the inline gallery's do, among the gallery's photos.
 */
class BlendedGalleryItem(
    private val isDarkMode: Boolean,
    private val useCompactLayout: Boolean,
    private val gallery: BlendedGallery,
    private val fa: FragmentActivity,
    private val fragmentManager: FragmentManager,
    private val lifecycle: Lifecycle,
    private val analytics: NavigationHelper?
) : Item<GroupieViewHolder>() {
    override fun getLayout(): Int = R.layout.blended_gallery_item

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(R.id.blended_gallery_title).text = gallery.title
        viewHolder.itemView.findViewById<TextView>(R.id.blended_gallery_description).text = gallery.description
        val photos = gallery.medias.filterIsInstance<ArticleGallerySlide>()
        viewHolder.itemView.findViewById<ViewPager2>(R.id.blended_gallery_pager).adapter =
            GalleryAdapter(fragmentManager, lifecycle, gallery.medias, isDarkMode) { slide ->
                analytics?.onGallerySlideClick(ArticleGallery(null, gallery.anchorId, gallery.description, gallery.title, photos), slide)
            }
    }

    /** The pager drops its adapter, so the recycled view holds no pages; the next bind makes new ones. */
    override fun unbind(viewHolder: GroupieViewHolder) {
        viewHolder.itemView.findViewById<ViewPager2>(R.id.blended_gallery_pager).adapter = null
        super.unbind(viewHolder)
    }
}
