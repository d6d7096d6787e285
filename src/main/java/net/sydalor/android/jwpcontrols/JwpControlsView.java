/*
 * Builds a custom control overlay for a video player, with analytics session setup. The
 * constructor inflates the layout and binds its child views. attachPlayer wires the buttons and
 * seek bar, observes the player's control-bar model, launches coroutine tasks and builds
 * streaming-analytics content metadata. registerListeners hooks player events and a lifecycle
 * observer. releaseListeners removes them again using the exact instances kept in eventListeners
 * and player, and registerListeners calls it first so handlers never pile up across calls. Shared
 * state such as awaitingPlayback, savedPosition, uiState and the metadata sits in public fields
 * that the listener and task objects, each given this view, can reach.
 */
package net.sydalor.android.jwpcontrols;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.torvalix.app.core.common.model.video.JwVideoModel;
import com.torvalix.app.core.common.model.video.JwVideoPlayerModelLite;
import com.torvalix.app.core.common.model.video.VideoOrientation;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;
import com.comscore.streaming.AdvertisementMetadata;
import com.comscore.streaming.ContentMetadata;
import com.comscore.streaming.StreamingAnalytics;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.UiState;
import com.jwplayer.pub.api.events.EventType;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import mnn.Android.R;

import net.sydalor.android.articlefeed.CallbackForwarder;
import kotlinx.coroutines.BuildersKt;
import kotlin.Result.Failure;
import kotlin.Lazy;
import net.sydalor.android.databinding.ControlsBinding;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function1;
import com.jwplayer.pub.view.StandInPlayer;
import com.jwplayer.pub.view.StandInPlayer.State;
import net.sydalor.android.jwplayerpool.JwPlayerPoolItem;
import net.sydalor.android.jwplayerpool.VideoPlayerListeners;
import kotlin.LazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import net.sydalor.android.lifecycle.LifecycleOwners;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.util3.VideoDurations;
import com.jwplayer.pub.view.ControlbarViewModel;
import net.sydalor.android.player3.PlayerPool;
import net.sydalor.android.results.ResultChecks;
import androidx.appcompat.view.ContextThemeWrapper;
import com.jwplayer.pub.api.JWPlayer;
import net.sydalor.android.views.ViewFinder;

/**
 * A ConstraintLayout that holds the inflated controls layout as its only added child and exposes
 * playback state through public fields.
 */
public final class JwpControlsView extends ConstraintLayout {
    public static final int DEFAULT_STATE = 0;
    public BackPressCallback backPressCallback;
    /**
     * Raised by setPlayingState before a fullscreen request and restored if that request throws;
     * releaseListeners resets it to false.
     */
    public boolean awaitingPlayback;
    public AdvertisementMetadata adMetadata;
    /**
     * The player the event listeners were registered on; releaseListeners unregisters from this
     * instance, and it is not cleared afterwards.
     */
    public StandInPlayer player;
    /**
     * Holds the listener instances created by registerListeners so the same objects can be passed
     * back when unregistering.
     */
    public VideoPlayerListeners eventListeners;
    public boolean isPrepared;
    /**
     * Set to true by attachPlayer once the analytics player name is set, together with isBound.
     */
    public boolean isMetadataReady;
    /**
     * Pool that isPlaying consults first, keyed by mediaId; set by attachPlayer.
     */
    public PlayerPool playbackInfoSource;
    public boolean isBound;
    public ControlsLifecycleObserver lifecycleObserver;
    public JWPlayer videoPlayer;
    public String mediaId;
    /**
     * Built in attachPlayer from the video model, with "*null" standing in for classifications
     * that have no value.
     */
    public ContentMetadata contentMetadata;
    /**
     * Set by registerListeners; fullscreenCallback, by contrast, is set by attachPlayer, although
     * both receive a Function1 from their callers.
     */
    public Function1 playbackCallback;
    public Function1 fullscreenCallback;
    /**
     * Cleared to null by releaseListeners at the start of every re-registration.
     */
    public Integer savedPosition;
    /**
     * The owner whose lifecycle received lifecycleObserver; it is kept so releaseListeners can
     * remove the observer from the same lifecycle.
     */
    public LifecycleOwner lifecycleOwner;
    public final StreamingAnalytics comscoreAnalytics;
    /**
     * Starts at the wall-clock time in milliseconds when the view is constructed.
     */
    public final MutableStateFlow sessionStartTime;
    public final ControlsBinding binding;
    /**
     * Starts as IDLE.
     */
    public UiState uiState;

    /**
     * Looks up each required child in a fixed nested order. The variable id always holds the ID of
     * the lookup in progress, so when one returns null the exception names that view. For example,
     * if audioBtn is found but ccBtn is not, id is R.id.ccBtn and the message ends with the ccBtn
     * resource name.
     */
    public JwpControlsView(ContextThemeWrapper themedContext) {
        super(themedContext, null, 0);
        // Inflating with attachToRoot false returns the layout's own root rather than this view,
        // which is why it is added by hand on the next line.
        View view = LayoutInflater.from(themedContext).inflate(R.layout.custom_jwp_controls, this, false);
        addView(view);
        int id = R.id.audioBtn;
        ImageButton audioBtn = (ImageButton) ViewFinder.findChildViewById(view, R.id.audioBtn);
        if (audioBtn != null) {
            id = R.id.ccBtn;
            ImageButton ccBtn = (ImageButton) ViewFinder.findChildViewById(view, R.id.ccBtn);
            if (ccBtn != null) {
                id = R.id.controlsContainer;
                ConstraintLayout controlsContainer = (ConstraintLayout) ViewFinder.findChildViewById(view,
                        R.id.controlsContainer);
                if (controlsContainer != null) {
                    id = R.id.fullScreenBottomBtn;
                    ImageButton fullScreenBottomBtn = (ImageButton) ViewFinder.findChildViewById(view,
                            R.id.fullScreenBottomBtn);
                    if (fullScreenBottomBtn != null) {
                        id = R.id.fullScreenTopBtn;
                        ImageButton fullScreenTopBtn = (ImageButton) ViewFinder.findChildViewById(view,
                                R.id.fullScreenTopBtn);
                        if (fullScreenTopBtn != null) {
                            id = R.id.jwpDurationTv;
                            ScaledTagTextView durationView = (ScaledTagTextView) ViewFinder.findChildViewById(view,
                                    R.id.jwpDurationTv);
                            if (durationView != null) {
                                id = R.id.jwpTimelineSb;
                                AppCompatSeekBar timelineBar = (AppCompatSeekBar) ViewFinder.findChildViewById(view,
                                        R.id.jwpTimelineSb);
                                if (timelineBar != null) {
                                    id = R.id.loading_indicator;
                                    LottieAnimationView loadingIndicator = (LottieAnimationView) ViewFinder
                                            .findChildViewById(view, R.id.loading_indicator);
                                    if (loadingIndicator != null) {
                                        // The layout root is a FrameLayout and is passed twice to
                                        // the binding: once as its root and once as one of the
                                        // bound containers.
                                        FrameLayout frameLayout = (FrameLayout) view;
                                        id = R.id.playPauseBtn;
                                        ImageButton playPauseBtn = (ImageButton) ViewFinder.findChildViewById(view,
                                                R.id.playPauseBtn);
                                        if (playPauseBtn != null) {
                                            this.binding = new ControlsBinding(frameLayout, audioBtn, ccBtn,
                                                    controlsContainer, fullScreenBottomBtn, fullScreenTopBtn,
                                                    durationView, timelineBar, loadingIndicator, frameLayout,
                                                    playPauseBtn);
                                            // These fields are assigned only on this success path;
                                            // every other path ends in the exception below.
                                            this.sessionStartTime = StateFlowKt.MutableStateFlow(Long.valueOf(System.currentTimeMillis()));
                                            this.comscoreAnalytics = new StreamingAnalytics();
                                            this.uiState = UiState.IDLE;
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Keeps the captions button in step with the player: caption changes arrive through a
     * CAPTIONS_CHANGED listener, and the button's clicks go to a separate listener. The cast
     * requires the player to be a StandInPlayer, otherwise a ClassCastException is thrown.
     */
    private final void setupCaptions(JWPlayer videoPlayer) {
        EventType eventType = EventType.CAPTIONS_CHANGED;
        ControlsCaptionsListener listener = new ControlsCaptionsListener(this, videoPlayer);
        StandInPlayer player = (StandInPlayer) videoPlayer;
        player.registerListener(eventType, listener);
        this.binding.ccBtn.setOnClickListener(new ControlsCaptionsClickListener(this, player));
    }

    /**
     * Binds this view to a player. It wires click and seek handlers, attaches observers and
     * coroutine tasks to videoLifecycleOwner, and starts an analytics playback session whose
     * content metadata comes from viewModel. Every viewModel field it reads tolerates a null
     * viewModel, falling back to empty strings, "*null" or null durations. Each call adds new
     * LiveData observers, so calling it twice with the same owner registers them twice.
     */
    public final void attachPlayer(JWPlayer videoPlayer, LifecycleOwner videoLifecycleOwner,
            androidx.fragment.app.FragmentActivity fragmentManager, JwVideoModel viewModel, PlayerPool playerPool, String mediaId,
            Function1 callbacks) {
        this.mediaId = mediaId;
        this.playbackInfoSource = playerPool;
        this.videoPlayer = videoPlayer;
        // portrait is true only when the model exists and reports PORTRAIT; a null model gives
        // false.
        boolean portrait = (viewModel != null ? viewModel.getOrientation() : null) == VideoOrientation.PORTRAIT;
        StandInPlayer player = (StandInPlayer) videoPlayer;
        State state = player.playerState;
        StandInPlayer.Holder singlePlayerWrapper = player.playerHolder;
        // The portrait flag is written only when the holder's panel is a Panel; otherwise the
        // panel config is left untouched.
        StandInPlayer.Panel loadingPanel = singlePlayerWrapper.panel instanceof StandInPlayer.Panel
                ? singlePlayerWrapper.panel : null;
        if (loadingPanel != null) {
            loadingPanel.config.portrait = portrait;
        }
        this.fullscreenCallback = callbacks;
        // The control-bar model is resolved lazily, on the first getValue, and that one value is
        // reused by every lookup below.
        Lazy playbackViewModel = LazyKt.lazy(new ControlbarModelLookup(videoPlayer));
        StreamingAnalytics comscore = this.comscoreAnalytics;
        comscore.setMediaPlayerName("JW");
        this.isMetadataReady = true;
        this.isBound = true;

        // comScore content types: 112 for long-form, 111 for short-form on-demand video
        ContentMetadata.Builder mediaType = new ContentMetadata.Builder()
                .mediaType(VideoDurations.isLongerThanTenMinutes(viewModel != null ? viewModel.getDuration() : null) ? 112 : 111);
        // Stays empty unless the model has a non-null title.
        String stationTitle = "";
        JwVideoPlayerModelLite player2;
        String playerId;
        // The short-circuit chain falls back to an empty unique ID as soon as any link is null:
        // the model, its player, or the player ID.
        if (viewModel == null || (player2 = viewModel.getPlayer()) == null || (playerId = player2.getPlayerId()) == null) {
            playerId = "";
        }
        ContentMetadata.Builder builder = mediaType.uniqueId(playerId);
        Context context = getContext();
        String appName;
        // Publisher name is the app's name string, or an empty string when there is no context.
        if (context != null) {
            appName = context.getString(R.string.app_name);
        } else {
            appName = null;
        }
        ContentMetadata.Builder publisher = builder.publisherName(appName == null ? "" : appName)
                .length(VideoDurations.parseDurationMillis(viewModel != null ? viewModel.getDuration() : null));
        if (viewModel != null) {
            String title = viewModel.getTitle();
            if (title != null) {
                stationTitle = title;
            }
        }
        ContentMetadata.Builder metadata = publisher.stationTitle(stationTitle);
        // "*null" is the placeholder for classifications without a value
        String emptyClassification = "*null";
        ContentMetadata.Builder dictionaryClassification = metadata.dictionaryClassificationC3("*null")
                .dictionaryClassificationC4("*null");
        String category;
        if (viewModel != null) {
            category = viewModel.getCategory();
        } else {
            category = null;
        }
        // C6 carries the category only when it is non-empty, so a category of "" or null both
        // become "*null".
        this.contentMetadata = dictionaryClassification
                .dictionaryClassificationC6(category != null && category.length() != 0 ? category : emptyClassification)
                .classifyAsCompleteEpisode(true).build();
        // The session is created only after contentMetadata is fully built.
        comscore.createPlaybackSession();
        LogTree.debug(new Object[0]);
        ControlsBinding binding = this.binding;
        View controlsRoot = binding.mainContainer;
        AppCompatSeekBar timelineBar = binding.jwpTimelineSb;
        ImageButton playPauseBtn = binding.playPauseBtn;
        // A tap anywhere on the root container goes to ControlsTapListener.
        controlsRoot.setOnClickListener(new ControlsTapListener(this));

        // The same model.liveData receives four observers in this method: idle state, state
        // callbacks 1 and 2, and the loading callback. Each is tied to videoLifecycleOwner, so
        // LiveData drops it when that lifecycle is destroyed.
        ControlbarViewModel component = (ControlbarViewModel) playbackViewModel.getValue();
        if (component != null) {
            LiveData liveData = component.model.liveData;
            if (liveData != null) {
                ControlsIdleStateCallback callback = new ControlsIdleStateCallback(viewModel, this);
                liveData.observe(videoLifecycleOwner, new CallbackForwarder(1, callback));
            }
        }
        ControlbarViewModel component1 = (ControlbarViewModel) playbackViewModel.getValue();
        if (component1 != null) {
            LiveData liveData = component1.model.liveData;
            if (liveData != null) {
                // ControlsStateCallback is reused with selectors 0 to 3, and each selector is
                // paired here with a different source or role.
                ControlsStateCallback callback = new ControlsStateCallback(this, 1);
                liveData.observe(videoLifecycleOwner, new CallbackForwarder(1, callback));
            }
        }
        ControlbarViewModel component2 = (ControlbarViewModel) playbackViewModel.getValue();
        if (component2 != null) {
            LiveData liveData = component2.model.liveData;
            if (liveData != null) {
                ControlsStateCallback callback = new ControlsStateCallback(this, 2);
                liveData.observe(videoLifecycleOwner, new CallbackForwarder(1, callback));
            }
        }
        // Runs in the coroutine scope of videoLifecycleOwner, so it is cancelled along with that
        // lifecycle.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwners.getScope(videoLifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new ControlsStartTimeTask(this, null, videoLifecycleOwner));
        playPauseBtn.setOnClickListener(new OverlayClickListener(videoPlayer, this));
        Objects.toString(state.state);
        LogTree.debug();
        // The initial icon comes from the state captured at the top of the method. Only PLAYING
        // shows the pause icon; any other state shows the play icon.
        if (state.state == PlayerState.PLAYING) {
            playPauseBtn.setImageResource(R.drawable.ic_jw_pause);
        } else {
            playPauseBtn.setImageResource(R.drawable.ic_jw_play);
        }
        // If registering the loading observer throws, the error is logged under "CustomJwp" and
        // the rest of the wiring still runs.
        try {
            ControlbarViewModel component3 = (ControlbarViewModel) playbackViewModel.getValue();
            if (component3 != null) {
                LiveData liveData = component3.model.liveData;
                if (liveData != null) {
                    ControlsLoadingStateCallback callback = new ControlsLoadingStateCallback(this, videoPlayer);
                    liveData.observe(videoLifecycleOwner, new CallbackForwarder(1, callback));
                }
            }
        } catch (Exception e) {
            LogTree.Logger2.tag("CustomJwp");
            LogTree.error();
        }
        ControlbarViewModel autoAdvanceModel = (ControlbarViewModel) playbackViewModel.getValue();
        if (autoAdvanceModel != null) {
            LiveData isAutoAdvance = autoAdvanceModel.isAutoAdvance;
            if (isAutoAdvance != null) {
                ControlsStateCallback callback = new ControlsStateCallback(this, 3);
                isAutoAdvance.observe(videoLifecycleOwner, new CallbackForwarder(1, callback));
            }
        }
        // Both fullscreen buttons share one listener class, told apart by the trailing 0 for the
        // bottom button and 1 for the top one.
        binding.fullScreenBottomBtn.setOnClickListener(new FullscreenClickListener(playbackViewModel, this, videoPlayer, 0));
        binding.fullScreenTopBtn.setOnClickListener(new FullscreenClickListener(playbackViewModel, this, videoPlayer, 1));
        ControlbarViewModel muteModel = (ControlbarViewModel) playbackViewModel.getValue();
        if (muteModel != null) {
            LiveData muteState = muteModel.muteState;
            if (muteState != null) {
                ControlsStateCallback callback = new ControlsStateCallback(this, 0);
                muteState.observe(videoLifecycleOwner, new CallbackForwarder(1, callback));
            }
        }
        // The arguments come in the opposite order to the play/pause listener's, so Java picks a
        // different OverlayClickListener constructor.
        binding.audioBtn.setOnClickListener(new OverlayClickListener(this, videoPlayer));
        // Unlike the other tasks, this one runs in the activity's scope, so its lifetime follows
        // the activity rather than the video lifecycle owner.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwners.getScope(fragmentManager), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new ControlsResumedTask(videoLifecycleOwner, this, videoPlayer, null));
        ControlbarViewModel positionModel = (ControlbarViewModel) playbackViewModel.getValue();
        MutableLiveData positionSeconds;
        Flow bufferedPositions;
        Flow positions;
        // The position LiveData is turned into a Flow and wrapped by WholeSecondsFlow, and
        // distinctUntilChanged then drops consecutive equal values. When the model or its
        // positionSeconds is missing, positions is null and that null is what
        // ControlsPositionsTask receives.
        if (positionModel != null && (positionSeconds = positionModel.positionSeconds) != null
                && (bufferedPositions = FlowLiveDataConversions.asFlow(positionSeconds)) != null) {
            positions = FlowKt.distinctUntilChanged(new WholeSecondsFlow(bufferedPositions));
        } else {
            positions = null;
        }
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwners.getScope(videoLifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new ControlsDurationTask(playbackViewModel, this, null));
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwners.getScope(videoLifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new ControlsPositionsTask(positions, videoPlayer, this, null));
        // The seek bar gets a change listener for seeking the player and a separate touch
        // listener.
        timelineBar.setOnSeekBarChangeListener(new ControlsSeekBarListener(videoPlayer));
        timelineBar.setOnTouchListener(new TimelineTouchListener());
        // Caption wiring comes last, after every other control is bound.
        setupCaptions(videoPlayer);
    }

    /**
     * This answers from the pool entry for mediaId when one exists. It falls back to the player's
     * own mute flag only when there is no media ID, no pool, or no entry. Without any player it
     * returns false.
     */
    public final boolean isPlaying() {
        String mediaId = this.mediaId;
        if (mediaId != null) {
            PlayerPool playerPool = this.playbackInfoSource;
            JwPlayerPoolItem poolItem;
            Boolean playing;
            // The pool entry decides the answer whenever it exists, so the player's own flag is
            // not read in that case.
            if (playerPool != null && (poolItem = playerPool.getPlayerState(mediaId)) != null) {
                boolean shouldPause = poolItem.shouldPauseBecauseIsNotVisible;
                boolean isMuted = poolItem.isMuted;
                LogTree.debug(new Object[0]);
                // True when either flag is set; for example isMuted false with
                // shouldPauseBecauseIsNotVisible true gives true.
                playing = isMuted || shouldPause;
            } else {
                playing = null;
            }
            if (playing != null) {
                return playing;
            }
        }
        JWPlayer videoPlayer = this.videoPlayer;
        if (videoPlayer != null) {
            return ((StandInPlayer) videoPlayer).playerState.isMuted;
        }
        return false;
    }

    /**
     * Undoes registerListeners. It removes the lifecycle observer from the stored owner, resets
     * per-session fields, then unregisters each event from player with the stored instances. When
     * nothing was registered, every null check skips and only the fields are reset. eventListeners
     * and player are left as they are, so a later call unregisters the same instances again.
     */
    public final void releaseListeners() {
        ControlsLifecycleObserver playerLifecycleObserver = this.lifecycleObserver;
        if (playerLifecycleObserver != null) {
            LifecycleOwner lifecycleOwner = this.lifecycleOwner;
            if (lifecycleOwner != null) {
                Lifecycle lifecycleBinding = lifecycleOwner.getLifecycle();
                if (lifecycleBinding != null) {
                    lifecycleBinding.removeObserver(playerLifecycleObserver);
                }
            }
        }
        // These fields are cleared even when no observer was removed.
        this.lifecycleObserver = null;
        this.lifecycleOwner = null;
        this.savedPosition = null;
        this.awaitingPlayback = false;
        Objects.toString(this.eventListeners);
        Objects.toString(this.player);
        VideoPlayerListeners listeners = this.eventListeners;
        Objects.toString(listeners != null ? listeners.onPauseListener : null);
        LogTree.verbose(new Object[0]);

        // Each event is unregistered with the exact instance stored at registration, because
        // removal matches by instance.
        VideoPlayerListeners eventListeners = this.eventListeners;
        if (eventListeners != null) {
            ControlsErrorListener errorListener = eventListeners.onErrorListener;
            StandInPlayer player = this.player;
            if (player != null) {
                player.unregisterListener(EventType.ERROR, errorListener);
            }
        }
        eventListeners = this.eventListeners;
        if (eventListeners != null) {
            PlaybackStartListener playListener = eventListeners.onPlayListener;
            StandInPlayer player = this.player;
            if (player != null) {
                player.unregisterListener(EventType.PLAY, playListener);
            }
        }
        eventListeners = this.eventListeners;
        if (eventListeners != null) {
            PlaybackPauseListener pauseListener = eventListeners.onPauseListener;
            StandInPlayer player = this.player;
            if (player != null) {
                player.unregisterListener(EventType.PAUSE, pauseListener);
            }
        }
        eventListeners = this.eventListeners;
        if (eventListeners != null) {
            PlaybackCompleteListener completeListener = eventListeners.onCompleteListener;
            StandInPlayer player = this.player;
            if (player != null) {
                player.unregisterListener(EventType.COMPLETE, completeListener);
            }
        }
        eventListeners = this.eventListeners;
        if (eventListeners != null) {
            ControlsAdPlayListener adPlayListener = eventListeners.onAdPlayListener;
            StandInPlayer player = this.player;
            if (player != null) {
                player.unregisterListener(EventType.AD_PLAY, adPlayListener);
            }
        }
        eventListeners = this.eventListeners;
        if (eventListeners != null) {
            ControlsAdLoadedListener adLoadedListener = eventListeners.onAdLoadedListener;
            StandInPlayer player = this.player;
            if (player != null) {
                player.unregisterListener(EventType.AD_TIME, adLoadedListener);
            }
        }
        eventListeners = this.eventListeners;
        if (eventListeners != null) {
            OverlayCompleteListener adCompleteListener = eventListeners.onAdCompleteListener;
            StandInPlayer player = this.player;
            if (player != null) {
                player.unregisterListener(EventType.AD_COMPLETE, adCompleteListener);
            }
        }
        eventListeners = this.eventListeners;
        if (eventListeners != null) {
            ControlsAdPauseListener adPauseListener = eventListeners.onAdPauseListener;
            StandInPlayer player = this.player;
            if (player != null) {
                player.unregisterListener(EventType.AD_PAUSE, adPauseListener);
            }
        }
        eventListeners = this.eventListeners;
        if (eventListeners != null) {
            OverlayAdEndListener adSkippedListener = eventListeners.onAdSkippedListener;
            StandInPlayer player = this.player;
            if (player != null) {
                player.unregisterListener(EventType.AD_SKIPPED, adSkippedListener);
            }
        }
        eventListeners = this.eventListeners;
        if (eventListeners != null) {
            ControlsMuteListener muteListener = eventListeners.onMuteListener;
            StandInPlayer player = this.player;
            if (player != null) {
                player.unregisterListener(EventType.MUTE, muteListener);
            }
        }
        eventListeners = this.eventListeners;
        if (eventListeners != null) {
            FullScreenToggleListener fullscreenListener = eventListeners.onFullscreenListener;
            StandInPlayer player = this.player;
            if (player != null) {
                player.unregisterListener(EventType.FULLSCREEN, fullscreenListener);
            }
        }
        eventListeners = this.eventListeners;
        if (eventListeners != null) {
            ControlsSeekedListener seekedListener = eventListeners.onSeekedListener;
            StandInPlayer player = this.player;
            if (player != null) {
                player.unregisterListener(EventType.SEEKED, seekedListener);
            }
        }
        eventListeners = this.eventListeners;
        if (eventListeners != null) {
            ControlsSeekStartListener seekListener = eventListeners.onSeekListener;
            StandInPlayer player = this.player;
            if (player != null) {
                player.unregisterListener(EventType.SEEK, seekListener);
            }
        }
    }

    /**
     * Sets awaitingPlayback before asking the player to enter or leave fullscreen. If that call
     * throws, the flag is restored to its earlier value so it never stays set for a request that
     * failed.
     */
    public final void setPlayingState(JWPlayer playerController, boolean playing) {
        boolean previous = this.awaitingPlayback;
        // The flag is only ever raised here: a call with playing false leaves it unchanged unless
        // the request throws.
        if (playing) {
            this.awaitingPlayback = true;
        }
        try {
            ((StandInPlayer) playerController).setFullscreen(playing, false);
        } catch (Exception e) {
            // Puts back the value read before the request, whether that was true or false.
            this.awaitingPlayback = previous;
            LogTree.Logger2.tag("CustomJwp");
            LogTree.error();
        }
    }

    /**
     * Registers thirteen event listeners on the player and a lifecycle observer on lifecycleOwner.
     * It calls releaseListeners first, so the listeners and observer from an earlier call are
     * removed before the new ones are added. The same fullscreenCallback is shared by the play,
     * complete, ad-complete, ad-skipped and fullscreen listeners.
     */
    public final void registerListeners(JWPlayer videoPlayer, androidx.fragment.app.FragmentActivity activity,
            LifecycleOwner lifecycleOwner, Function1 fullscreenCallback) {
        releaseListeners();
        LogTree.info(new Object[0]);
        ControlsErrorListener errorListener = new ControlsErrorListener();
        PlaybackStartListener playListener = new PlaybackStartListener(this, videoPlayer, fullscreenCallback);
        PlaybackPauseListener pauseListener = new PlaybackPauseListener(videoPlayer, this);
        PlaybackCompleteListener completeListener = new PlaybackCompleteListener(this, videoPlayer, fullscreenCallback);
        ControlsSeekStartListener seekListener = new ControlsSeekStartListener(this);
        ControlsSeekedListener seekedListener = new ControlsSeekedListener(videoPlayer, this);
        ControlsAdPlayListener adPlayListener = new ControlsAdPlayListener(this, videoPlayer);
        ControlsAdLoadedListener adLoadedListener = new ControlsAdLoadedListener(this);
        OverlayCompleteListener adCompleteListener = new OverlayCompleteListener(this, fullscreenCallback);
        ControlsAdPauseListener adPauseListener = new ControlsAdPauseListener(this);
        OverlayAdEndListener adSkippedListener = new OverlayAdEndListener(this, fullscreenCallback);
        ControlsMuteListener muteListener = new ControlsMuteListener(videoPlayer, this);
        FullScreenToggleListener fullscreenListener = new FullScreenToggleListener(this, fullscreenCallback,
                videoPlayer, activity);
        // All instances are bundled so releaseListeners can later pass each exact object back to
        // unregisterListener.
        VideoPlayerListeners eventListeners = new VideoPlayerListeners(errorListener, playListener, pauseListener,
                completeListener, seekListener, seekedListener, adPlayListener, adLoadedListener, adCompleteListener,
                adPauseListener, adSkippedListener, muteListener, fullscreenListener);

        StandInPlayer impl = (StandInPlayer) videoPlayer;
        impl.registerListener(EventType.ERROR, errorListener);
        impl.registerListener(EventType.PLAY, playListener);
        impl.registerListener(EventType.PAUSE, pauseListener);
        impl.registerListener(EventType.COMPLETE, completeListener);
        impl.registerListener(EventType.SEEK, seekListener);
        impl.registerListener(EventType.AD_PLAY, adPlayListener);
        impl.registerListener(EventType.AD_TIME, adLoadedListener);
        impl.registerListener(EventType.AD_COMPLETE, adCompleteListener);
        impl.registerListener(EventType.AD_PAUSE, adPauseListener);
        impl.registerListener(EventType.AD_SKIPPED, adSkippedListener);
        impl.registerListener(EventType.MUTE, muteListener);
        impl.registerListener(EventType.FULLSCREEN, fullscreenListener);
        impl.registerListener(EventType.SEEKED, seekedListener);

        // The player and listener bundle are stored only after all registrations succeed, and they
        // become the targets of the next releaseListeners.
        this.player = impl;
        this.eventListeners = eventListeners;
        this.playbackCallback = fullscreenCallback;
        this.lifecycleOwner = lifecycleOwner;
        ControlsLifecycleObserver lifecycleObserver = new ControlsLifecycleObserver(videoPlayer, this, activity);
        // LifecycleRegistry brings a newly added observer up to the owner's current state, so it
        // may receive events at once.
        lifecycleOwner.getLifecycle().addObserver(lifecycleObserver);
        this.lifecycleObserver = lifecycleObserver;
    }

    /**
     * Toggles only the duration text, timeline, audio button and bottom fullscreen button. The
     * play/pause, captions and top fullscreen buttons are left as they are.
     */
    public final void setControlsVisible(boolean visible) {
        ControlsBinding binding = this.binding;
        if (visible) {
            ViewFinder.show(binding.jwpDurationTv);
            ViewFinder.show(binding.jwpTimelineSb);
            ViewFinder.show(binding.audioBtn);
            ViewFinder.show(binding.fullScreenBottomBtn);
            return;
        }
        ViewFinder.hide(binding.jwpDurationTv);
        ViewFinder.hide(binding.jwpTimelineSb);
        ViewFinder.hide(binding.audioBtn);
        ViewFinder.hide(binding.fullScreenBottomBtn);
    }

    /**
     * Shows the captions button only when the player reports at least one caption track, then
     * picks its icon from the current caption index. A failure reading either value is caught and
     * treated as no tracks or index 0.
     */
    public final void updateCaptionsVisibility(JWPlayer player) {
        Object tracks;
        try {
            tracks = ((StandInPlayer) player).playerState.captionTracks;
        } catch (Throwable th) {
            // Any throwable becomes a Failure, which the next line maps to null and so to an empty
            // list.
            tracks = ResultChecks.createFailure(th);
        }
        List list = (List) (tracks instanceof Failure ? null : tracks);
        // A null track list counts as empty, the same as a list with no entries.
        boolean empty = ((Collection) (list == null ? CollectionsKt.emptyList() : list)).isEmpty();
        ControlsBinding binding = this.binding;
        View ccBtn = binding.ccBtn;
        // GONE also removes the button from layout, so neighbouring views can shift.
        ccBtn.setVisibility(!empty ? View.VISIBLE : View.GONE);
        if (empty) {
            // With no tracks the icon is left as it was, since the button is hidden anyway.
            return;
        }
        Object captionIndex;
        try {
            captionIndex = ((StandInPlayer) player).playerState.currentCaptionIndex;
        } catch (Throwable th) {
            captionIndex = ResultChecks.createFailure(th);
        }
        Integer noCaptions = 0;
        // Any non-zero index counts as captions on: index 2 shows the on icon, while index 0 or a
        // failed read shows the off icon.
        boolean captionsOn = ((Number) (captionIndex instanceof Failure ? noCaptions : captionIndex)).intValue() != 0;
        binding.ccBtn.setImageResource(captionsOn ? R.drawable.ic_jwp_cc_on : R.drawable.ic_jwp_cc_off);
    }
}
