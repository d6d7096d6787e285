/*
 * Drives the main playback controls from player events, publishing position, duration, stream
 * type, mute, playlist, caption, thumbnail and ad flags as LiveData. onAttach resets those values,
 * passes itself to S for 22 event types, and joins two listener registries. onDetach passes the
 * same types to T and leaves both registries. onRelease2 then clears the bus and controller
 * references, so the calls must come in the order attach, detach, release. Many callbacks
 * recompute visibility from the state holder's control lock and the suppressed flag via
 * isBlockingPlayback. cuesPending holds the controls hidden between certain events and the next
 * media setup.
 */
package net.sydalor.android.playerui2;

import android.os.Handler;
import android.os.Looper;

import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.sydalor.android.analytics.AnalyticsConfig;
import net.sydalor.android.elrifen.ItemAvailability;
import com.jwplayer.pub.view.StandInPlayer;
import net.sydalor.android.common.ItemHolder;
import net.sydalor.android.config.ConfigSource;
import net.sydalor.android.events.AdBreakCountEvent;
import net.sydalor.android.events.AdBreakEndEvent;
import net.sydalor.android.events.AdBreakInfo;
import net.sydalor.android.events.AdBreakStartEvent;
import net.sydalor.android.events.BufferChangeEvent;
import net.sydalor.android.events.BufferEvent;
import net.sydalor.android.events.MediaSetupEvent;
import net.sydalor.android.events.MuteEvent;
import net.sydalor.android.events.PlaybackRestartEvent;
import net.sydalor.android.events.PlaylistChangedEvent;
import net.sydalor.android.events.SeekedEvent;
import net.sydalor.android.events.FirstFrameEvent;
import net.sydalor.android.events.AdTimelineInfo;
import net.sydalor.android.events.FullscreenEvent;
import net.sydalor.android.events.StartPositionEvent;
import net.sydalor.android.events.TrackListEvent;
import net.sydalor.android.lifecycle.ObservableData;
import androidx.lifecycle.MutableLiveData;
import net.sydalor.android.live.LiveEdgeConfig;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.jwplayer2.PlayerPresenter;
import com.jwplayer.pub.view.StandInPlayer.State;
import net.sydalor.android.registry.ListenerRegistry;
import net.sydalor.android.registry.RegistryListener;
import net.sydalor.android.eventmap.PlayerEventRouter;
import net.sydalor.android.settings.AdTagProvider;
import net.sydalor.android.settings.SettingsProvider;
import net.sydalor.android.settings.SettingsStore;
import net.sydalor.android.i60.TaskDispatcher;
import net.sydalor.android.thumbnails.ThumbnailManager;
import net.sydalor.android.playerui.AdPlaybackController;
import net.sydalor.android.playerui.PlayerUiManager;
import net.sydalor.android.identification.UiStateProvider;
import net.sydalor.android.viewstate.PlayerController;
import net.sydalor.android.viewstate.ViewStateListener;
import net.sydalor.android.callbacks6.ItemListener;
import net.sydalor.android.callbacks6.ChunkListener;
import net.sydalor.android.callbacks6.StatusListener;
import net.sydalor.android.callbacks6.BufferListener;
import net.sydalor.android.callbacks6.ChangeListener;
import net.sydalor.android.callbacks6.ReadyListener;
import net.sydalor.android.callbacks6.ProgressListener;
import net.sydalor.android.callbacks6.RenderListener;
import net.sydalor.android.callbacks6.VolumeListener;
import net.sydalor.android.callbacks6.MuteListener;
import net.sydalor.android.callbacks6.StartListener;
import net.sydalor.android.callbacks6.StopListener;
import net.sydalor.android.callbacks6.ConnectListener;
import net.sydalor.android.callbacks6.OpenListener;
import net.sydalor.android.callbacks6.RequestListener;
import net.sydalor.android.callbacks6.UpdateListener;
import net.sydalor.android.callbacks6.ResetListener;
import net.sydalor.android.callbacks6.SwapListener;
import net.sydalor.android.callbacks6.CloseListener;
import net.sydalor.android.callbacks6.FinishListener;
import net.sydalor.android.callbacks6.MeasureListener;

public final class PlaybackViewModel extends BaseComponent implements ViewStateListener, ItemListener,
        ChunkListener, BufferListener, ReadyListener, RenderListener, VolumeListener, MuteListener, StartListener,
        StopListener, ConnectListener, RequestListener, OpenListener, UpdateListener, ResetListener, SwapListener,
        CloseListener, FinishListener, MeasureListener, StatusListener, ChangeListener, ProgressListener,
        RegistryListener {
    public com.longtailvideo.jwplayer.h.a.a.a adEvents;
    public final SettingsStore settingsStore;
    /**
     * Set by ad break start and by onFinish; cleared only in onRequest. While set, onReady keeps
     * the controls hidden.
     */
    public boolean cuesPending = false;

    /**
     * Index of the current item, updated in onSwap and compared there to decide whether position
     * and duration reset.
     */
    public int currentPlaylistIndex = 0;
    /**
     * Set from the playlist size in onClose. updateNextButtonState compares currentPlaylistIndex
     * against this value minus one.
     */
    public int playlistSize = 0;

    public PlayerEventRouter bufferEvents;
    public PlayerEventRouter captionEvents;
    public final PlayerEventRouter fullscreenEvents;
    public PlayerEventRouter muteEvents;
    public PlayerEventRouter playlistEvents;
    public com.longtailvideo.jwplayer.h.a.a.n mediaEvents;
    public final io.reactivex.internal.functions.a eventHandler;
    public com.longtailvideo.jwplayer.h.a.a.k seekRangeEvents;
    public com.longtailvideo.jwplayer.h.a.a.s seekEvents;
    public com.longtailvideo.jwplayer.h.a.a.j setupEvents;
    public ListenerRegistry listenerRegistry;
    public PlayerPresenter playerController;
    /**
     * Taken from the controller at construction, so it stays readable after onRelease2 nulls
     * playerController.
     */
    public final State playerStateHolder;
    public final ControlsVisibilityController uiThreadRunner;
    public BooleanStateObserver visibilityObserver;
    public final UiStateProvider uiStateProvider;
    public final LogTree uiComponents;
    public final ThumbnailManager playbackController;
    public final TaskDispatcher appLifecycle;
    public final Handler mainHandler;
    public SettingsProvider settingsProvider;
    public final MutableLiveData adBreakState;
    public final MutableLiveData bufferedPercent;
    public final MutableLiveData captionTracks;
    /**
     * Written from the track list's current index in onTrackList and from the event count in
     * onRender, so whichever arrives last wins.
     */
    public int adBreakCount = 0;
    public final MutableLiveData durationSeconds;
    public final MutableLiveData hasAdsRemaining;
    public final MutableLiveData hasMultipleItems;
    public final MutableLiveData hasPlaylistItems;
    public final MutableLiveData isAdPlaying;
    public final MutableLiveData isLive;
    public final MutableLiveData isPaused;
    public final MutableLiveData isVisible;
    public final MutableLiveData isAtLiveEdge;
    public final MutableLiveData isDvr;
    public final MutableLiveData startPositionSeconds;
    public final MutableLiveData isWaitingForStart;
    public final MutableLiveData isAutoAdvance;
    public final MutableLiveData isControlsEnabled;
    public final MutableLiveData isMediaReady;
    public final MutableLiveData liveEdgeConfig;
    public final MutableLiveData muteState;
    public final MutableLiveData playlistItemDescription;
    public final MutableLiveData playlistItemTitle;
    public final MutableLiveData playlistItems;
    public final MutableLiveData positionSeconds;
    public final MutableLiveData showNextButton;
    public final MutableLiveData streamType;
    public final MutableLiveData thumbnailsMode;
    /**
     * This flag and castEnabled are copied from the UI config in onAttach.
     */
    public boolean fullscreenEnabled;
    public boolean castEnabled;
    /**
     * True only between onStart, which sends the cue request, and a later playlist change, restart
     * or onFinish.
     */
    public boolean cuesRequested = false;

    /**
     * Only stores dependencies and creates LiveData with no value. Initial values and
     * registrations wait for onAttach, so getValue returns null until then.
     */
    public PlaybackViewModel(Handler handler, ConfigSource configSource, PlayerPresenter playerController, AdTagProvider adTagProvider, ListenerRegistry listenerRegistry, com.longtailvideo.jwplayer.h.a.a.j setupEvents, com.longtailvideo.jwplayer.h.a.a.n mediaEvents, PlayerEventRouter playlistEvents, PlayerEventRouter muteEvents, PlayerEventRouter fullscreenEvents, com.longtailvideo.jwplayer.h.a.a.s seekEvents, PlayerEventRouter captionEvents, PlayerEventRouter bufferEvents, PlayerEventRouter playbackEventBus, io.reactivex.internal.functions.a playbackScheduler, com.longtailvideo.jwplayer.h.a.a.a adEvents, UiStateProvider uiProvider, LogTree uiController, ControlsVisibilityController uiThreadRunner, AdPlaybackController disposableScheduler, AdPlaybackController fabClickHandler, ThumbnailManager playbackController, com.longtailvideo.jwplayer.h.a.a.k seekRangeEvents, State stateHolder, TaskDispatcher appLifecycle, SettingsProvider settingsProvider, AnalyticsConfig analyticsConfig) {
        super(playbackEventBus, fabClickHandler, configSource, disposableScheduler, stateHolder);
        this.mediaEvents = mediaEvents;
        this.playlistEvents = playlistEvents;
        this.muteEvents = muteEvents;
        this.setupEvents = setupEvents;
        this.seekEvents = seekEvents;
        this.captionEvents = captionEvents;
        this.bufferEvents = bufferEvents;
        this.fullscreenEvents = fullscreenEvents;
        this.eventHandler = playbackScheduler;
        this.adEvents = adEvents;
        this.playerController = playerController;
        this.playerStateHolder = playerController.stateHolder;
        this.settingsStore = adTagProvider;
        this.listenerRegistry = listenerRegistry;
        this.uiStateProvider = uiProvider;
        this.uiComponents = uiController;
        this.uiThreadRunner = uiThreadRunner;
        this.mainHandler = handler;
        this.playbackController = playbackController;
        this.seekRangeEvents = seekRangeEvents;
        this.appLifecycle = appLifecycle;
        this.settingsProvider = settingsProvider;
        this.positionSeconds = new MutableLiveData();
        this.durationSeconds = new MutableLiveData();
        this.muteState = new MutableLiveData();
        this.hasMultipleItems = new MutableLiveData();
        this.hasAdsRemaining = new MutableLiveData();
        this.isPaused = new MutableLiveData();
        this.isLive = new MutableLiveData();
        this.isDvr = new MutableLiveData();
        this.streamType = new MutableLiveData();
        this.isAtLiveEdge = new MutableLiveData();
        this.hasPlaylistItems = new MutableLiveData();
        this.isAdPlaying = new MutableLiveData();
        this.isVisible = new MutableLiveData();
        this.isControlsEnabled = new MutableLiveData();
        this.showNextButton = new MutableLiveData();
        this.isAutoAdvance = new MutableLiveData();
        this.bufferedPercent = new MutableLiveData();
        this.captionTracks = new MutableLiveData();
        this.thumbnailsMode = new MutableLiveData();
        this.adBreakState = new MutableLiveData();
        this.playlistItems = new MutableLiveData();
        this.startPositionSeconds = new MutableLiveData();
        this.liveEdgeConfig = new MutableLiveData();
        this.isMediaReady = new MutableLiveData();
        this.isWaitingForStart = new MutableLiveData();
        this.playlistItemTitle = new MutableLiveData();
        this.playlistItemDescription = new MutableLiveData();
    }

    @Override
    public final void onTrackList(TrackListEvent trackListEvent) {
        // With two or more tracks, hasMultipleItems turns true and hasAdsRemaining follows whether
        // the current index is above zero. For example, index 1 of 3 gives true and index 0 gives
        // false. With fewer than two tracks only hasMultipleItems is cleared, and hasAdsRemaining
        // keeps its old value.
        List tracks = trackListEvent.tracks;
        this.playlistItems.setValue(tracks);
        this.adBreakCount = trackListEvent.currentIndex;
        ObservableData hasMultiple = this.hasMultipleItems;
        if (tracks.size() >= 2) {
            hasMultiple.setValue(Boolean.TRUE);
            this.hasAdsRemaining.setValue(Boolean.valueOf(this.adBreakCount > 0));
            return;
        }
        hasMultiple.setValue(Boolean.FALSE);
    }

    @Override
    public final void onStartPosition(StartPositionEvent startPositionEvent) {
        // The position is stored as given, including null, which onSwap also writes from the
        // player state.
        this.startPositionSeconds.setValue(startPositionEvent.position);
    }

    // A duration of -1 marks a live stream, a duration below -1 a DVR window.
    public final void updateLiveState(double d, double d2) {
        ObservableData liveData = this.streamType;
        ObservableData liveData2 = this.isDvr;
        ObservableData liveData3 = this.isLive;
        if (d2 == -1.0d) {
            liveData3.setValue(Boolean.TRUE);
            liveData2.setValue(Boolean.FALSE);
            liveData.setValue(com.jwplayer.ui.b.b.LIVE);
        } else if (d2 < -1.0d) {
            liveData2.setValue(Boolean.TRUE);
            liveData3.setValue(Boolean.FALSE);
            liveData.setValue(com.jwplayer.ui.b.b.DVR);
        } else {
            liveData.setValue(com.jwplayer.ui.b.b.VOD);
            liveData3.setValue(Boolean.FALSE);
            liveData2.setValue(Boolean.FALSE);
        }
        this.durationSeconds.setValue(Double.valueOf(d2));
        LiveEdgeConfig liveEdgeConfig2 = (LiveEdgeConfig) this.liveEdgeConfig.getValue();
        // With no LiveEdgeConfig yet, the live-edge threshold falls back to 30.
        long j = liveEdgeConfig2 != null ? liveEdgeConfig2.threshold : 30;
        // A negative position is shifted by the window length. Position -20 in a -120 DVR window
        // becomes 100.
        if (d < 0.0d) {
            d += Math.abs(d2);
        }
        this.positionSeconds.setValue(Double.valueOf(d));
        // A live stream with duration exactly -1 always counts as at the edge. Otherwise the
        // position must reach the threshold: 100 >= 30 is at the edge, while a VOD position of 10
        // with the default threshold is not.
        this.isAtLiveEdge.setValue(Boolean.valueOf(d2 == -1.0d || d >= ((double) j)));
    }

    // Closes the settings menu when it is showing.
    public final void refreshSettingsMenu() {
        LogTree logger2 = this.uiComponents;
        HashMap hashMap = ((PlayerUiManager) logger2.uiManager).presenters;
        Boolean bool = Boolean.FALSE;
        BaseControlsPresenter baseControlsPresenter = (BaseControlsPresenter) hashMap.get(UiGroup.SETTINGS_MENU);
        // A missing settings presenter, or a null visible value, counts as not showing, so nothing
        // is posted.
        boolean booleanValue = (baseControlsPresenter == null || (bool = (Boolean) baseControlsPresenter.visible.getValue()) == null) ? false : bool.booleanValue();
        if (booleanValue) {
            PlayerUiManager playerUiManager = (PlayerUiManager) logger2.uiManager;
            // The change is posted to the UI manager's handler rather than run inline, as a task
            // built from the same settings presenter with the arguments false and 6.
            playerUiManager.handler.post(new com.lansano.otpublishers.headless.cmp.ui.tv.fragments.n((BaseControlsPresenter) playerUiManager.presenters.get(UiGroup.SETTINGS_MENU), false, 6));
        }
    }

    public final void updateNextButtonState() {
        boolean z = false;
        // The current item must not be the last one. Index 2 with size 4 passes because 2 < 3, and
        // index 3 with size 4 fails. With size 0 the bound is -1, so no index passes.
        boolean z2 = this.currentPlaylistIndex < this.playlistSize - 1;
        // A null auto-advance value counts as off, which hides the button.
        Boolean bool = (Boolean) this.isAutoAdvance.getValue();
        if (bool != null) {
            z = bool.booleanValue();
        }
        this.showNextButton.setValue(Boolean.valueOf(z && z2));
    }

    public final boolean isBlockingPlayback() {
        // Each callback that reshows the controls passes the negation of this to setVisible, so a
        // locked or suppressed player keeps them hidden.
        return this.playerStateHolder.controlsLocked || this.suppressed;
    }

    @Override
    public final void onSuppressedChanged(boolean suppressed) {
        // A repeated value returns early without touching visibility.
        if (this.suppressed == suppressed) {
            return;
        }
        this.suppressed = suppressed;
        State stateHolder = this.playerStateHolder;
        PlayerState state = stateHolder.state;
        boolean visible = false;
        boolean isError = state == PlayerState.ERROR;
        boolean isComplete = state == PlayerState.COMPLETE;
        PlayerState currentState;
        // The controls become visible when the player is ready, the state is ERROR, PAUSED,
        // BUFFERING or COMPLETE, or the holder forces them visible, provided nothing blocks
        // playback. Because suppressed was just stored, a change to true always hides them.
        if ((this.playerController.isPlayerReady() || isError || (currentState = stateHolder.state) == PlayerState.PAUSED
                || currentState == PlayerState.BUFFERING || stateHolder.forceControlsVisible || isComplete)
                && !isBlockingPlayback()) {
            visible = true;
        }
        setVisible(visible);
    }

    @Override
    public final void onAttach(PlayerConfig playerConfig) {
        super.onAttach(playerConfig);
        // Title and description start as empty strings, matching the null-to-empty mapping in
        // onSwap.
        this.playlistItemTitle.setValue("");
        this.playlistItemDescription.setValue("");
        this.listenerRegistry.listeners.add(this);
        // Each type passed to S here is passed to T in onDetach. Keep the two lists in step when
        // changing either.
        this.setupEvents.S(com.longtailvideo.jwplayer.events.types.SetupEvents.SETUP_ERROR, this);
        this.setupEvents.S(com.longtailvideo.jwplayer.events.types.SetupEvents.READY, this);
        this.mediaEvents.S(com.longtailvideo.jwplayer.events.types.PlaybackEvents.FIRST_FRAME, this);
        this.mediaEvents.S(com.longtailvideo.jwplayer.events.types.PlaybackEvents.PLAYBACK_RATE_CHANGED, this);
        this.mediaEvents.S(com.longtailvideo.jwplayer.events.types.PlaybackEvents.PLAY, this);
        this.mediaEvents.S(com.longtailvideo.jwplayer.events.types.PlaybackEvents.BUFFER, this);
        this.mediaEvents.S(com.longtailvideo.jwplayer.events.types.PlaybackEvents.PAUSE, this);
        this.mediaEvents.S(com.longtailvideo.jwplayer.events.types.PlaybackEvents.ERROR, this);
        this.playlistEvents.S(com.longtailvideo.jwplayer.events.types.PlaylistEvents.PLAYLIST_ITEM, this);
        this.playlistEvents.S(com.longtailvideo.jwplayer.events.types.PlaylistEvents.PLAYLIST, this);
        this.playlistEvents.S(com.longtailvideo.jwplayer.events.types.PlaylistEvents.PLAYLIST_COMPLETE, this);
        this.muteEvents.S(com.longtailvideo.jwplayer.events.types.VolumeEvents.MUTE, this);
        this.fullscreenEvents.S(com.longtailvideo.jwplayer.events.types.FullscreenEvents.FULLSCREEN, this);
        this.seekEvents.S(com.longtailvideo.jwplayer.events.types.SeekEvents.SEEKED, this);
        this.seekEvents.S(com.longtailvideo.jwplayer.events.types.SeekEvents.SEEK, this);
        this.seekEvents.S(com.longtailvideo.jwplayer.events.types.SeekEvents.TIME, this);
        this.captionEvents.S(com.longtailvideo.jwplayer.events.types.CaptionEvents.CAPTIONS_LIST, this);
        this.captionEvents.S(com.longtailvideo.jwplayer.events.types.CaptionEvents.CAPTIONS_CHANGED, this);
        this.bufferEvents.S(com.longtailvideo.jwplayer.events.types.BufferEvents.BUFFER_CHANGE, this);
        this.adEvents.S(com.longtailvideo.jwplayer.events.types.AdEvents.AD_BREAK_START, this);
        this.adEvents.S(com.longtailvideo.jwplayer.events.types.AdEvents.AD_BREAK_END, this);
        this.seekRangeEvents.S(com.jwplayer.d.a.a.c.SEEK_RANGE, this);
        List<PlaylistItem> playlist = playerConfig.getPlaylist();
        this.durationSeconds.setValue(Double.valueOf(0.0d));
        this.positionSeconds.setValue(Double.valueOf(0.0d));
        this.muteState.setValue(playerConfig.getMute());
        Boolean bool = Boolean.FALSE;
        this.hasMultipleItems.setValue(bool);
        this.hasAdsRemaining.setValue(bool);
        this.isPaused.setValue(bool);
        this.isAutoAdvance.setValue(bool);
        this.isLive.setValue(bool);
        this.isDvr.setValue(bool);
        ObservableData liveData = this.hasPlaylistItems;
        boolean z = true;
        // A null playlist, or a playlist with only one item, gives false. Two or more items give
        // true.
        if (playlist == null || playlist.size() <= 1) {
            z = false;
        }
        liveData.setValue(Boolean.valueOf(z));
        this.isAdPlaying.setValue(bool);
        this.isVisible.setValue(bool);
        this.fullscreenEnabled = playerConfig.getUiConfig().p;
        this.castEnabled = playerConfig.getUiConfig().m;
        this.isControlsEnabled.setValue(Boolean.valueOf(playerConfig.getUiConfig().h));
        this.showNextButton.setValue(bool);
        // The visibility observer is registered on the main thread: directly when already there,
        // otherwise posted to the main handler; onDetach removes it.
        this.visibilityObserver = new BooleanStateObserver(this, 0);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.uiThreadRunner.anyGroupVisible.observeForever(this.visibilityObserver);
        } else {
            this.mainHandler.post(() -> this.uiThreadRunner.anyGroupVisible.observeForever(this.visibilityObserver));
        }
        // The stream type stays UNKNOWN until the first updateLiveState call sets LIVE, DVR or
        // VOD.
        this.streamType.setValue(com.jwplayer.ui.b.b.UNKNOWN);
        this.playerController.playerRegistry.listeners.add(this);
        // These are cleared after the registrations above, dropping values left from any earlier
        // attach.
        this.playlistItems.setValue(null);
        this.startPositionSeconds.setValue(null);
        this.adBreakCount = 0;
    }

    @Override
    public final void onDetach() {
        // Mirrors onAttach for all 22 event types, the visibility observer and both registries. It
        // reads playerController and listenerRegistry, so it must run before onRelease2 nulls
        // them.
        super.onDetach();
        this.setupEvents.T(com.longtailvideo.jwplayer.events.types.SetupEvents.SETUP_ERROR, this);
        this.setupEvents.T(com.longtailvideo.jwplayer.events.types.SetupEvents.READY, this);
        this.mediaEvents.T(com.longtailvideo.jwplayer.events.types.PlaybackEvents.FIRST_FRAME, this);
        this.mediaEvents.T(com.longtailvideo.jwplayer.events.types.PlaybackEvents.PLAYBACK_RATE_CHANGED, this);
        this.mediaEvents.T(com.longtailvideo.jwplayer.events.types.PlaybackEvents.PLAY, this);
        this.mediaEvents.T(com.longtailvideo.jwplayer.events.types.PlaybackEvents.BUFFER, this);
        this.mediaEvents.T(com.longtailvideo.jwplayer.events.types.PlaybackEvents.PAUSE, this);
        this.mediaEvents.T(com.longtailvideo.jwplayer.events.types.PlaybackEvents.ERROR, this);
        this.playlistEvents.T(com.longtailvideo.jwplayer.events.types.PlaylistEvents.PLAYLIST, this);
        this.playlistEvents.T(com.longtailvideo.jwplayer.events.types.PlaylistEvents.PLAYLIST_ITEM, this);
        this.playlistEvents.T(com.longtailvideo.jwplayer.events.types.PlaylistEvents.PLAYLIST_COMPLETE, this);
        this.muteEvents.T(com.longtailvideo.jwplayer.events.types.VolumeEvents.MUTE, this);
        this.fullscreenEvents.T(com.longtailvideo.jwplayer.events.types.FullscreenEvents.FULLSCREEN, this);
        this.seekEvents.T(com.longtailvideo.jwplayer.events.types.SeekEvents.SEEK, this);
        this.seekEvents.T(com.longtailvideo.jwplayer.events.types.SeekEvents.SEEKED, this);
        this.seekEvents.T(com.longtailvideo.jwplayer.events.types.SeekEvents.TIME, this);
        this.captionEvents.T(com.longtailvideo.jwplayer.events.types.CaptionEvents.CAPTIONS_LIST, this);
        this.captionEvents.T(com.longtailvideo.jwplayer.events.types.CaptionEvents.CAPTIONS_CHANGED, this);
        this.bufferEvents.T(com.longtailvideo.jwplayer.events.types.BufferEvents.BUFFER_CHANGE, this);
        this.adEvents.T(com.longtailvideo.jwplayer.events.types.AdEvents.AD_BREAK_START, this);
        this.adEvents.T(com.longtailvideo.jwplayer.events.types.AdEvents.AD_BREAK_END, this);
        this.seekRangeEvents.T(com.jwplayer.d.a.a.c.SEEK_RANGE, this);
        this.uiThreadRunner.anyGroupVisible.removeObserver(this.visibilityObserver);
        this.playerController.playerRegistry.listeners.remove(this);
        this.listenerRegistry.listeners.remove(this);
    }

    @Override
    public final void onChange(FirstFrameEvent firstFrameEvent) {
        // The first frame shows the controls unless blocked, activates the parent group and marks
        // media ready. onMute does the same and also clears cuesRequested.
        setVisible(Boolean.valueOf(!isBlockingPlayback()));
        this.parentGroup.setActive(true);
        this.isMediaReady.setValue(Boolean.TRUE);
    }

    @Override
    public final void onChunk(AdBreakStartEvent adBreakStartEvent) {
        // Setting this keeps onReady from showing the controls until onRequest clears it.
        this.cuesPending = true;
    }

    @Override
    public final void onClose(PlaylistChangedEvent playlistChangedEvent) {
        // A new playlist resets cuesRequested and stores its size for the next-button check.
        // hasPlaylistItems is true only when the playlist has more than one item.
        this.cuesRequested = false;
        this.playlistSize = playlistChangedEvent.playlist.size();
        this.hasPlaylistItems.setValue(Boolean.valueOf(playlistChangedEvent.playlist.size() > 1));
    }

    @Override
    public final void onConnect(MuteEvent muteEvent) {
        this.muteState.setValue(muteEvent.mute);
    }

    @Override
    public final void onEventIgnored(PlayerController playerController2) {
    }

    @Override
    public final void onFinish() {
        // Hides the controls and sets cuesPending, so a following onReady keeps them hidden until
        // onRequest runs.
        this.cuesPending = true;
        this.cuesRequested = false;
        setVisible(Boolean.FALSE);
    }

    @Override
    public final void onItemLoaded(ItemHolder itemHolder) {
        // A null item leaves hasPlaylistItems unchanged rather than clearing it.
        // onPlaylistAvailable follows the same rule.
        if (((PlaylistItem) itemHolder.value) != null) {
            this.hasPlaylistItems.setValue(Boolean.TRUE);
        }
    }

    @Override
    public final void onItem(AdBreakEndEvent adBreakEndEvent) {
        setVisible(Boolean.valueOf(!isBlockingPlayback()));
    }

    @Override
    public final void onBufferChange(BufferChangeEvent bufferChangeEvent) {
        double duration = bufferChangeEvent.duration;
        // A duration of -1 skips the update, so the last value stays.
        if (duration != -1.0d) {
            // The stored value is bufferPercent times duration divided by 100, truncated to an int
            // and made positive. Forty percent of 600 gives 240, and forty percent of a -120
            // window gives abs(-48) = 48. The result is a buffered amount in the duration's units,
            // not a percentage.
            Integer buffered = Math.abs(Double.valueOf(bufferChangeEvent.bufferPercent * duration / 100.0d).intValue());
            this.bufferedPercent.setValue(buffered);
        }
    }

    @Override
    public final void onMeasure(BufferEvent bufferEvent) {
        // While casting the flag is left as is. onStatus clears it under the same condition.
        if (!this.playerController.isCastActive()) {
            this.isWaitingForStart.setValue(Boolean.TRUE);
        }
    }

    @Override
    public final void onMute(PlaybackRestartEvent playbackRestartEvent) {
        this.cuesRequested = false;
        setVisible(Boolean.valueOf(!isBlockingPlayback()));
        this.parentGroup.setActive(true);
        this.isMediaReady.setValue(Boolean.TRUE);
    }

    @Override
    public final void onOpen() {
        // Besides visibility, this recomputes the next button, since auto-advance or the index may
        // have changed.
        setVisible(Boolean.valueOf(!isBlockingPlayback()));
        updateNextButtonState();
    }

    @Override
    public final void onPlaylistAvailable(ItemAvailability playlistResult) {
        if (playlistResult.item != null) {
            this.hasPlaylistItems.setValue(Boolean.TRUE);
        }
    }

    @Override
    public final void onProgress(AdTimelineInfo adTimelineInfo) {
        // The event's position and duration go straight to updateLiveState, which also picks the
        // stream type and live-edge flag.
        updateLiveState(adTimelineInfo.position, adTimelineInfo.duration);
    }

    @Override
    public final void onReady() {
        // Visibility here ignores isBlockingPlayback and depends only on cuesPending.
        setVisible(Boolean.valueOf(!this.cuesPending));
    }

    @Override
    public final void onRelease2() {
        // Runs after the base release. Any call to onDetach afterwards would hit these null
        // references, so detach must come first.
        super.onRelease2();
        this.mediaEvents = null;
        this.playlistEvents = null;
        this.muteEvents = null;
        this.seekEvents = null;
        this.captionEvents = null;
        this.bufferEvents = null;
        this.setupEvents = null;
        this.adEvents = null;
        this.seekRangeEvents = null;
        this.playerController = null;
        this.settingsProvider = null;
        this.listenerRegistry = null;
    }

    @Override
    public final void onRender(AdBreakCountEvent adBreakCountEvent) {
        this.adBreakCount = adBreakCountEvent.count;
        // A count of zero or less clears hasAdsRemaining. Unlike onTrackList, this updates the
        // flag whatever the playlist length.
        this.hasAdsRemaining.setValue(Boolean.valueOf(adBreakCountEvent.count > 0));
    }

    @Override
    public final void onRequest(MediaSetupEvent mediaLoadEvent) {
        // The parent group's active state follows player readiness.
        this.parentGroup.setActive(this.playerController.isPlayerReady());
        updateNextButtonState();
        // cuesPending is cleared only here. Once it is cleared, a later onReady shows the
        // controls.
        if (this.cuesPending) {
            this.cuesPending = false;
            setVisible(Boolean.valueOf(!isBlockingPlayback()));
        }
    }

    @Override
    public final void onReset() {
        setVisible(Boolean.valueOf(!isBlockingPlayback()));
    }

    @Override
    public final void onStart() {
        // Sends a script through the player bridge that passes the player's cues as a JSON string,
        // then records the request in cuesRequested.
        this.playerController.playerBridge.evaluateScript("WebResultHandler.getCues(JSON.stringify(playerInstance.getCues()));");
        this.cuesRequested = true;
        this.parentGroup.setActive(this.playerController.isPlayerReady());
    }

    @Override
    public final void onStatus(SeekedEvent seekedEvent) {
        double d;
        // A missing stored duration is taken as 0, which updateLiveState treats as VOD.
        Double d2 = (Double) this.durationSeconds.getValue();
        if (d2 != null) {
            d = d2.doubleValue();
        } else {
            d = 0.0d;
        }
        updateLiveState(seekedEvent.position, d);
        if (!this.playerController.isCastActive()) {
            this.isWaitingForStart.setValue(Boolean.FALSE);
        }
        // Visibility is set true here with no isBlockingPlayback check.
        setVisible(Boolean.TRUE);
    }

    @Override
    public final void onStop(FullscreenEvent adTitleEvent) {
        // Stores the event's enabled flag as auto-advance, then recomputes the next button from
        // it.
        this.isAutoAdvance.setValue(Boolean.valueOf(adTitleEvent.enabled));
        updateNextButtonState();
    }

    @Override
    public final void onSwap(AdBreakInfo adBreakInfo) {
        // Captions are emptied for each new item.
        this.captionTracks.setValue(new ArrayList<>());
        // Position and duration reset to 0 only when the index changes, so a repeat of the same
        // index keeps them.
        if (this.currentPlaylistIndex != adBreakInfo.index) {
            this.durationSeconds.setValue(Double.valueOf(0.0d));
            this.positionSeconds.setValue(Double.valueOf(0.0d));
        }
        this.currentPlaylistIndex = adBreakInfo.index;
        // The mode starts at 101 and becomes 103 when any track has the kind THUMBNAILS.
        this.thumbnailsMode.setValue(101);
        List<Caption> tracks = adBreakInfo.item.getTracks();
        if (tracks != null) {
            for (Caption caption : tracks) {
                if (caption.getKind().equals(CaptionType.THUMBNAILS)) {
                    this.thumbnailsMode.setValue(103);
                }
            }
        }
        // Playlist items, the multiple-items flag, paused and media-ready are reset for the new
        // item. Media-ready turns true again on the first frame or a restart.
        this.playlistItems.setValue(null);
        this.hasMultipleItems.setValue(Boolean.FALSE);
        this.isPaused.setValue(Boolean.FALSE);
        this.isMediaReady.setValue(Boolean.FALSE);
        // The start position is read through a cast of the event source to StandInPlayer.
        this.startPositionSeconds.setValue(((StandInPlayer) adBreakInfo.source).playerState.startPosition);
        // Like the loop above, this one skips an item without a track list.
        for (Caption caption : tracks != null ? tracks : new ArrayList<Caption>()) {
            if (caption.getKind() == CaptionType.THUMBNAILS) {
                this.thumbnailsMode.setValue(103);
            }
        }
        String title = adBreakInfo.item.getTitle();
        // A null title or description is stored as an empty string, so observers receive a
        // non-null value for both.
        if (title == null) {
            title = "";
        }
        String description = adBreakInfo.item.getDescription();
        if (description == null) {
            description = "";
        }
        this.playlistItemTitle.setValue(title);
        this.playlistItemDescription.setValue(description);
    }
}
