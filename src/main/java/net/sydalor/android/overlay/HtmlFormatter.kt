/*
 * Gathers static helpers for an overlay screen and a few unrelated utilities. showView and
 * bindFooter are an inverse pair. They toggle a Compose view and a second view together and keep
 * the caller's showState flag in step. bindFooter also closes the comments sheet, and showSnackbar
 * fills the Compose view with OverlayContent. The two mask-taking comment-count helpers swap
 * selected callbacks for no-ops by bit, then delegate to setupCommentsCount, which starts a
 * CommentCountTask only when there is a content id. The remaining helpers classify HTTP methods,
 * drain readers, make URLs absolute, map ad-break offsets, load classes and tint check boxes.
 */
package net.sydalor.android.overlay

import android.content.res.ColorStateList
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.torvalix.app.activity.MainActivity
import com.jwplayer.pub.api.media.ads.AdBreak
import com.jwplayer.pub.api.media.ads.AdPosition
import java.io.BufferedReader
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.lang.reflect.Method
import net.sydalor.android.comments.CommentCountTask
import net.sydalor.android.environment.AppEnvironment
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import net.sydalor.android.overlayui.OverlayContent
import androidx.compose.runtime.MutableState
import net.sydalor.android.comments.CommentsController
import net.sydalor.android.dao.Preconditions2
import net.sydalor.android.views.ViewFinder
import net.sydalor.android.widgets.CommentsFlipper

abstract class HtmlFormatter {

    abstract fun setState(value: Int)

    abstract fun isActive(): Boolean

    abstract fun setActive(active: Boolean)

    abstract fun setExpanded(expanded: Boolean)

    abstract fun setProgress(value: Int)

    abstract fun setMode(value: Int)

    companion object {
        @JvmField
        var sReady: Boolean = false
        @JvmField
        var sCachedMethod: Method? = null

        @JvmStatic
        fun bindFooter(composeView: ComposeView, overlay: View, showState: MutableState<Boolean>, viewModel: CommentsController) {
            // Hides the overlay: clears showState, closes the comments sheet, and sets both views
            // to GONE. showView reverses the visibility and the state.
            showState.value = false
            // The sheet state is cleared before the views are hidden, and showView does not reopen
            // the sheet.
            viewModel.isSheetOpen.value = false
            ViewFinder.gone(composeView)
            ViewFinder.gone(overlay)
        }

        @JvmStatic
        fun showSnackbar(
            fragment: Fragment,
            overlay: ComposeView,
            showState: MutableState<Boolean>,
            isSelection: Boolean,
            navBackStackEntry: (() -> Any?)?
        ) {
            // fragment.activity is null when the fragment is not attached, and the safe cast also
            // yields null for any other activity type, so OverlayContent receives a nullable
            // activity.
            val activity = fragment.activity
            val activity1: MainActivity? = activity as? MainActivity
            overlay.setContent { OverlayContent(isSelection, showState, fragment, activity1, navBackStackEntry) }
        }

        @JvmStatic
        fun setCheckBoxTint(states: Array<IntArray>, colors: IntArray, checkBox: CheckBox) {
            // states and colors are parallel arrays. ColorStateList uses the colour of the first
            // state set that matches the box's current state, so more specific sets must come
            // before broader ones.
            checkBox.setButtonTintList(ColorStateList(states, colors))
        }

        @JvmStatic
        fun getAdPosition(ab: AdBreak): AdPosition {
            // The comparison is exact and case-sensitive: null or "" gives UNKNOWN, "pre" gives
            // PRE, "post" gives POST, and anything else, such as "10%" or "PRE", falls through to
            // MID.
            return if (ab.getOffset() == null || ab.getOffset().isEmpty()) AdPosition.UNKNOWN else if (ab.getOffset() == "pre") AdPosition.PRE else if (ab.getOffset() == "post") AdPosition.POST else AdPosition.MID
        }

        @JvmStatic
        fun isWriteMethod(method: String): Boolean {
            // Only these five exact upper-case verbs count. OPTIONS or a lower-case "post" are
            // false here but true for isNonReadMethod, which treats every string except an exact
            // GET or HEAD as non-read.
            return method == "POST" || method == "PATCH" || method == "PUT" || method == "DELETE" || method == "MOVE"
        }

        @JvmStatic
        fun isNonReadMethod(method: String): Boolean {
            return method != "GET" && method != "HEAD"
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readLines(reader: BufferedReader): ArrayList<String> {
            val lines: ArrayList<String> = ArrayList()
            // forEachLine reads to the end and then closes the reader, so the caller cannot reuse
            // it, and an IOException from reading propagates.
            reader.forEachLine { lines.add(it) }
            return lines
        }

        @JvmStatic
        fun readAll(reader: Reader): String {
            val sb = StringWriter()
            // Reads in 8192-char chunks until read returns -1, and unlike readLines it leaves the
            // reader open for the caller to close.
            val buffer = CharArray(8192)
            var chars: Int = reader.read(buffer)
            while (chars >= 0) {
                sb.write(buffer, 0, chars)
                chars = reader.read(buffer)
            }
            return sb.toString()
        }

        @JvmStatic
        fun showView(view: ComposeView?, view2: View?, showState: MutableState<Boolean>) {
            // Unlike bindFooter, this leaves the comments sheet state untouched.
            ViewFinder.visible(view)
            ViewFinder.visible(view2)
            showState.value = true
        }

        @JvmStatic
        fun toAbsoluteUrl(url: String): String {
            var sb: String = url
            // The scheme check ignores case. Any other URL that is not a web URL (as the article's
            // link handling checks, Preconditions2.isWebUrl) gets baseUrl() prefixed as is, with no
            // slash inserted: "news/1" becomes baseUrl() + "news/1".
            if (!url.startsWith("http://", true) && !url.startsWith("https://", true) && !Preconditions2.isWebUrl(url)) {
                sb = AppEnvironment.webUrl() + url
            }
            return sb
        }

        @JvmStatic
        fun loadClassOrNull(loader: ClassLoader?, fqName: String): Class<*>? {
            return try {
                // initialize is false, so the class's static initializers do not run here, and a
                // null loader means the bootstrap loader. Only ClassNotFoundException maps to
                // null, and errors such as LinkageError still propagate.
                Class.forName(fqName, false, loader)
            } catch (exception: ClassNotFoundException) {
                null
            }
        }

        /** Maps a zero-based index to its 1-based constant, falling back to 1. */
        @JvmStatic
        fun roundToSixStep(value: Int): Int {
            val steps: IntArray = intArrayOf(1, 2, 3, 4, 5, 6)
            for (i in 0 until 6) {
                // For example, value 3 matches steps[3] - 1 and returns 4, while value 6 or -1
                // matches nothing and returns 1, the same result as value 0.
                if (steps[i] - 1 == value) {
                    return steps[i]
                }
            }
            return 1
        }

        @JvmStatic
        fun setupCommentsCount(
            fragment: Fragment,
            contentId: String?,
            commentsIcon: View,
            amountView: TextView,
            vfAmountOfComments: CommentsFlipper,
            onCommentsClick: (() -> Any?)?,
            onCountResolved: (Int) -> Any?
        ) {
            // A null or empty id skips the task and takes the steps below, which hide the icon and
            // stop it taking clicks or focus.
            if (contentId != null && contentId.length != 0) {
                val activity = fragment.activity as? MainActivity
                // lifecycleScope is tied to the fragment, so the task's coroutine is cancelled
                // when the fragment is destroyed. The return that follows keeps the hiding steps
                // from running once the task is launched.
                fragment.lifecycleScope.launch {
                    CommentCountTask(vfAmountOfComments, contentId, activity, onCommentsClick, amountView, commentsIcon, onCountResolved).run()
                }
                return
            }
            ViewFinder.makeViewInvisible(commentsIcon)
            commentsIcon.setClickable(false)
            commentsIcon.setFocusable(false)
        }

        @JvmStatic
        fun setupCommentsCountDefault(
            fragment: Fragment,
            contentId: String?,
            commentsIcon: View,
            amountView: TextView,
            vfAmountOfComments: CommentsFlipper,
            onCountResolved: ((Int) -> Any?)?,
            mask: Int
        ) {
            // Bit 0x20 replaces onCountResolved with a no-op, and the click action passed on is
            // always an empty lambda. For example, mask 0x20 ignores onCountResolved, while mask 0
            // passes it through.
            val callback: ((Int) -> Any?)? = if ((mask and 0x20) != 0) ({ _ -> }) else onCountResolved
            setupCommentsCount(fragment, contentId, commentsIcon, amountView, vfAmountOfComments, {}, callback!!)
        }

        @JvmStatic
        fun setupCommentsCountFromBinding(
            fragment: Fragment,
            contentId: String?,
            binding: com.lansano.otpublishers.headless.databinding.h,
            vfAmountOfComments: CommentsFlipper,
            onCommentsClick: (() -> Any?)?,
            onCountResolved: ((Int) -> Any?)?,
            mask: Int
        ) {
            // Bit 8 replaces the click action and bit 0x10 replaces the count callback with
            // no-ops. For example, mask 0x18 drops both, while mask 0 passes both through.
            val action: (() -> Any?)? = if ((mask and 8) != 0) ({}) else onCommentsClick
            val callback: ((Int) -> Any?)? = if ((mask and 0x10) != 0) ({ _ -> }) else onCountResolved
            // The cast throws ClassCastException if binding.j is not a ConstraintLayout.
            setupCommentsCount(fragment, contentId, binding.j as ConstraintLayout, binding.e, vfAmountOfComments, action, callback!!)
        }

    }
}
