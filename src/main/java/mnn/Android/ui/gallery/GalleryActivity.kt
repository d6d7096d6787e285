package mnn.Android.ui.gallery

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import mnn.Android.analytics.data.VideoAnalyticsContent
import mnn.Android.api.Repository
import mnn.Android.api.data.story.StoryContent
import mnn.Android.api.data.story.StoryMedia
import mnn.Android.extensions.logW
import si.garratia.inuit.android.serverapi.Result
import si.garratia.inuit.android.serverapi.TaskListener

/**
 * Full-screen gallery of a story's pictures and videos: the story comes by its id under
 * "GalleryActivity.contentId", and the gallery opens at the media given under
 * "GalleryActivity.mediaId" (the first one when it is not found). Pages are swiped sideways, one
 * GalleryItemFragment a picture or video.
 */
class GalleryActivity : AppCompatActivity() {

    /**
     * Told when the user zooms a picture, with the scale and the horizontal focus point.
     */
    val scalingListener = ScalingListener()

    private lateinit var pager: ViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pager = ViewPager(this)
        pager.id = View.generateViewId()
        setContentView(pager)
        val contentId = intent.getStringExtra(EXTRA_CONTENT_ID) ?: run { finish(); return }
        val mediaId = intent.getStringExtra(EXTRA_MEDIA_ID)
        Repository.getStoryContent(contentId, object : TaskListener<StoryContent> {
            override fun onSuccess(result: Result<StoryContent>?) {
                val pictures = result?.data?.media?.filter { it.getMediaType() != StoryMedia.MediaType.Audio } ?: emptyList()
                showPictures(pictures, mediaId, result?.data)
            }

            override fun onFailed(throwable: Throwable?) {
                logW("gallery not loaded", throwable)
                finish()
            }
        })
    }

    private fun showPictures(pictures: List<StoryMedia>, mediaId: String?, story: StoryContent?) {
        if (isFinishing || isDestroyed) {
            return
        }
        val adapter = GalleryPagerAdapter(supportFragmentManager)
        adapter.setData(ArrayList(pictures), 0, VideoAnalyticsContent(shortId = story?.shortId, headline = story?.headline), story?.playerType ?: "")
        pager.adapter = adapter
        val start = if (mediaId == null) -1 else adapter.findImagePosition(mediaId)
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

    companion object {
        const val EXTRA_CONTENT_ID = "GalleryActivity.contentId"
        const val EXTRA_MEDIA_ID = "GalleryActivity.mediaId"
    }
}
