/*
 * Shows one image slide of a gallery in full screen: the slide number, an HTML caption in an
 * expandable text view, and the first media image in a zoomable PhotoView. onCreateView inflates
 * the layout, checks each required view in turn and builds a ReadMoreItemBinding, throwing if any
 * view is missing. onViewCreated depends on that binding and fills the views from the slide and
 * slide number passed in the arguments. The caption's expand and collapse state changes, and taps
 * on the squeeze button, go to shared handlers that receive the binding.
 */
package net.sydalor.android.gallery

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.torvalix.app.core.common.model.article.ArticleGallerySlide
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView
import com.torvalix.app.ui.article.bindable.ReadMoreTextView
import com.github.chrisbanes.photoview.PhotoView
import mnn.Android.R
import net.sydalor.android.images.ImageLoader
import net.sydalor.android.logging.LogTree
import net.sydalor.android.tasks3.WelredorHolder
import net.sydalor.android.viewbinding.ReadMoreItemBinding
import net.sydalor.android.views.findChildViewById

// MARK: - ImageFragment
class GalleryFullImageFragment : Fragment() {

    // MARK: Vars
    private lateinit var binding: ReadMoreItemBinding
    /**
     * Decoded lazily from the JSON under "IMAGE_SLIDE_MODEL". When it is null, the caption is
     * empty and no image is loaded.
     */
    private val slide: ArticleGallerySlide? by lazy { arguments?.getString("IMAGE_SLIDE_MODEL")?.fromJson<ArticleGallerySlide>() }
    /**
     * Defaults to 0 when arguments are missing; getInt also returns 0 for an absent key.
     */
    private val slideNumber: Int by lazy { arguments?.getInt("SLIDE_NUMBER") ?: 0 }

    // MARK: UI
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.article_gallery_full_image_fragment, container, false)

        // Each required view is looked up in turn; the first one missing is reported
        var missingId = R.id.descriptionTv
        val descriptionTv = findChildViewById<ReadMoreTextView>(view, R.id.descriptionTv)
        if (descriptionTv != null) {
            missingId = R.id.imageIv
            val imageIv = findChildViewById<PhotoView>(view, R.id.imageIv)
            if (imageIv != null) {
                missingId = R.id.slideNumberTv
                val slideNumberTv = findChildViewById<ScaledTagTextView>(view, R.id.slideNumberTv)
                if (slideNumberTv != null) {
                    missingId = R.id.squeezeTextIv
                    val squeezeTextIv = findChildViewById<ImageView>(view, R.id.squeezeTextIv)
                    if (squeezeTextIv != null) {
                        missingId = R.id.textContainer
                        val textContainer = findChildViewById<ConstraintLayout>(view, R.id.textContainer)
                        if (textContainer != null) {
                            binding = ReadMoreItemBinding(
                                view as ConstraintLayout,
                                descriptionTv,
                                imageIv,
                                slideNumberTv,
                                squeezeTextIv,
                                0
                            )

                            return view
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; missingId names the first view that was not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        // Records, in the lifecycle log, that this image fragment has become visible.
        LogTree.logClassEvent(LogTree, "FragmentLifecycle", GalleryFullImageFragment::class.java, " is visible")
        LogTree.log()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Set slide number
        (binding.contentLayout as ScaledTagTextView).text = slideNumber.toString()

        // Set or hide layout
        val descriptionTv = binding.readMoreText as ReadMoreTextView
        // Only the first caption is used. With no captions or null data, an empty string is parsed
        // and the text view is cleared. Legacy mode separates block-level HTML elements with blank
        // lines.
        val createHtmlReadmore =
            Html.fromHtml(slide?.captions?.firstOrNull()?.data.orEmpty(), Html.FROM_HTML_MODE_LEGACY)
        descriptionTv.text = createHtmlReadmore
        descriptionTv.stateListener = { onReadMoreStateChanged(binding, it) }
        (binding.thumbnail as ImageView).setOnClickListener {
            onSqueezeClick(binding)
        }


        // Set image
        slide?.media?.firstOrNull()?.image?.apImage?.let {
            ImageLoader.loadImage(
                binding.shareIcon as PhotoView,
                it,
                WelredorHolder.getCurrentColorTheme().isDarkMode(),
                0,
                null,
                null,
                508
            )
        }
    }
}
