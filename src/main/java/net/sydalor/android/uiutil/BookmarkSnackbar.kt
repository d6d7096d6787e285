/*
 * Inflates a bookmark snackbar, sets its message and wires its "see all" link to the bookmark
 * list. It then shows the bar in MainActivity's snackbar container for a few seconds before fading
 * it out and removing it. The three child views are looked up in turn, and the first one missing
 * ends the call with a NullPointerException that names its id. A fragment hosted by any other
 * activity gets nothing shown and no error.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")
package net.sydalor.android.uiutil

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.torvalix.app.activity.MainActivity
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.SystemClock
import mnn.Android.R
import androidx.navigation.NavController
import androidx.viewbinding.ViewBindings

/**
 * The bookmark snackbar shown over MainActivity's snackbar container, moved out of UiHelper (it
 * needs MainActivity, which UiHelper's other callers do not).
 */
object BookmarkSnackbar {
    /** Taps on "see all" closer together than this count once. */
    private const val CLICK_INTERVAL_MS = 500L

    @JvmStatic
    fun showBookmarkSnackbar(
        fragment: androidx.fragment.app.Fragment,
        message: String,
        navController: NavController
    ) {
        // The click listener below captures this, so each snackbar has its own debounce. Because
        // it starts at 0, the first tap passes whenever elapsedRealtime is at least 500 ms.
        var lastClickAt = 0L
        val hostActivity = fragment.requireActivity()
        val activity: MainActivity? = if (hostActivity is MainActivity) hostActivity else null
        if (activity != null) {
            val view = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.bookmark_snackbar_layout, null)
            // missingId always holds the id of the view being checked, so when a lookup fails it
            // is the id named in the exception below.
            var missingId = R.id.icon
            if (ViewBindings.findChildViewById(view, R.id.icon) as ImageView? != null) {
                missingId = R.id.infoTv
                val infoView: TextView? =
                    ViewBindings.findChildViewById(view, R.id.infoTv) as ScaledExcerptTextView?
                if (infoView != null) {
                    missingId = R.id.seeAllTv
                    val seeAllView: View? =
                        ViewBindings.findChildViewById(view, R.id.seeAllTv) as ScaledExcerptTextView?
                    if (seeAllView != null) {
                        // The inflated root must be a FrameLayout, or this cast throws
                        // ClassCastException.
                        val layout = view as FrameLayout
                        seeAllView.isClickable = true
                        seeAllView.setFocusable(View.FOCUSABLE)
                        // "See all" opens the bookmark list, once for a burst of taps.
                        seeAllView.setOnClickListener {
                            val now = SystemClock.elapsedRealtime()
                            // Only accepted taps move lastClickAt. Example: taps at 10000, 10300
                            // and 10600 ms navigate at 10000 and at 10600, since 600 ≥ 500, while
                            // 10300 is dropped.
                            if (now - lastClickAt >= CLICK_INTERVAL_MS) {
                                lastClickAt = now
                                navController.navigate(R.id.navigation_bookmark_list)
                            }
                        }
                        infoView.text = message
                        val container: ViewGroup = activity.binding.snackbarContainer
                        // The bar goes in at index 0 of the container and fades and scales in
                        // over 300 ms. 2750 ms later it fades out and is taken out again.
                        container.addView(layout, 0)
                        // The fade-in animates the whole container, while the fade-out below
                        // animates only this bar.
                        val animatedContainer: View = activity.binding.snackbarContainer
                        animatedContainer.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(300L)
                            .setListener(null)
                        animatedContainer.postDelayed({
                            layout.animate().alpha(0.0f).setDuration(300L)
                                .setListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        container.removeView(layout)
                                        // While other bars remain, the container stays visible.
                                        // Removing the last one sets the container's alpha to 0,
                                        // and the next snackbar's fade-in brings it back to 1.
                                        if (container.childCount == 0) animatedContainer.alpha = 0.0f
                                    }
                                })
                        }, 2750L)
                        return
                    }
                }
            }
            // Reached only when one of the three lookups returned null.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
