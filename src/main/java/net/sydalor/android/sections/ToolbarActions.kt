package net.sydalor.android.sections

import android.widget.TextView

/**
 * Which actions of a page's toolbar show inline: [showComments] and [showBookmark] as buttons,
 * [showMenu] the overflow menu that holds them where they don't fit; [titleMaxLines] the lines the
 * toolbar's title may take.
 */
class ToolbarActionsLayout(
    @JvmField val titleMaxLines: Int,
    @JvmField val showComments: Boolean,
    @JvmField val showBookmark: Boolean,
    @JvmField val showMenu: Boolean,
)

/** The toolbar of the section and web article pages, laid out by the screen's size. */
object ToolbarActions {

    /** Screens at least this wide (in dp) show comments and bookmark as buttons. */
    const val WIDE_SCREEN_DP = 600

    /**
     * A wide screen (by its width or its smallest width) shows the comments button (when comments
     * are on for the page) and the bookmark button, and no overflow menu; a narrow one puts them in
     * the overflow menu and keeps the title to one line.
     */
    @JvmStatic
    fun forScreen(screenWidthDp: Int, smallestScreenWidthDp: Int, commentsEnabled: Boolean): ToolbarActionsLayout {
        val wide = screenWidthDp >= WIDE_SCREEN_DP || smallestScreenWidthDp >= WIDE_SCREEN_DP
        return if (wide) {
            ToolbarActionsLayout(titleMaxLines = 2, showComments = commentsEnabled, showBookmark = true, showMenu = false)
        } else {
            ToolbarActionsLayout(titleMaxLines = 1, showComments = false, showBookmark = false, showMenu = true)
        }
    }

    @JvmStatic
    fun applyTitle(title: TextView, maxLines: Int) {
        title.maxLines = maxLines
    }
}
