package net.sydalor.android.widgets

/**
 * The comments-count source of the screens with a comments icon (their `vfAmountOfComments`):
 * HtmlFormatter's comments-count setup hands it to the count task (comments/CommentCountTask,
 * declared nowhere yet) with the page's comments container id. No member is asked for yet; the
 * count task, once written, names what it reads.
 */
class CommentsFlipper
