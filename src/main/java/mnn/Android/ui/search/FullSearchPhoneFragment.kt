/*
 * Phone layout of full search: renders a response as up to three sections (topics, stories,
 * reporters) in one linear recycler list. A search submitted from the keyboard clears the list,
 * resets the section toggles and posts the trimmed term. onSuccess rebuilds the list from the
 * response and passes each section its short-list and expanded flags, with this fragment as click
 * listener. Header clicks flip those flags by view tag, and the flags are read only when onSuccess
 * next builds the sections.
 */
package mnn.Android.ui.search

import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView


import mnn.Android.R
import mnn.Android.api.SettingsManager
import mnn.Android.api.data.FullSearchResponse
import mnn.Android.ui.KeyboardUtils
import mnn.Android.ui.UiUtils

import si.garratia.inuit.android.serverapi.NoContentException
import si.garratia.inuit.android.ui.recyclerview.RecyclerViewAdapter

class FullSearchPhoneFragment : FullSearchFragment(), View.OnClickListener {
    /**
     * Created in onViewCreated; submitSearch and onSuccess both use it, so neither may run before
     * the view exists.
     */
    private lateinit var adapter: RecyclerViewAdapter
    /**
     * Per-section display flags. All are true at start and after each new search, and each is
     * handed to its section in onSuccess.
     */
    private var showTopicShortList = true
    private var showStoryShortList = true
    private var showReporterShortList = true
    private var showTopicExpanded = true
    private var showStoryExpanded = true
    private var showReporterExpanded = true

    /**
     * onClick matches the clicked view's tag against these strings, so views wired to this
     * listener must carry one of them.
     */
    private val topicShortListTag = "TOPIC_SHORT_LIST"
    private val storyShortListTag = "STORY_SHORT_LIST"
    private val reporterShortListTag = "REPORTER_SHORT_LIST"
    private val topicExpandTag = "TOPIC_EXPAND"
    private val storyExpandTag = "STORY_EXPAND"
    private val reporterExpandTag = "REPORTER_EXPAND"

    override fun onCreateViewEx(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_full_search_phone, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = UiUtils.setupLinearRecyclerView(requireContext(), _recycler_view)
        _et_search_input.setOnEditorActionListener { textView: TextView, actionId, event -> submitSearch(textView, actionId, event) }
    }

    private fun submitSearch(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the search action posts. The function returns true for every action, so the field
        // reports all editor actions as handled.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val searchTerm = textView.text.toString().trim()
            if (searchTerm.isNotEmpty()) {
                hideError()
                // The list is emptied and redrawn before the request so old results are not shown
                // next to the new term.
                adapter.clear()
                adapter.notifyDataSetChanged()
                resetToggles()

                _et_search_input?.let { KeyboardUtils.closeKeyboard(it) }

                postData(searchTerm)
            }
            return true
        }
        return true
    }

    private fun resetToggles() {
        showTopicShortList = true
        showStoryShortList = true
        showReporterShortList = true
        showTopicExpanded = true
        showStoryExpanded = true
        showReporterExpanded = true
    }

    override fun onClick(v: View) {
        val clicked = v.tag.toString()
        when (clicked) {
            // A tag matching none of the six branches changes nothing.
            topicShortListTag -> showTopicShortList = !showTopicShortList
            storyShortListTag -> showStoryShortList = !showStoryShortList
            reporterShortListTag -> showReporterShortList = !showReporterShortList
            topicExpandTag -> showTopicExpanded = !showTopicExpanded
            storyExpandTag -> showStoryExpanded = !showStoryExpanded
            reporterExpandTag -> showReporterExpanded = !showReporterExpanded
        }
    }

    override fun onSuccess(data: FullSearchResponse) {
        super.onSuccess(data)
        // Clearing first keeps repeated responses, such as the cached replay followed by a fresh
        // one, from stacking duplicate sections.
        adapter.clear()
        // An empty field falls back to SettingsManager.lastSearchTerm for filtering and for the
        // story section.
        val searchTerm = if (_et_search_input.text.toString().isNotEmpty()) {
            _et_search_input.text.toString()
        } else {
            SettingsManager.lastSearchTerm
        }

        // A tag result is kept only if its name contains the percent-decoded term, ignoring case.
        // For example, "sport%20news" decodes to "sport news" and keeps a tag named "Sport News
        // Daily". A null tag list leaves resultList null, so no topic section is added.
        val resultList = data.tagResults?.filter { it.name.contains(Uri.decode(searchTerm), ignoreCase = true) }

        resultList?.let {
            if (it.isNotEmpty()) {
                adapter.add(SearchFeedMainItem(it, null, null, showTopicShortList, showTopicExpanded, this@FullSearchPhoneFragment))
            }
        }

        if (!data.feedResults.isNullOrEmpty()) {
            // Only the story section receives the search term, for its items to pass on.
            adapter.add(SearchFeedMainItem(null, data.feedResults, null, showStoryShortList, showStoryExpanded, this@FullSearchPhoneFragment, searchTerm))
        }

        if (data.authorResults?.isNotEmpty() == true) {
            adapter.add(SearchFeedMainItem(null, null, data.authorResults, showReporterShortList, showReporterExpanded, this@FullSearchPhoneFragment))
        }

        // No content only when the matching tags, the story results and the reporter results came back empty
        if (resultList != null && resultList.isEmpty() && data.feedResults != null && data.feedResults.isEmpty() && data.authorResults.isNullOrEmpty()) {
            // Reporter matches alone do not show the no-content error; a null tag or story list
            // never counts as empty.
            showError(NoContentException())
        } else {
            // Any result, or a null tag or story list, turns off keyboard-on-load for later view
            // creations.
            openKeyboardOnLoad = false
        }

        // One full refresh after all the adds redraws every section together.
        adapter.notifyDataSetChanged()
    }
}

// View look-ups of the fragment_full_search_phone layout (formerly Kotlin synthetic properties).
private val androidx.fragment.app.Fragment._et_search_input: android.widget.EditText get() = requireView().findViewById(mnn.Android.R.id._et_search_input)
private val androidx.fragment.app.Fragment._recycler_view: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(mnn.Android.R.id._recycler_view)
