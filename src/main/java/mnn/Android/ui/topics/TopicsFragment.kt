/*
 * Shows the user's topics in one recycler that switches between three modes: the account's own
 * tags, an edit mode with drag reordering, and an add mode listing search results. Beside it the
 * fragment fills saved stories from the base class's server data, nearby topics from the account
 * and trending topics from the view model, and updateSectionVisibility shows each section only
 * when the mode and that adapter's item count allow it. Leaving edit or add mode writes the
 * changes back through AccountManager.updateAccount, and AccountUpdatedEvent on the EventBus
 * rebuilds the list. The location permission and lookup feed the account's location, and
 * recyclerState and the topic list are kept across recreation in the saved instance state.
 */
package mnn.Android.ui.topics

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.location.Address
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import mnn.Android.DeviceUtils
import mnn.Android.R
import mnn.Android.analytics.Analytics
import mnn.Android.api.AccountManager
import mnn.Android.api.CustomMessageException
import mnn.Android.api.SettingsManager
import mnn.Android.api.data.story.FeaturedResponse
import mnn.Android.api.data.story.SearchTopicsResponse
import mnn.Android.api.data.story.StoriesResponse
import mnn.Android.api.data.story.TagObject
import mnn.Android.api.event.AccountUpdatedEvent
import mnn.Android.helper.LocationHelper
import mnn.Android.ui.KeyboardUtils
import mnn.Android.ui.ScreenOpener
import mnn.Android.ui.ServerDataFragment
import mnn.Android.ui.UiUtils
import mnn.Android.ui.controls.APTextView
import mnn.Android.ui.main.MainActivity
import mnn.Android.ui.recycler.ItemDragListener
import mnn.Android.ui.recycler.ItemTouchCallback
import mnn.Android.ui.recycler.MyTopicItem
import mnn.Android.ui.recycler.SavedStoryItem
import mnn.Android.ui.validating.SimpleTextWatcher
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import si.garratia.inuit.android.ui.recyclerview.RecyclerViewAdapter

/**
 * Topics screen fragment; it also acts as the ItemDragListener that starts drags for the topic
 * rows.
 */
class TopicsFragment : ServerDataFragment<Void?, StoriesResponse, TopicsViewModel>(),
    ItemDragListener {

    /**
     * Mode of the main topic recycler: EDIT allows drag reordering, ADD shows search results, and
     * NONE shows the account's tags.
     */
    enum class RecyclerState {
        EDIT, ADD, NONE
    }

    enum class SelectedOverride {
        TRUE, FALSE, NULL
    }

    /**
     * Main topic list; its contents are replaced whenever the mode changes, so it holds either
     * account tags or search results.
     */
    private lateinit var topicAdapter: TopicsAdapter
    private lateinit var storiesAdapter: RecyclerViewAdapter
    private lateinit var localTopicAdapter: RecyclerViewAdapter
    private lateinit var trendingTopicAdapter: RecyclerViewAdapter
    private lateinit var itemTouchHelper: ItemTouchHelper
    /**
     * Set when a search is submitted, then handed to setTopics with the next result set and
     * cleared, so only that first delivery sees true.
     */
    private var searchPending = false
    private val topicListKey = "TopicsFragment.topicList"
    private val recyclerStateKey = "TopicsFragment.recyclerState"
    /**
     * Current mode. It is read before being overwritten in setRecyclerState(NONE) so that the
     * right commit step runs.
     */
    private var recyclerState = RecyclerState.NONE
    /**
     * Stopped in onPause and has its callbacks cleared in onDestroyView.
     */
    private val locationHelper = LocationHelper()

    /**
     * Fills the nearby list only while it is still empty, so repeated calls from onViewCreated and
     * each AccountUpdatedEvent add no duplicates; an account with 3 nearby tags gets 3 items on
     * the first call and none after that.
     */
    private fun addNearbyTopics() {
        if (localTopicAdapter.addedItemsCount == 0
            && AccountManager.account?.nearbyTagObjs != null
            && !AccountManager.account?.nearbyTagObjs.isNullOrEmpty()
        ) {
            for (tag in AccountManager.account?.nearbyTagObjs.orEmpty()) {
                localTopicAdapter.add(MyTopicItem(tag, RecyclerState.NONE, null))
                localTopicAdapter.notifyDataSetChanged()
                updateSectionVisibility()
            }
        }
    }

    /**
     * Switches the mode and runs its side effects. The NONE branch commits work according to the
     * previous mode before resetToMyTopics replaces the list with the account tags; reversing that
     * order would drop the edits or selections.
     */
    private fun setRecyclerState(state: RecyclerState) {
        when (state) {
            RecyclerState.EDIT -> {
                (requireView().findViewById<View>(R.id._tv_edit_topics) as TextView).text =
                    getString(R.string.topics_edit_done)
                // Drag is only enabled in EDIT; ADD and NONE detach the helper.
                setItemTouchAttached(true)
                recyclerState = state
                topicAdapter.populateList(state)
                Analytics.reportTopicsInEditMode()
            }

            RecyclerState.NONE -> {
                if (recyclerState == RecyclerState.EDIT) {
                    saveTopicChanges()
                } else if (recyclerState == RecyclerState.ADD) {
                    updateAccountAfterAddingNewTopics()
                    viewModel.clearTopicSearchObservable()
                }
                resetToMyTopics()
            }

            // The results themselves are filled in by the search observer after this call; this
            // branch only hides the local news prompt and the edit button.
            RecyclerState.ADD -> {
                (requireView().findViewById<View>(R.id._ll_add_local_news) as LinearLayout).visibility =
                    View.GONE
                (requireView().findViewById<View>(R.id._topic_list_title) as TextView).text =
                    getString(R.string.topics_results)
                setItemTouchAttached(false)
                recyclerState = state
                (requireView().findViewById<View>(R.id._tv_edit_topics) as TextView).text =
                    getString(R.string.topics_edit_done)
                (requireView().findViewById<View>(R.id._tv_edit_topics) as TextView).visibility =
                    View.GONE
            }
        }
        // Runs for every mode so the side sections match the new state.
        updateSectionVisibility()
    }

    private fun setItemTouchAttached(state: Boolean) {
        // Attaching to the topic recycler enables drag and swipe; passing null detaches the
        // helper.
        if (state) itemTouchHelper.attachToRecyclerView(
            requireView().findViewById<View>(R.id._rv_topics_feed) as RecyclerView?
        )
        else itemTouchHelper.attachToRecyclerView(null)
    }

    /**
     * Restores the account's tags in NONE mode and clears the search box, discarding whatever list
     * the adapter held, so any changes must be saved before this runs.
     */
    private fun resetToMyTopics() {
        setItemTouchAttached(false)
        (requireView().findViewById<View>(R.id._tv_edit_topics) as TextView).text =
            getString(R.string.topics_edit)
        (requireView().findViewById<View>(R.id._tv_edit_topics) as TextView).visibility =
            View.VISIBLE
        (requireView().findViewById<View>(R.id._et_search_input) as EditText).text.clear()
        recyclerState = RecyclerState.NONE
        // With no account the list becomes empty rather than failing.
        topicAdapter.setTopics(AccountManager.account?.tags ?: ArrayList())
        topicAdapter.populateList(recyclerState)
        updateLocalNewsVisibility()
        (requireView().findViewById<View>(R.id._topic_list_title) as TextView).text =
            getString(R.string.topics_my_topics)
        UiUtils.setViewVisibility(
            (requireView().findViewById<View>(R.id._tv_no_results_found) as APTextView), View.GONE
        )
    }

    /**
     * On API 23 and above, a missing fine location permission opens the permission screen and
     * returns; onActivityResult calls this method again on RESULT_OK, so the lookup resumes after
     * the grant.
     */
    @SuppressLint("MissingPermission")
    private fun requestLocationTopics() {
        if (VERSION.SDK_INT >= VERSION_CODES.M && !DeviceUtils.isPermissionGranted(
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            ScreenOpener.openRequestPermission(
                this@TopicsFragment,
                Manifest.permission.ACCESS_FINE_LOCATION,
                REQUEST_CODE_LOCATION_PERMISSIONS
            )
            return
        }

        if (locationHelper.isLocationEnabled()) {
            showLoading()
            locationHelper.getLocation(object : LocationHelper.Callback {
                override fun onSuccess(location: Address, degrees: FloatArray) {
                    hideLoading()
                    AccountManager.updateAccount(
                        degrees.asList(),
                        if (location.countryCode == "US") location.adminArea else location.countryName,
                        location.locality,
                        location.postalCode,
                        location.countryCode)
                    // Reevaluates the prompt after the account update.
                    updateLocalNewsVisibility()
                }

                override fun onError() {
                    hideLoading()
                    showErrorSnackbar(CustomMessageException(getString(R.string.location_fetch_error)))
                }
            })
        } else {
            // Location services are off, so only an error is shown and no lookup starts.
            showErrorSnackbar(CustomMessageException(getString(R.string.location_turned_off_error)))
        }
    }

    private fun updateLocalNewsVisibility() {
        // The add-local-news prompt stays visible while the account has no location degrees,
        // whether they are null or empty.
        if (AccountManager.account?.locationDeg == null || AccountManager.account?.locationDeg.isNullOrEmpty()) {
            (requireView().findViewById<View>(R.id._ll_add_local_news) as LinearLayout).visibility =
                View.VISIBLE
        } else {
            (requireView().findViewById<View>(R.id._ll_add_local_news) as LinearLayout).visibility =
                View.GONE
        }
    }

    /**
     * Wires the local news prompt, the edit toggle, the clear button and the search box. It must
     * run after the view exists because every lookup uses requireView.
     */
    private fun setupClickListeners() {
        (requireView().findViewById<View>(R.id._ll_add_local_news) as LinearLayout).setOnClickListener(
            View.OnClickListener { v: View? -> requestLocationTopics() })

        (requireView().findViewById<View>(R.id._tv_edit_topics) as TextView).setOnClickListener(
            View.OnClickListener { v: View? ->
                val text: Any =
                    (requireView().findViewById<View>(R.id._tv_edit_topics) as TextView).text
                // The mode is chosen by comparing the label text, so it depends on
                // setRecyclerState and resetToMyTopics setting exactly these strings: a
                // "topics_edit" label enters EDIT and a "topics_edit_done" label returns to NONE.
                if (text == getString(R.string.topics_edit)) setRecyclerState(RecyclerState.EDIT)
                else if (text == getString(R.string.topics_edit_done)) setRecyclerState(RecyclerState.NONE)
            })

        (requireView().findViewById<View>(R.id._btn_clear_text) as ImageView).setOnClickListener(
            View.OnClickListener { v: View? ->
                (requireView().findViewById<View>(R.id._et_search_input) as EditText).text.clear()
                // In ADD mode, clearing acts like back and returns to the account's topics.
                if (recyclerState == RecyclerState.ADD) onBackPressed()
                // Focuses the field and opens the keyboard so a new query can be typed right away.
                if (!(requireView().findViewById<View>(R.id._et_search_input) as EditText).hasFocus()) (requireView().findViewById<View>(
                    R.id._et_search_input
                ) as EditText).requestFocus()
                KeyboardUtils.showKeyboard(
                    context as MainActivity, requireView().findViewById<View>(
                        R.id._et_search_input
                    ) as EditText
                )
            })

        (requireView().findViewById<View>(R.id._et_search_input) as EditText).setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Input is trimmed, and blank input starts no search.
                val s: String = v.text.toString().trim()
                if (!s.isEmpty()) {
                    // Drag is turned off while results are shown.
                    setItemTouchAttached(false)
                    searchPending = true
                    val searchInput = requireView().findViewById<EditText?>(R.id._et_search_input)
                    if (searchInput != null) KeyboardUtils.closeKeyboard(searchInput)
                    viewModel.searchTopics(s)
                    Analytics.reportTopicsSearchStarted(s)
                }
            }
            // Returning false leaves the editor action to the default handling as well.
            false
        }

        (requireView().findViewById<View>(R.id._et_search_input) as EditText).addTextChangedListener(
            object : SimpleTextWatcher() {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // count is the number of characters inserted by this change, so an insertion
                    // shows the clear button and a change that inserts nothing, such as a
                    // deletion, hides it.
                    if (count > 0) {
                        requireView().findViewById<ImageView?>(R.id._btn_clear_text)?.visibility =
                            View.VISIBLE
                    } else {
                        requireView().findViewById<ImageView?>(R.id._btn_clear_text)?.visibility =
                            View.INVISIBLE
                    }
                }
            })
    }

    /**
     * Writes the edited order to the account only when the adapter reports changes since entering
     * EDIT, and records that topics were edited.
     */
    private fun saveTopicChanges() {
        if (topicAdapter.wereChangesMadeAfterEdit()) {
            SettingsManager.setIsEditTopics()
            AccountManager.updateAccount(topicAdapter.topics)
        }
    }

    /**
     * EDIT and ADD hide every side section. NONE shows each section only when its adapter has
     * items, and the shared container when either the local or the trending list has any.
     */
    private fun updateSectionVisibility() {
        when (recyclerState) {
            RecyclerState.EDIT, RecyclerState.ADD -> {
                (requireView().findViewById<View>(R.id._local_and_trending_topics_container) as LinearLayout).visibility =
                    View.GONE
                (requireView().findViewById<View>(R.id._saved_stories_list_title) as TextView).visibility =
                    View.GONE
                (requireView().findViewById<View>(R.id._rv_saved_stories_feed) as RecyclerView).visibility =
                    View.GONE
            }

            RecyclerState.NONE -> {
                if (storiesAdapter.itemCount > 0) {
                    (requireView().findViewById<View>(R.id._saved_stories_list_title) as TextView).visibility =
                        View.VISIBLE
                    (requireView().findViewById<View>(R.id._rv_saved_stories_feed) as RecyclerView).visibility =
                        View.VISIBLE
                } else {
                    (requireView().findViewById<View>(R.id._saved_stories_list_title) as TextView).visibility =
                        View.GONE
                    (requireView().findViewById<View>(R.id._rv_saved_stories_feed) as RecyclerView).visibility =
                        View.GONE
                }

                if (trendingTopicAdapter.itemCount > 0 || localTopicAdapter.itemCount > 0) {
                    (requireView().findViewById<View>(R.id._local_and_trending_topics_container) as LinearLayout).visibility =
                        View.VISIBLE
                } else if ((trendingTopicAdapter.itemCount == 0 && localTopicAdapter.itemCount == 0)) {
                    (requireView().findViewById<View>(R.id._local_and_trending_topics_container) as LinearLayout).visibility =
                        View.GONE
                }

                if (trendingTopicAdapter.itemCount > 0) {
                    (requireView().findViewById<View>(R.id._trending_topics_list_title) as TextView).visibility =
                        View.VISIBLE
                    (requireView().findViewById<View>(R.id._rv_trending_topics_feed) as RecyclerView).visibility =
                        View.VISIBLE
                } else {
                    (requireView().findViewById<View>(R.id._trending_topics_list_title) as TextView).visibility =
                        View.GONE
                    (requireView().findViewById<View>(R.id._rv_trending_topics_feed) as RecyclerView).visibility =
                        View.GONE
                }

                if (localTopicAdapter.itemCount > 0) {
                    (requireView().findViewById<View>(R.id._local_topics_list_title) as TextView).visibility =
                        View.VISIBLE
                    (requireView().findViewById<View>(R.id._rv_local_topics_feed) as RecyclerView).visibility =
                        View.VISIBLE
                } else {
                    (requireView().findViewById<View>(R.id._local_topics_list_title) as TextView).visibility =
                        View.GONE
                    (requireView().findViewById<View>(R.id._rv_local_topics_feed) as RecyclerView).visibility =
                        View.GONE
                }
                // The no-results label belongs to search only, so it is always hidden in NONE.
                UiUtils.setViewVisibility(
                    requireView().findViewById(R.id._tv_no_results_found),
                    View.GONE
                )
            }
        }
    }

    override fun getToolbarTitle(): String? {
        return getString(R.string.main_title_topics)
    }

    /**
     * The server data request for this fragment takes no input.
     */
    override fun getInput(): Void? {
        return null
    }

    override fun observeViewModel(lifecycleOwner: LifecycleOwner) {
        super.observeViewModel(lifecycleOwner)

        // Any non-null search result switches to ADD mode first, then keeps the tags whose name
        // contains the field's current text, ignoring case; the query "art" keeps "Arts" and
        // "Smart Home" but drops a tag without it.
        viewModel.topicSearchData.observe(lifecycleOwner) { topicsResponse: SearchTopicsResponse? ->
            if (topicsResponse != null) {
                setRecyclerState(RecyclerState.ADD)
                val filteredList: MutableList<TagObject> = ArrayList()
                for (t in topicsResponse.tags) {
                    if (t.name.contains(
                            (requireView().findViewById<View>(R.id._et_search_input) as EditText).text.toString(),
                            true
                        )
                    ) filteredList.add(t)
                }
                // The filtered list is passed as a new ArrayList together with the pending flag.
                topicAdapter.setTopics(ArrayList(filteredList), searchPending)
                topicAdapter.populateList(RecyclerState.ADD)
                searchPending = false

                // The label shows only when filtering left nothing.
                if (filteredList.isEmpty()) UiUtils.setViewVisibility(
                    requireView().findViewById(R.id._tv_no_results_found),
                    View.VISIBLE
                )
                else UiUtils.setViewVisibility(
                    requireView().findViewById(R.id._tv_no_results_found),
                    View.GONE
                )
            }
        }

        // Loading updates toggle the shared progress indicator, and null updates are ignored.
        viewModel.topicSearchLoading.observe(lifecycleOwner) { isLoading: Boolean? ->
            if (isLoading != null) {
                if (isLoading) showLoading()
                else hideLoading()
            }
        }

        viewModel.topicSearchError.observe(lifecycleOwner) { error: Throwable? ->
            if (error != null) showErrorSnackbar(error)
        }

        viewModel.trendingTagsData.observe(lifecycleOwner) { featuredResponse: FeaturedResponse? ->
            if (featuredResponse != null) {
                trendingTopicAdapter.clear()
                for (tag in featuredResponse.featuredLinks.orEmpty()) {
                    // Trending items replace the previous list each time data arrives; the list is
                    // cleared first.
                    trendingTopicAdapter.add(MyTopicItem(tag, RecyclerState.NONE, null, true))
                }
                // Notified once after the whole list is rebuilt.
                trendingTopicAdapter.notifyDataSetChanged()
                updateSectionVisibility()
            }
        }

        viewModel.trendingTagsLoading.observe(lifecycleOwner) { isLoading: Boolean? ->
            if (isLoading != null) {
                if (isLoading) showLoading()
                else hideLoading()
            }
        }

        viewModel.trendingTagsError.observe(lifecycleOwner) { error: Throwable? ->
            if (error != null) showErrorSnackbar(error)
        }
    }

    /**
     * Handles the result of the location permission screen opened by requestLocationTopics.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_LOCATION_PERMISSIONS) {
            if (resultCode == Activity.RESULT_OK) {
                Analytics.reportLocationTurnedOn()
                // Retries the lookup, which now passes the permission check.
                requestLocationTopics()
            } else {
                Analytics.reportLocationTurnedOff()
            }
        }
    }

    /**
     * Consumes back while in EDIT or ADD by restoring the account tags in NONE mode. It does not
     * call saveTopicChanges or updateAccountAfterAddingNewTopics; it only resets the display.
     */
    override fun onBackPressed(): Boolean {
        if (recyclerState != RecyclerState.NONE) {
            updateLocalNewsVisibility()
            (requireView().findViewById<View>(R.id._tv_edit_topics) as TextView).text =
                getString(R.string.topics_edit)
            (requireView().findViewById<View>(R.id._tv_edit_topics) as TextView).visibility =
                View.VISIBLE
            (requireView().findViewById<View>(R.id._et_search_input) as EditText).text.clear()
            recyclerState = RecyclerState.NONE
            topicAdapter.setTopics(AccountManager.account?.tags ?: ArrayList())
            topicAdapter.populateList(recyclerState)
            viewModel.clearTopicSearchObservable()
            (requireView().findViewById<View>(R.id._topic_list_title) as TextView).text =
                getString(R.string.topics_my_topics)
            updateSectionVisibility()
            return true
        }
        // In NONE the back press is left to the caller.
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events also arrive while the view is
        // destroyed on the back stack; onMessageEvent checks view and the adapter for that reason.
        EventBus.getDefault().register(this)
        setPageName("Saved")
    }

    override fun onCreateViewEx(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_topics, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Leaving while in EDIT still saves the edits. The location callbacks are cleared before the
     * view goes because the success handler reaches requireView through updateLocalNewsVisibility.
     */
    override fun onDestroyView() {
        if (recyclerState == RecyclerState.EDIT) saveTopicChanges()
        locationHelper.clearCallbacks()
        super.onDestroyView()
    }

    /**
     * In ADD mode, marks each result whose id matches an account tag as added. firstOrNull yields
     * null for no match and indexOf(null) gives -1, so unmatched tags are skipped; an account tag
     * with id 7 found at position 2 calls markTopicAsAdded(2). In other modes the list is rebuilt
     * from the account tags.
     */
    @Subscribe
    fun onMessageEvent(event: AccountUpdatedEvent) {
        if (recyclerState == RecyclerState.ADD) {
            if (AccountManager.account != null && AccountManager.account?.tags != null) {
                //Select/unselects local storage topics after API search call for local storage topic
                for (t in AccountManager.account?.tags!!) {
                    val index = topicAdapter.topics.indexOf(
                        topicAdapter.topics.firstOrNull { tag: TagObject -> tag.id == t.id })

                    if (index > -1) topicAdapter.markTopicAsAdded(index)
                }
            }
        } else if (::topicAdapter.isInitialized) {
            topicAdapter.setTopics(AccountManager.account?.tags ?: ArrayList())
            topicAdapter.populateList(recyclerState)
        }
        // Reloads the server data when the account is not dirty.
        if (AccountManager.account != null && !AccountManager.account?.isDirty!!) onRefresh()
        // On the back stack the view is gone; onViewCreated adds the nearby topics to the new one.
        if (view != null) addNearbyTopics()
    }

    override fun onPause() {
        locationHelper.stopLocationManager()
        // Hides the progress indicator so a pending location lookup does not leave it showing.
        hideLoading()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(recyclerStateKey, recyclerState)
        // Guarded because the adapter is assigned only in onViewCreated.
        if (::topicAdapter.isInitialized) outState.putParcelableArrayList(
            topicListKey,
            topicAdapter.topics
        )
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        // ItemTouchHelper ignores the request unless it is attached to the item's RecyclerView,
        // which happens only in EDIT.
        itemTouchHelper.startDrag(viewHolder)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // New adapters are created on every view creation, so the lists start empty and are
        // refilled below and by the observers.
        contentShown = true
        topicAdapter = UiUtils.setupTopicLinearRecyclerView(
            this, requireContext(), requireView().findViewById(R.id._rv_topics_feed), false,
            this
        )
        storiesAdapter = UiUtils.setupLinearRecyclerView(
            requireContext(),
            requireView().findViewById(R.id._rv_saved_stories_feed)
        )
        localTopicAdapter = UiUtils.setupLinearRecyclerView(
            requireContext(),
            requireView().findViewById(R.id._rv_local_topics_feed)
        )
        trendingTopicAdapter = UiUtils.setupLinearRecyclerView(
            requireContext(),
            requireView().findViewById(R.id._rv_trending_topics_feed)
        )

        // The callback operates on topicAdapter, so it must be created after the adapter.
        val callback: ItemTouchHelper.Callback = ItemTouchCallback(topicAdapter)
        itemTouchHelper = ItemTouchHelper(callback)
        if (savedInstanceState != null) {
            // Always present when a bundle exists, because onSaveInstanceState writes it
            // unconditionally.
            recyclerState = savedInstanceState.getSerializable(recyclerStateKey) as RecyclerState
            val savedTopicList = savedInstanceState.getParcelableArrayList<TagObject>(topicListKey)
            if (savedTopicList != null) {
                topicAdapter.setTopics(savedTopicList)
                topicAdapter.populateList(recyclerState)
            }
        }

        updateLocalNewsVisibility()
        addNearbyTopics()
        setupClickListeners()

        // A restored ADD state keeps the restored result list and only fixes the edit button. Any
        // other state, including a restored EDIT, falls back to NONE with the account tags,
        // replacing the restored list.
        if (recyclerState == RecyclerState.ADD) {
            (requireView().findViewById<View>(R.id._tv_edit_topics) as TextView).text =
                getString(R.string.topics_edit_done)
            (requireView().findViewById<View>(R.id._tv_edit_topics) as TextView).visibility =
                View.GONE
        } else {
            recyclerState = RecyclerState.NONE
            val tagList = if ((AccountManager.account?.tags != null)) AccountManager.account?.tags!! else ArrayList<TagObject>()
            topicAdapter.setTopics(tagList)
            topicAdapter.populateList(recyclerState)
        }
        // Trending topics are fetched on every view creation, and the observer replaces the list
        // when they arrive.
        viewModel.fetchFeaturedTopics()
    }

    /**
     * Merges the add-mode selections into a copy of the account tags. A selected tag that is
     * missing is appended, an unselected tag is removed by id, and a selected tag that is already
     * present stays. With account [A, B] and results A unselected and C selected, the result is
     * [B, C].
     */
    fun updateAccountAfterAddingNewTopics() {
        if (topicAdapter.wereChangesMadeAfterAdd()) {
            val updatedTags: ArrayList<TagObject> = if (AccountManager.account?.tags != null) AccountManager.account?.tags!! else ArrayList()
            // Edits a copy so the account's list is unchanged until updateAccount.
            val newAccountTags = ArrayList(updatedTags)
            for (t in topicAdapter.topics) {
                val isTagInAccountTags =
                    newAccountTags.any { tag: TagObject -> tag.id == t.id }
                if (!isTagInAccountTags && t.selected == true) newAccountTags.add(t)
                else if (!t.selected) {
                    val i = newAccountTags.indexOfFirst { tag: TagObject -> tag.id == t.id }
                    if (i > -1) newAccountTags.removeAt(i)
                }
            }
            AccountManager.updateAccount(newAccountTags)
        }
    }

    override fun showData(data: StoriesResponse) {
        // An empty response leaves the previous saved stories in place; a non-empty one replaces
        // them all.
        if (!data.cards.isEmpty()) {
            storiesAdapter.clear()
            for (card in data.cards) {
                storiesAdapter.add(SavedStoryItem(data.url, card))
            }
            storiesAdapter.notifyDataSetChanged()
            updateSectionVisibility()
        }
    }

    companion object {
        /**
         * Request code passed to the permission screen and matched in onActivityResult.
         */
        const val REQUEST_CODE_LOCATION_PERMISSIONS: Int = 9001
    }
}
