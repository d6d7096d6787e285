package net.sydalor.android.widgets

/**
 * The comments-count source of the screens with a comments icon (their `vfAmountOfComments`):
 * HtmlFormatter's comments-count setup hands it to the count task (comments/CommentCountTask)
 * with the page's comments container id.
 */
open class CommentsFlipper {
    /**
     * The number of comments in the container [containerId], or null when none is known. It stands
     * in for the comments SDK's count lookup (the live comments count-by-container call needs the
     * site's id, which nothing here holds), so it answers none and the icon stays as laid out.
     */
    open suspend fun commentCount(containerId: String): Int? = null
}
