/*
 * Shows the home top-stories feed in a recycler adapter, with any breaking-news notifications that
 * match no story at the top and a saved-stories carousel at a configured position. showData
 * filters the response against dismissed notification ids and links the rest to matching stories.
 * It then builds the items through FeedItemFactory and asks the view model for saved stories and
 * for eyebrows that cards lack. Those answers come back through the observers set in
 * observeViewModel. Eyebrow results patch feedData and schedule a rebuildFeed one second later,
 * which rebuilds the items from feedData and savedStories. Scroll callbacks set the toolbar's
 * opacity, title, logo and visibility from the first visible item.
 */
package mnn.Android.ui.story_feed

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import androidx.annotation.RequiresApi
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.util.LinkedHashSet
import mnn.Android.R
import mnn.Android.analytics.Analytics
import mnn.Android.api.Repository
import mnn.Android.api.SettingsManager
import mnn.Android.api.data.EyebrowResponse
import mnn.Android.api.data.story.CardType
import mnn.Android.api.data.story.StoriesResponse
import mnn.Android.api.data.story.StoryCard
import mnn.Android.api.event.AccountUpdatedEvent
import mnn.Android.api.tasks.TopStoriesFeedParameters
import mnn.Android.extensions.logD
import mnn.Android.ui.ChildScreenOpener
import mnn.Android.ui.ScreenOpener
import mnn.Android.ui.ScreenRequestCodes
import mnn.Android.ui.UiUtils
import mnn.Android.ui.controls.APToolbarUnderStatusBar
import mnn.Android.ui.main.MainActivity
import mnn.Android.ui.recycler.BreakingNewsItem
import mnn.Android.ui.recycler.ContentBundleWireStoryItem
import mnn.Android.ui.recycler.FeaturedCardItem
import mnn.Android.ui.recycler.FeedItemFactory
import mnn.Android.ui.recycler.JwPlayerVideoItem
import mnn.Android.ui.recycler.SavedStoriesCarouselItem
import mnn.Android.ui.recycler.WireStoryLargePhotoItem
import org.greenrobot.eventbus.Subscribe

@RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
class TopStoriesFeedFragment : BaseFeedFragment<TopStoriesFeedParameters, StoriesResponse, TopStoriesFeedViewModel>() {

    /**
     * Counted in showData: cards whose id and first content's notificationId are both non-null.
     */
    private var notificationCardCount = 0
    /**
     * Passed to FeedItemFactory.addItems; true when notificationCardCount is zero.
     */
    private var noNotificationCards = false

    /**
     * Last saved-stories response; updateSavedStoriesCarousel compares new data against it, and
     * rebuildFeed reuses it.
     */
    private var savedStories = StoriesResponse()
    /**
     * Filtered response set by showData; applyEyebrows mutates its cards in place before
     * rebuildFeed reads them.
     */
    private var feedData = StoriesResponse()

    /**
     * Each eyebrow entry cancels and re-posts refreshRunnable, so a burst of entries inside
     * refreshDelayMs gives one rebuild; onDestroyView cancels it because rebuildFeed calls
     * requireView.
     */
    private val handler = Handler()
    private val refreshRunnable = Runnable { rebuildFeed() }
    private val refreshDelayMs = 1000L

    /**
     * Set when a BreakingNewsItem is added and passed on to addItems; this class only ever assigns
     * true.
     */
    var breakingNews = false

    /**
     * Runs showData again on the view model's current data, so the re-filter drops newly dismissed
     * ids; does nothing when no data is loaded.
     */
    fun onLastBreakingNewsRemoved() {

        viewModel.data.value?.let {
            showData(it)

            // Deferred 50 ms so the recycler lays out the new items before onScrollChanged queries
            // view positions.
            Handler().postDelayed({onScrollChangedDeferred()},50)
        }
    }

    /**
     * Unlike showData, it neither re-filters nor requests eyebrows or saved stories; it only
     * rebuilds the items from the already patched feedData.
     */
    private fun rebuildFeed() {
        adapter.clear()

        if (!feedData.notificationsToDisplay.isNullOrEmpty()) {
            adapter.add(BreakingNewsItem(this, feedData.notificationsToDisplay as ArrayList<StoryCard>))
            breakingNews = true
        }

        FeedItemFactory.addItems(this,adapter,feedData,true, requireView().findViewById(R.id._recycler_view),noNotificationCards,"",breakingNews,FeedItemFactory.HOME)

        // Runs after addItems because savedStoriesPosition is an index into the rebuilt list.
        updateSavedStoriesCarousel(savedStories)

        adapter.notifyDataSetChanged()
        customizeToolbar()
    }

    /**
     * Check if a story card matches a notification card by notification id, content id or short id
     */
    private fun matchesNotification(storyCard: StoryCard, notification: StoryCard): Boolean {
        // Only the first content is examined; the three tests run in order and the first hit
        // returns true, each using containment rather than equality.
        val content = storyCard.contents?.firstOrNull()

        // Try matching by notification ID
        if (notification.id != null &&
            content?.notificationId?.contains(notification.id!!) == true) {
            return true
        }

        // Try matching by content ID
        if (notification.notificationContentId != null &&
            content?.id?.contains(notification.notificationContentId!!) == true) {
            return true
        }

        // Try matching by short ID in notification URL
        if (content?.shortId != null &&
            notification.notificationUrl?.contains(content.shortId!!) == true) {
            return true
        }

        return false
    }

    override fun customizeToolbar() {
        // When the first item is one of these types, the swipe layout gets no top margin so that
        // item draws under the toolbar; otherwise it is offset by the status bar plus toolbar
        // height.
        val toolbarHide = adapter.itemCount > 0 &&
                (adapter.getItem(0) is WireStoryLargePhotoItem ||
                 adapter.getItem(0) is ContentBundleWireStoryItem ||
                 adapter.getItem(0) is BreakingNewsItem)

        val swipeRefreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        UiUtils.setViewMargin(swipeRefreshLayout, top = if (toolbarHide) 0 else UiUtils.statusBarAndToolbarHeight)
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.main_title_top_stories)
    }

    override fun getToolbarMenuResId(): Int {
        return R.menu.fragment_top_stories
    }

    override fun observeViewModel(lifecycleOwner: LifecycleOwner) {
        super.observeViewModel(lifecycleOwner)

        viewModel.savedStoriesData.observe(lifecycleOwner) { onSavedStoriesChanged(it) }
        viewModel.eyebrows.observe(lifecycleOwner) { applyEyebrows(it) }
        viewModel.fallback.observe(lifecycleOwner) { onFallbackChanged(it) }
    }

    /**
     * The carousel is updated before savedStories is replaced because the update compares the new
     * cards with the old ones; in the other order both would be equal and a changed list would not
     * be reinserted.
     */
    private fun onSavedStoriesChanged(response: StoriesResponse?) {
        response?.let {
            updateSavedStoriesCarousel(it)
            savedStories = it
        }
    }

    /**
     * Each key is matched by containment against card ids, and only the first matching card takes
     * the type; a null or empty map schedules no rebuild.
     */
    private fun applyEyebrows(map: Map<String, EyebrowResponse>?) {
        map?.forEach { (k, v) ->
            feedData.cards.find { it.id?.contains(k) == true }?.notificationType = v.notificationType
            handler.removeCallbacks(refreshRunnable)
            handler.postDelayed(refreshRunnable, refreshDelayMs)
        }
    }

    /**
     * True shows the loading state and reloads from getTopStoriesAfs; false or null is ignored.
     */
    private fun onFallbackChanged(b: Boolean?) {
        if (b == true) {
            showLoading()
            viewModel.getTopStoriesAfs()
        }
    }

    /**
     * Falls back to position 16 without ad settings. Changed non-empty cards always re-add the
     * carousel; unchanged cards re-add it only if that slot holds another item type, which is the
     * case in rebuildFeed, where savedStories is compared with itself; empty cards remove an
     * existing carousel there.
     */
    private fun updateSavedStoriesCarousel(data: StoriesResponse) {
        val adSettings = Repository.adSettings
        val savedStoriesPosition = adSettings?.savedStoriesPosition ?: 16
        val savedStoryCarouselCard = if (savedStoriesPosition < adapter.itemCount) adapter.getItem(savedStoriesPosition) else null
        if (data.cards.isNotEmpty() && savedStories.cards != data.cards) {
            FeedItemFactory.addSavedStoriesCarousel(this,data.url,adapter,
                savedStoriesPosition,data.cards)
        } else if (data.cards.isNotEmpty() && adapter.itemCount > 0 && savedStoryCarouselCard != null && savedStoryCarouselCard !is SavedStoriesCarouselItem) {
            FeedItemFactory.addSavedStoriesCarousel(this,data.url,adapter,savedStoriesPosition,
                data.cards)
        } else if (data.cards.isEmpty() && adapter.itemCount > 0 && savedStoryCarouselCard is SavedStoriesCarouselItem)
        {
            adapter.remove(savedStoriesPosition)
            adapter.notifyItemRemoved(savedStoriesPosition)
            // Rebinds the items after the removed slot so their positions stay current.
            adapter.notifyItemRangeChanged(savedStoriesPosition, adapter.itemCount)
        }
    }

    /**
     * The loading popup returns a card under this key: with one, its details open, and without one
     * the developing-story popup opens instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ScreenRequestCodes.BREAKING_NEWS_LOADING_POPUP) {
            val card = data?.getParcelableExtra<StoryCard>("BreakingNewsPopupActivity.card")
            if (card != null) {
                FeedItemFactory.openBreakingNewsDetails(this, card, false)
            } else {
                ScreenOpener.openBreakingNewsDevelopingPopup(this)
            }
        }
    }

    /**
     * A received breaking-news event reloads the whole feed through onRefresh.
     */
    override fun onBreakingNewsReceived() {
        onRefresh()
    }

    override fun onDestroyView() {
        handler.removeCallbacks(refreshRunnable)
        super.onDestroyView()
    }

    /**
     * Removes notification cards from the feed, links not dismissed notifications to matching stories
     * and keeps the unlinked ones as notifications to display.
     */
    private fun filterDismissedBreakingNews(data: StoriesResponse): StoriesResponse {

        // With no notification cards, the stored dismissed ids are cleared and the response is
        // returned unchanged, including its own notificationsToDisplay.
        val notificationCards = data.cards.filter { it.cardType == CardType.NOTIFICATION }.ifEmpty {
            SettingsManager.setDismissedBreakingNewsIds(null)
            return data
        }

        val filteredData = ArrayList<StoryCard>()
        // A null stored set counts as empty, so every notification is active.
        val dismissedIds = SettingsManager.dismissedBreakingNewsIds ?: LinkedHashSet()

        // Dismissed notifications are dropped entirely: they are neither linked to stories nor
        // displayed.
        val activeNotificationCards = notificationCards.filter {
            !dismissedIds.contains(it.id)
        }

        // Build the story list, taking the notification type from matching notifications
        val completeCards = data.cards.mapNotNullTo(ArrayList()) { card ->
            if (card.cardType == CardType.NOTIFICATION) {
                // Skip notification cards from the API feed
                return@mapNotNullTo null
            }

            // Link this card to every matching active notification
            activeNotificationCards.forEach { activeNotification ->
                if (matchesNotification(card, activeNotification)) {
                    // A story matching several notifications keeps the last one's type. Example:
                    // notifications A (dismissed), B and C, with a story matching C; the story
                    // takes C's type, C is marked linked and only B is displayed.
                    card.notificationType = activeNotification.notificationType
                    activeNotification.isNotificationLinked = true
                }
            }
            card
        }

        // Keep the unlinked active notifications for display
        val unmatchedNotifications = activeNotificationCards.filterNot { notification -> notification.isNotificationLinked }
        filteredData.addAll(unmatchedNotifications)

        // The copy keeps every other field of the response.
        return data.copy(cards = completeCards, notificationsToDisplay = filteredData)
    }

    /**
     * Search opens through the hosting MainActivity; other items go to the base class.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            ChildScreenOpener.openSearch(activity as MainActivity)
            return true
        }

        return super.onMenuItemClick(item)
    }

    /**
     * An account change reloads both the feed and the saved stories.
     */
    @Subscribe
    override fun onMessageEvent(event: AccountUpdatedEvent) {
        logD("Event received")
        viewModel.load()
        viewModel.getSavedStories()
    }

    override fun onPause() {
        super.onPause()

        // jwPlayerPositions of -1 means no player item; otherwise the player at that position is
        // stopped and leaves fullscreen.
        if (adapter.itemCount > 0 && adapter.jwPlayerPositions != -1) {
            val jwVideoAd = adapter.getItem(adapter.jwPlayerPositions)
            if (jwVideoAd is JwPlayerVideoItem) {
                jwVideoAd.player?.stop()
                jwVideoAd.player?.setFullscreen(false, false)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        if (adapter.itemCount > 0 && adapter.jwPlayerPositions != -1) {
            val jwVideoAd = adapter.getItem(adapter.jwPlayerPositions)
            if (jwVideoAd is JwPlayerVideoItem) {
                jwVideoAd.player?.stop()
                jwVideoAd.player?.setFullscreen(false, false)
            }
        }
    }

    /**
     * Only a full-bleed first item at position 0 or a breaking-news header changes the defaults of
     * full opacity, a visible title and a visible toolbar.
     */
    fun onScrollChanged() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id._recycler_view)
        val toolbar = requireView().findViewById<APToolbarUnderStatusBar>(R.id._toolbar)
        val layout = recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItem = layout.findFirstVisibleItemPosition()
        var alpha = 1f
        var hide = false
        var vis = View.VISIBLE

        if (firstVisibleItem == 0 && adapter.itemCount > 0) {

            if (adapter.getItem(0) is WireStoryLargePhotoItem || adapter.getItem(0) is ContentBundleWireStoryItem) {
                val scrollY = layout.findViewByPosition(0)?.top ?: 0

                val imageHeight = when (adapter.getItem(0)) {
                    is WireStoryLargePhotoItem -> (adapter.getItem(0) as WireStoryLargePhotoItem).getImageHeight(recyclerView.findViewHolderForAdapterPosition(0)!!)
                    else -> (adapter.getItem(0) as ContentBundleWireStoryItem).getImageHeight(recyclerView.findViewHolderForAdapterPosition(0)!!)
                }
                // Fades the toolbar in over the last fifth of the image height. With imageHeight
                // 1000 and top -850: 5 × (0.85 − 0.75) = 0.5; top 0 gives −3.75, clamped to 0,
                // which also hides the title and shows the logo.
                alpha = 5f * ((-scrollY / imageHeight.toFloat()) - 0.75f)
                alpha = when {
                    alpha < 0 -> 0f
                    alpha > 1 -> 1f
                    else -> alpha
                }

                if (alpha == 0f) {
                    hide = true
                }
            } else if (adapter.getItem(0) is BreakingNewsItem) {

                // A breaking-news header taller than the status bar plus toolbar hides the toolbar
                // while the header is at the top.
                if ((layout.findViewByPosition(0)?.measuredHeight ?: 0) > UiUtils.statusBarAndToolbarHeight) {
                    vis = View.INVISIBLE
                    alpha = 0f
                }
            }
        }

        // Among the first ten positions the title is blank over a featured card and the
        // top-stories title otherwise; further down it reads as the most-recent title.
        if (layout.findFirstVisibleItemPosition() < 10) {
            // findFirstVisibleItemPosition() returns -1 when nothing is laid out, and that value
            // is excluded before the adapter is read.
            if (layout.findFirstVisibleItemPosition() >= 0 && adapter.getItem(layout.findFirstVisibleItemPosition()) is FeaturedCardItem ) {
                toolbar.setTitle("")
            } else toolbar.setTitle(getString(R.string.main_title_top_stories))
        } else toolbar.setTitle(getString(R.string.main_title_most_recent))

        toolbar.setOpacity(this@TopStoriesFeedFragment, alpha)

        toolbar.hideTitleAndShowLogo(hide)

        val oneSectionVisiblePos = (layout.findFirstVisibleItemPosition() + layout.findLastVisibleItemPosition()) / 2

        UiUtils.setViewVisibility(toolbar, vis)
    }

    private fun onScrollChangedDeferred() {
        onScrollChanged()
    }

    override fun onStop() {
        super.onStop()
        if (adapter.itemCount > 0 && adapter.jwPlayerPositions != -1) {
            val jwVideoAd = adapter.getItem(adapter.jwPlayerPositions)
            if (jwVideoAd is JwPlayerVideoItem) {
                jwVideoAd.player?.stop()
                jwVideoAd.player?.setFullscreen(false, false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.reportScreenTopStories()
        (requireView().findViewById<RecyclerView>(R.id._recycler_view).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Every scroll step recomputes the toolbar state.
        requireView().findViewById<RecyclerView>(R.id._recycler_view).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                onScrollChanged()
            }
        })

        setPageName("HomePage")
    }

    fun removePlayer() {
        if (adapter.itemCount > 0 && adapter.jwPlayerPositions != -1) {
            val jwVideoAd = adapter.getItem(adapter.jwPlayerPositions)
            if (jwVideoAd is JwPlayerVideoItem) {
                jwVideoAd.mPlayer
            }
        }
    }

    override fun getInput(): TopStoriesFeedParameters {
        // The feed is requested with the GCS source constant.
        return TopStoriesFeedParameters(FeedItemFactory.GCS)
    }

    override fun showData(data: StoriesResponse) {
        // Counters are reset because showData runs again on refresh and from
        // onLastBreakingNewsRemoved.
        noNotificationCards = false
        notificationCardCount = 0
        adapter.clear()

        feedData = filterDismissedBreakingNews(data)
        // The url is reassigned from the input so that the filtered response carries the same url
        // as the original.
        feedData.url = data.url

        if (!feedData.notificationsToDisplay.isNullOrEmpty()) {
            adapter.add(BreakingNewsItem(this, feedData.notificationsToDisplay as ArrayList<StoryCard>))
            // The toolbar is hidden at once; onScrollChanged later decides from the header height
            // whether it comes back.
            UiUtils.setViewVisibility(requireView().findViewById<APToolbarUnderStatusBar>(R.id._toolbar), View.INVISIBLE)
            breakingNews = true
        }

        feedData.cards.forEach {
            if (it.contents?.firstOrNull()?.notificationId != null && it.id != null) notificationCardCount++
        }

        noNotificationCards = notificationCardCount <= 0

        FeedItemFactory.addItems(this,adapter,feedData,true,
            requireView().findViewById(R.id._recycler_view),noNotificationCards,"",breakingNews,FeedItemFactory.HOME)

        customizeToolbar()

        // Saved stories and eyebrows are requested only after the items exist, so their observers
        // act on the built list.
        viewModel.getSavedStories()
        // Cleared before the getNotificationCard requests below are issued, so the eyebrows map
        // reflects only this load.
        viewModel.clearEyebrows()
        feedData.cards.forEach {
            val notificationContentId = it.contents?.firstOrNull()?.notificationId
            if (notificationContentId == null) {
                return@forEach
            }

            val notificationEyebrow = it.contents?.firstOrNull()?.eyebrow

            if (notificationEyebrow == null) {
                val cardId = it.id ?: return@forEach
                // Set after addItems has already run, so it affects only later rebuildFeed calls;
                // the eyebrow answer arrives through applyEyebrows.
                noNotificationCards = true
                viewModel.getNotificationCard(notificationContentId, cardId)
            } else {
                // An eyebrow already present supplies the card's type without a request.
                it.notificationType = it.contents?.firstOrNull()?.eyebrow?.notificationType
            }
        }

        adapter.notifyDataSetChanged()
    }
}
