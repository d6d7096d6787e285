/*
 * Shows a video screen made of a JW Player view, a toolbar with bookmark and share buttons, and a
 * list fed by an activity-scoped VideoViewModel. Hilt's fragment wiring is written out by hand.
 * Either onAttach overload builds the component context wrapper and then pulls four dependencies
 * from the generated component, and this must finish before onViewCreated uses them. onCreateView
 * resolves every required view into the binding, onViewCreated wires player listeners, observers
 * and click handlers onto it, and onDestroyView drops it. Orientation changes re-run the list
 * layout, while onResume and onPause handle screen tracking, the volume stream and the
 * keep-screen-on flag.
 */
package com.torvalix.app.ui.video.player

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.media.AudioManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.torvalix.app.application.MyApplication
import com.torvalix.app.core.common.model.firebase.featurepromote.FeaturePromoteTarget
import com.torvalix.app.core.common.model.screen.CurrentScreen
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView
import com.torvalix.app.core.libs.onesignal.utils.ScreenView
import com.torvalix.app.core.storage.db.paper.screen.CurrentScreenBook
import com.torvalix.app.models.NavState
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.view.JWPlayerView
import net.sydalor.android.youtube3.YouTubePlayerHolder
import com.lansano.otpublishers.headless.databinding.b
import com.lansano.otpublishers.headless.databinding.f
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mnn.Android.R
import net.sydalor.android.adliteconfig.AdLiteConfig
import net.sydalor.android.fanout.AnalyticsDispatcher
import net.sydalor.android.badges.FeaturePromoteHelper
import net.sydalor.android.articlefeed.ArticleSyncer
import net.sydalor.android.articlefeed.CallbackForwarder
import net.sydalor.android.jwpcontrols.JwpControlsView
import net.sydalor.android.videoplayer.OrientationChangeListener
import net.sydalor.android.videoplayer.PlayerDetailsCallback
import net.sydalor.android.videoplayer.PlayerButtonClickListener
import net.sydalor.android.videoplayer.PlayerControllerBinder
import net.sydalor.android.appdi.AppComponent
import net.sydalor.android.promote.FeaturePromoteManager
import net.sydalor.android.videoplayer.FullscreenBackCallback
import net.sydalor.android.player3.CompletionHandler
import net.sydalor.android.player3.KeepScreenOnSetter
import net.sydalor.android.logging.LogTree
import net.sydalor.android.tasks3.WelredorHolder
import net.sydalor.android.donation.DonationPromptTracker
import com.xwray.groupie.GroupieAdapter
import net.sydalor.android.video.VideoScreenHolder
import net.sydalor.android.routing.AppRoutes
import net.sydalor.android.tracking.sendScreenView
import net.sydalor.android.video2.VideoViewModel
import org.greenrobot.eventbus.EventBus

/**
 * Implements GeneratedComponentManager so Hilt can ask this fragment for its component through
 * generatedComponent().
 */
class PlayerDetailsFragment : Fragment(), GeneratedComponentManager<Any> {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the `!!` reads in onViewCreated and
     * updateLayoutForOrientation are valid only while the view exists.
     */
    @JvmField
    var binding: f? = null

    @Inject
    lateinit var dataStore: ArticleSyncer

    @Inject
    lateinit var analyticsManager: AnalyticsDispatcher

    @Inject
    lateinit var videoState: VideoScreenHolder

    @Inject
    lateinit var featurePromoteManager: FeaturePromoteManager

    /**
     * Only read in onDestroyView, through a null-checked call, so it may stay null.
     */
    var consentHelper: YouTubePlayerHolder? = null
    /**
     * Created with the fragment rather than with its view, so the same adapter is attached again
     * whenever the view is rebuilt.
     */
    val videoAdapter : GroupieAdapter = GroupieAdapter()
    val videoPath = "/video"
    /**
     * Rebuilt and added to the player view at the end of every onViewCreated.
     */
    var StopPlaybackDoItems: JwpControlsView? = null
    /**
     * Filled in onCreateView with an as? cast, so it is null when the application is not a
     * MyApplication.
     */
    var myApplication : MyApplication? = null
    var uiProperty: YouTubePlayerHolder? = null
    @JvmField
    var isVideoVisible = false
    var isFullscreen = false
    var isPlaying = false
    /** The playlist's autoStart and muteOnStart, as the last load gave them; the player reads them when ready. */
    @JvmField
    var hasBeenInjected = false
    @JvmField
    var isPaused = false
    /** The no-connection snackbar while it shows; a successful load dismisses it. */
    var playerController: com.google.android.material.snackbar.Snackbar? = null
    /**
     * Both delegates ask activityViewModels for the same type with the default key, so they
     * resolve to one activity-scoped instance; videoViewModel below returns this one.
     */
    val playerDetailsViewModel by activityViewModels<VideoViewModel>()
    val videosViewModel by activityViewModels<VideoViewModel>()

    // Hilt Lifecycle Boilerplate
    val unsafe: Any = Any()

    /**
     * Hilt's wrapper around the host context; created once by injectViewComponent and handed out
     * by getContext.
     */
    var componentContext: ContextWrapper? = null
    /**
     * The check fails when the fragment is attached again to a different activity, because the
     * wrapper built for the first activity would otherwise be reused.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val components = componentContext
        Preconditions.checkState(
            components == null || FragmentComponentManager.findActivity(components) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        injectViewComponent()
        injectIfNecessary()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectViewComponent()
        injectIfNecessary()
    }

    /**
     * Builds the wrapper only on the first call, and also stores the FragmentGetContextFix flag
     * that getContext reads.
     */
    fun injectViewComponent() {
        if (componentContext == null) {
            val superContext = super.getContext()
            componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
            isContextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Before attach this returns null unless the fix flag was set; otherwise it returns the Hilt
     * wrapper instead of the raw host context, so lookups through it see the fragment's component.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !isContextAttached) {
            return null;
        }
        injectViewComponent();
        return componentContext;
    }

    var isContextAttached: Boolean = false

    /** @suppress  */
    @JvmField
    @Volatile
    var componentLock: FragmentComponentManager? = null

    /**
     * Double-checked locking on the volatile componentLock means at most one
     * FragmentComponentManager is created, even if several threads call this at once.
     */
    override fun generatedComponent(): Any {
        if (componentLock == null) {
            synchronized(unsafe) {
                if (componentLock == null) {
                    componentLock = FragmentComponentManager(this)
                }
            }
        }
        return componentLock!!.generatedComponent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        DonationPromptTracker.trackScreenView(ScreenView.VIDEOS)
        ((binding!!.e as JWPlayerView).b(viewLifecycleOwner) as com.jwplayer.pub.view.StandInPlayer).stop()

        ((binding!!.e as JWPlayerView).b(viewLifecycleOwner) as com.jwplayer.pub.view.StandInPlayer).setControlsVisible(true, false)

        // Runs on the IO dispatcher in the fragment's lifecycleScope, not the view's, so a view
        // rebuild does not cancel it; only the fragment's destruction does.
        lifecycleScope.launch(Dispatchers.IO) {
            ArticleSyncer.sync(dataStore)
        }

        (binding!!.c as ConstraintLayout).setBackgroundColor(
            requireContext().getColor(
                if (WelredorHolder.getCurrentColorTheme().isDarkMode()) R.color.spotlightBackgroundDark
                else R.color.white
            )
        )
        ((binding!!.d as b).d as ImageView).setOnClickListener(PlayerButtonClickListener(this, 0))
        // Pairs each promote target with its toolbar button, and FeaturePromoteHelper marks the
        // button when the manager reports that target as current.
        listOf(
            FeaturePromoteTarget.NavBookmark to (binding!!.d as b).d as ImageView,
            FeaturePromoteTarget.NavShare to (binding!!.d as b).e as ImageView
        ).forEach { (target, view) ->
            FeaturePromoteHelper.bind(view, featurePromoteManager.isCurrentTarget(target))
        }
        // Applies the layout for the orientation at creation time; later changes arrive through
        // onConfigurationChanged.
        updateLayoutForOrientation(resources.configuration.orientation)

        (binding!!.j as RecyclerView).adapter = videoAdapter


        (binding?.i as SwipeRefreshLayout?)?.setBackgroundResource(R.color.black)
        (binding?.i as SwipeRefreshLayout?)?.setOnRefreshListener {
            (binding?.i as SwipeRefreshLayout?)?.isRefreshing = false
        }
        // The observers below differ only in the index passed to PlayerDetailsCallback, which
        // picks the handling for each LiveData.
        videoViewModel.showLoading.observe(
            viewLifecycleOwner,
            CallbackForwarder(4, PlayerDetailsCallback(this, 0))
        )
        // videoDetails gets a second observer below, with index 3, so each emission reaches both
        // callbacks.
        videoViewModel.videoDetails.observe(
            viewLifecycleOwner,
            CallbackForwarder(4, PlayerDetailsCallback(this, 1))
        )

        videoViewModel.relatedVideos.observe(
            viewLifecycleOwner,
            CallbackForwarder(4, PlayerDetailsCallback(this,2))
        )

        ((binding!!.e as JWPlayerView).b(this) as com.jwplayer.pub.view.StandInPlayer).addListener(
            EventType.COMPLETE,
            CompletionHandler(this, 1)
        )
        ((binding!!.e as JWPlayerView).b(this) as com.jwplayer.pub.view.StandInPlayer).addListener(
            EventType.PLAY,
            KeepScreenOnSetter(this, 1)
        )

        // One callback instance is created per view and handed to the fullscreen listener.
        val fullscreenLauncher = FullscreenBackCallback(this);
        ((binding!!.e as JWPlayerView).b(viewLifecycleOwner) as com.jwplayer.pub.view.StandInPlayer).addListener(
            EventType.FULLSCREEN,
            OrientationChangeListener(
                this, fullscreenLauncher
            )
        )

        videoViewModel.videoDetails.observe(
            viewLifecycleOwner,
            CallbackForwarder(4, PlayerDetailsCallback(this, 3))
        )

        ((binding!!.d as b).e as ImageView).setOnClickListener(PlayerButtonClickListener(this, 1))
        // Wrapping the layout's context in Theme_TorvaLix makes the controls view take that theme
        // whatever the host's theme is.
        val currentContext = (binding!!.c as ConstraintLayout).context
        val context = ContextThemeWrapper(currentContext, R.style.Theme_TorvaLix)
        StopPlaybackDoItems = JwpControlsView(context)
        (binding!!.e as JWPlayerView).addView(StopPlaybackDoItems)
        (binding!!.e as JWPlayerView).c(
            requireContext(),
            this,
            PlayerControllerBinder(this)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_player_details, container, false)
        // Binds the layout's views; a missing view fails with the id of the first one not found
        var missingId = R.id.ivPlay
        // Each lookup sets missingId before it runs, so an early return@bind leaves the id of the
        // view that was absent. For example, if rv is not found, missingId holds R.id.rv and the
        // throw below names it.
        run bind@{
            val ivPlay = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivPlay) ?: return@bind
            missingId = R.id.jwPlayer
            val jwPlayer = ViewBindings.findChildViewById<JWPlayerView>(view, R.id.jwPlayer) ?: return@bind
            missingId = R.id.loading
            val loading = ViewBindings.findChildViewById<CircularProgressIndicator>(view, R.id.loading)
                ?: return@bind
            missingId = R.id.playerBarrier
            ViewBindings.findChildViewById<Barrier>(view, R.id.playerBarrier) ?: return@bind
            missingId = R.id.refresh
            val refresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.refresh) ?: return@bind
            missingId = R.id.rv
            val rv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv) ?: return@bind
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) ?: return@bind
            // Toolbar children are searched inside the toolbar and tracked in their own id, so
            // their failures are reported through the toolbar's resources.
            var toolbarMissingId = R.id.imgBookmark
            run toolbarBind@{
                val imgBookmark = ViewBindings.findChildViewById<ImageView>(toolbar, R.id.imgBookmark)
                    ?: return@toolbarBind
                toolbarMissingId = R.id.imgShare
                val imgShare = ViewBindings.findChildViewById<ImageView>(toolbar, R.id.imgShare)
                    ?: return@toolbarBind
                toolbarMissingId = R.id.textTitle
                ViewBindings.findChildViewById<ScaledHeadlineTextView>(toolbar, R.id.textTitle)
                    ?: return@toolbarBind
                val toolbarBinding = b(toolbar as ConstraintLayout, imgBookmark, imgShare, 5)
                missingId = R.id.ytPlayer
                // This lookup sits inside the toolbar block but returns to bind, so its failure
                // goes through missingId rather than toolbarMissingId.
                val ytPlayer = ViewBindings.findChildViewById<YouTubePlayerView>(view, R.id.ytPlayer)
                    ?: return@bind
                // The binding is built only after every required view was found.
                binding = f(view as ConstraintLayout, ivPlay, jwPlayer, loading, refresh, rv, toolbarBinding, ytPlayer, 5)
                val application = requireActivity().application
                myApplication = application as? MyApplication

                // A non-local return leaves onCreateView from within both run blocks, so the
                // throws below run only after a lookup fails.
                return binding!!.c as ConstraintLayout
            }
            val resourceName = toolbar.resources.getResourceName(toolbarMissingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    override fun onDestroyView() {
        val currentVideo = videoState.currentVideo
        // Clears currentVideo only if it still holds the value just read, so a change made by
        // another thread between the read and the set is kept.
        currentVideo.compareAndSet(currentVideo.value, null)
        // The binding is dropped before super.onDestroyView, so later calls that read it with `!!`
        // would throw.
        binding = null;
        analyticsManager.reset()
        consentHelper?.c()
        super.onDestroyView()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val result = super.onGetLayoutInflater(savedInstanceState)
        return result.cloneInContext(
            FragmentComponentManager.createContextWrapper(
                result,
                this
            )
        )
    }

    /**
     * Wraps the default factory in Hilt's, so view models created through this fragment can
     * receive injected dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * In landscape the list wraps its content height, fills the width and stops nested scrolling.
     * In portrait both sizes become 0, which in the ConstraintLayout root means the size comes
     * from constraints. Any other orientation leaves the params as they were, but they are still
     * assigned back.
     */
    fun updateLayoutForOrientation(orientation: Int) {
        val layoutParams = (binding!!.i as SwipeRefreshLayout).layoutParams

        when (orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                (binding!!.i as SwipeRefreshLayout).isNestedScrollingEnabled = false
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }

            Configuration.ORIENTATION_PORTRAIT -> {
                (binding!!.i as SwipeRefreshLayout).isNestedScrollingEnabled = true
                layoutParams.height = 0
                layoutParams.width = 0
            }
        }
        (binding!!.i as SwipeRefreshLayout).layoutParams = layoutParams
    }

    /**
     * The isInjected guard makes repeated attach calls harmless: dependencies are fetched once,
     * from the component cast to FragmentComponentImpl.
     */
    fun injectIfNecessary() {
        if (!isInjected) {
            isInjected = true;
            val entryPoint = (generatedComponent() as net.sydalor.android.appdi.FragmentComponentImpl).appComponent;
            dataStore =
                entryPoint.articleSyncerProvider.get() as ArticleSyncer;
            analyticsManager = entryPoint.analyticsDispatcherProvider.get() as AnalyticsDispatcher;
            videoState =
                entryPoint.videoScreenHolderProvider.get() as VideoScreenHolder;
            featurePromoteManager =
                entryPoint.featurePromoteManagerProvider.get() as FeaturePromoteManager;
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Keeps the list layout in step with the new orientation without rebuilding the view.
        updateLayoutForOrientation(newConfig.orientation)
    }

    override fun onPause() {
        super.onPause()
        // Clears playerNavigation whenever the fragment leaves the foreground.
        videoViewModel.playerNavigation.value = null
        val window = activity
        if (window != null) {
            // Dropping FLAG_KEEP_SCREEN_ON lets the screen turn off while this fragment is paused.
            window.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun onResume() {
        super.onResume()
        LogTree.DEFAULT.tag("FragmentLifecycle");
        LogTree.onScreenResumed()
        // requireActivity throws when there is no activity; runCatching swallows that, so only an
        // attached activity gets its volume keys routed to STREAM_MUSIC.
        runCatching {
            requireActivity().volumeControlStream = AudioManager.STREAM_MUSIC;
        }
        // Records the video screen as current on every resume.
        CurrentScreenBook.write(CurrentScreen.VIDEO)
        val videoUrl = AppRoutes.videoUrl
        // hasVideoAds falls back to false when AdLiteConfig.enabled is null.
        analyticsManager.sendScreenView(
            activity,
            "Videos | Latest Video News & Trending Videos",
            "MainActivity",
            screen = "Videos",
            audit = "NO",
            context = videoUrl,
            hasVideoAds = AdLiteConfig.enabled ?: false,
            isAdLite = AdLiteConfig.isEnabled()
        )

        analyticsManager.openTitledUrl(videoUrl, "Videos")
        // Posts a NavState carrying the videos navigation id on the default EventBus.
        EventBus.getDefault()
            .post(NavState(R.id.navigation_videos))
        // Refreshes the shared view model's data on every resume, not just the first.
        videosViewModel.refresh();
    }

    /**
     * Set by injectIfNecessary on its first call.
     */
    var isInjected = false

    /**
     * Returns playerDetailsViewModel, which resolves to the same instance as videosViewModel.
     */
    val videoViewModel: VideoViewModel get() = playerDetailsViewModel
}
