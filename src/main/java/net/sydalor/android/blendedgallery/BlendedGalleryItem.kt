package net.sydalor.android.blendedgallery

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.torvalix.app.core.common.model.article.BlendedGallery
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import mnn.Android.R
import net.sydalor.android.callbacks.NavigationHelper

/**
 * A page's blended gallery lead in the article header: the gallery's title and description. The
 * gallery's media pager is not recovered yet; the other arguments are the ones it needs.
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
    }
}
