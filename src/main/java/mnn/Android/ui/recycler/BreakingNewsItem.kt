/*
 * Shows a swipeable strip of breaking-news cards at the top of the top-stories feed, one ViewPager
 * page per card, over a background colored for the current card. The feed item passes its card
 * list to the Holder, and the Holder gives that same list instance to the BreakingNewsAdapter, so
 * a removal made by the adapter is seen by the Holder's count, its page-change listener and the
 * item itself. A click on a page or on its clear button goes through one shared listener in the
 * Holder. An open click pushes a referrer and opens the details screen. A clear click records the
 * dismissal, drops the card, rewinds the pager to page 0 and recolors the background.
 */
package mnn.Android.ui.recycler

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import mnn.Android.R
import mnn.Android.analytics.data.ReferringPageAnalytics
import mnn.Android.api.SettingsManager
import mnn.Android.api.data.story.StoryCard
import mnn.Android.ui.UiUtils
import mnn.Android.ui.controls.APToolbar
import mnn.Android.ui.controls.HeightWrappingViewPager
import mnn.Android.ui.controls.PageIndicatorHandler
import mnn.Android.ui.controls.PageIndicatorView
import mnn.Android.ui.story_feed.TopStoriesFeedFragment

import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

@HolderCreator(holder = BreakingNewsItem.Holder::class, layout = R.layout.item_breaking_news)
class BreakingNewsItem(
        private val fragment: TopStoriesFeedFragment, private val cards: java.util.ArrayList<StoryCard>
): AnnotationRecyclerItem() {
    /**
     * The RecyclerView holder is cast to this item's own Holder type, and all binding is passed to
     * setContent.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as Holder
        viewHolder.setContent(cards, fragment)
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView), PageIndicatorHandler {

        private lateinit var pagerAdapter: BreakingNewsAdapter
        private lateinit var cards: java.util.ArrayList<StoryCard>
        private lateinit var fragment: TopStoriesFeedFragment
        /**
         * Inside this lambda, `this` is the Holder, so every page view shares one listener that
         * can reach this holder's adapter and fragment.
         */
        private val clickListener = View.OnClickListener { view -> handleClick(itemView, this, view) }

        private fun handleClick(itemView: View, holder: Holder, view: View) {
            when(view.id) {
                // Which card was tapped comes from the pager's current page, not from the clicked
                // view, so the index always matches the visible page.
                R.id._breaking_news_container -> {
                    val index = itemView.findViewById<HeightWrappingViewPager>(R.id._vp_news_content).currentItem
                    val storyCard = holder.pagerAdapter.getItemByIndex(index)
                    if (storyCard != null) {
                        ReferringPageAnalytics.addToStack("NotificationInapp")
                        FeedItemFactory.openBreakingNewsDetails(holder.fragment, storyCard, true)
                    }
                }
                R.id._img_clear_breaking -> {
                    val currentIndex = itemView.findViewById<HeightWrappingViewPager>(R.id._vp_news_content).currentItem
                    val storyCard  = holder.pagerAdapter.getItemByIndex(currentIndex)
                    if (storyCard != null) {
                        try {
                            // The dismissal is stored only when the card has an id; the card is
                            // still removed from the pager either way.
                            storyCard.id?.let { SettingsManager.addDismissedBreakingNewsId(it) }
                            // This also removes the card from the Holder's cards, because it is
                            // the same list, so the size check below sees the shrunken list.
                            holder.pagerAdapter.removeView(currentIndex)
                            itemView.findViewById<PageIndicatorView>(R.id._page_indicator).setHandler(holder)
                            // Rewinding to page 0 avoids a current index past the end of the
                            // shortened list, for example index 2 when only two cards remain.
                            itemView.findViewById<HeightWrappingViewPager>(R.id._vp_news_content).currentItem = 0
                            itemView.findViewById<PageIndicatorView>(R.id._page_indicator).notifyPageSelected(0)
                            if (holder.cards.size > 0) {
                                val layout: LinearLayout = itemView.findViewById(R.id._breaking_news_main_container)
                                val hex = holder.cards[0].notificationType?.colorHex ?: "#ffff322e"
                                layout.background = ColorDrawable(Color.parseColor(hex))
                            }
                        } catch (e: Exception) {
                            // failures while dismissing are ignored
                        }
                    }
                }
            }
        }

        /**
         * The page indicator reads its count here, from the same list the adapter removes from.
         */
        override fun getCount(): Int {
            return cards.size
        }

        /**
         * setContent needs a non-empty list, because the first card's color is read directly at
         * the end.
         */
        fun setContent(cards: java.util.ArrayList<StoryCard>, fragment: TopStoriesFeedFragment) {
            this.cards = cards
            this.fragment = fragment
            pagerAdapter = BreakingNewsAdapter(fragment, cards, clickListener)
            // Keeping all pages instantiated means none are recreated while swiping through the
            // cards.
            itemView.findViewById<HeightWrappingViewPager>(R.id._vp_news_content).offscreenPageLimit = cards.size
            itemView.findViewById<HeightWrappingViewPager>(R.id._vp_news_content).adapter = pagerAdapter

            val statusBarHeight: Int = UiUtils.statusBarHeight
            // A status-bar height of 0 is treated as unknown, and 24dp of top padding is used
            // instead.
            if (statusBarHeight != 0) {
                itemView.findViewById<LinearLayout>(R.id._breaking_news_main_container).setPadding(0, statusBarHeight, 0, 0)
            } else {
                itemView.findViewById<LinearLayout>(R.id._breaking_news_main_container).setPadding(0, UiUtils.pixFromDip(24), 0, 0)
            }

            itemView.findViewById<PageIndicatorView>(R.id._page_indicator).setHandler(this)
            itemView.findViewById<PageIndicatorView>(R.id._page_indicator).notifyPageSelected(0)
            // The indicator is shown only when there is more than one card to swipe through.
            if (cards.size > 1) {
                itemView.findViewById<PageIndicatorView>(R.id._page_indicator).visibility = View.VISIBLE
            } else {
                itemView.findViewById<PageIndicatorView>(R.id._page_indicator).visibility = View.GONE
            }

            itemView.findViewById<HeightWrappingViewPager>(R.id._vp_news_content).addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    itemView.findViewById<PageIndicatorView>(R.id._page_indicator).notifyPageSelected(position)
                    // This guard keeps a stale position from indexing past the list after cards
                    // are dismissed.
                    if (position < cards.size) {
                        val layout: LinearLayout = itemView.findViewById(R.id._breaking_news_main_container)
                        // A card without a notification type or color falls back to the default
                        // red hex, here and at the other two coloring sites.
                        val hex = cards[position].notificationType?.colorHex ?: "#ffff322e"
                        layout.background = ColorDrawable(Color.parseColor(hex))
                    }
                }
            })
            // The background is set for page 0 up front, because the listener reacts only to later
            // page changes.
            val layout: LinearLayout = itemView.findViewById(R.id._breaking_news_main_container)
            val hex = cards[0].notificationType?.colorHex ?: "#ffff322e"
            layout.background = ColorDrawable(Color.parseColor(hex))
            itemView.findViewById<APToolbar>(R.id._toolbar).init(
                    fragment, itemView.context.getString(R.string.main_title_top_stories),
                    1.0f, 0, null,
                    false, null)
        }
    }

    class BreakingNewsAdapter(
            private val fragment: TopStoriesFeedFragment,
            private val cards: java.util.ArrayList<StoryCard>,
            private val clickListener: View.OnClickListener
    ): PagerAdapter() {
        /**
         * The inflater comes from the fragment's activity, so building the adapter requires the
         * fragment to be attached.
         */
        private val inflater: LayoutInflater

        init {
            inflater = fragment.requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }

        override fun getCount(): Int {
            return cards.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val itemView: View = inflater.inflate(R.layout.item_breaking_news_content, container, false)
            // A null or blank notification title falls back to the literal "Breaking News".
            if (cards[position].notificationType?.notificationTitle == null ||
                cards[position].notificationType?.notificationTitle.isNullOrBlank()
            ) {
                itemView.findViewById<TextView>(R.id._tv_news_title).text = "Breaking News"
            } else {
                val title = cards[position].notificationType?.notificationTitle
                itemView.findViewById<TextView>(R.id._tv_news_title).text = title
            }

            itemView.findViewById<TextView>(R.id._tv_news_text).text = cards[position].notificationText


            // Both click targets share the Holder's listener, which tells them apart by view id.
            itemView.findViewById<LinearLayout>(R.id._breaking_news_container).setOnClickListener(clickListener)
            itemView.findViewById<ImageView>(R.id._img_clear_breaking).setOnClickListener(clickListener)

            // The inflated page view itself is the key object, which is why isViewFromObject
            // compares identity.
            container.addView(itemView)
            return itemView
        }

        /**
         * Returning POSITION_NONE makes the pager destroy and rebuild every page after
         * notifyDataSetChanged, so pages match the shifted indices after a removal.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        /**
         * An index at or past the end yields null instead of throwing, and the click handler skips
         * null.
         */
        fun getItemByIndex(position: Int): StoryCard? {
            if (position >= cards.size) {
             return null
            }
            return cards[position]
        }
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        /**
         * Once the last card is removed, the fragment is told so it can react to the empty strip.
         */
        fun removeView(position: Int) {
            cards.removeAt(position)
            notifyDataSetChanged()
            if (cards.isEmpty()) {
                fragment.onLastBreakingNewsRemoved()
            }
        }
    }
}
