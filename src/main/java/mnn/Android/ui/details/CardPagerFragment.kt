/*
 * Shows a story card's contents as swipeable pages, with side arrows and ads. The card id and an
 * optional preloaded card come from the fragment arguments. showData fills the adapter and then
 * jumps to the remembered content id, which is restored from saved state or taken from the
 * arguments. The page listener keeps that id current, counts user swipes for analytics until the
 * fragment stops, and passes each swipe to the ad helper.
 */
package mnn.Android.ui.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import mnn.Android.R
import mnn.Android.analytics.Analytics
import mnn.Android.api.data.story.StoryCard
import mnn.Android.api.data.story.TagObject
import mnn.Android.ui.CustomViewPager
import mnn.Android.ui.ScreenOpener
import mnn.Android.ui.ServerDataFragment
import mnn.Android.ui.ads.DfpAdHelper
import mnn.Android.ui.main.MainActivity

class CardPagerFragment : ServerDataFragment<String, StoryCard, CardDetailsViewModel>(), DetailsFragment {

    /**
     * Read once, on first access. A missing argument gives an empty id.
     */
    private val cardIdLazy = lazy {
        arguments?.getString("DetailsFragment.cardId") ?: ""
    }

    private val cardIdOfFragment: String by cardIdLazy

    private val cardLazy = lazy {
        arguments?.getParcelable<StoryCard>("DetailsFragment.card")
    }

    private val card: StoryCard? by cardLazy

    private lateinit var dfpAdHelper: DfpAdHelper
    private lateinit var pagerArrows: PagerArrows

    private var swipeCount: Int = 0

    private lateinit var selectedContentId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dfpAdHelper = DfpAdHelper(this)
        pagerArrows = PagerArrows(context as MainActivity)
        dfpAdHelper.onCreate(savedInstanceState)
        // Saved state takes priority over the argument, so a recreated fragment returns to the
        // page last viewed rather than the page it was opened on.
        selectedContentId = when {
            null != savedInstanceState -> savedInstanceState.getString(SELECTED_CONTENT_ID, "")
            else -> arguments?.getString("DetailsFragment.contentId") ?: ""
        }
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
        // Detached before the view is torn down, because the listener reaches the pager through
        // requireView.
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
        outState.putString(SELECTED_CONTENT_ID, selectedContentId)
        dfpAdHelper.onSaveInstanceState(outState)
    }

    override fun onStop() {
        // Resets the count, so the next visit reports swipes starting again from one.
        swipeCount = 0
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _view_pager.adapter = CardPagerAdapter(childFragmentManager)
        _view_pager.offscreenPageLimit = 1
        _view_pager.pageMargin = resources.getDimensionPixelSize(R.dimen.story_details_pager_margin)
        _view_pager.setPageMarginDrawable(R.color.torvalix_black)
        pagerArrows.addViews(
            leftArrow = _iv_left_arrow,
            rightArrow = _iv_right_arrow,
            viewPager = _view_pager,
        )
        _view_pager.addOnPageChangeListener(pageChangeListener)
    }

    /**
     * The adapter must be filled and notified before the position lookup and jump, so that the
     * target page already exists in the pager.
     */
    override fun showData(data: StoryCard) {
        val adapter = _view_pager.adapter as CardPagerAdapter
        adapter.setData(data)
        pagerArrows.createSideArrowsLogic()
        adapter.notifyDataSetChanged()

        val position = adapter.findContentPosition(selectedContentId)
        // Position 0 is where the pager already sits, so no page change fires and the swipe
        // timestamp is saved here instead. A missing id (-1) takes the same branch. For position
        // 2, the flag is cleared and setCurrentItem fires onPageSelected, which then skips ad
        // handling and swipe counting.
        if (position > 0) {
            ignoreNextPageChange = false
            _view_pager.setCurrentItem(position, false)
        } else {
            dfpAdHelper.saveUserSwipedTimestamp()
        }

        dfpAdHelper.showAd(
            shouldShowAd = data.shouldShowAd(),
            mainContainer = _main_container,
            viewPager = _view_pager
        )
    }

    /**
     * Tracks page changes to handle ads, swipe counting and the pager arrows
     */
    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        // A true flag means the user swiped, so ads are handled and the swipe is counted. A false
        // flag means a jump from showData, and it only re-arms the flag.
        override fun onPageSelected(position: Int) {
            val adapter = _view_pager.adapter as CardPagerAdapter
            selectedContentId = adapter.getContent(position)?.id ?: ""
            if (ignoreNextPageChange) {
                val shouldShowAd = viewModel.data.value?.shouldShowAd() ?: false
                dfpAdHelper.handleAdsAfterSwipe(shouldShowAd, _view_pager)
                ++swipeCount
                Analytics.reportStorySwipeCount(swipeCount)
            } else {
                ignoreNextPageChange = true
            }
            dfpAdHelper.saveUserSwipedTimestamp()
            // totalCount is the last index, for example 4 when there are five pages.
            pagerArrows.setPagerArrows(position = position, totalCount = adapter.count - 1)
        }
    }

    /**
     * Cleared before jumping to the selected content, so that the next 'onPageSelected'
     * call skips ad handling and swipe counting; it is set again by that call.
     */
    private var ignoreNextPageChange = true

    override fun reportScreenDetails() = Unit

    override fun getContentUrl(): String {
        val storyCard = viewModel.data.value
        // Reads the content from the view model's card, not the adapter. It returns an empty
        // string when no data is loaded or the current index has no content.
        return (storyCard?.contents?.getOrNull(_view_pager.currentItem)
            ?.let { ScreenOpener.generateShareUrl(requireActivity(), it) } ?: "")
    }

    /**
     * Returns an empty list when no content exists at the current index.
     */
    override fun getCurrentContentTags(): List<TagObject> {
        val adapter = _view_pager.adapter as CardPagerAdapter
        return adapter.getContent(_view_pager.currentItem)?.tagObjs ?: listOf()
    }

    /**
     * Returns the current content's tags list, while getCurrentContentTags returns its tagObjs.
     */
    override fun getAllContentTags(): List<TagObject> {
        val adapter = _view_pager.adapter as CardPagerAdapter
        return adapter.getContent(_view_pager.currentItem)?.tags ?: listOf()
    }

    /**
     * Returns null when no card was passed in the arguments.
     */
    override fun getInitialData(): StoryCard?
        = card

    override fun getInput(): String?
        = cardIdOfFragment
}

/**
 * Bundle key for the selected content id in saved instance state.
 */
private const val SELECTED_CONTENT_ID = "CardPagerFragment.selectedContentId"

// View look-ups of the fragment_pager layout (formerly Kotlin synthetic properties).
private val androidx.fragment.app.Fragment._iv_left_arrow: android.widget.ImageView get() = requireView().findViewById(mnn.Android.R.id._iv_left_arrow)
/**
 * These look-ups run on every access and call requireView, so they throw whenever the fragment has
 * no view.
 */
private val androidx.fragment.app.Fragment._iv_right_arrow: android.widget.ImageView get() = requireView().findViewById(mnn.Android.R.id._iv_right_arrow)
private val androidx.fragment.app.Fragment._main_container: android.widget.FrameLayout get() = requireView().findViewById(mnn.Android.R.id._main_container)
private val androidx.fragment.app.Fragment._view_pager: mnn.Android.ui.CustomViewPager get() = requireView().findViewById(mnn.Android.R.id._view_pager)
