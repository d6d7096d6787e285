package com.torvalix.app.ui.topstories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.torvalix.app.activity.MainActivity
import com.torvalix.app.core.common.model.graphql.KitchenSinkData
import com.torvalix.app.core.common.model.graphql.KitchenSinkDataType
import com.torvalix.app.core.common.model.theme.ColorTheme
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mnn.Android.R
import net.sydalor.android.adtracing.TraceSink
import net.sydalor.android.articlefeed.HiltMultiFragmentBase
import net.sydalor.android.callbacks.NavigationHelper
import net.sydalor.android.fanout.AnalyticsDispatcher
import net.sydalor.android.flags.RemoteFlags
import net.sydalor.android.listitems.KitchenSinkListItem
import net.sydalor.android.logging.LogTree
import net.sydalor.android.promote.FeaturePromoteManager
import net.sydalor.android.stories.TopStoriesSource
import net.sydalor.android.video.VideoScreenHolder
import net.sydalor.android.viewbinding.FragmentPageBinding

/**
 * The home feed, the first tab of the main screen: the stories of the home page under
 * pull-to-refresh. Its injected fields are filled by [HiltMultiFragmentBase] (variant 1).
 */
class TopStoriesFragment : HiltMultiFragmentBase(1) {

    lateinit var analyticsManager: AnalyticsDispatcher

    lateinit var videoScreenHolder: VideoScreenHolder

    lateinit var traceSink: TraceSink

    lateinit var screenHelper: NavigationHelper

    lateinit var topStoriesSource: TopStoriesSource

    lateinit var contentHelper: NavigationHelper

    lateinit var featurePromoteManager: FeaturePromoteManager

    /** Null while the fragment has no view. */
    @JvmField
    var binding: FragmentPageBinding? = null

    @JvmField
    val adapter = GroupAdapter<GroupieViewHolder>()

    /** The feed entries last shown. */
    @JvmField
    var items: List<KitchenSinkData>? = null

    private var loadJob: Job? = null

    /**
     * Set when the last load of the feed failed (offline at the start, say); the main screen
     * loads it again once its start-up checks are done.
     */
    @JvmField
    var refreshPending = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val pageBinding = FragmentPageBinding.inflate(inflater, container)
        binding = pageBinding
        return pageBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pageBinding = binding ?: return
        pageBinding.textTitle.text = getString(R.string.title_top_news)
        pageBinding.recycler.adapter = adapter
        pageBinding.refresh.setOnRefreshListener { loadStories() }
        items?.let { bindFeed(it) } ?: loadStories()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loadJob?.cancel()
        binding = null
    }

    /** Fetches the home page again and shows its stories; a newer load replaces a running one. */
    fun loadStories() {
        loadJob?.cancel()
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            binding?.refresh?.isRefreshing = true
            try {
                bindFeed(topStoriesSource.load())
                refreshPending = false
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A failed load keeps what is shown; pulling down tries again.
                refreshPending = true
                LogTree.error()
            } finally {
                binding?.refresh?.isRefreshing = false
            }
        }
    }

    /** One row for each story: a module's own stories in its place, a plain story as it is. */
    fun bindFeed(modules: List<KitchenSinkData>) {
        items = modules
        val dark = (activity as? MainActivity)?.colorTheme == ColorTheme.NIGHT
        val stories = modules.flatMap { module ->
            val children = module.items
            if (module.dataType == KitchenSinkDataType.CONTAINER && !children.isNullOrEmpty()) children else listOf(module)
        }.filter { it.dataType == KitchenSinkDataType.DATA && it.url.isNotEmpty() }
        adapter.clear()
        adapter.addAll(stories.mapIndexed { position, story ->
            KitchenSinkListItem(requireContext(), story, dark, null, position, null, null)
        })
    }

    companion object {
        /** The donation line of the feed shows while the remote configuration offers donations. */
        @JvmStatic
        fun updateDonationVisibility(fragment: TopStoriesFragment) {
            val pageBinding = fragment.binding ?: return
            pageBinding.topStoriesDonate.visibility = if (RemoteFlags.donationEnabled == true) View.VISIBLE else View.GONE
        }

        /** Ids of the modules whose impression was tracked in this session. */
        @JvmField
        val seenStoryIds = LinkedHashSet<String>()

        /** The modules tracked in this session, by id. */
        @JvmField
        val seenStoryMap = HashMap<String, Any>()

        @JvmField
        val trackedItems = LinkedHashSet<String>()

        @JvmField
        val trackedKeys = LinkedHashSet<String>()

        @JvmField
        val displayedKeys = LinkedHashSet<String>()
    }
}
