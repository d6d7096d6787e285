/*
 * Supplies fragments for a pager of story cards. setData filters the input into the list that
 * backs the count, page creation, card lookup and id search. No cards means a count of zero.
 */
package mnn.Android.ui.details

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import mnn.Android.api.data.story.CardType
import mnn.Android.api.data.story.StoryCard
import mnn.Android.ui.recycler.FeedItemFactory

class FeedPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    private var cards: List<StoryCard>? = null
    override fun getCount(): Int {
        return cards?.size ?: 0
    }

    override fun getItem(position: Int): Fragment {
        val fragment = cards?.getOrNull(position)?.run {
            FeedItemFactory.createFeedPage(this)
        }
        // Positions outside the list, or cards the factory returns no page for, throw instead of
        // returning a fragment.
        return fragment ?: throw IllegalArgumentException("cannot create child for position $position")
    }

    /**
     * Returns the index of the first card with a matching id, or -1 when there is none or no data
     * has been set.
     */
    fun findCardPosition(id: String): Int {
        cards?.forEachIndexed { index, storyCard ->
            if(storyCard.id == id) return index
        }
        return -1
    }


    fun getCard(position: Int): StoryCard? {
        return cards?.getOrNull(position)
    }

    /**
     * A card is kept when it has contents or is one of the two horizontal gallery types, and its
     * type is not one of the excluded types. For example, a POLL card with contents is dropped,
     * while a HORIZONTAL_STORY_GALLERY card with no contents is kept.
     */
    fun setData(cards: List<StoryCard>) {
        val filteredCards = ArrayList<StoryCard>()
        cards.forEach { card ->
            val itemExists = ((!(card.contents.isNullOrEmpty())
                    || card.cardType == CardType.HORIZONTAL_STORY_GALLERY
                    || card.cardType == CardType.DYNAMIC_HORIZONTAL_STORY_GALLERY)
                    && card.cardType != CardType.UNKNOWN
                    && card.cardType != CardType.THIRD_PARTY
                    && card.cardType != CardType.WEB_LINK
                    && card.cardType != CardType.HUB_LINK
                    && card.cardType != CardType.NOTIFICATION
                    && card.cardType != CardType.POLL
                    && card.cardType != CardType.OLYMPIC_MEDAL_COUNT
                    && card.cardType != CardType.HUB_PEEK
                    && card.cardType != CardType.HUB_BREAK
                    && card.cardType != CardType.SPORT_BRACKETS)
            if (itemExists) {
                filteredCards.add(card)
            }
        }
        // Replaces any earlier list.
        this.cards = filteredCards
    }
}
