package net.sydalor.android.gallery

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torvalix.app.core.common.model.article.ArticleGallerySlide
import com.torvalix.app.core.common.model.article.BlendedGalleryMedia
import com.torvalix.app.core.common.model.video.JwVideoModel
import net.sydalor.android.video4.JwVideoFragment
import net.sydalor.android.video4.jwVideoArgs

/**
 * The pages of an article's inline gallery, or of its blended gallery (photos and videos): one
 * [GalleryItemFragment] a slide, given the slide as JSON and the dark-mode flag, and one
 * [JwVideoFragment] a video; a tap on a page's photo or expand icon reports its slide.
 */
class GalleryAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val slides: List<BlendedGalleryMedia>,
    private val darkMode: Boolean,
    private val onSlideClick: (ArticleGallerySlide) -> Unit
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = slides.size

    override fun createFragment(position: Int): Fragment {
        val media = slides[position]
        if (media is JwVideoModel) {
            return JwVideoFragment().apply { arguments = jwVideoArgs(media, darkMode) }
        }
        val slide = media as ArticleGallerySlide
        val fragment = GalleryItemFragment()
        fragment.arguments = Bundle().apply {
            putBoolean("DARK_MODE", darkMode)
            putString("IMAGE_SLIDE_MODEL", slide.toJson())
        }
        fragment.callback = { onSlideClick(slide) }
        return fragment
    }
}
