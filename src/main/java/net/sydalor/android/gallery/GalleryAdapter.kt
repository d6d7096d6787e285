package net.sydalor.android.gallery

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torvalix.app.core.common.model.article.ArticleGallerySlide

/**
 * The pages of an article's inline gallery: one [GalleryItemFragment] a slide, given the slide as
 * JSON and the dark-mode flag; a tap on a page's photo or expand icon reports its slide.
 */
class GalleryAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val slides: List<ArticleGallerySlide>,
    private val darkMode: Boolean,
    private val onSlideClick: (ArticleGallerySlide) -> Unit
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = slides.size

    override fun createFragment(position: Int): Fragment {
        val slide = slides[position]
        val fragment = GalleryItemFragment()
        fragment.arguments = Bundle().apply {
            putBoolean("DARK_MODE", darkMode)
            putString("IMAGE_SLIDE_MODEL", slide.toJson())
        }
        fragment.callback = { onSlideClick(slide) }
        return fragment
    }
}
