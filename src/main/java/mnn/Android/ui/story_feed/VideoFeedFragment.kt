/*
 * Shows the video feed. It gives its view model the "videos_mobile" input, rebuilds the adapter
 * from each response, and switches to the "feed/videos" request when the view model's fallback
 * flag becomes true. The toolbar offers search and share, and the refresh layout gets a top margin
 * so it sits below the status bar and toolbar.
 */
package mnn.Android.ui.story_feed

import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.LifecycleOwner
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mnn.Android.R
import mnn.Android.api.data.story.StoriesResponse
import mnn.Android.api.tasks.VideoParameters
import mnn.Android.ui.ChildScreenOpener
import mnn.Android.ui.ScreenOpener
import mnn.Android.ui.UiUtils
import mnn.Android.ui.main.MainActivity
import mnn.Android.ui.recycler.FeedItemFactory

/**
 * Fragment that displays the video feed.
 */

class VideoFeedFragment : BaseFeedFragment<VideoParameters, StoriesResponse, VideoFeedViewModel>() {
    override fun getInput(): VideoParameters {
        return VideoParameters("videos_mobile")
    }

    /**
     * Clears first so a refresh replaces the list instead of appending to it; HUB is passed as
     * jwAdCheck.
     */
    override fun showData(data: StoriesResponse) {
        adapter.clear()
        FeedItemFactory.addItems(
            this@VideoFeedFragment, adapter, data,
            jwAdCheck = FeedItemFactory.HUB
        )
        adapter.notifyDataSetChanged()
    }

    override fun getToolbarTitle() = getString(R.string.main_title_video)
    override fun getToolbarMenuResId() = R.menu.fragment_video_feed

    /**
     * Returns true for search and share; any other item goes to the base class, and its answer is
     * returned. Share uses the first tag object of the current data, which is null when there is
     * no data or no tags.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        var result = true
        when (item.itemId) {
            R.id.action_search -> ChildScreenOpener.openSearch(
                (activity as MainActivity)
            )
            R.id.action_share -> ScreenOpener.openShareChooser(
                requireActivity(), viewModel?.data?.value?.tagObjs?.firstOrNull()
            )
            else -> result = super.onMenuItemClick(item)
        }
        return result
    }

    override fun observeViewModel(lifecycleOwner: LifecycleOwner) {
        super.observeViewModel(lifecycleOwner)
        viewModel?.fallback?.observe(lifecycleOwner, ::onFallbackChanged)
    }

    /**
     * Only true starts the fallback request; false and null are ignored.
     */
    private fun onFallbackChanged(b: Boolean?) {
        if(b == true){
            viewModel?.getAfsVideo()
        }
    }

    override fun customizeToolbar() {
        UiUtils.setViewMargin(
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout),
            top = UiUtils.statusBarAndToolbarHeight
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageName("Video")
    }
}
