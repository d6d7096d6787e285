package mnn.Android.ui.search

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo


import mnn.Android.R
import mnn.Android.api.SettingsManager
import mnn.Android.api.data.FullSearchResponse
import mnn.Android.api.data.story.TagObject
import mnn.Android.ui.KeyboardUtils
import mnn.Android.ui.UiUtils

import si.garratia.inuit.android.serverapi.NoContentException
import si.garratia.inuit.android.ui.recyclerview.RecyclerViewAdapter

class FullSearchTabletFragment : FullSearchFragment() {

    private lateinit var storyAdapter: RecyclerViewAdapter
    private lateinit var topicAdapter: RecyclerViewAdapter

    override fun onCreateViewEx(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_full_search_tablet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        topicAdapter = UiUtils.setupLinearRecyclerView(requireContext(), _topics_recycler_view)
        storyAdapter = UiUtils.setupLinearRecyclerView(requireContext(), _stories_recycler_view)

        _et_search_input.setOnEditorActionListener { v, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                // Input that is blank after trimming starts no search, leaving the current results
                // on screen.
                val searchedString = v.text.toString().trim()
                if (searchedString.isNotEmpty()) {
                    hideError()
                    // Both lists are emptied before posting so the previous query's results don't
                    // show while the new one loads.
                    topicAdapter.clear()
                    topicAdapter.notifyDataSetChanged()
                    storyAdapter.clear()
                    storyAdapter.notifyDataSetChanged()
                    _et_search_input?.let { et ->
                        KeyboardUtils.closeKeyboard(et)
                    }
                    postData(searchedString)
                }

            }
            // The action is always reported as handled, so the IME's default handling of other
            // actions is skipped too.
            true
        }
    }

    override fun onSuccess(data: FullSearchResponse) {
        super.onSuccess(data)
        _tv_topics_title.visibility = View.VISIBLE
        _tv_stories_title.visibility = View.VISIBLE

        topicAdapter.clear()
        storyAdapter.clear()

        val etSearchInputString = _et_search_input.text.toString()
        // An empty input box falls back to the stored last search term, so results restored
        // without a typed query still have a term to filter and highlight with.
        val searchString = if (etSearchInputString.isNotEmpty()) {
            etSearchInputString
        } else {
            SettingsManager.getLastSearchTerm()
        }

        // Only tags whose name contains the decoded search term are listed, compared without case;
        // the term is decoded first, so an encoded space in it still matches a space in a tag
        // name.
        val tagResults = data.tagResults?.filter { tag: TagObject ->  tag.name.contains(Uri.decode(searchString), ignoreCase = true) }
        if (null != tagResults && tagResults.isNotEmpty()) {
            for (item in tagResults) {
                topicAdapter.add(FullSearchTopicItem(item))
            }
        }

        val cardResults = data.feedResults
        if (null != cardResults && cardResults.isNotEmpty()) {
            for (item in cardResults) {
                storyAdapter.add(FullSearchStoryItem(item, searchString))
            }
        }

        // The error shows only when both lists are present and empty; a null list makes its check
        // false, so a response with null tags and empty stories shows blank lists with no error.
        if (true == tagResults?.isEmpty() && true == data.feedResults?.isEmpty()) {
            _tv_stories_title.visibility = View.GONE
            _tv_topics_title.visibility = View.GONE
            showError(NoContentException())
        } else {
            // Once results are shown, the keyboard is not reopened when the screen loads again.
            openKeyboardOnLoad = false
        }

        topicAdapter.notifyDataSetChanged()
        storyAdapter.notifyDataSetChanged()
    }

    override fun onFailure(exception: Throwable) {
        super.onFailure(exception)

        _tv_stories_title.visibility = View.GONE
        _tv_topics_title.visibility = View.GONE
    }
}

// View look-ups of the fragment_full_search_tablet layout (formerly Kotlin synthetic properties).
private val androidx.fragment.app.Fragment._et_search_input: android.widget.EditText get() = requireView().findViewById(mnn.Android.R.id._et_search_input)
private val androidx.fragment.app.Fragment._stories_recycler_view: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(mnn.Android.R.id._stories_recycler_view)
private val androidx.fragment.app.Fragment._topics_recycler_view: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(mnn.Android.R.id._topics_recycler_view)
private val androidx.fragment.app.Fragment._tv_stories_title: android.widget.TextView get() = requireView().findViewById(mnn.Android.R.id._tv_stories_title)
private val androidx.fragment.app.Fragment._tv_topics_title: android.widget.TextView get() = requireView().findViewById(mnn.Android.R.id._tv_topics_title)
