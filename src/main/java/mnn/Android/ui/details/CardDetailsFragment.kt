/*
 * Shows a story card. The card id from the arguments is the input that ServerDataFragment passes
 * to CardDetailsViewModel, and the loaded StoryCard reaches showData, which fills the title, the
 * story list and the ad. The bookmark icon reflects AccountManager and is refreshed when the view
 * is created and on each AccountUpdatedEvent received through EventBus between onCreate and
 * onDestroy. A DfpAdHelper exists only outside the feed pager and receives the lifecycle calls
 * this fragment forwards. The toolbar actions bookmark, search or share the card.
 */
package mnn.Android.ui.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kotlin.Lazy
import kotlin.Function0
import mnn.Android.R
import mnn.Android.DeviceUtils
import mnn.Android.analytics.Analytics
import mnn.Android.api.AccountManager
import mnn.Android.api.data.story.StoryCard
import mnn.Android.api.data.story.TagObject
import mnn.Android.api.event.AccountUpdatedEvent
import mnn.Android.ui.ChildScreenOpener
import mnn.Android.ui.ScreenOpener
import mnn.Android.ui.ServerDataFragment
import mnn.Android.ui.UiUtils
import mnn.Android.ui.ads.DfpAdHelper
import mnn.Android.ui.controls.APToolbar
import mnn.Android.ui.main.MainActivity
import mnn.Android.ui.recycler.CardDetailsStoryPhoneItem
import mnn.Android.ui.recycler.CardDetailsStoryTabletItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import si.garratia.inuit.android.ui.recyclerview.RecyclerViewAdapter

class CardDetailsFragment : ServerDataFragment<String, StoryCard, CardDetailsViewModel>(), DetailsFragment {
    
    // Reads the card id from the fragment arguments, empty if missing
    private inner class CardIdSupplier : Function0<String> {
        override fun invoke(): String {
            arguments?.getString("DetailsFragment.cardId")?.let {
                return it
            }
            return ""
        }
    }
    
    private lateinit var adapter: RecyclerViewAdapter
    /**
     * Lazy, so the arguments are read on first access and the id is then cached for the fragment's
     * lifetime.
     */
    private val cardIdLazy: Lazy<String> = lazy(CardIdSupplier())
    private var bookmarkItem: MenuItem? = null
    private var dfpAdHelper: DfpAdHelper? = null
    
    private val cardId: String
        get() = cardIdLazy.value

    /**
     * Collects the tags of every story and removes duplicates by tag id, keeping the first
     * occurrence. Stories tagged [a, b] and [b, c] give [a, b, c]. It returns an empty list before
     * data loads.
     */
    override fun getAllContentTags(): List<TagObject>
        {
            val listTags = ArrayList<TagObject>()

            val card = viewModel.data.value
            card?.contents?.let {
                for (story in it) {
                    story.tags?.let {
                        listTags.addAll(it)
                    }
                }
            }

            val listUniqueTags = ArrayList<TagObject>()
            val setIds = HashSet<String>()
            for (tag in listTags) {
                if (setIds.add(tag.id))
                    listUniqueTags.add(tag)
            }

            return listUniqueTags
        }

    /**
     * Same dedup as getAllContentTags, but it reads each story's tagObjs instead of tags.
     */
    override fun getCurrentContentTags(): List<TagObject>
        {
            val listTags = ArrayList<TagObject>()

            viewModel.data.value?.let {
                it.contents?.let {
                    for (story in it) {
                        story.tagObjs?.let { listTags.addAll(it) }
                    }
                }
            }

            val listUniqueTags = ArrayList<TagObject>()
            val setIds = HashSet<String>()
            for (tag in listTags) {
                if (setIds.add(tag.id))
                    listUniqueTags.add(tag)
            }

            return listUniqueTags
        }
    
    private fun updateBookmarkIcon() {
        // With no account, the card counts as not bookmarked.
        val isFav = AccountManager.account?.isFavoriteCard(cardId) ?: false
        bookmarkItem?.setIcon(ContextCompat.getDrawable(requireContext(), if (isFav) R.drawable.ic_toolbar_bookmarked else R.drawable.ic_toolbar_bookmark))
    
        // Update color
        val view = view?.findViewById<APToolbar>(R.id._toolbar)
        // Tinting runs again after the icon is replaced. Before the menu exists, bookmarkItem is
        // null and only this step has an effect.
        view?.tintMenuItems()
    }

    override fun getInput(): String
        = cardId

    override fun getContentUrl(): String
        = StringBuilder().append(activity?.getString(R.string.web_url)).append("card/").append(cardId).toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy, so account events also arrive while the view is
        // destroyed.
        EventBus.getDefault().register(this)
        // Only a fragment outside the feed pager shows its own ad.
        dfpAdHelper = if (!isInFeedPager) DfpAdHelper(this) else null
        dfpAdHelper?.onCreate(savedInstanceState)
    }
    
    override fun onCreateViewEx(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_card_details, container, false)
    }
    
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        dfpAdHelper?.destroy()
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        dfpAdHelper?.onDestroyView()
    }
    
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_bookmark -> {
                // The arguments are the first story's headline, true, the PR flag and the card
                // type value. The icon isn't changed here; onMessageEvent refreshes it.
                AccountManager.bookmarkCardNew(
                        cardId,
                        viewModel.data.value?.contents?.firstOrNull()?.headline,
                        true,
                        viewModel.data.value?.isPr() == true,
                        viewModel.data.value?.cardType?.value
                )
            }
            R.id.action_search -> ChildScreenOpener.openSearch(activity as MainActivity)
            R.id.action_share -> {
                // Sharing does nothing until data has loaded.
                viewModel.data.value?.let { ScreenOpener.openShareChooser(requireActivity(), it) }
            }
            else -> return super.onMenuItemClick(item)
        }
        
        // Handled items return true; any other id goes to the base class.
        return true
    }
    
    @Subscribe
    fun onMessageEvent(event: AccountUpdatedEvent) {
        updateBookmarkIcon()
    }
    
    override fun onResume() {
        super.onResume()
        dfpAdHelper?.onResume()
    }
    
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        dfpAdHelper?.onSaveInstanceState(outState)
    }
    
    override fun onToolbarMenuCreated(menu: Menu) {
        // Kept so that updateBookmarkIcon can swap the icon later.
        bookmarkItem = menu.findItem(R.id.action_bookmark)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigns the lateinit adapter, so showData must run only after onViewCreated.
        adapter = UiUtils.setupLinearRecyclerView(requireContext(), requireView().findViewById<View>(R.id._story_list) as RecyclerView)
        updateBookmarkIcon()
    }
    
    override fun reportScreenDetails() {
        // Report analytics event once we have screen details
        if (!isInFeedPager || userVisibleHint)
            viewModel.data.value?.let { Analytics.reportScreenCardDetails(it) }
    }
    
    override fun showData(data: StoryCard) {
        // Setup list
        adapter.clear()
        
        // Create content
        requireView().findViewById<TextView>(R.id._tv_card_title).text = data.cardTitle;
        
        // Tablets get tablet items and no counter; phones show the counter and get phone items.
        if (DeviceUtils.isTablet()) {
            data.contents?.let {
                // Tablet - add all stories
                for (story in it)
                    adapter.add(CardDetailsStoryTabletItem(this, data.url, data, story))
            }
        } else {
            // Phone - show story counter and add all stories
            requireView().findViewById<TextView>(R.id._tv_story_counter).visibility = View.VISIBLE
            // One story gives the singular string; any other size, 0 included, goes into the
            // plural format. Three stories format with 3, and null contents format with 0.
            val text: String = data.contents?.let {
                if (it.size == 1)
                    return@let getString(R.string.card_details_1_story_counter)
                else
                    return@let  getString(R.string.card_details_stories_counter, it.size)
            } ?: getString(R.string.card_details_stories_counter, 0)
            requireView().findViewById<TextView>(R.id._tv_story_counter).text = text
        
            data.contents?.let {
                for (story in it)
                    adapter.add(CardDetailsStoryPhoneItem(this, data.url, data, story))
            }
        }
        
        // A single refresh after all the adds.
        adapter.notifyDataSetChanged()
        
        // Show ad if needed
        dfpAdHelper?.showAd(data.shouldShowAd(), requireView().findViewById<LinearLayout>(R.id._main_container), requireView().findViewById<LinearLayout>(R.id._content_container))
        
        // Report analytics event once we have screen details
        reportScreenDetails()
    }
    
    override fun getToolbarMenuResId() = R.menu.fragment_story_details
    override fun isToolbarBackButtonEnabled() = true
}
