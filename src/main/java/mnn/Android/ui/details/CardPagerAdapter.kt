/*
 * Supplies a ViewPager with one page fragment per content of a story card. setData stores the card
 * and its contents, and the count, lookups and page creation all read that stored list. Before any
 * data is set the count is zero.
 */
package mnn.Android.ui.details

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import mnn.Android.api.data.story.StoryCard
import mnn.Android.api.data.story.StoryContent
import mnn.Android.ui.recycler.FeedItemFactory

class CardPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    private var card: StoryCard? = null
    private var contents: List<StoryContent>? = null

    /**
     * Returns the index of the first content with a matching id. It returns -1 when nothing
     * matches or no data is set. The position check keeps a later duplicate id from replacing the
     * first match.
     */
    fun findContentPosition(id: String): Int {
        var position = -1

        contents?.forEachIndexed { index, content ->
            if (position == -1 && content.id == id) {
                position = index
            }
        }

        return position
    }

    fun getContent(position: Int) = contents?.getOrNull(position)

    override fun getCount() = contents?.size ?: 0

    /**
     * A position with no content throws instead of returning null, because the pager expects a
     * fragment for every counted page. The card is always set together with the contents in
     * setData.
     */
    override fun getItem(position: Int): Fragment {
        val content = contents?.getOrNull(position)
        return if (null == contents || null == content) {
            null
        } else {
            FeedItemFactory.createCardPage(
                content,
                card!!.isPr(),
                card!!.cardType.value,
            )
        } ?: throw IllegalArgumentException("cannot create child for position $position")
    }

    fun setData(card: StoryCard) {
        this.card = card
        contents = card.contents
    }
}
