/*
 * Shows one gallery slide inline: a caption in an expandable text view and the first media image,
 * with taps on the image or on a second view forwarded to GalleryItemClickListener. Text colour
 * and image loading follow a dark-mode flag passed in the arguments, not the current theme. As in
 * the other slide fragments, onCreateView must build the binding before onViewCreated uses it, and
 * it throws, naming the first absent view, when any required view is missing.
 */
package net.sydalor.android.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.torvalix.app.core.common.model.article.ArticleGallerySlide
import com.torvalix.app.ui.article.bindable.ReadMoreTextView
import mnn.Android.R
import net.sydalor.android.callbacks.HtmlText
import net.sydalor.android.images.ImageLoader
import net.sydalor.android.logging.LogTree
import net.sydalor.android.viewbinding.ReadMoreItemBinding
import net.sydalor.android.views.findChildViewById

// MARK: - ImageFragment
class GalleryItemFragment : Fragment() {

    // MARK: Vars
    private lateinit var binding: ReadMoreItemBinding
    /**
     * Public, nullable hook that the owner may assign; it is null by default.
     */
    var callback: (() -> Unit)? = null
    /**
     * False both when there are no arguments and when the key is absent.
     */
    private val darkMode: Boolean by lazy { arguments?.getBoolean("DARK_MODE", false) ?: false }
    /**
     * Decoded lazily from JSON; when it is null, the caption is empty and no image or click
     * handling is set up.
     */
    private val slide: ArticleGallerySlide? by lazy { arguments?.getString("IMAGE_SLIDE_MODEL")?.fromJson<ArticleGallerySlide>() }

    // MARK: UI
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.article_gallery_item_fragment, container, false)

        // Each required view is looked up in turn; the first one missing is reported
        var missingId = R.id.descriptionTv
        val descriptionTv = findChildViewById<ReadMoreTextView>(view, R.id.descriptionTv)
        if (descriptionTv != null) {
            missingId = R.id.expandIv
            val expandIv = findChildViewById<ImageView>(view, R.id.expandIv)
            if (expandIv != null) {
                missingId = R.id.imageIv
                val imageIv = findChildViewById<ImageView>(view, R.id.imageIv)
                if (imageIv != null) {
                    missingId = R.id.imageIvConstraintLayout
                    val imageIvConstraintLayout = findChildViewById<ConstraintLayout>(view, R.id.imageIvConstraintLayout)
                    if (imageIvConstraintLayout != null) {
                        binding = ReadMoreItemBinding(
                            view as ConstraintLayout,
                            descriptionTv,
                            expandIv,
                            imageIv,
                            imageIvConstraintLayout
                        )

                        return view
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
        LogTree.logClassEvent(LogTree, "FragmentLifecycle", GalleryItemFragment::class.java, " is visible")
        LogTree.log()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Description
        val descriptionTv = binding.readMoreText as ReadMoreTextView
        // White in dark mode, black otherwise. The same colour is applied to the clickable
        // read-more text, so it matches the caption.
        val timeColor = requireContext().getColor(
            if (darkMode) R.color.white else R.color.black
        )
        descriptionTv.setTextColor(timeColor)
        descriptionTv.setColorClickableText(timeColor)

        // Takes the first caption's HTML, or an empty string when there is none. It is set with
        // the SPANNABLE buffer type so its spans can be changed after being set.
        val createHtmlReadmore = HtmlText.htmlToTrimmedText(slide?.captions?.firstOrNull()?.data.orEmpty())
        descriptionTv.setText(createHtmlReadmore, TextView.BufferType.SPANNABLE)

        // Main image
        slide?.media?.firstOrNull()?.image?.apImage?.let {

            // The image and both click listeners are set up only when the first media item has an
            // apImage. Without one, taps on these views are not handled.
            val imageIv = binding.shareIcon as ImageView
            ImageLoader.loadImage(
                imageIv,
                it,
                darkMode,
                10,
                binding.contentLayout as ConstraintLayout,
                ExpandIconOnLoad(binding),
                120
            )

            // The two listeners differ only in their second argument: 0 for the image and 1 for
            // the view bound as thumbnail.
            imageIv.setOnClickListener(GalleryItemClickListener(this, 0))
            (binding.thumbnail as ImageView).setOnClickListener(GalleryItemClickListener(this, 1))
        }
    }
}
