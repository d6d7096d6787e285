package mnn.Android.ui.gallery

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import mnn.Android.api.Repository
import mnn.Android.api.data.story.StoryContent
import mnn.Android.api.data.story.StoryMedia
import mnn.Android.extensions.logW
import si.garratia.inuit.android.serverapi.Result
import si.garratia.inuit.android.serverapi.TaskListener

/**
 * Full-screen gallery of a story's pictures: the story comes by its id under
 * "GalleryActivity.contentId", and the gallery opens at the picture given under
 * "GalleryActivity.mediaId" (the first one when it is not found). Pages are swiped sideways.
 */
class GalleryActivity : AppCompatActivity() {

    /**
     * Told when the user zooms a picture, with the scale and the horizontal focus point.
     */
    val scalingListener = ScalingListener()

    private lateinit var pager: ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pager = ViewPager2(this)
        setContentView(pager)
        val contentId = intent.getStringExtra(EXTRA_CONTENT_ID) ?: run { finish(); return }
        val mediaId = intent.getStringExtra(EXTRA_MEDIA_ID)
        Repository.getStoryContent(contentId, object : TaskListener<StoryContent> {
            override fun onSuccess(result: Result<StoryContent>?) {
                val pictures = result?.data?.media?.filter { it.getMediaType() == StoryMedia.MediaType.Photo } ?: emptyList()
                showPictures(pictures, mediaId)
            }

            override fun onFailed(throwable: Throwable?) {
                logW("gallery not loaded", throwable)
                finish()
            }
        })
    }

    private fun showPictures(pictures: List<StoryMedia>, mediaId: String?) {
        if (isFinishing || isDestroyed) {
            return
        }
        pager.adapter = PictureAdapter(pictures)
        val start = pictures.indexOfFirst { it.id == mediaId }
        if (start > 0) {
            pager.setCurrentItem(start, false)
        }
    }

    /**
     * The current picture index, or -1 before the pictures are shown.
     */
    val currentPosition: Int
        get() = if (pager.adapter == null) -1 else pager.currentItem

    class ScalingListener {
        var scale = 1f
            private set

        fun onMove(scale: Float, focusX: Int) {
            this.scale = scale
        }
    }

    private class PictureAdapter(private val pictures: List<StoryMedia>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context)
            image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            image.scaleType = ImageView.ScaleType.FIT_CENTER
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val picture = pictures[position]
            val image = holder.itemView as ImageView
            image.contentDescription = picture.altText ?: picture.caption
            Glide.with(image).load(picture.buildImageUrl()).into(image)
        }

        override fun getItemCount(): Int = pictures.size
    }

    companion object {
        const val EXTRA_CONTENT_ID = "GalleryActivity.contentId"
        const val EXTRA_MEDIA_ID = "GalleryActivity.mediaId"
    }
}
