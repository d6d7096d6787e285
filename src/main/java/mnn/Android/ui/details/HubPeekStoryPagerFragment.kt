package mnn.Android.ui.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.ViewPager


import mnn.Android.R
import mnn.Android.analytics.Analytics
import mnn.Android.api.SettingsManager
import mnn.Android.api.data.story.StoryCard
import mnn.Android.api.data.story.TagObject
import mnn.Android.ui.BaseFragment
import mnn.Android.ui.CustomViewPager
import mnn.Android.ui.ScreenOpener
import mnn.Android.ui.ads.DfpAdHelper
import mnn.Android.ui.main.MainActivity
import mnn.Android.ui.recycler.FeedItemFactory

/**
 * Pager fragment used in Hub Peek, showing the saved Hub Peek feed of StoryCards.
 */
class HubPeekStoryPagerFragment : BaseFragment(), DetailsFragment {

    private val cardPosition: Int by lazy {
        arguments?.getInt("DetailsFragment.cardPosition") ?: 0
    }

    private var swipeCount = 0
    private var selectedPosition = 0
    private var skipNextSwipe = true
    private lateinit var dfpAdHelper: DfpAdHelper
    private lateinit var pagerArrows: PagerArrows
    private var cards: List<StoryCard> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dfpAdHelper = DfpAdHelper(this)
        pagerArrows = PagerArrows(context as MainActivity)

        dfpAdHelper.onCreate(savedInstanceState)
        selectedPosition = when {
            savedInstanceState != null ->
                savedInstanceState.getInt("CustomStoryPagerFragment.selectedCardPosition", 0)
            else -> arguments?.getInt("DetailsFragment.cardPosition", 0) ?: 0
        }

        cards = SettingsManager.getSavedHubPeekFeed()
    }

    override fun onCreateViewEx(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pager, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        dfpAdHelper.destroy()
        pagerArrows.destroy()
    }

    override fun onDestroyView() {
        // The listener is removed while the synthetic view reference still resolves, before super
        // tears the view down.
        _view_pager.removeOnPageChangeListener(pageChangeListener)
        super.onDestroyView()
        dfpAdHelper.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        dfpAdHelper.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("DetailsFragment.cardPosition", _view_pager?.currentItem ?: 0)
        dfpAdHelper.onSaveInstanceState(outState)
    }

    override fun onStop() {
        // Swipe analytics count per foreground session, so leaving the screen resets them.
        swipeCount = 0
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // set up ViewPager
        _view_pager.adapter = FeedPagerAdapter(childFragmentManager)
        // Keeps one neighbouring story on each side alive, limiting how many child fragments exist
        // at once.
        _view_pager.offscreenPageLimit = 1
        _view_pager.pageMargin = resources.getDimensionPixelSize(R.dimen.story_details_pager_margin)
        _view_pager.setPageMarginDrawable(R.color.torvalix_black)
        _view_pager.addOnPageChangeListener(pageChangeListener)

        pagerArrows.addViews((_iv_left_arrow as ImageView), (_iv_right_arrow as ImageView),
                _view_pager as ViewPager)

        (_view_pager.adapter as FeedPagerAdapter).setData(cards)
        pagerArrows.createSideArrowsLogic()

        (_view_pager.adapter as FeedPagerAdapter).notifyDataSetChanged()

        // A start position past the first card makes setCurrentItem fire onPageSelected. Clearing
        // skipNextSwipe keeps that jump from counting as a user swipe or refreshing the ad. The
        // listener then sets the flag back to true.
        if (cardPosition > 0) {
            skipNextSwipe = false
            _view_pager.setCurrentItem(cardPosition, false)
        } else {
            // With no jump, no onPageSelected fires on open, so the swipe timestamp is recorded
            // here instead.
            dfpAdHelper.saveUserSwipedTimestamp()
        }

        // The ad decision uses the starting card. If cardPosition is beyond the feed, getCard
        // gives null and no ad is requested.
        val shouldShowAd = (_view_pager.adapter as FeedPagerAdapter)
                .getCard(cardPosition)?.shouldShowAd() ?: false
        dfpAdHelper.showAd(shouldShowAd, _main_container, _view_pager as CustomViewPager)
    }

    override fun reportScreenDetails() {
    }

    // listener for the ViewPager so that we can load a new ad when the user swipes
    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        // This runs for user swipes, arrow taps and the initial programmatic jump. Only the first
        // two reach the ad and analytics branch.
        override fun onPageSelected(position: Int) {
            val displayedCard = (_view_pager.adapter as FeedPagerAdapter).getCard(position)
            if (skipNextSwipe) {
                val shouldShowAd = displayedCard?.shouldShowAd() == true
                dfpAdHelper.handleAdsAfterSwipe(shouldShowAd, _view_pager)
                // The count restarts at zero in onStop, so each report covers one visible session.
                swipeCount++
                Analytics.reportStorySwipeCount(swipeCount)
            } else {
                skipNextSwipe = true
            }
            dfpAdHelper.saveUserSwipedTimestamp()

            // This passes the last index, not the count. For 5 cards the right arrow hides at
            // position 4.
            pagerArrows.setPagerArrows(position, _view_pager.adapter!!.count - 1)
        }
    }

    /**
     * For this pager, current and all content tags are the same: the tags of the visible card, or
     * empty when there is none.
     */
    override fun getCurrentContentTags(): List<TagObject> {
        val adapter = _view_pager.adapter as FeedPagerAdapter
        val card = adapter.getCard(_view_pager.currentItem)
        return if (card != null) FeedItemFactory.getTagsForAd(card) else listOf()
    }

    override fun getAllContentTags(): List<TagObject> {
        val adapter = _view_pager.adapter as FeedPagerAdapter
        val card = adapter.getCard(_view_pager.currentItem)
        return if (card != null) FeedItemFactory.getTagsForAd(card) else listOf()
    }

    /**
     * Returns an empty string when there is no current card or it has no contents. Otherwise it
     * shares the first content item.
     */
    override fun getContentUrl(): String {
        val card = cards.getOrNull(_view_pager.currentItem)
        return if (card?.contents != null && card.contents!!.isNotEmpty())
            ScreenOpener.generateShareUrl(requireActivity(), card.contents!!.first())
        else ""
    }
}

// View look-ups of the fragment_pager layout (formerly Kotlin synthetic properties).
private val androidx.fragment.app.Fragment._iv_left_arrow: android.widget.ImageView get() = requireView().findViewById(mnn.Android.R.id._iv_left_arrow)
private val androidx.fragment.app.Fragment._iv_right_arrow: android.widget.ImageView get() = requireView().findViewById(mnn.Android.R.id._iv_right_arrow)
private val androidx.fragment.app.Fragment._main_container: android.widget.FrameLayout get() = requireView().findViewById(mnn.Android.R.id._main_container)
private val androidx.fragment.app.Fragment._view_pager: mnn.Android.ui.CustomViewPager get() = requireView().findViewById(mnn.Android.R.id._view_pager)
