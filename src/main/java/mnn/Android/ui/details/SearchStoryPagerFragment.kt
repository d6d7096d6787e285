/*
 * Shows the results of one search term as a swipeable pager of story cards, loaded through the
 * view model with the term as input. showData fills the FeedPagerAdapter, moves to the remembered
 * card and asks DfpAdHelper to show an ad. From then on, the page listener tracks the selected
 * card, hands each user swipe to the ad helper and reports the running swipe count. selectedCardId
 * is lateinit, so onCreate must set it before showData or any page change reads it, and
 * onSaveInstanceState writes it back.
 */
package mnn.Android.ui.details

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.viewpager.widget.ViewPager

import mnn.Android.R
import mnn.Android.analytics.Analytics
import mnn.Android.api.data.FullSearchResponse
import mnn.Android.api.data.story.TagObject
import mnn.Android.ui.CustomViewPager
import mnn.Android.ui.ScreenOpener
import mnn.Android.ui.ServerDataFragment
import mnn.Android.ui.ads.DfpAdHelper
import mnn.Android.ui.main.MainActivity
import mnn.Android.ui.recycler.FeedItemFactory

/**
 * Bundle key under which the selected card id survives fragment recreation.
 */
private const val KEY_SELECTED_CARD_ID = "SearchStoryPagerFragment.selectedCardId"

class SearchStoryPagerFragment : ServerDataFragment<String, FullSearchResponse, SearchStoryPagerViewModel>(), DetailsFragment {

    private lateinit var dfpAdHelper: DfpAdHelper
    private lateinit var pagerArrows: PagerArrows

    /**
     * Read once from the arguments, with an empty string when absent; this is the input the view
     * model fetches with.
     */
    private val searchTerm: String by lazy {
        arguments?.getString("DetailsFragment.searchTerm") ?: ""
    }

    private var swipeCount = 0
    /**
     * For a real swipe, skipAdCheck is true: the ad helper reacts and the count is reported, so
     * the third swipe reports 3. For the restore jump in showData, the listener only re-arms the
     * flag. In both cases it saves the swipe timestamp and updates the arrows with the last index,
     * count - 1.
     */
    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            val adapter = requireView().findViewById<CustomViewPager>(R.id._view_pager).adapter as FeedPagerAdapter
            // Empty string when the adapter has no card at this position.
            selectedCardId = adapter.getCard(position)?.id ?: ""
            if (skipAdCheck) {
                dfpAdHelper.handleAdsAfterSwipe(adapter.getCard(position)?.shouldShowAd() == true, requireView().findViewById(R.id._view_pager))
                swipeCount++
                Analytics.reportStorySwipeCount(swipeCount)
            } else {
                skipAdCheck = true
            }
            dfpAdHelper.saveUserSwipedTimestamp()
            pagerArrows.setPagerArrows(position, adapter.count - 1)
        }
    }
    private lateinit var selectedCardId: String

    // false while the pager jumps to the restored card, so that jump is not handled as a user swipe
    private var skipAdCheck = true

    /**
     * Lets a WebView child that can still scroll horizontally against the swipe (-dx) keep the
     * gesture instead of the pager turning the page; other views use the default check.
     */
    class TestViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
        override fun canScroll(v: View?, checkV: Boolean, dx: Int, x: Int, y: Int) =
                (v as? WebView)?.canScrollHorizontally(-dx) ?: super.canScroll(v, checkV, dx, x, y)
    }

    override fun getInput() = searchTerm

    /**
     * getOrNull returns null when there is no data or the pager index is past the list, so the
     * result is an empty string then, or when the card has no contents.
     */
    override fun getContentUrl(): String {
        val card = viewModel.data.value?.feedResults?.getOrNull(requireView().findViewById<CustomViewPager>(R.id._view_pager).currentItem)
        if (card != null && !card.contents.isNullOrEmpty()) {
            return ScreenOpener.generateShareUrl(requireActivity(), card.contents!!.first())
        }
        return ""
    }

    /**
     * Ad tags of the current card, or an empty list when the adapter has no card at the current
     * item; getAllContentTags below computes exactly the same value.
     */
    override fun getCurrentContentTags(): List<TagObject> =
            (requireView().findViewById<CustomViewPager>(R.id._view_pager).adapter as FeedPagerAdapter).getCard(requireView().findViewById<CustomViewPager>(R.id._view_pager).currentItem)
                    ?.let { FeedItemFactory.getTagsForAd(it) } ?: emptyList()

    override fun getAllContentTags(): List<TagObject> =
            (requireView().findViewById<CustomViewPager>(R.id._view_pager).adapter as FeedPagerAdapter).getCard(requireView().findViewById<CustomViewPager>(R.id._view_pager).currentItem)?.let {
                FeedItemFactory.getTagsForAd(it)
            } ?: emptyList()

    override fun showData(data: FullSearchResponse) {
        // A response with null feedResults leaves the pager as it is.
        val newFeedResults = data.feedResults ?: return
        val pager = requireView().findViewById<CustomViewPager>(R.id._view_pager)
        val adapter = pager.adapter as FeedPagerAdapter
        adapter.setData(newFeedResults)
        pagerArrows.createSideArrowsLogic()
        adapter.notifyDataSetChanged()
        val cardPosition = adapter.findCardPosition(selectedCardId)
        // Only a position above 0 causes a jump; clearing skipAdCheck first makes the listener
        // treat the selection that jump causes as non-swipe. Any other result leaves the pager at
        // its current item and instead stamps the swipe time.
        if (cardPosition > 0) {
            skipAdCheck = false
            pager.setCurrentItem(cardPosition, false)
        } else {
            dfpAdHelper.saveUserSwipedTimestamp()
        }
        // If getCard returns null for cardPosition, the comparison is false and showAd is told the
        // card wants no ad.
        dfpAdHelper.showAd(adapter.getCard(cardPosition)?.shouldShowAd() == true, requireView().findViewById<FrameLayout>(R.id._main_container), requireView().findViewById(R.id._view_pager))
    }

    override fun reportScreenDetails() {
        // do nothing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dfpAdHelper = DfpAdHelper(this)
        // The cast requires the host context to be a MainActivity.
        pagerArrows = PagerArrows(context as MainActivity)
        dfpAdHelper.onCreate(savedInstanceState)
        // Saved state wins over the arguments' card id; an empty string when neither has one.
        selectedCardId = savedInstanceState?.getString(KEY_SELECTED_CARD_ID, "") ?: arguments?.getString("DetailsFragment.cardId") ?: ""
    }

    override fun onCreateViewEx(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.fragment_pager, container, false)

    override fun onDestroy() {
        super.onDestroy()
        dfpAdHelper.destroy()
        pagerArrows.destroy()
    }

    override fun onDestroyView() {
        // Detaches the listener, which itself calls requireView, before the view is torn down.
        requireView().findViewById<CustomViewPager>(R.id._view_pager).removeOnPageChangeListener(pageChangeListener)
        super.onDestroyView()
        dfpAdHelper.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        dfpAdHelper.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_SELECTED_CARD_ID, selectedCardId)
        dfpAdHelper.onSaveInstanceState(outState)
    }

    override fun onStop() {
        // The swipe count restarts on every stop, so reported counts cover one visible stretch.
        swipeCount = 0
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<CustomViewPager>(R.id._view_pager).apply {
            adapter = FeedPagerAdapter(childFragmentManager)
            // Keeps three pages on each side of the current one alive.
            offscreenPageLimit = 3
            pageMargin = resources.getDimensionPixelSize(R.dimen.story_details_pager_margin)
            setPageMarginDrawable(R.color.torvalix_black)
            addOnPageChangeListener(pageChangeListener)
            // Swipes are on here; the side arrows are left to the pager's own setup.
            setSwipeEnabled(true)
        }
        val leftArrow = requireView().findViewById<ImageView>(R.id._iv_left_arrow)
        val rightArrow = requireView().findViewById<ImageView>(R.id._iv_right_arrow)
        val viewPager = requireView().findViewById<CustomViewPager>(R.id._view_pager)
        // The arrows are handed both image views and the pager they control.
        pagerArrows.addViews(leftArrow, rightArrow, viewPager)
    }
}
