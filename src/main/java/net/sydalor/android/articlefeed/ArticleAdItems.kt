package net.sydalor.android.articlefeed

import net.sydalor.android.listitems.AdContainerListener

/**
 * The ad items of an article page: the ones the page shows, and the ones whose slot was resolved
 * without an ad. An empty slot's item is handed to [onUnfilled] (the page takes its row off) and
 * is left out of the page's later rebuilds.
 */
class ArticleAdItems(private val onUnfilled: (Any) -> Unit) {
    /** The ad items of the rows shown, in row order. */
    @JvmField
    var items: List<Any> = emptyList()

    /** The ad items whose slot stayed empty. */
    @JvmField
    val unfilled: MutableSet<Any> = LinkedHashSet()

    /** Called by an ad item whose slot stayed empty; each item is taken off once. */
    fun resolve(item: Any) {
        if (unfilled.add(item)) onUnfilled(item)
    }
}

/**
 * The article page's ad-container listener. The page gives its ad items an empty-slot callback
 * (ArticleAdItems.resolve), and an ad item that has one reports its result there and never to
 * this listener, so none of these events changes the page.
 */
class ArticleAdSlotListener : AdContainerListener {
    override fun onDismiss() = Unit

    override fun onSelect() = Unit

    override fun onHide() = Unit

    override fun onShow() = Unit
}
