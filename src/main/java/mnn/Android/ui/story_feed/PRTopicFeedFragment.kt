/*
 * Shows the press-release feed of one provider, whose id comes from the "PRHub.providerID"
 * argument and is also the input for PRTopicFeedViewModel. showData rebuilds the list as a header
 * item followed by one item per card. On phones it also adds an explanation card before the
 * stories. A scroll listener fades the toolbar in as the header scrolls away. The menu adds the
 * provider as a topic, opens search or shares it; the add action is removed when the account
 * already has the provider as a favorite tag.
 */
package mnn.Android.ui.story_feed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mnn.Android.api.data.story.StoriesResponse

import mnn.Android.DeviceUtils
import mnn.Android.R
import mnn.Android.api.AccountManager
import mnn.Android.api.Repository
import mnn.Android.ui.ChildScreenOpener
import mnn.Android.ui.ScreenOpener
import mnn.Android.ui.ScreenRequestCodes
import mnn.Android.ui.ServerDataFragment
import mnn.Android.ui.UiUtils
import mnn.Android.ui.controls.TopicFeedAdapter
import mnn.Android.ui.dialogs.PopupFragment
import mnn.Android.ui.main.MainActivity
import mnn.Android.ui.recycler.HubBreakCard
import mnn.Android.ui.recycler.PRHubHeaderItem
import mnn.Android.ui.recycler.PRHubPhoneItem
import mnn.Android.ui.recycler.PRHubTabletItem

class PRTopicFeedFragment : ServerDataFragment<String, StoriesResponse, PRTopicFeedViewModel>() {

    /**
     * Read once and cached; missing arguments or a missing key give an empty provider id.
     */
    private val providerIdLazy = lazy {
        arguments?.getString("PRHub.providerID") ?: ""
    }
    /**
     * Built from the provider id on first use and handed to every card item in showData.
     */
    private val feedUrlLazy = lazy {
        Repository.createAPIEndpointUrl("feed/press-releases/${getProviderId()}")
    }

    /**
     * Filled from the first tag object in showData and used as the toolbar title; it stays empty
     * until data arrives.
     */
    private var providerName = ""

    private fun getProviderId() = providerIdLazy.value

    private fun getFeedUrl(): String {
        return feedUrlLazy.value
    }

    protected lateinit var adapter: TopicFeedAdapter

    // A provider that is already a favorite topic cannot be added again
    private fun hideAddActionIfFavorite() {
        // A missing account counts as not favorite, so the add action stays visible.
        if (AccountManager.account?.isFavoriteTag(getProviderId()) ?: false) {
            _toolbar.menu.removeItem(R.id.action_add)
        }
    }

    fun onScrollChanged() {
        // The cast throws ClassCastException if the recycler view uses another layout manager.
        val layoutManager = _recycler_view.layoutManager as LinearLayoutManager
        val firstItemIndex = layoutManager.findFirstVisibleItemPosition()

        // Stays fully opaque unless the header is the first visible item.
        var alpha = 1.0f
        if (firstItemIndex == 0 && adapter.itemCount > 0) {
            val firstItem = layoutManager.findViewByPosition(0)
            val y = firstItem?.top ?: 0

            // Item 0 is always the header, because showData clears the list and adds the header
            // first.
            val headerItem = adapter.getItem(0) as PRHubHeaderItem
            val headerHeight = headerItem.viewHolder?.getItemHeight() ?: 0

            // Worked example with a header height of 400: a top of -300 gives 0.75, which maps to
            // 0. A top of -340 gives 0.85, which maps to 0.5. A top of -380 gives 0.95, which maps
            // to 1. So the toolbar fades in between 75% and 95% of the header scrolled off.
            alpha =
                -y.toFloat() / headerHeight // Header height
            alpha = (alpha - .75f) * 5 // Start from -0.75f

            // Clamp to the interval 0.0 - 1.0
            if (alpha < 0f) alpha = 0f
            if (alpha > 1f) alpha = 1f
        }

        _toolbar.setOpacity(this, alpha)
        // The title is hidden only while the toolbar is fully transparent.
        _toolbar.setTitle(if (alpha == 0f) null else providerName)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The popup is opened after addTopic, so the menu is checked again once it returns and the
        // add action disappears.
        if (requestCode == ScreenRequestCodes.TOPIC_FEED_OPEN_ADD_TOPIC_POPUP) {
            hideAddActionIfFavorite()
        }
    }

    override fun onCreateViewEx(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_feed, container, false)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_add -> {
                // Falls back to the provider id as the topic name when the response has no tag
                // objects.
                val topicName = viewModel.data.value?.tagObjs?.firstOrNull()?.name ?: getProviderId()
                AccountManager.addTopic(getProviderId(), topicName, true)
                ScreenOpener.openPopup(this, ScreenRequestCodes.TOPIC_FEED_OPEN_ADD_TOPIC_POPUP, PopupFragment.PopupType.ADD_TOPIC)
            }
            R.id.action_search -> {
                // The cast throws ClassCastException if the hosting activity is not MainActivity.
                ChildScreenOpener.openSearch(activity as MainActivity)
            }
            R.id.action_share -> {
                // The first tag object may be null when no data has loaded yet.
                ScreenOpener.openShareChooser(requireActivity(), viewModel.data.value?.tagObjs?.firstOrNull())
            }
            else -> return super.onMenuItemClick(item)
        }
        // Returning true marks the item as handled; ids not matched above go to the base class.
        return true
    }

    override fun onToolbarMenuCreated(menu: Menu) {
        hideAddActionIfFavorite()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = UiUtils.setupLinearRecyclerView(requireContext(), _recycler_view)

        // The toolbar opacity is recomputed on every scroll callback.
        _recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                onScrollChanged()
            }
        })

        // On this first call the adapter is still empty, so the top margin is set to
        // statusBarAndToolbarHeight until data arrives.
        customizeToolbar()
    }

    fun customizeToolbar() {
        // With the header first, the refresh layout gets a top margin of 0 so the header draws
        // under the status bar and toolbar. Otherwise the margin pushes the content below them.
        val hasTopItem = (adapter.itemCount > 0) && (adapter.getItem(0) is PRHubHeaderItem)
        UiUtils.setViewMargin(_swipe_refresh_layout, top = if (hasTopItem) 0 else UiUtils.statusBarAndToolbarHeight)
    }

    override fun getInput(): String? {
        return getProviderId()
    }

    override fun showData(data: StoriesResponse) {
        // Clearing first makes a refresh replace the list instead of appending to it.
        adapter.clear()

        val tagObj = data.tagObjs?.firstOrNull()
        providerName = tagObj?.name ?: ""
        val logoUrl = tagObj?.logoImageUrl ?: ""
        val description = tagObj?.description

        // Add header
        adapter.add(PRHubHeaderItem(providerName, logoUrl, description))

        if (DeviceUtils.isTablet()) {
            for (card in data.cards) {
                adapter.add(PRHubTabletItem(card, getFeedUrl()))
            }
        } else { // Explanation card goes before the stories

            // A server-provided description takes precedence; otherwise the explanation string is
            // formatted with the provider name.
            val additionalContent = description ?: getString(R.string.pr_content_explanation, providerName)
            adapter.add(HubBreakCard(
                null, null,
                "",
                additionalContent,
                true
            ))

            for (card in data.cards) {
                adapter.add(PRHubPhoneItem(card, getFeedUrl()))
            }
        }

        // The list is redrawn in full because every item was replaced. customizeToolbar runs again
        // so the margin matches the header that is now present.
        adapter.notifyDataSetChanged()
        customizeToolbar()
    }

    override fun getToolbarMenuResId(): Int {
        return R.menu.fragment_topic_feed
    }

    override fun isToolbarBackButtonEnabled(): Boolean {
        return true
    }
}

// View look-ups of the fragment_feed layout (formerly Kotlin synthetic properties).
private val androidx.fragment.app.Fragment._recycler_view: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(mnn.Android.R.id._recycler_view)
private val androidx.fragment.app.Fragment._swipe_refresh_layout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = requireView().findViewById(mnn.Android.R.id.swipe_refresh_layout)
private val androidx.fragment.app.Fragment._toolbar: mnn.Android.ui.controls.APToolbarUnderStatusBar get() = requireView().findViewById(mnn.Android.R.id._toolbar)
