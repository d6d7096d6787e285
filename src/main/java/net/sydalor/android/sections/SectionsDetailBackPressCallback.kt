package net.sydalor.android.sections

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.Snackbar
import com.torvalix.app.ui.sections.SectionsDetailFragment
import net.sydalor.android.comments.CommentsController
import net.sydalor.android.overlay.HtmlFormatter

/**
 * Back on a section page: an open comments overlay is closed first (the overlay's own hiding,
 * HtmlFormatter.bindFooter), else the snackbar shown over the page goes and the page is left.
 * SectionsDetailFragment adds it with its view and switches it on only while it is resumed.
 */
class SectionsDetailBackPressCallback(
    @JvmField val fragment: SectionsDetailFragment,
    @JvmField val snackbar: Snackbar?,
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        val binding = fragment._binding
        if (binding != null && fragment.showNavTooltip.value) {
            HtmlFormatter.bindFooter(
                binding.nativeComments, binding.commentsOverlayBackground, fragment.showNavTooltip,
                fragment.viafouraViewModel.value as CommentsController,
            )
            return
        }
        snackbar?.dismiss()
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
