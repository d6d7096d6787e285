/*
 * Shows one gallery entry as a pager page. Still pictures get a zoomable image, a caption and a
 * position counter. Video entries get a poster image and a play icon that opens the video player.
 * The pager adapter supplies every input through the fragment arguments, which the lazy properties
 * read on first use. The image load callbacks set loadFailed. The layout listener, the scale
 * listener and the visibility hook then combine that flag with the image matrix to place the
 * counter block below the drawn picture and to hide the caption block while zoomed in.
 */
package mnn.Android.ui.gallery

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import mnn.Android.DeviceUtils
import mnn.Android.R
import mnn.Android.analytics.data.VideoAnalyticsContent
import mnn.Android.api.data.story.StoryMedia
import mnn.Android.helper.CommonClass
import mnn.Android.ui.BaseFragment
import mnn.Android.ui.ScreenOpener
import mnn.Android.ui.UiUtils
import mnn.Android.ui.controls.TouchImageView
import mnn.Android.ui.recycler.FeedItemFactory
import si.garratia.inuit.android.io.ImageRequest
import si.garratia.inuit.android.ui.InovaImageView
import si.garratia.inuit.android.util.Descriptor

class GalleryItemFragment : BaseFragment() {

    /**
     * Extra pixel padding added into every margin and offset calculation below.
     */
    private val wiggleRoom: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.gallery_image_wiggle_room)
    }

    /**
     * Status bar plus toolbar height, added only to the picture's lower margin and to the
     * failed-load offset.
     */
    private val statusBarHeight: Int by lazy(UiUtils::getStatusBarAndToolbarHeight)
    /**
     * Falls back to an empty StoryMedia when arguments are missing, so the view setup never deals
     * with null.
     */
    private val galleryImage: StoryMedia by lazy {
        arguments?.getParcelable(KEY_IMAGE) ?: StoryMedia()
    }

    /**
     * Empty when absent; compared with "JW" and with the YouTube media type name to pick the play
     * icon.
     */
    private val playerType: String by lazy {
        arguments?.getString(KEY_PLAYER_TYPE) ?: ""
    }

    private val headlineSize: Int by lazy {
        arguments?.getInt(KEY_HEADLINE_SIZE) ?: 0
    }

    private val gallerySize: Int by lazy {
        arguments?.getInt(KEY_GALLERY_SIZE) ?: 0
    }

    private val currentPosition: Int by lazy {
        arguments?.getInt(KEY_CURRENT_POSITION) ?: 0
    }

    /**
     * Passed unchanged to the video player when the play icon is tapped.
     */
    private val videoContent: VideoAnalyticsContent by lazy {
        arguments?.getParcelable("VideoPlayerActivity.content")
                ?: VideoAnalyticsContent()
    }

    /**
     * Set by the image listener. While true, the counter offset uses the screen-size formula, and
     * scaling neither notifies the activity nor hides the caption block.
     */
    private var loadFailed = false

    /**
     * One listener instance shared by the play icon and the picture.
     */
    private val playClickListener: View.OnClickListener = View.OnClickListener {
        onPlayClick(it)
    }

    /**
     * resetZoomTask is always the same Runnable, so one removeCallbacks in onDestroyView cancels
     * every pending reset.
     */
    private val handler = Handler()

    private val resetZoomTask = Runnable(this::resetZoom2)

    /**
     * Attached in onResume and detached in onPause, so scale events arrive only while the fragment
     * is resumed.
     */
    private val touchListener = TouchImageView.OnTouchImageViewListener(this::onImageScale)

    override fun onCreateViewEx(inflater: LayoutInflater, container: ViewGroup?,
                                savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.item_gallery_picture, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // YouTube entries load the service's thumbnail for their external id; every other type
        // loads the URL the media item builds.
        if (galleryImage.getMediaType() == StoryMedia.MediaType.YouTube)
            requireView().findViewById<InovaImageView>(R.id._iv_picture).load("https://img.youtube.com/vi/${galleryImage.externalId}/0.jpg")
        else requireView().findViewById<InovaImageView>(R.id._iv_picture).load(galleryImage.buildImageUrl())
        // Video and YouTube entries disable the touch image view, show the play icon and route
        // taps on both views to the player.
        if (galleryImage.getMediaType() == StoryMedia.MediaType.YouTube || galleryImage.getMediaType() == StoryMedia.MediaType.Video) {
            requireView().findViewById<TouchImageView>(R.id._iv_picture).isEnabled = false
            requireView().findViewById<ImageView>(R.id._iv_play).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id._iv_play).setOnClickListener(playClickListener)
            requireView().findViewById<TouchImageView>(R.id._iv_picture).setOnClickListener(playClickListener)

            // Any exception in the block below, such as a failed cast of the activity to
            // GalleryActivity, is swallowed and leaves the default icon and image.
            try{
                // JW entries switch to the JW icon and replace the image loaded above with the
                // poster for jwMediaId.
                if (playerType == "JW") {
                    requireView().findViewById<ImageView>(R.id._iv_play).setImageDrawable(ContextCompat.getDrawable((activity as GalleryActivity), R.drawable.ic_jw_play))
                    requireView().findViewById<InovaImageView>(R.id._iv_picture).load("https://cdn.jwplayer.com/v2/media/${galleryImage.jwMediaId}/poster.jpg")

                } else  {
                    // Nothing runs when jwMediaId is null. A non-empty id with jwVideoStatus
                    // exactly false exits early, while a null status continues. Otherwise a
                    // YouTube player type gets the YouTube logo.
                    galleryImage.jwMediaId?.let {
                        if (it.isNotEmpty() && galleryImage.jwVideoStatus == false) {
                            return@let
                        }

                        else {
                            if (playerType == StoryMedia.MediaType.YouTube.toString()) {
                                requireView().findViewById<ImageView>(R.id._iv_play).setImageDrawable(ContextCompat.getDrawable((activity as GalleryActivity), R.drawable.ic_youtube_logo))
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Failures while setting up the video thumbnail are ignored.
            }
        } else {
            // Still pictures hide the play icon and allow zoom up to 2.5x.
            requireView().findViewById<ImageView>(R.id._iv_play).visibility = View.GONE
            requireView().findViewById<TouchImageView>(R.id._iv_picture).maxZoom = 2.5f
        }
        // A double tap on an already zoomed image schedules a zoom reset after 550 ms; the base
        // listener's result is returned unchanged.
        requireView().findViewById<TouchImageView>(R.id._iv_picture).setOnDoubleTapListener(
                object : SimpleDoubleTapListener() {
                    override fun onDoubleTap(motionEvent: MotionEvent): Boolean {
                        val image = requireView().findViewById<TouchImageView>(R.id._iv_picture)
                        if (image != null && image.isZoomed) {
                            postResetZoom(550)
                        }
                        return super.onDoubleTap(motionEvent)
                    }
                })

        // Each layout pass may re-place the counter block; see onLayoutChanged.
        requireView().findViewById<TouchImageView>(R.id._iv_picture).addOnLayoutChangeListener(
                this::onLayoutChanged)
        // The load outcome drives loadFailed, which computeTopOffset, onLayoutChanged and
        // onImageScale read later.
        requireView().findViewById<TouchImageView>(R.id._iv_picture).setListener(
                object : SimpleImageLoader() {
                    override fun onImageLoadFailed(request: ImageRequest?, error: Throwable?) {
                        loadFailed = true
                        showPlaceholder()
                    }

                    override fun onImageLoaded(request: ImageRequest?,
                                               descriptor: Descriptor<Bitmap>?) {
                        // Cleared on success, so a later successful load stops the failed-load
                        // formula from being used.
                        loadFailed = false
                        super.onImageLoaded(request, descriptor)
                    }
                })

        // Vertical margins are headlineSize + wiggleRoom and that sum plus statusBarHeight. For
        // example, headline 100, wiggle 20 and bars 80 give 120 and 200.
        UiUtils.setViewMargin(requireView().findViewById<TouchImageView>(R.id._iv_picture), 0, headlineSize + wiggleRoom, 0,
                headlineSize + statusBarHeight + wiggleRoom,
                null)

        requireView().findViewById<TextView>(R.id._tv_picture_caption).text = galleryImage.flattenedCaption
        // The counter is 1-based: position 0 in a gallery of 12 is formatted with 1 and 12.
        requireView().findViewById<TextView>(R.id._tv_image_counter).text = getString(R.string.gallery_picture_counter,
                currentPosition + 1, gallerySize)
    }

    /**
     * On leaving view, a zoomed page resets its zoom and restores its margins. On entering view, a
     * zoom reset is scheduled after 50 ms.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser) {
            // Uses view? because the hint can arrive while no view exists.
            val image = view?.findViewById<TouchImageView>(R.id._iv_picture)
            if (image != null && image.isZoomed) {
                requireView().findViewById<TouchImageView>(R.id._iv_picture).resetZoom()
                // The counter offset is computed immediately after resetZoom, from whatever matrix
                // the image then holds.
                UiUtils.setViewMargin(requireView().findViewById<LinearLayout>(R.id._counter_container), 0,
                        computeTopOffset() + headlineSize + wiggleRoom, 0, 0, null)
                UiUtils.setViewMargin(requireView().findViewById<TouchImageView>(R.id._iv_picture), 0,
                        headlineSize + wiggleRoom, 0,
                        headlineSize + statusBarHeight + wiggleRoom, null)
            }
        }
        if (isVisibleToUser) {
            if (view?.findViewById<TouchImageView>(R.id._iv_picture) != null) {
                postResetZoom(50)
            }
        }
    }

    /**
     * The pending reset is removed first, so resetZoom2 does not run after the view is gone.
     */
    override fun onDestroyView() {
        handler.removeCallbacks(resetZoomTask)
        requireView().findViewById<TouchImageView>(R.id._iv_picture).setListener(null)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<TouchImageView>(R.id._iv_picture).setOnTouchImageViewListener(null)
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<TouchImageView>(R.id._iv_picture).setOnTouchImageViewListener(touchListener)
    }

    /**
     * Each call posts the same task again without removing earlier posts, so two quick calls run
     * two resets.
     */
    private fun postResetZoom(delayMillis: Long) {
        handler.postDelayed(resetZoomTask, delayMillis)
    }

    private fun resetZoom2() {
        requireView().findViewById<TouchImageView>(R.id._iv_picture).resetZoom()
    }

    /**
     * Returns the distance from the image view's top to just below the drawn picture, plus
     * wiggleRoom. values[4] is the matrix's vertical scale, so a 1000 px drawable at 0.5 in a 1200
     * px view gives 500 + 350 + 20 = 870. A failed load uses screen height minus twice the full
     * margin: with a 2000 px screen, headline 100, bars 80 and wiggle 20, that is 2000 - 400 + 20
     * = 1620. With no drawable, the view height is returned.
     */
    private fun computeTopOffset(): Int {
        return if (loadFailed) {
            (DeviceUtils.getDeviceScreenSize().y - (headlineSize + statusBarHeight + wiggleRoom) * 2) + wiggleRoom
        } else {
            if (requireView().findViewById<TouchImageView>(R.id._iv_picture).drawable != null) {
                val values = FloatArray(9)
                requireView().findViewById<TouchImageView>(R.id._iv_picture).imageMatrix.getValues(values)
                val imageHeight =
                        values[4] * requireView().findViewById<TouchImageView>(R.id._iv_picture).drawable.intrinsicHeight
                val imageViewHeight = requireView().findViewById<TouchImageView>(R.id._iv_picture).height
                imageHeight.toInt() + ((imageViewHeight - imageHeight.toInt()) / 2) + wiggleRoom
            } else {
                requireView().findViewById<TouchImageView>(R.id._iv_picture).height
            }
        }
    }

    /**
     * Called after a failed load: turns off double tap, hides the play icon and fills the picture
     * with the placeholder color.
     */
    private fun showPlaceholder() {
        requireView().findViewById<TouchImageView>(R.id._iv_picture).setDoubleTapEnabled(false)
        requireView().findViewById<ImageView>(R.id._iv_play).visibility = View.GONE
        requireView().findViewById<TouchImageView>(R.id._iv_picture).setImageDrawable(ContextCompat
                .getDrawable(context as GalleryActivity, R.color.gallery_image_placeholder))
    }

    /**
     * Re-places the counter and shows the caption block only when a drawable exists, the image is
     * not zoomed and loading has not failed. Otherwise the earlier margins and visibility stay as
     * they were.
     */
    private fun onLayoutChanged(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                oldLeft: Int,
                                oldTop: Int, oldRight: Int, oldBottom: Int) {
        if (requireView().findViewById<TouchImageView>(R.id._iv_picture).drawable != null &&
                !requireView().findViewById<TouchImageView>(R.id._iv_picture).isZoomed &&
                !loadFailed) {
            UiUtils.setViewMargin(requireView().findViewById<LinearLayout>(R.id._counter_container), 0,
                    computeTopOffset() + headlineSize + wiggleRoom, 0, 0, null)
            requireView().findViewById<LinearLayout>(R.id._gallery_content).visibility = View.VISIBLE
        }
    }

    /**
     * Opens the player from the activity held by the CommonClass singleton; either !! throws if
     * that object or its activity is null.
     */
    private fun onPlayClick(id:View) {
        ScreenOpener.openVideoPlayer(CommonClass.getSingletonObject()!!.baseActivity!!, galleryImage, playerType, videoContent, FeedItemFactory.ARTICLE)

    }

    /**
     * Forwards each scale to the gallery activity's scaling listener. Above 1x, it clears the
     * picture margins and hides the caption block. At or below 1x, it restores the onViewCreated
     * margins and re-places the counter. After a failed load, every scale takes the restore
     * branch.
     */
    private fun onImageScale(scale: Float, focusX: Int) {
        if (activity != null && !loadFailed) {
            (activity as GalleryActivity).scalingListener.onMove(scale, focusX)
        }
        if (scale > 1f && !loadFailed) {
            UiUtils.setViewMargin(requireView().findViewById<TouchImageView>(R.id._iv_picture), 0, 0, 0, 0, null)
            requireView().findViewById<LinearLayout>(R.id._gallery_content).visibility = View.GONE
        } else {
            UiUtils.setViewMargin(requireView().findViewById<TouchImageView>(R.id._iv_picture), 0, headlineSize + wiggleRoom, 0,
                    headlineSize + statusBarHeight + wiggleRoom, null)
            UiUtils.setViewMargin(requireView().findViewById<LinearLayout>(R.id._counter_container), 0,
                    computeTopOffset() + headlineSize + wiggleRoom, 0, 0, null)

            requireView().findViewById<LinearLayout>(R.id._gallery_content).visibility = View.VISIBLE
        }
    }

    /**
     * GalleryPagerAdapter writes the same literal strings rather than these private constants, so
     * both sides must change together.
     */
    companion object {
        private const val KEY_IMAGE = "GalleryItemFragment.galleryImage"
        private const val KEY_PLAYER_TYPE = "playerType"
        private const val KEY_HEADLINE_SIZE = "GalleryItemFragment.headlineSize"
        private const val KEY_GALLERY_SIZE = "GalleryItemFragment.gallerySize"
        private const val KEY_CURRENT_POSITION = "GalleryItemFragment.currentPosition"
    }

}
