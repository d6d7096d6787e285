/*
 * Shows a feed's story cards in a swipeable pager, one card per page, using the feed URL as the
 * input for the server data the base class loads. onCreate builds the ad helper and arrow
 * controller and restores the selected card id, then onViewCreated sets up the pager and registers
 * the page listener, which onDestroyView removes again. showData fills the adapter, jumps to the
 * selected card and places ads and arrows. After that, the page listener keeps the selected id,
 * swipe analytics, arrows and ads in step with each page change.
 */
package mnn.Android.ui.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.ViewPager

import mnn.Android.R
import mnn.Android.analytics.Analytics
import mnn.Android.analytics.data.ReferringPageAnalytics
import mnn.Android.api.data.story.StoriesResponse
import mnn.Android.api.data.story.StoryCard
import mnn.Android.api.data.story.TagObject
import mnn.Android.ui.CustomViewPager
import mnn.Android.ui.ScreenOpener
import mnn.Android.ui.ServerDataFragment
import mnn.Android.ui.ads.DfpAdHelper
import mnn.Android.ui.main.MainActivity
import mnn.Android.ui.recycler.FeedItemFactory

/**
 * A View Pager Fragment displaying all the content from a feed.
 * The content will be displayed in the order received from the server.
 *
 * @see DetailsFragment
 */
class FeedPagerFragment : ServerDataFragment<String, StoriesResponse, FeedPagerViewModel>(), DetailsFragment {
    private lateinit var dfpAdHelper: DfpAdHelper
    /**
     * Counts tracked swipes. It is pre-incremented before reporting, so the first swipe reports 1,
     * and onStop resets it so the count starts over after each stop.
     */
    private var swipeCount = 0
    private lateinit var pagerArrows: PagerArrows
    /**
     * Id of the card on the shown page. It is set in onCreate, replaced on every page selection
     * and saved in onSaveInstanceState, and it is an empty string when no id is known.
     */
    private lateinit var selectedCardId: String

    /**
     * Swipe actions are tracked by default. Tracking is skipped for the page change caused by
     * setCurrentItem in showData, after which the flag is switched back to true.
     */
    private var swipeTrackingEnabled = true

    /**
     * Falls back to an empty string when there are no arguments or the key is absent.
     */
    private val feedUrl: String by lazy {
        arguments?.getString("DetailsFragment.feedUrl") ?: ""
    }

    private val tempCard: StoryCard? by lazy {
        arguments?.getParcelable<StoryCard>("tempcard")
    }

    /**
     * This is null when there are no arguments; showData compares it with == true, so null behaves
     * like false.
     */
    private val isSearchData: Boolean? by lazy {
        arguments?.getBoolean("DetailsFragment.isSearchData")
    }

    override fun onDestroyView() {
        // Unregisters the listener added in onViewCreated so it is not attached to a pager whose
        // view is being torn down.
        view!!.findViewById<CustomViewPager>(R.id._view_pager).removeOnPageChangeListener(
                pageChangeListener)
        super.onDestroyView()
        dfpAdHelper.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<CustomViewPager>(R.id._view_pager).adapter = FeedPagerAdapter(childFragmentManager)
        // Keeps one page on each side of the current one alive in the pager.
        view.findViewById<CustomViewPager>(R.id._view_pager).offscreenPageLimit = 1
        view.findViewById<CustomViewPager>(R.id._view_pager).pageMargin = resources.getDimensionPixelSize(
                R.dimen.story_details_pager_margin)
        view.findViewById<CustomViewPager>(R.id._view_pager).setPageMarginDrawable(R.color.torvalix_black)

        val leftArrowImageView: ImageView = view.findViewById(R.id._iv_left_arrow)
        val rightArrowImageView: ImageView = view.findViewById(R.id._iv_right_arrow)
        // pagerArrows must already exist here; it is created in onCreate, which runs before
        // onViewCreated.
        pagerArrows.addViews(leftArrowImageView, rightArrowImageView, view.findViewById(
                R.id._view_pager
        ))

        view.findViewById<CustomViewPager>(R.id._view_pager).addOnPageChangeListener(pageChangeListener)
    }

    override fun onCreateViewEx(inflater: LayoutInflater, container: ViewGroup?,
                                savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pager, container, false)
    }

    override fun reportScreenDetails() {
        // Not used.
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dfpAdHelper = DfpAdHelper(this)
        // The cast throws ClassCastException if the fragment is hosted by anything other than
        // MainActivity.
        val mainActivityContext = this.context as MainActivity
        pagerArrows = PagerArrows(mainActivityContext)

        dfpAdHelper.onCreate(savedInstanceState)

        // Saved state takes priority over the arguments, so after recreation the pager returns to
        // the card the user last reached rather than the one it was opened with.
        selectedCardId = if (savedInstanceState != null) {
            savedInstanceState.getString(ARG_SELECTED_CARD_ID, "")
        } else {
            arguments?.getString("DetailsFragment.cardId") ?: ""
        }
    }

    override fun getInput(): String? {
        return feedUrl
    }

    override fun showData(data: StoriesResponse) {
        val adapter = view!!.findViewById<CustomViewPager>(R.id._view_pager).adapter as FeedPagerAdapter
        // When opened from search with a passed card, the pager shows only that single card and
        // ignores the server's list.
        if (isSearchData == true && tempCard != null) {
            val cards = ArrayList<StoryCard>()
            cards.add(tempCard!!)
            adapter.setData(cards)
        } else {
            adapter.setData(data.cards)
        }
        pagerArrows.createSideArrowsLogic()
        adapter.notifyDataSetChanged()

        val cardPosition = adapter.findCardPosition(selectedCardId)

        // Setting the pager to position 0 while it is already there fires no page change, so the
        // else branch sets the arrows and colour itself. For a position such as 3,
        // setCurrentItem(3) fires onPageSelected, which does that work and, because the flag is
        // false, skips swipe tracking and turns the flag back on.
        if (cardPosition > 0) {
            swipeTrackingEnabled = false
            view!!.findViewById<CustomViewPager>(R.id._view_pager).setCurrentItem(cardPosition, false)
        } else {
            dfpAdHelper.saveUserSwipedTimestamp()
            pagerArrows.setPagerArrows(0, adapter.count - 1)
            val currentItem = data.cards!![0]
            val pagerArrowColor = (currentItem?.contents?.firstOrNull()?.storyLayout?.contentBackground)
            pagerArrows.setPagerArrowColor(pagerArrowColor)
        }
        // A null card from the adapter means no ad is shown.
        val currentCard = (adapter.getCard(cardPosition))
        val showAd = currentCard?.shouldShowAd() ?: false
        dfpAdHelper.showAd(showAd, view!!.findViewById(R.id._main_container),
                view!!.findViewById(R.id._view_pager))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString(ARG_SELECTED_CARD_ID, selectedCardId)

        dfpAdHelper.onSaveInstanceState(outState)
    }

    override fun onStop() {
        swipeCount = 0
        super.onStop()
    }

    override fun onBackPressed(): Boolean {
        // Pops this screen's referring page entry before the default back handling runs.
        ReferringPageAnalytics.popReferringPage()
        return super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()

        dfpAdHelper.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()

        dfpAdHelper.destroy()
        // Releases the arrow controller created in onCreate.
        pagerArrows.destroy()
    }

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {

            val adapter = (view!!.findViewById<CustomViewPager>(R.id._view_pager).adapter as FeedPagerAdapter)
            val card = adapter.getCard(position)
            // If there is no card at the position, the stored id becomes an empty string.
            selectedCardId = card?.id.orEmpty()

            if (swipeTrackingEnabled) {
                val shouldShowAd = adapter.getCard(position)?.shouldShowAd() ?: false
                dfpAdHelper.handleAdsAfterSwipe(shouldShowAd, view!!.findViewById<CustomViewPager>(R.id._view_pager))
                // Only real swipes reach this point, so the programmatic jump in showData is never
                // counted.
                Analytics.reportStorySwipeCount(++swipeCount)
            } else {
                swipeTrackingEnabled = true
            }
            // Recorded on every selection, including the programmatic jump.
            dfpAdHelper.saveUserSwipedTimestamp()

            (pagerArrows.setPagerArrows(position, adapter.count - 1))

            // Null when the card, its contents or the first content's layout is missing.
            val pagerArrowColor = card?.contents?.firstOrNull()?.storyLayout?.contentBackground
            (pagerArrows.setPagerArrowColor(pagerArrowColor))

            // Runs for every selection, unlike handleAdsAfterSwipe, which runs only for tracked
            // swipes.
            val showAd = adapter.getCard(position)?.shouldShowAd() ?: false
            dfpAdHelper.showAd(showAd, view!!.findViewById(R.id._main_container),
                    view!!.findViewById(R.id._view_pager))
        }
    }

    override fun getCurrentContentTags(): List<TagObject> {
        val adapter = view!!.findViewById<CustomViewPager>(R.id._view_pager).adapter as FeedPagerAdapter
        val card = adapter.getCard(view!!.findViewById<CustomViewPager>(R.id._view_pager).currentItem)
        card?.let {
            return FeedItemFactory.getTagsForAd(card)
        }
        return listOf()
    }

    /**
     * Same result as getCurrentContentTags: only the current page's card is used, and the list is
     * empty when there is none.
     */
    override fun getAllContentTags(): List<TagObject> {
        val adapter = view!!.findViewById<CustomViewPager>(R.id._view_pager).adapter as FeedPagerAdapter
        val card = adapter.getCard(view!!.findViewById<CustomViewPager>(R.id._view_pager).currentItem)
        card?.let {
            return FeedItemFactory.getTagsForAd(card)
        }
        return listOf()
    }

    override fun getContentUrl(): String {
        // Uses the adapter's card list, which holds only the passed card when search data
        // replaced it.
        (view!!.findViewById<CustomViewPager>(R.id._view_pager).adapter as FeedPagerAdapter).getCard(view!!.findViewById<CustomViewPager>(R.id._view_pager).currentItem)?.let {
            it.contents?.let {
                // A null card, null contents or an empty contents list falls through to an empty
                // string.
                if (it.isNotEmpty())
                    return ScreenOpener.generateShareUrl(requireActivity(), it.first())
            }
        }

        return ""
    }

    companion object {
        private const val ARG_SELECTED_CARD_ID = "FeedPagerFragment.selectedCardId"
    }
}
