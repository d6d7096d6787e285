/*
 * Builds a feed row holding a horizontally scrolling carousel of saved stories. Each bind has the
 * holder rebuild its child list from the card list and reports that the carousel was shown. The
 * holder creates its child adapter once, then clears it and refills it with one child item for
 * each card that has content. A scroll listener reports the start of a swipe and reaching the end,
 * each guarded by a holder flag.
 */
package mnn.Android.ui.recycler

import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import mnn.Android.DeviceUtils
import mnn.Android.R
import mnn.Android.analytics.Analytics
import mnn.Android.api.data.story.StoryCard
import mnn.Android.ui.UiUtils

import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator
import si.garratia.inuit.android.ui.recyclerview.RecyclerViewAdapter

@HolderCreator(holder = SavedStoriesCarouselItem.Holder::class, layout = R.layout.item_horizontal_story_gallery)
class SavedStoriesCarouselItem(private val fragment: Fragment,
                               private val feedUrl: String,
                               private val cardList: MutableList<StoryCard>) : AnnotationRecyclerItem() {

    private var position: Int = 0

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        this.position = position
        (viewHolder as Holder).setContent(fragment, feedUrl, cardList)
        // Reported on every bind, including rebinds of the same item.
        Analytics.reportSavedStoryCarouselShown()
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * These flags are never reset, so each swipe event is reported at most once in the
         * lifetime of this holder, even across rebinds.
         */
        private var swipeStarted: Boolean = false
        private var swipeFinished: Boolean = false
        lateinit var adapter: RecyclerViewAdapter

        private fun adjustRecyclerPadding() {
            val resources = itemView.context.resources
            if (UiUtils.isFeedAdditionalPaddingRequired(resources)) {
                val elementWidth = resources.getDimensionPixelSize(R.dimen.feed_recycler_width)
                val screenWidth = DeviceUtils.getScreenWidthPixelSize(resources)
                // Centres the carousel on wide screens. For example, a 1200 px screen with an 800
                // px element gives 200 px of padding on each side.
                val padding = (screenWidth - elementWidth) / 2
                itemView.findViewById<RecyclerView>(R.id._recycler_view).setPadding(padding, 0, padding, 0)
            }
        }

        public fun setContent(fragment: Fragment, feedUrl: String, cardList: MutableList<StoryCard>) {

            itemView.findViewById<TextView>(R.id._tv_card_title).text = itemView.context.getString(R.string.topics_saved_stories)

            // The adapter is created only on the first bind of this holder; later binds reuse it.
            if (!this::adapter.isInitialized) {
                adapter = UiUtils.setupLinearRecyclerView(itemView.context, itemView.findViewById<RecyclerView>(R.id._recycler_view), 0)
            }
            // Clearing before refilling stops children from a previous bind of this recycled
            // holder from staying in the list.
            adapter.clear()
            adapter.notifyDataSetChanged()

            (itemView.findViewById<RecyclerView>(R.id._recycler_view).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            itemView.findViewById<RecyclerView>(R.id._recycler_view).addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // A positive dx means the content moved toward its end, which counts as the
                    // start of a swipe.
                    if (!swipeStarted && dx > 0) {
                        swipeStarted = true
                        Analytics.reportSavedStoryCarouselSwipeStart()
                    }

                    // When the recycler cannot scroll further in the positive direction, it has
                    // reached its end. This check runs on every callback, whatever dx is.
                    if (!itemView.findViewById<RecyclerView>(R.id._recycler_view).canScrollHorizontally(1) && !swipeFinished) {
                        swipeFinished = true
                        Analytics.reportSavedStoryCarouselSwipeFinished()
                    }
                }
            })

            for (card in cardList) {
                // Cards whose contents are null or empty are skipped, and each child shows only
                // the first content.
                val content = card.contents?.firstOrNull() ?: continue
                adapter.add(SavedStoriesCarouselChildItem(fragment, feedUrl, card, content))
            }

            // Padding is set after the children are added and applies only when the wider-screen
            // check passes.
            adjustRecyclerPadding()
        }

    }

}
