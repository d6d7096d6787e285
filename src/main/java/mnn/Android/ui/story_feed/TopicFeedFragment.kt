/*
 * Shows a topic's story feed in a RecyclerView. getInput builds the request from the topicId
 * argument, and showData/setData rebuild the adapter from a StoriesResponse: a hero header, then
 * an optional history date picker, reporter and child tags, then the cards. setData then starts
 * per-card notification lookups and any delayed redirect. LiveData observers on the view model
 * bring poll filter results, search results, fallbacks and eyebrow updates back into the list, and
 * eyebrow bursts are debounced through handler into populateFeed. Poll filtering flows from a
 * filter click through a selector dialog and onActivityResult into getPollFilters, with pollCardId
 * and pollPosition carrying state between those steps.
 */
package mnn.Android.ui.story_feed

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import mnn.Android.DeviceUtils
import mnn.Android.R
import mnn.Android.analytics.Analytics
import mnn.Android.analytics.data.ReferringPageAnalytics
import mnn.Android.api.AccountManager
import mnn.Android.api.SettingsManager
import mnn.Android.api.data.story.CardType
import mnn.Android.api.data.story.StoriesResponse
import mnn.Android.api.data.story.TagObject
import mnn.Android.api.data.story.Voter
import mnn.Android.api.tasks.TopicFeedParameters
import mnn.Android.extensions.ExtensionFunctions
import mnn.Android.ui.ChildScreenOpener
import mnn.Android.ui.KeyboardUtils
import mnn.Android.ui.ScreenIntentData
import mnn.Android.ui.ScreenOpener
import mnn.Android.ui.ScreenRequestCodes
import mnn.Android.ui.UiUtils
import mnn.Android.ui.ads.TaboolaFeedRecyclerItem
import mnn.Android.ui.controls.APToolbarUnderStatusBar
import mnn.Android.ui.controls.OnViewDetachedListener
import mnn.Android.ui.details.StoryDetailsPhoneFragment
import mnn.Android.ui.dialogs.PopupFragment
import mnn.Android.ui.main.MainActivity
import mnn.Android.ui.recycler.ChildTagItemAdapter
import mnn.Android.ui.recycler.FeedItemFactory
import mnn.Android.ui.recycler.HistoryDateSelectItem
import mnn.Android.ui.recycler.NoStoryItemItem
import mnn.Android.ui.recycler.PollFilterListener
import mnn.Android.ui.recycler.PollItem
import mnn.Android.ui.recycler.ReporterItem
import mnn.Android.ui.recycler.TopicHeroImgAndTextItem
import mnn.Android.ui.recycler.TopicHeroImgItem
import mnn.Android.ui.recycler.TopicHeroItem
import mnn.Android.ui.recycler.TopicHeroItemHolder
import mnn.Android.ui.recycler.TopicHeroNoImageItem
import mnn.Android.ui.recycler.TopicHeroSponsorOnlyItem
import mnn.Android.ui.recycler.TopicHeroSportsItem
import mnn.Android.ui.topics.TopicsFragment
import mnn.Android.ui.validating.SimpleTextWatcher

/**
 * Implements PollFilterListener so poll items in the list can hand filter clicks back here; the
 * picked value comes back through onActivityResult.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
class TopicFeedFragment : BaseFeedFragment<TopicFeedParameters, StoriesResponse, TopicFeedViewModel>(), PollFilterListener {
  // Last response passed to setData
  private var data: StoriesResponse? = null

  /**
   * Starts from the fragment arguments; if null or empty, setData fills it from the response's
   * first tag name.
   */
  private var topicName: String? = null
  /**
   * Card id of the poll being filtered, set when a filter dialog opens or a URL filter applies,
   * and read when the result returns.
   */
  private var pollCardId: String? = null
  /**
   * Adapter index of that poll item; the updatedPollData observer updates the item at this index
   * in place.
   */
  private var pollPosition: Int? = null

  /**
   * Passed to FeedItemFactory; setData recomputes it on every rebuild and may set it again after
   * the items are added.
   */
  private var showNotifications = false
  /**
   * Counts cards whose first content has a notificationId and whose own id is non-null; it is
   * reset at the start of each setData.
   */
  private var notificationCardCount = 0

  /**
   * The no-argument Handler binds to the looper of the thread constructing the fragment; it runs
   * both the feed rebuild and the delayed redirects.
   */
  private val handler = Handler()
  /**
   * Each eyebrow update removes and re-posts this runnable, so a burst of updates causes a single
   * rebuild updateDelayMillis after the last one.
   */
  private val updateRunnable = Runnable {
    populateFeed()
  }
  private val updateDelayMillis: Long = 1000L

  // True while a redirect posted on handler has not run yet
  private var redirectScheduled = false

  /**
   * Falls back to an empty string when the argument is missing; it drives the request parameters,
   * the search bar, reporter handling and the favorite check.
   */
  private val topicId: String by lazy {
    arguments?.getString("TopicFeedFragment.topicId") ?: ""
  }

  /**
   * Used both as the list's top margin when there is no hero and in the toolbar fade calculation.
   */
  private val headerHeight: Int by lazy { UiUtils.getStatusBarAndToolbarHeight() }

  /**
   * Parsed as a URI in applyPollFilterFromUrl to read a "voter" or "week" filter.
   */
  private val queryParams: String by lazy { arguments?.getString("TopicFeedFragment.queryParams") ?: "" }

  /**
   * Joins web_url with a path segment and the first tag's id: press-release tags (isPr true) use
   * "press-releases/", and false or missing isPr uses "tag/".
   */
  fun getContentUrl(): String {
    val tagObj = viewModel.data.value?.tagObjs?.firstOrNull()
    return activity?.getString(R.string.web_url) +
        (if (tagObj?.isPr != true) "tag/" else "press-releases/") +
        tagObj?.id
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    topicName = arguments?.getString("TopicFeedFragment.topicName")
    // selectedOverride, together with the account's favorites, decides in updateToolbarAddButton
    // whether the add button is removed.
    selectedOverride = arguments?.getSerializable("TopicFeedFragment.selectedOverride") as TopicsFragment.SelectedOverride
    setPageName(topicName ?: "")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    reportScreenView()

    // Every scroll event recomputes the toolbar fade in onScrollChanged.
    requireView().findViewById<RecyclerView>(R.id._recycler_view).addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        onScrollChanged()
      }
    })

    // Hero holders that leave the window have their image animations cleared, so animations don't
    // go on for off-screen views.
    adapter.setOnViewDetachedListener(object : OnViewDetachedListener {
      override fun onViewDetached(holder: RecyclerView.ViewHolder) {
        if (holder is TopicHeroItemHolder) {
          holder.clearImageAnimations()
        }
      }
    })

    val searchInput = requireView().findViewById<EditText>(R.id._et_search_input)
    // Search submission is handled in searchMovies; results arrive through the storiesResponse
    // observer.
    searchInput.setOnEditorActionListener { textView, actionId, _ -> searchMovies(textView, actionId) }
    searchInput.addTextChangedListener(object : SimpleTextWatcher() {
      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (count > 0) {
          with(ExtensionFunctions) { requireView().findViewById<ImageView>(R.id.iv_clear_text).visible() }
        } else {
          with(ExtensionFunctions) { requireView().findViewById<ImageView>(R.id.iv_clear_text).visible() }
        }
      }
    })

    // Clears the query, then makes sure the field has focus before opening the keyboard; context
    // is cast to MainActivity, the host this fragment expects.
    requireView().findViewById<ImageView>(R.id.iv_clear_text).setOnClickListener {
      val input = requireView().findViewById<EditText>(R.id._et_search_input)
      input.text.clear()
      if (!input.hasFocus()) {
        input.requestFocus()
      }
      KeyboardUtils.showKeyboard(context as MainActivity, input)
    }
  }

  override fun onBackPressed(): Boolean {
    // Pops the referring page only when it is this topic, so an entry pushed by another screen
    // stays in place.
    if (ReferringPageAnalytics.referringPage == topicName) {
      ReferringPageAnalytics.popReferringPage()
    }
    return super.onBackPressed()
  }

  override fun onDestroyView() {
    // The pending rebuild and any pending redirect must be cancelled here, because they read the
    // view or activity and would throw once the view is gone.
    handler.removeCallbacksAndMessages(null)
    // The redirected flag is static and shared, so it is reset only when this fragment set it;
    // otherwise a cancelled redirect would block later redirects.
    if (redirectScheduled) {
      redirectScheduled = false
      StoryDetailsPhoneFragment.redirected = false
    }
    // Drops the remembered TodayInHistory tag so the next setData falls back to the response's own
    // tag.
    viewModel.tagObj = null
    ScreenIntentData.isSearchResult = false
    super.onDestroyView()
  }

  override fun customizeToolbar() {
    // With a hero first, the list starts at the very top under the fading toolbar (margin 0);
    // otherwise it is pushed down by headerHeight. FilmReviews keeps its layout margin.
    val showPhoto = adapter.getItemCount() > 0 && adapter.getItem(0) is TopicHeroItem
    if (topicId != "FilmReviews") {
      UiUtils.setViewMargin(
          requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout),
          0,
          if (showPhoto) 0 else headerHeight,
          0, 0)
    }
  }

  override fun onToolbarMenuCreated(menu: Menu) {
    updateToolbarAddButton()
  }

  override fun getToolbarTitle(): String? = topicName

  override fun getToolbarMenuResId(): Int = R.menu.fragment_topic_feed

  override fun isToolbarBackButtonEnabled(): Boolean = true

  override fun onMenuItemClick(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.action_search -> {
        ChildScreenOpener.openSearch(activity as MainActivity)
      }
      R.id.action_add -> {
        // The topic is added before the popup opens; when the popup closes, onActivityResult
        // resets selectedOverride and rechecks the add button.
        AccountManager.addTopic(topicId, topicName ?: topicId)
        ScreenOpener.openPopup(this, ScreenRequestCodes.TOPIC_FEED_OPEN_ADD_TOPIC_POPUP, PopupFragment.PopupType.ADD_TOPIC)
      }
      R.id.action_share -> {
        val firstCard = viewModel.data.value?.tagObjs?.firstOrNull()
        ScreenOpener.openShareChooser(requireActivity(), firstCard)
      }
      else -> return super.onMenuItemClick(item)
    }
    return true
  }

  override fun observeViewModel(lifecycleOwner: LifecycleOwner) {
    super.observeViewModel(lifecycleOwner)

    viewModel.error.observe(lifecycleOwner, { e ->
      if (e != null) {
        // Errors are only reported to analytics here; nothing is shown to the user in this
        // observer.
        Analytics.reportErrorWhenFetchingFeed(topicName)
      }
    })

    viewModel.fallback.observe(lifecycleOwner, { isFallback ->
      if (isFallback) {
        showLoading()

        // Reporter feeds lose the add and share menu items, as getInput also does.
        if (topicId.contains("reporters/")) {
          val toolbar = requireView().findViewById<APToolbarUnderStatusBar>(R.id._toolbar)
          toolbar.menu.removeItem(R.id.action_add)
          toolbar.menu.removeItem(R.id.action_share)
        }

        // Reporter ids are turned into an author query, for example "reporters/abc" becomes
        // "author?reporter=abc"; other topics re-request with the plain topicId, without the
        // "_mobile" suffix getInput adds.
        viewModel.getTopicFeed(if (topicId.contains("reporters/")) TopicFeedParameters("author?reporter=" + topicId.removePrefix("reporters/"), isFromDeepLink) else TopicFeedParameters(topicId, isFromDeepLink))
      }
    })

    viewModel.updatedPollData.observe(lifecycleOwner, { result ->
      if (result != null) {
        hideLoading()

        if (pollPosition != null) {
          // The item is updated only if the stored position still holds a PollItem, so a rebuilt
          // list with other content is left alone.
          val item = adapter.getItem(pollPosition!!)
          if (item is PollItem) {
            item.updatePollData(result)
          }
        }
      }
    })

    viewModel.storiesResponse.observe(lifecycleOwner, { result ->
      if (result != null) {
        hideLoading()
        // Search results carry over the URL of the last response shown before setData replaces it.
        result.url = data?.url.toString()
        // Marks the list as search results; onDestroyView resets this flag.
        ScreenIntentData.isSearchResult = true
        setData(result)
      }
    })

    viewModel.pollDataError.observe(lifecycleOwner, { error ->
      if (error != null) {
        hideLoading()
        showErrorSnackbar(error)
        // Resetting to null keeps the same error from being shown again, because LiveData
        // re-delivers its last value to new observers.
        viewModel.pollDataError.value = null
      }
    })

    viewModel.eyebrows.observe(lifecycleOwner, { eyebrows ->
      if (eyebrows != null) {
        for ((cardId, eyebrow) in eyebrows) {
          // Matches the first card whose id contains the eyebrow key, not only exact matches.
          val card = viewModel.data.value?.cards?.firstOrNull { it.id?.contains(cardId) == true }
          if (card != null) {
            card.notificationType = eyebrow.notificationType
          }
          // Posted once per entry, but removing first collapses them into one pending rebuild.
          handler.removeCallbacks(updateRunnable)
          handler.postDelayed(updateRunnable, updateDelayMillis)
        }
      }
    })
  }

  fun setData(data: StoriesResponse) {
    this.data = data
    showNotifications = false
    notificationCardCount = 0
    // The whole list is rebuilt from scratch on every call, so item order is set entirely by the
    // steps below.
    adapter.clear()

    val tagObj = data.tagObjs.firstOrNull()
    setPageName(tagObj?.name ?: "")

    // A previously selected "TodayInHistory" tag takes precedence over the response's tag
    if (viewModel.tagObj != null && viewModel.tagObj!!.id.contains("TodayInHistory", true)) {
      addHeroItem(viewModel.tagObj!!)

      // The date picker and the "no story" placeholder are added only when the setting is on; the
      // picker itself also needs a TodayInHistory tag id.
      if (SettingsManager.enableTodayInHistory) {
        addTodayInHistoryItem(viewModel.tagObj!!)

        if (data.cards.isEmpty()) {
          adapter.add(NoStoryItemItem())
        }
      }
    } else {
      if (tagObj != null) {
        addHeroItem(tagObj)

        if (SettingsManager.enableTodayInHistory) {
          addTodayInHistoryItem(tagObj)

          if (data.cards.isEmpty()) {
            adapter.add(NoStoryItemItem())
          }
        }
      }
    }

    if (data.reporter != null) {
      val reporter = data.reporter
      adapter.add(ReporterItem(reporter!!, requireActivity()))
    }

    // Child tags come only from the response's first tag, even when a remembered TodayInHistory
    // tag supplied the hero.
    val childTags = tagObj?.childTags
    if (childTags != null && !childTags.isEmpty()) {
      val adapterChildTags = ChildTagItemAdapter(
          this,
          childTags
      )
      adapter.add(adapterChildTags)
    }

    // When no name came in through the arguments, the first tag's name is used and the screen view
    // is reported now that a name exists.
    if (topicName.isNullOrEmpty()) {
      topicName = data.tagObjs.firstOrNull()?.name
      reportScreenView()
    }

    for (card in data.cards) {
      if (card.contents?.firstOrNull() != null) {
        val contentItem = card.contents!!.first()
        val notificationId = contentItem?.notificationId
        if (notificationId != null && card.id != null) {
          notificationCardCount++
        }
      }
    }

    // True only when no card has a notificationId: a count of 0 gives true, a count of 2 gives
    // false.
    showNotifications = notificationCardCount <= 0

    FeedItemFactory.addItems(
        this,
        adapter,
        data,
        false,
        requireView().findViewById<RecyclerView>(R.id._recycler_view), showNotifications, topicName, false, FeedItemFactory.HUB)

    // Old eyebrows are cleared before new lookups start, so results from an earlier response can't
    // mark these cards.
    viewModel.clearEyebrows()
    for (card in data.cards) {
      if (card.contents?.firstOrNull() != null) {
        val contentItem = card.contents!!.first()
        val notificationId = contentItem?.notificationId
        if (notificationId == null) continue

        // Cards without an eyebrow trigger a lookup whose result comes back through the eyebrows
        // observer; cards with one get their notificationType copied right away. Cards without an
        // id are skipped.
        if (card.contents?.firstOrNull()?.eyebrow == null) {
          val cardId = card.id ?: continue
          showNotifications = true
          viewModel.getNotificationCard(notificationId, cardId)
        } else {
          card.notificationType = card.contents?.firstOrNull()?.eyebrow?.notificationType
        }
      }
    }

    adapter.notifyDataSetChanged()
    customizeToolbar()

    // Runs after the items are added so getPollPosition can find the poll item in the adapter.
    applyPollFilterFromUrl()

    // A redirect runs only when the first tag has a redirection type and no redirect is already
    // marked anywhere. The flags are set before the 500 ms delay so another feed can't schedule a
    // second one meanwhile.
    if (data.tagObjs.isNotEmpty() && data.tagObjs[0].redirection != null && data.tagObjs[0].redirection!!.type != null) {
      if (!StoryDetailsPhoneFragment.redirected) {
        data.tagObjs[0].redirection?.type?.let {
          // Any other type is ignored; "tag" and "article" also need a redirection id.
          when (it) {
            "home" -> {
              StoryDetailsPhoneFragment.redirected = true
              redirectScheduled = true
              handler.postDelayed({
                openHomeRedirect()
              }, 500L)
            }
            "tag" -> {
              data.tagObjs[0].redirection?.id?.let {
                StoryDetailsPhoneFragment.redirected = true
                redirectScheduled = true
                handler.postDelayed({
                  openTopicRedirect(it, data)
                }, 500L)

              }
            }
            "article" -> {
              data.tagObjs[0].redirection?.id?.let {
                StoryDetailsPhoneFragment.redirected = true
                redirectScheduled = true
                handler.postDelayed({
                  openStoryDetails(it)
                }, 500L)
              }
            }
          }
        }
      }
    }
  }

  private fun openStoryDetails(storyId: String) {
    // Each redirect target clears both flags before navigating, so later feeds can redirect again.
    StoryDetailsPhoneFragment.redirected = false
    redirectScheduled = false
    ChildScreenOpener.openStoryDetailsRemoveLastFragment(context as MainActivity, storyId, false)
  }

  private fun openTopicRedirect(storyId: String, data: StoriesResponse) {
    StoryDetailsPhoneFragment.redirected = false
    redirectScheduled = false
    ChildScreenOpener.openTopicFeedRemoveLastFragment(context as MainActivity, storyId,
      data.tagObjs[0].redirection?.name, false)
  }

  private fun openHomeRedirect() {
    StoryDetailsPhoneFragment.redirected = false
    redirectScheduled = false
    (requireActivity() as MainActivity).replaceFragmentAndClearStack(TopStoriesFeedFragment::class.java)
  }

  override fun getInput(): TopicFeedParameters? {
    // The search bar is shown only for the FilmReviews topic and hidden for every other topic.
    if (topicId == "FilmReviews") {
      with(ExtensionFunctions) { requireView().findViewById<FrameLayout>(R.id.search).visible() }
    } else {
      with(ExtensionFunctions) { requireView().findViewById<FrameLayout>(R.id.search).gone() }
    }

    if (!topicId.contains("reporters/")) {
      // Non-reporter topics get a suffix, for example "Sports" becomes "Sports_mobile".
      return TopicFeedParameters(topicId + "_mobile", isFromDeepLink)
    }else{
      val toolbar = requireView().findViewById<APToolbarUnderStatusBar>(R.id._toolbar)
      toolbar.menu.removeItem(R.id.action_add)
      toolbar.menu.removeItem(R.id.action_share)
      // Reporter feeds use the raw topicId and lose the add and share menu items.
      return TopicFeedParameters(topicId)
    }
  }

  public override fun showData(data: StoriesResponse) {
    // A new load clears the search text and the history month and day before rebuilding.
    requireView().findViewById<EditText>(R.id._et_search_input).text.clear()
    viewModel.selectedMonth = 0
    viewModel.selectedDay = 0
    setData(data)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    when (requestCode) {
      // Add-topic popup closed
      ScreenRequestCodes.TOPIC_FEED_OPEN_ADD_TOPIC_POPUP -> {
        // Resetting to NULL lets the account's favorites alone decide whether the add button
        // stays.
        selectedOverride = TopicsFragment.SelectedOverride.NULL
        updateToolbarAddButton()
      }
      // Poll week selected
      ScreenRequestCodes.TOPIC_FEED_OPEN_SELECT_WEEK -> {
        // The dialog returns the chosen label, which is turned back into a week number here.
        val weekSelected = data?.getStringExtra("MessageDialogActivity.selectedValue")
        if (weekSelected != null && pollCardId != null) {
          showLoading()
          viewModel.getPollFilters(pollCardId!!, weekSelected.toInt())
        }
      }
      // Poll voter selected
      ScreenRequestCodes.TOPIC_FEED_OPEN_SELECT_VOTER -> {
        val voterSelected = data?.getStringExtra("MessageDialogActivity.selectedValue")
        if (voterSelected != null && pollCardId != null) {
          showLoading()
          viewModel.getPollFilters(pollCardId!!, voterSelected)
        }
      }
    }
  }

  override fun onVoterFilterClicked(availableVoters: List<Voter>, adapterPosition: Int, cardId: String?) {
    pollPosition = adapterPosition
    pollCardId = cardId

    // Names are copied in order and the "all voters" label goes first, for example [A, B] becomes
    // [all voters, A, B]; the chosen string is passed to getPollFilters unchanged.
    val voters = ArrayList<String>(availableVoters.size)
    for (voter in availableVoters) {
      voters.add(voter.name.toString())
    }
    voters.add(0, getString(R.string.all_voters))

    ScreenOpener.openSelectorMessageDialog(
        this,
        ScreenRequestCodes.TOPIC_FEED_OPEN_SELECT_VOTER,
        getString(R.string.voter), voters
    )
  }

  override fun onWeekFilterClicked(availableWeeks: List<Int>, adapterPosition: Int, cardId: String?) {
    pollPosition = adapterPosition
    pollCardId = cardId

    val title: String = getString(R.string.week)
    // Week numbers become labels, for example [1, 2, 3] becomes ["1", "2", "3"], and are parsed
    // back in onActivityResult.
    val weeks = ArrayList<String>(availableWeeks.size)
    for (availableWeek in availableWeeks) {
      weeks.add(availableWeek.toString())
    }
    ScreenOpener.openSelectorMessageDialog(this, ScreenRequestCodes.TOPIC_FEED_OPEN_SELECT_WEEK, title, weeks)
  }

  /**
   * Picks at most one hero, in this order: sports details, title and description, hero image URL
   * only, title only, sponsor logo only. With none of these no hero is added, and customizeToolbar
   * then applies headerHeight as the list's top margin.
   */
  private fun addHeroItem(tagObj: TagObject) {
    if (tagObj.teamDetails != null) {
      adapter.add(TopicHeroSportsItem(tagObj))
    } else if (!tagObj.title.isNullOrBlank() && !tagObj.description.isNullOrBlank()) {
      if (tagObj.hasImage()) {
        adapter.add(TopicHeroImgAndTextItem(tagObj))
      } else {
        adapter.add(TopicHeroNoImageItem(tagObj))
      }
    } else if (!tagObj.heroImageURL.isNullOrBlank()) {
      adapter.add(TopicHeroImgItem(tagObj))
    } else if (!tagObj.title.isNullOrBlank()) {
      // Case when it is only Title
      if (tagObj.hasImage()) {
        adapter.add(TopicHeroImgAndTextItem(tagObj))
      } else {
        adapter.add(TopicHeroNoImageItem(tagObj))
      }
    }
    else if (!tagObj.sponsorLogo.isNullOrBlank()) {
      adapter.add(TopicHeroSponsorOnlyItem(tagObj))
    }
  }

  private fun addTodayInHistoryItem(tagObj: TagObject) {
    if (tagObj.id.contains("TodayInHistory", true)) {
      // Stored only the first time, so later rebuilds keep using this tag through setData's
      // precedence check.
      if (viewModel.tagObj == null) {
        viewModel.tagObj = tagObj
      }
      adapter.add(HistoryDateSelectItem(this, viewModel))
    }
  }

  // Applies a poll filter given as "voter" or "week" in the query params
  private fun applyPollFilterFromUrl() {
    // Returns with nothing done when there is no data, no poll card or no query params.
    val cards = viewModel.data.value?.cards ?: return
    val pollCard = cards.firstOrNull { it.cardType == CardType.POLL }
    if (pollCard == null || queryParams.isBlank()) {
      return
    }
    val uri = Uri.parse(queryParams)
    val voter = uri.getQueryParameter("voter")
    // A voter filter wins over a week filter when both are present.
    if (voter != null) {
      pollCardId = pollCard.id
      pollPosition = adapter.getPollPosition()
      showLoading()
      viewModel.getPollFilters(pollCardId!!, voter)
      return
    }
    val week = uri.getQueryParameter("week")
    if (week != null) {
      // A week value that is not an integer ends the method silently; a value of 3 requests
      // getPollFilters(poll card id, 3).
      val weekNumber = try {
        week.toInt()
      } catch (e: Exception) {
        return
      }
      pollCardId = pollCard.id
      pollPosition = adapter.getPollPosition()
      showLoading()
      viewModel.getPollFilters(pollCardId!!, weekNumber)
    }
  }

  private fun hasNoHeroImage(): Boolean {
    // Casts item 0, so callers must first check that it is a TopicHeroItem, as onScrollChanged
    // does.
    val hero: TopicHeroItem = (adapter.getItem(0) as TopicHeroItem)
    return TextUtils.isEmpty(hero.getImageUrl()) && hero.getSlideShowData() == null
  }

  fun onScrollChanged() {
    val recyclerView = requireView().findViewById<RecyclerView>(R.id._recycler_view)
    val toolbar = requireView().findViewById<APToolbarUnderStatusBar>(R.id._toolbar)
    val layoutManager = recyclerView.layoutManager
    val scrollingLayoutManager = layoutManager as LinearLayoutManager
    val firstVisiblePosition = scrollingLayoutManager.findFirstVisibleItemPosition()

    if (firstVisiblePosition == 0 && adapter.getItemCount() > 0) {
      if (adapter.getItem(0) is TopicHeroItem) {
        val top = (scrollingLayoutManager.findViewByPosition(0)?.top ?: 0)
        val hero: TopicHeroItem = (adapter.getItem(0) as TopicHeroItem)
        val imageHeight = hero.getImageHeight(recyclerView.findViewHolderForAdapterPosition(0)!!)

        // The toolbar fades in over the last fifth of the hero's scroll. With imageHeight 1000 and
        // headerHeight 200: top 0 gives 0, top -700 gives 0.375, and top -800 gives 1.
        var fraction: Float = 1 - ((imageHeight + top).toFloat() - headerHeight) / (imageHeight.toFloat() - headerHeight)
        fraction -= 0.8f
        fraction *= 5f

        // Clamps the result to the range 0 to 1.
        fraction = if (fraction < 0) 0f else (if (fraction > 1) 1f else fraction)

        var defaultEmptyOpacity = 0f
        if (hasNoHeroImage()) {
          defaultEmptyOpacity = 0.001f
        }
        toolbar.setOpacity(this, if (fraction == 0f) defaultEmptyOpacity else fraction)

        // The title shows only once the toolbar has started to fade in.
        toolbar.setTitle(if (fraction == 0f) null else topicName)

        if (!hasNoHeroImage()) {
          hero.onScrollChanged(top, recyclerView.findViewHolderForAdapterPosition(0)!!)
        }

        val tagObj = viewModel.data.value?.tagObjs?.firstOrNull()
        // With no hero image and no tag title, the fade is overridden: the toolbar is fully opaque
        // and titled, with the dark background in dark mode.
        if (hasNoHeroImage() && tagObj?.title.isNullOrEmpty()) {
          toolbar.setOpacity(this, 1.0f)
          toolbar.setTitle(topicName)
          if (DeviceUtils.isDarkMode(requireContext())) {
            toolbar.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.toolbar_background_dark))
          }
        }
        return
      }
    }
    // Used once the hero has scrolled away or when the first item is not a hero.
    toolbar.setOpacity(this, 1f)
    toolbar.setTitle(topicName)
  }

  private val isFromDeepLink: Boolean by lazy {
    arguments?.getBoolean("TopicFeedFragment.isFromDeepLink", false) == true
  }

  private fun populateFeed() {
    // Rebuilds from viewModel.data, not the last setData response, and re-adds only the hero, the
    // factory items and the optional Taboola feed. The reporter, child tags and date picker are
    // not re-added.
    adapter.clear()
    viewModel.data.value?.tagObjs?.firstOrNull()?.let {
      addHeroItem(it)
    }
    FeedItemFactory.addItems(
        this,
        adapter, viewModel.data.value!!, true,
        requireView().findViewById<RecyclerView>(R.id._recycler_view), showNotifications, topicName, true, FeedItemFactory.HUB)
    val tagObj = viewModel.data.value?.tagObjs?.firstOrNull()
    if (tagObj != null && tagObj.showTaboolaFeed == true)
      adapter.add(TaboolaFeedRecyclerItem(tagObj.id))

    adapter.notifyDataSetChanged()
    customizeToolbar()
  }

  private fun searchMovies(textView: TextView, actionId: Int): Boolean {
    // Acts only on the search action with a non-blank trimmed query; returning false leaves the
    // editor action unconsumed.
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      val query = textView.text.toString().trim()
      if (query.isNotEmpty()) {
        requireView().findViewById<EditText>(R.id._et_search_input)?.let {
          KeyboardUtils.closeKeyboard(it)
        }
        showLoading()
        viewModel.getMovies(query)
      }
    }
    return false
  }

  private fun reportScreenView() {
    // Skipped while topicName is empty; setData calls it again once a name is known.
    if (!topicName.isNullOrEmpty()) {
      Analytics.reportScreenTopicFeed(topicName!!)
    }
  }

  private fun updateToolbarAddButton() {

    // The add button is removed for favorites when no override is set, or whenever the override is
    // TRUE; nothing here puts it back.
    if (AccountManager.account?.isFavoriteTag(topicId) == true && selectedOverride == TopicsFragment.SelectedOverride.NULL) {
      requireView().findViewById<APToolbarUnderStatusBar>(R.id._toolbar).menu.removeItem(R.id.action_add)
    } else if (selectedOverride == TopicsFragment.SelectedOverride.TRUE) {
      requireView().findViewById<APToolbarUnderStatusBar>(R.id._toolbar).menu.removeItem(R.id.action_add)
    }
  }

  private var selectedOverride: TopicsFragment.SelectedOverride = TopicsFragment.SelectedOverride.NULL

}
