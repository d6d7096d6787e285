package net.sydalor.android.articlefeed

import net.sydalor.android.listitems.AdContainerListener

/**
 * The ad items of an article page: the ones the page shows, and the ones whose slot was resolved
 * without an ad, which the page leaves out of its next rebuild.
 */
class ArticleAdItems {
    /** The ad items of the rows shown, in row order. */
    @JvmField
    var items: List<Any> = emptyList()

    /** The ad items whose slot stayed empty. */
    @JvmField
    val unfilled: MutableSet<Any> = LinkedHashSet()

    /** Called by an ad item whose slot stayed empty. */
    fun resolve(item: Any) {
        unfilled.add(item)
    }
}

/**
 * The article page's ad-container listener: an article keeps its ad rows where they are, shown or
 * not, so none of the container events changes the page.
 */
class ArticleAdSlotListener : AdContainerListener {
    override fun onDismiss() = Unit

    override fun onSelect() = Unit

    override fun onHide() = Unit

    override fun onShow() = Unit
}
