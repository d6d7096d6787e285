/*
 * Shows a vertical pager of full-screen video pages, one per JW video in each playlist handed to
 * onVideoStateChange. onAttach fills the injected services, onViewCreated builds the adapter and
 * starts collecting, and onVideoStateChange does nothing until that adapter exists. The screen
 * stays on from onResume until onDestroyView, which also detaches the adapter and drops the
 * binding.
 */
package com.torvalix.app.ui.video.vertical

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import com.torvalix.app.core.common.model.video.JwVideoModel
import com.torvalix.app.core.common.model.video.VideoModel
import net.sydalor.android.listitems.FullScreenVideoItem
import net.sydalor.android.adapters.VerticalVideosAdapter
import net.sydalor.android.appdi.AppComponent
import net.sydalor.android.appdi.InjectedApplication
import net.sydalor.android.articlefeed.ArticleSyncer
import net.sydalor.android.databinding.FragmentVerticalVideosBinding
import net.sydalor.android.logging.LogTree
import net.sydalor.android.promote.FeaturePromoteManager
import net.sydalor.android.videos.ShareVideoAction
import net.sydalor.android.videos.VerticalVideosBackListener
import net.sydalor.android.videos.VerticalVideosStateCollector
import net.sydalor.android.videos.VideoCallback
import net.sydalor.android.video.VideoScreenHolder
import net.sydalor.android.video2.VideoViewModel

@AndroidEntryPoint
internal class VerticalVideosFragment : Fragment() {
    @JvmField
    var binding: FragmentVerticalVideosBinding? = null
    /**
     * Scoped to the activity, so the adapter works on the same VideoViewModel instance as the
     * activity.
     */
    internal val viewModel by activityViewModels<VideoViewModel>()

    @Inject
    lateinit var analytics: ArticleSyncer

    @Inject
    lateinit var appConfig: VideoScreenHolder

    @Inject
    lateinit var cacheStore: FeaturePromoteManager
    /**
     * onVideoStateChange casts this value to Int as the start page, so any other type throws
     * ClassCastException there.
     */
    private val args by lazy(VideoCallback(this, 0))
    private var videoAdapter: VerticalVideosAdapter? = null

    /** Fills the injected fields from the application's component, as Hilt's generated base did. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException unless the application is an InjectedApplication whose
        // provided data is an AppComponent.
        val component = (context.applicationContext as InjectedApplication).provideData() as AppComponent
        analytics = component.articleSyncerProvider.get() as ArticleSyncer
        appConfig = component.videoScreenHolderProvider.get() as VideoScreenHolder
        cacheStore = component.featurePromoteManagerProvider.get() as FeaturePromoteManager
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        return FragmentVerticalVideosBinding.inflate(inflater, container, false)
            .also { this.binding = it }.root
    }

    override fun onResume() {
        super.onResume()
        LogTree.tag("FragmentLifecycle")
        LogTree.onScreenResumed()
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.backButton?.setOnClickListener(VerticalVideosBackListener(this))

        val adapter = VerticalVideosAdapter(viewModel)
        videoAdapter = adapter

        binding?.viewPager?.adapter = adapter

        // lifecycleScope follows the fragment rather than its view, so this job ends only when the
        // fragment is destroyed.
        lifecycleScope.launch(block = VerticalVideosStateCollector(this, null, 1))
    }

    /** Collects the playlist state into the pager while the view is started (the job of kind 0). */
    internal suspend fun collectVideos() {
        // coroutineScope suspends until the launched collector finishes or is cancelled, so
        // collectVideos does not return before then.
        coroutineScope {
            launch(block = VerticalVideosStateCollector(this@VerticalVideosFragment, null, 0))
        }
    }

    /**
     * The playlist a tapped video card published ([appConfig]'s playlist) fills the pager with
     * one full-screen page a JW video: bookmarking through
     * [analytics], sharing through the share chooser, the player bound to the view's lifecycle. The
     * first fill opens the page of the start position argument.
     */
    internal fun onVideoStateChange(playlist: List<VideoModel>) {
        // Null before onViewCreated, so playlists arriving earlier are dropped.
        val adapter = videoAdapter ?: return
        // An empty list keeps the current pages instead of clearing them.
        if (playlist.isEmpty()) return
        // Read before update: a first playlist of 3 videos sees 0 items and jumps to the start
        // page, while the next sees 3 and keeps the user's page. If no model is a JW video, the
        // count stays 0 and the next fill still counts as first.
        val firstFill = adapter.itemCount == 0
        adapter.update(
            playlist.filterIsInstance<JwVideoModel>().map { video ->
                FullScreenVideoItem(
                    analytics, video, ShareVideoAction(this), viewLifecycleOwner,
                    VideoCallback(this, 1), requireActivity(), cacheStore,
                )
            }
        )
        if (firstFill) {
            // Passing false jumps straight to the page without scrolling through the pages before
            // it.
            binding?.viewPager?.setCurrentItem(args as Int, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter first lets the pager release its pages before the binding is
        // dropped.
        binding?.viewPager?.adapter = null
        binding = null
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
