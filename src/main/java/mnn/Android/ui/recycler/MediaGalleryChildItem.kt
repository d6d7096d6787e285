/*
 * Shows one media thumbnail inside a media gallery row and opens the full gallery when it is
 * tapped. Binding passes the media id to the holder, which registers itself as the image view's
 * listener and then asks the view to load that media. When the view reports the loaded media, the
 * holder sets the surrounding frame's ratio from it. A click opens the gallery for this media id
 * together with its content id.
 */
package mnn.Android.ui.recycler

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import mnn.Android.R
import mnn.Android.api.data.story.StoryMedia
import mnn.Android.ui.ScreenOpener
import mnn.Android.ui.controls.RatioFrameLayout
import mnn.Android.ui.controls.StoryMediaImageView
import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

@HolderCreator(holder = MediaGalleryChildItem.Holder::class, layout = R.layout.item_media_gallery_child)
@Suppress("UNCHECKED_CAST")
class MediaGalleryChildItem(private val fragment: Fragment, private val mediaId: String, private val contentId: String)
    : AnnotationRecyclerItem(), View.OnClickListener {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as Holder).setContent(mediaId)
        viewHolder.itemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        ScreenOpener.openGallery(fragment, mediaId, contentId)
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView), StoryMediaImageView.OnStoryMediaSetListener {
        override fun onStoryMediaSet(storyMedia: StoryMedia?) {
            // A null media result passes 0F to the frame.
            val aspectRatio = storyMedia?.aspectRatio ?: 0F
            itemView.findViewById<RatioFrameLayout>(R.id._ratio_photo).setRatio(aspectRatio)
        }

        fun setContent(mediaId: String) {
            itemView.findViewById<StoryMediaImageView>(R.id._iv_photo).setOnStoryMediaSetListener(this)
            itemView.findViewById<StoryMediaImageView>(R.id._iv_photo).loadByMediaId(mediaId)
        }
    }

}
