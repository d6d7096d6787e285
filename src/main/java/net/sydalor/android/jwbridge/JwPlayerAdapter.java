/*
 * Adapts a media3 ExoPlayer to a script-driven player front end: playback state, timeline, error,
 * cue and video-size callbacks become state updates, seek ranges, quality and caption lists, and
 * calls through the ScriptBridge context. setPlayer has to run before playback callbacks are
 * useful, because it registers this object and its helpers as listeners and builds the
 * CaptionsManager and TrackSelector2 that the first READY state then initializes. load prepares
 * the source through ExoPlayerController, stop undoes the listener registration and the live
 * state, and release also detaches the watchdog and the lifecycle observers. The live and DVR
 * flags set in onTimelineChanged decide how getDuration, getCurrentPosition and getSeekPositionMs
 * report negative, offset-based values. Decoder failures are reloaded up to three times,
 * behind-live-window errors are reloaded, and all other errors are mapped to numeric codes for the
 * script.
 */
package net.sydalor.android.jwbridge;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.accessibility.CaptioningManager;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.datasource.HttpDataSource$InvalidResponseCodeException;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.PlayerMessage;
import androidx.media3.exoplayer.dash.manifest.DashManifest;
import androidx.media3.exoplayer.hls.HlsManifest;
import androidx.media3.exoplayer.hls.HlsTrackMetadataEntry;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.source.BehindLiveWindowException;
import androidx.media3.exoplayer.video.PlaceholderSurface;

import com.jwplayer.api.json.helpers.CaptionJsonHelper;
import com.jwplayer.api.json.helpers.PlaylistItemJsonHelper;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.errors.ExceptionKey;
import com.jwplayer.pub.api.events.VisualQualityEvent$Reason;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import net.sydalor.android.analytics.AnalyticsHelper;
import net.sydalor.android.analytics.ErrorStore;
import net.sydalor.android.analytics.EventSender;
import net.sydalor.android.bridge.ScriptBridge;
import net.sydalor.android.captions.CaptionsManager;
import net.sydalor.android.collections.ListUtils;
import net.sydalor.android.cues.CueConverter;
import net.sydalor.android.dispatch.CaptionDispatcher;
import net.sydalor.android.dispatch.EventDispatcher;
import net.sydalor.android.errorinfo.ErrorRecord;
import net.sydalor.android.events.CaptionTextEvent;
import net.sydalor.android.exceptions.ExceptionTypes;
import net.sydalor.android.exo.ExoPlayerController;
import net.sydalor.android.jwbridge.PlayerControl;
import net.sydalor.android.exo.PlayerHolder;
import net.sydalor.android.exo.PlayerInstance;
import net.sydalor.android.exo.PlayerListenerRegistry;
import net.sydalor.android.jwplayer.TrackSelector2;
import net.sydalor.android.jwimpl.JwPlayerImpl;
import net.sydalor.android.observers.DestroyObserver;
import net.sydalor.android.observers.PauseObserver;
import net.sydalor.android.observers.ResumeObserver;
import net.sydalor.android.live.LiveEdgeConfig;
import net.sydalor.android.mediacommon.Metadata;
import net.sydalor.android.mediacommon.MetadataEntry;
import net.sydalor.android.mediacommon.Timeline;
import net.sydalor.android.mediacommon.TimelineWindow;
import net.sydalor.android.mediacommon.VideoSize;
import net.sydalor.android.mediautil.MediaUtil;
import net.sydalor.android.pendingevents.QueuedEvent;
import net.sydalor.android.perf.SessionHolder;
import net.sydalor.android.perf.Timer;
import net.sydalor.android.perf.TimerRegistry;
import net.sydalor.android.playerevents.SeekRangeEvent;
import net.sydalor.android.playerlisteners.CuesListener;
import net.sydalor.android.playerlisteners.ErrorListener;
import net.sydalor.android.playerlisteners.PlaybackStateListener;
import net.sydalor.android.playerlisteners.TimelineListener;
import net.sydalor.android.playerlisteners.VideoListener;
import net.sydalor.android.playerref.PlayerAware;
import net.sydalor.android.playerref.PlayerReference;
import net.sydalor.android.playerstate.PlaybackWatchdog;
import com.jwplayer.pub.view.StandInPlayer.State;
import net.sydalor.android.playerstate.ScriptRunner;
import net.sydalor.android.playlist2.PlaylistConfig;
import net.sydalor.android.providerapi.MediaProvider;
import net.sydalor.android.providerapi.ProviderListener;
import net.sydalor.android.quality.QualityLevelBuilder;
import net.sydalor.android.queue.EventQueue;
import net.sydalor.android.queue.PlayerMessageQueue;
import net.sydalor.android.queue.TrackFactory;
import net.sydalor.android.surface.VideoSurfaceManager;
import net.sydalor.android.text.Cue;
import net.sydalor.android.text.CueGroup;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the provider interface and several listener interfaces, so one object receives
 * lifecycle, timeline, playback state, error, cue and video-size callbacks; the helpers built in
 * setPlayer are kept in the public fields below.
 */
public final class JwPlayerAdapter extends BasePlayer implements MediaProvider, PauseObserver, ResumeObserver, DestroyObserver, PlayerAware, PlaybackStateListener, TimelineListener, ErrorListener, CuesListener, VideoListener {
    /**
     * True when the manifest or the timeline window reports a live stream; set in
     * onTimelineChanged and cleared by stop.
     */
    public boolean isLive;
    /**
     * A live stream whose default position is over 120000 ms; it switches duration, position and
     * seek handling to the negative DVR convention.
     */
    public boolean isDvr;
    /**
     * Set the first time getCurrentPosition sees play-when-ready during DVR playback;
     * onTimelineChanged and stop reset it.
     */
    public boolean liveStarted;
    public boolean released;
    /**
     * Default position of timeline window 0, in milliseconds; in DVR mode it is also the target
     * for short forward seeks and the upper bound for seeks.
     */
    public long dvrWindowMs;
    /**
     * Request headers that load passes unchanged to ExoPlayerController.prepare.
     */
    public ArrayList sourceHeaders;
    public JwPlayerImpl playerConfigHolder;
    public boolean isInitialized;
    public boolean paused;
    /**
     * Seek range in seconds, rebuilt on each non-empty timeline change; it is (0, 0) when the
     * window duration is unknown.
     */
    public LiveEdgeConfig seekableRange;
    public PlayerInstance player;
    public PlaylistItem currentItem;
    /**
     * Guards the one-time "itemLoaded" script call that is made on the first READY state.
     */
    public boolean itemLoaded;
    /**
     * When true, the next READY or ENDED state sends one "seeked" call with the current position
     * and then clears the flag.
     */
    public boolean seekPending;
    public TrackSelector2 trackSelector;
    public CaptionsManager captionsManager;
    public MetadataListener mediaListener;
    /**
     * HLS audio group of the video format that is playing; null after stop, so the next video size
     * change always rebuilds the audio track list.
     */
    public String audioGroupId = null;
    /**
     * Actions held for later; onResume posts one of them to the main handler and discards the
     * rest.
     */
    public final ArrayList pendingActions = new ArrayList<>();
    /**
     * Start position that load passes to prepare: -1 after construction, 0 after reset, and the
     * truncated error position after a decoder retry.
     */
    public long startPositionMs;
    public int playlistIndex;
    public float playbackSpeed;
    /**
     * -25000 marks "no position recorded yet"; onTimelineChanged seeds it for DVR only while it
     * still holds that value, and stop puts the marker back.
     */
    public long lastPositionMs;
    /**
     * Once READY is reached with play-when-ready it stays true until onPause clears it; BUFFERING
     * is only reported while it is true.
     */
    public boolean shouldResume;
    public boolean muted;
    public float savedVolume;
    /**
     * Counts the decoder-failure reloads in onPlayerError; at most 3 are made, and the count goes
     * back to 0 when READY is reached with play-when-ready.
     */
    public int retryCount;
    public final State config;
    public final com.lansano.otpublishers.headless.Internal.Helper.e resources;
    public final Handler mainHandler;
    public final ExoPlayerController playerController;
    public final AnalyticsHelper analyticsHelper;
    public final SessionHolder performanceTracker;
    public final PlayerMessageQueue messageQueue;
    public final EventSender eventSender;
    public final ErrorStore errorStore;
    public final PlaylistItemJsonHelper playlistItemHelper;
    public final com.longtailvideo.jwplayer.h.c.a eventHelper;
    public final TrackFactory trackFactory;
    public final CueConverter cueHelper;
    public final CaptionDispatcher captionDispatcher;
    public final CaptionDispatcher secondaryCaptionDispatcher;
    public final com.longtailvideo.jwplayer.h.a.a.k eventBus;
    public final EventQueue dispatchQueue;
    public final PlaybackWatchdog adController;
    public final LifecycleEventDispatcher lifecycleDispatcher;
    public final ProviderStateHolder stateHolder;

    /**
     * Stores its collaborators, sets the playback defaults, and registers for pause, resume and
     * destroy lifecycle events; release removes that registration through removeObserver.
     */
    public JwPlayerAdapter(com.lansano.otpublishers.headless.Internal.Helper.e resources, LifecycleEventDispatcher dispatcher, Handler mainHandler, ExoPlayerController playerController, State config, AnalyticsHelper analyticsHelper, SessionHolder performanceTracker, PlayerMessageQueue messageQueue, EventSender eventSender, ErrorStore errorStore, PlaylistItemJsonHelper playlistItemHelper, TrackFactory trackFactory, com.longtailvideo.jwplayer.h.c.a eventHelper, CueConverter cueHelper, CaptionDispatcher captionDispatcher, CaptionDispatcher secondaryCaptionDispatcher, PlaybackWatchdog adController, ScriptBridge context, ProviderListener observer, ProviderStateHolder stateHolder, com.longtailvideo.jwplayer.h.a.a.k eventBus, EventQueue dispatchQueue) {
        super(context, observer);
        this.playlistIndex = 0;
        this.startPositionMs = -1L;
        this.playbackSpeed = 1.0f;
        this.lastPositionMs = -25000L;
        this.shouldResume = true;
        this.muted = false;
        this.savedVolume = 1.0f;
        this.retryCount = 0;
        this.config = config;
        this.resources = resources;
        this.mainHandler = mainHandler;
        this.playerController = playerController;
        this.analyticsHelper = analyticsHelper;
        this.performanceTracker = performanceTracker;
        this.messageQueue = messageQueue;
        this.eventSender = eventSender;
        this.errorStore = errorStore;
        this.playlistItemHelper = playlistItemHelper;
        this.eventHelper = eventHelper;
        this.trackFactory = trackFactory;
        this.cueHelper = cueHelper;
        this.captionDispatcher = captionDispatcher;
        this.secondaryCaptionDispatcher = secondaryCaptionDispatcher;
        this.eventBus = eventBus;
        this.dispatchQueue = dispatchQueue;
        this.adController = adController;
        this.lifecycleDispatcher = dispatcher;
        dispatcher.addObserver(com.jwplayer.lifecycle.a.ON_PAUSE, this);
        dispatcher.addObserver(com.jwplayer.lifecycle.a.ON_RESUME, this);
        dispatcher.addObserver(com.jwplayer.lifecycle.a.ON_DESTROY, this);
        // Links the watchdog back to this adapter as its provider.
        adController.provider = this;
        this.stateHolder = stateHolder;
    }

    /**
     * Derives the live and DVR flags and the seek range from window 0 of the timeline; an empty
     * timeline is ignored, so the previous flags and range stay in effect.
     */
    @Override
    public final void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        if (timeline.isEmpty()) {
            return;
        }
        TimelineWindow window = new TimelineWindow();
        timeline.getWindow(0, window);
        EventDispatcher dispatcher = eventBus;
        // A converted duration at or below Long.MIN_VALUE + 1, the value media3 uses for an unset
        // time, gives a zero seek range; only sourceType 3 is forced to live and non-DVR here.
        if (MediaUtil.usToMs(window.durationUs) <= -9223372036854775807L) {
            if (sourceType == 3) {
                isLive = true;
                isDvr = false;
            }
            seekableRange = new LiveEdgeConfig(0L, 0L);
            // Once released, neither the script update nor the SEEK_RANGE event is sent.
            if (!isReleased()) {
                context.updateSeekRange(providerId, 0.0, 0.0);
                dispatcher.dispatch(com.jwplayer.d.a.a.c.SEEK_RANGE, new SeekRangeEvent(playerConfigHolder, seekableRange));
            }
            return;
        }
        // Example: a live window with defaultPositionUs 300000000 gives dvrWindowMs 300000 and a
        // range built from 300 and 300 seconds; a non-live 90 s file with default position 0 gives
        // 90 and 0.
        dvrWindowMs = MediaUtil.usToMs(window.defaultPositionUs);
        long start = window.isLive() ? MediaUtil.usToMs(window.defaultPositionUs) : MediaUtil.usToMs(window.durationUs);
        seekableRange = new LiveEdgeConfig(start / 1000L, MediaUtil.usToMs(window.defaultPositionUs) / 1000L);
        if (!isReleased()) {
            // The script gets 0 and seekableRange.start as the bounds, while the event below
            // carries the whole LiveEdgeConfig.
            context.updateSeekRange(providerId, 0L, seekableRange.start);
        }
        boolean manifestLive = false;
        // The manifest can mark a stream live even when the window does not: an HLS media playlist
        // without an end tag, or a dynamic DASH manifest.
        if (manifest != null) {
            if (manifest instanceof HlsManifest) {
                manifestLive = !((HlsManifest) manifest).mediaPlaylist.hasEndTag;
            } else if (manifest instanceof DashManifest) {
                manifestLive = ((DashManifest) manifest).dynamic;
            }
        }
        boolean isLiveStream = manifestLive || window.isLive();
        isLive = isLiveStream;
        // DVR needs more than 120000 ms of default position, so a live window at 90000 ms stays
        // plain live and getDuration returns -1000 for it.
        isDvr = isLiveStream && dvrWindowMs > 120000L;
        liveStarted = false;
        // Seeds lastPositionMs with the range end in milliseconds only while the marker is still
        // present; for example, end 300 gives 300000, and later timeline updates keep the stored
        // value.
        if (isDvr && lastPositionMs == -25000L) {
            lastPositionMs = seekableRange.end * 1000L;
        }
        // This SEEK_RANGE event is only sent before initialization, whereas the unknown-duration
        // branch above sends it whenever the adapter is not released.
        if (!this.isInitialized && !isReleased()) {
            dispatcher.dispatch(com.jwplayer.d.a.a.c.SEEK_RANGE, new SeekRangeEvent(playerConfigHolder, seekableRange));
        }
    }

    /**
     * The reference must be a JwPlayerImpl; any other implementation fails the cast.
     */
    @Override
    public final void setPlayerReference(PlayerReference reference) {
        playerConfigHolder = (JwPlayerImpl) reference;
    }

    /**
     * Binds a new player: points the message queue at it, registers listeners, carries the caption
     * choice over into a new CaptionsManager, builds a TrackSelector2, applies the configured mute
     * state and starts the script timers. A null player is only stored before returning; stop is
     * what unregisters listeners.
     */
    @Override
    public final void setPlayer(PlayerHolder player) {
        this.player = player;
        PlayerMessageQueue messageQueue = this.messageQueue;
        // Messages scheduled on the earlier player are cancelled and dropped before the queue is
        // pointed at the new one.
        if (player != null) {
            ArrayList pending = messageQueue.messages;
            for (PlayerMessage message : (ArrayList<PlayerMessage>) pending) {
                message.cancel();
            }
            pending.clear();
            messageQueue.player = player;
        }
        if (player == null) {
            return;
        }
        PlayerInstance currentPlayer = this.player;
        // Each listener registration below has a matching removal in stop, so the two lists must
        // be changed together.
        MetadataListener listener = new MetadataListener(currentPlayer, this.context, this.eventSender, this.trackFactory, this.providerId, playerConfigHolder, this.dispatchQueue);
        this.mediaListener = listener;
        ((PlayerHolder) currentPlayer).listeners.playbackListeners.add(this);
        ((PlayerHolder) this.player).listeners.timelineListeners.add(this);
        ((PlayerHolder) this.player).listeners.timelineListeners.add(messageQueue);
        ((PlayerHolder) this.player).listeners.cueListeners.add(this);
        PlayerListenerRegistry registry = ((PlayerHolder) this.player).listeners;
        // The metadata listener is both the registry's single metadataListener and one of its
        // playback listeners.
        MetadataListener metadataListener = registry.metadataListener = this.mediaListener;
        registry.playbackListeners.add(metadataListener);
        ((PlayerHolder) this.player).listeners.videoListeners.add(this);
        // The label of the earlier selected caption becomes the initial label; no earlier manager,
        // an index outside the list or a null label falls back to the localized off string.
        String offLabel = resources.a_4.getString(mnn.Android.R.string.jwplayer_off);
        CaptionsManager previousCaptions = this.captionsManager;
        String initialSubtitleLabel;
        if (previousCaptions != null) {
            ArrayList captions = previousCaptions.captions;
            int selectedIndex = previousCaptions.selectedIndex;
            if (selectedIndex >= 0 && selectedIndex < captions.size()) {
                initialSubtitleLabel = ((Caption) captions.get(selectedIndex)).getLabel();
                if (initialSubtitleLabel == null) {
                    initialSubtitleLabel = offLabel;
                }
            } else {
                initialSubtitleLabel = offLabel;
            }
        } else {
            initialSubtitleLabel = offLabel;
        }

        // reset the previous captions selection
        if (captionsManager != null) {
            // The manager being replaced is moved back to index 0 before the new one is created.
            if (captionsManager.selectedIndex > 0) {
                captionsManager.selectCaption(0);
            }
        }
        CaptionsManager newCaptions = this.captionsManager = new CaptionsManager(resources, this.player, errorStore, eventHelper, initialSubtitleLabel);
        boolean ccEnabledInSettings = false;
        // Reads the system captioning preference; any exception is swallowed and treated as
        // captions off.
        try {
            CaptioningManager captioningManager = (CaptioningManager) playerController.appContext.getSystemService("captioning");
            if (captioningManager != null && captioningManager.isEnabled()) {
                ccEnabledInSettings = true;
            }
        } catch (Exception e) { }
        newCaptions.systemCaptionsEnabled = ccEnabledInSettings;
        // TrackSelector2 is built after the CaptionsManager because it receives it; the analytics
        // helper, when there is one, is pointed at the new selector.
        TrackSelector2 selector = new TrackSelector2(this.player, context, providerId, this.captionsManager, resources, mainHandler);
        trackSelector = selector;
        AnalyticsHelper analytics = this.analyticsHelper;
        if (analytics != null) {
            analytics.trackSelector = selector;
        }
        // Must come after this.player is assigned, because setMuted returns without effect while
        // the player is null.
        setMuted(config.muted);
        // Tells the script side to start its timers for this provider id.
        String id = this.providerId;
        ((ScriptRunner) context.runner).callWithOneArg(ScriptBridge.quote("startTimers"), ScriptBridge.quote(id));
    }

    /**
     * Exposes the ExoPlayerController as the PlayerControl for this provider.
     */
    @Override
    public final PlayerControl getState() {
        return this.playerController;
    }

    /**
     * Handles media3 playback states 2 (buffering), 3 (ready) and 4 (ended) as Player defines
     * them; watchdog control runs first on every call, then a single state branch updates the
     * script.
     */
    @Override
    public final void onPlayerStateChanged(int state, boolean playWhenReady) {
        PlayerInstance currentPlayer = this.player;
        // Uses 1, the idle state, when there is no player, so the watchdog is not started below.
        int playbackState = currentPlayer != null ? ((PlayerHolder) currentPlayer).exoPlayer.getPlaybackState() : 1;
        PlaybackWatchdog watchdog = this.adController;
        // Any pause stops the watchdog; in DVR mode with no ad playing it is re-armed, with its
        // counters reset, after a 500 ms delay.
        if (!playWhenReady) {
            watchdog.stop();
            if (isDvr && !watchdog.adPlaying) {
                watchdog.stop();
                watchdog.resetCounters();
                watchdog.handler.postDelayed(watchdog.checkTask, 500L);
            }
        }
        // The watchdog runs only while the player itself reports play-when-ready and READY, which
        // can differ from the arguments of this callback.
        if (this.player != null && ((PlayerHolder) this.player).exoPlayer.getPlayWhenReady() && playbackState == 3) {
            watchdog.start();
        }
        EventQueue queue = this.dispatchQueue;
        ScriptBridge bridge = this.context;
        if (state == 3) {
            // A pending seek is confirmed before any state update is sent.
            notifySeekedIfPending();
            PlayerState playerState = this.config.state;
            // A READY report while not playing becomes PAUSED only if the front-end state was
            // already PAUSED or BUFFERING.
            if ((playerState == PlayerState.PAUSED || playerState == PlayerState.BUFFERING) && !playWhenReady) {
                bridge.updateState(this.providerId, com.longtailvideo.jwplayer.h.h.PAUSED);
            }
            String id = this.providerId;
            // The script gets "itemLoaded" only on the first READY while itemLoaded is false.
            if (!this.itemLoaded) {
                this.itemLoaded = true;
                ((ScriptRunner) bridge.runner).callWithOneArg(ScriptBridge.quote("itemLoaded"), ScriptBridge.quote(id));
            }
            if (playWhenReady) {
                // Reaching playback resets the decoder retry budget used by onPlayerError.
                this.retryCount = 0;
                // Marks the event queue ready and dispatches the events held while it was not, in
                // their stored order.
                queue.ready = true;
                for (QueuedEvent event : (ArrayList<QueuedEvent>) queue.pending) {
                    queue.dispatch(event);
                }
                queue.pending.clear();
                SessionHolder tracker = this.performanceTracker;
                TimerRegistry registry = tracker.timers;
                HashMap timers = registry.timers;
                // Time to first frame is computed once per session holder: elapsedMs of "raw-ttff"
                // minus elapsed plus running time of "ima-ttff-exclusion", for example 2400 − (900
                // + 100) = 1400 ms as "sff"; a missing timer counts as 0.
                if (!tracker.firstFrameReported) {
                    registry.stop("raw-ttff");
                    Timer ttffTimer = (Timer) timers.get("raw-ttff");
                    Timer exclusionTimer = (Timer) timers.get("ima-ttff-exclusion");
                    long excludedMs = exclusionTimer != null ? exclusionTimer.elapsedMs + exclusionTimer.runningMs : 0L;
                    SystemClock.elapsedRealtime();
                    HashMap params = new HashMap<>();
                    params.put("sff", Long.toString((ttffTimer != null ? ttffTimer.elapsedMs : 0L) - excludedMs));
                    HashMap flags = registry.flags;
                    // The session id is added unless flag "ss" is true or the id is empty.
                    if ((flags.get("ss") == null || !(Boolean) flags.get("ss")) && !TextUtils.isEmpty(registry.sessionId)) {
                        params.put("id", registry.sessionId);
                    }
                    tracker.firstFrameReported = true;
                }
                TrackSelector2 selector = this.trackSelector;
                // The selector is pointed at the current player before its one-time
                // initialization.
                PlayerInstance selectorPlayer = selector.player = this.player;
                int[] selectedIndices = selector.selectedIndices;
                LinkedList qualityLevels = selector.qualityLevels;
                // Initialization runs on the first READY with play-when-ready that has any video
                // or audio formats; with neither, it is tried again on later READY states.
                if (!selector.initialized) {
                    PlayerHolder holder = (PlayerHolder) selectorPlayer;
                    ArrayList videoFormats = holder.getFormats(0);
                    ArrayList audioFormats = holder.getFormats(1);
                    ArrayList textFormats = holder.getFormats(2);
                    if (videoFormats.size() > 0 || audioFormats.size() > 0) {
                        initialChoice: {
                            if (!videoFormats.isEmpty()) {
                                ArrayList levels = new ArrayList<>();
                                // An extra auto level labelled with selector.autoLabel is added
                                // only when there is more than one video format.
                                if (videoFormats.size() > 1) {
                                    QualityLevelBuilder autoBuilder = new QualityLevelBuilder();
                                    autoBuilder.label = selector.autoLabel;
                                    levels.add(autoBuilder.build());
                                }
                                for (int index = 0; index < videoFormats.size(); index++) {
                                    androidx.media3.common.b format = (androidx.media3.common.b) videoFormats.get(index);
                                    // Formats with bit 0x4000 set in field f are left out, but the
                                    // index still advances, so trackIndex stays the position in
                                    // the unfiltered format list.
                                    if ((format.f & 0x4000) == 0) {
                                        int width = format.v;
                                        int height = format.w;
                                        int bitrate = format.h;
                                        // When h is zero or negative, i is used as the bitrate.
                                        if (bitrate <= 0) {
                                            bitrate = format.i;
                                        }
                                        QualityLevelBuilder builder = new QualityLevelBuilder();
                                        builder.width = width;
                                        builder.height = height;
                                        builder.bitrate = bitrate;
                                        builder.trackIndex = index;
                                        levels.add(builder.build());
                                    }
                                }
                                // Sorting and then reversing gives descending order under
                                // QualityLevel's natural ordering; playlistPosition is then
                                // renumbered 0 to n−1 in that order.
                                Collections.sort(levels);
                                Collections.reverse(levels);
                                qualityLevels.clear();
                                for (int position = 0; position < levels.size(); position++) {
                                    QualityLevelBuilder builder = new QualityLevelBuilder((QualityLevel) levels.get(position));
                                    builder.playlistPosition = position;
                                    qualityLevels.add(builder.build());
                                }
                                // An in-range selected index makes that format the initial choice;
                                // an index past the end logs an error and uses the zero fallback,
                                // and a negative index uses the fallback without a log.
                                selectedIndices[0] = ((PlayerHolder) selector.player).getSelectedIndex(0);
                                ScriptBridge selectorBridge = selector.bridge;
                                String selectorProviderId = selector.providerId;
                                selectorBridge.sendData("qualityLevels", selectorProviderId, com.lansano.otpublishers.headless.Internal.Helper.f.D(qualityLevels), 0);
                                int initialIndex = selectedIndices[0];
                                if (initialIndex >= 0) {
                                    if (initialIndex < videoFormats.size()) {
                                        selector.selectQuality(true, selector.toQualityLevel((androidx.media3.common.b) videoFormats.get(selectedIndices[0])), "initial choice");
                                        break initialChoice;
                                    }
                                    Log.e("TrackSelector", "Expected ExoPlayer initial track was not available. Defaulting");
                                }
                            }
                            // Fallback level with every value zero and the label "0"; it is used
                            // when there are no video formats or no valid initial index.
                            QualityLevelBuilder fallback = new QualityLevelBuilder();
                            fallback.width = 0;
                            fallback.height = 0;
                            fallback.bitrate = 0;
                            fallback.label = "0";
                            selector.selectQuality(true, fallback.build(), "initial choice");
                        }
                        // Audio-only media starts at audio track 0 with every audio format
                        // offered.
                        if (videoFormats.size() == 0) {
                            selector.currentAudioTrack = 0;
                            selector.updateAudioTracks(audioFormats);
                        }
                        CaptionsManager captions = selector.captionsManager;
                        boolean systemCaptionsEnabled = captions.systemCaptionsEnabled;
                        com.lansano.otpublishers.headless.Internal.Helper.e captionResources = captions.resources;
                        ArrayList captionTracks = captions.captions;
                        PlayerInstance captionsPlayer = captions.player;
                        // Text rendering is turned off unless system captioning is on; it is
                        // turned on again below once a track id other than -1 is selected.
                        if (!systemCaptionsEnabled) {
                            ((PlayerHolder) captionsPlayer).textTrackEnabled = false;
                        }
                        String offLabel = captionResources.a_4.getString(mnn.Android.R.string.jwplayer_off);
                        String unknownLabel = captionResources.a_4.getString(mnn.Android.R.string.jwplayer_unknown_cc);
                        int[] defaultCount = {0};
                        String lastSelectedId = captions.initialLabel;
                        // A carried-over label counts only when it is not the off label.
                        boolean hasLastSelectedId = lastSelectedId != null && !lastSelectedId.equals(offLabel);
                        // Two passes over the text formats, first with true and then with false;
                        // defaultCount is a one-element array, so both passes add to the same
                        // count of default tracks.
                        captions.addTracks(textFormats, true, hasLastSelectedId, offLabel, unknownLabel, defaultCount);
                        captions.addTracks(textFormats, false, hasLastSelectedId, offLabel, unknownLabel, defaultCount);
                        // With no default track and no carried label, enabled system captions
                        // select list index 1, the first entry after index 0, when the list has at
                        // least two entries.
                        if (captions.systemCaptionsEnabled && defaultCount[0] == 0 && !hasLastSelectedId && captionTracks.size() > 1) {
                            captions.selectedIndex = 1;
                            Integer trackId = (Integer) captions.trackIdMap.lookup(1);
                            if (trackId != null) {
                                captions.selectedTrackId = trackId;
                            }
                            defaultCount[0] = 1;
                        }
                        // selectCaption runs only when some track was marked default or was chosen
                        // automatically above.
                        if (defaultCount[0] > 0) {
                            captions.selectCaption(captions.selectedIndex);
                        }
                        // More than one default keeps the current selection and only reports
                        // warning 386603.
                        if (defaultCount[0] > 1) {
                            captions.errorStore.reportWarning(386603, "More than 1 default caption track was specified. Only 1 or 0 default caption tracks may be specified to avoid this ambiguity.");
                        }
                        // The captionsList event is sent only when the list has more than one
                        // entry; a JSON failure is printed and the partly filled object is still
                        // sent.
                        if (captionTracks.size() > 1) {
                            int selectedIndex = captions.selectedIndex;
                            com.longtailvideo.jwplayer.h.c.a captionsEventHelper = captions.eventHelper;
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("tracks", CaptionJsonHelper.b(captionTracks));
                                jsonObject.put("track", selectedIndex);
                            } catch (JSONException e2) {
                                e2.printStackTrace();
                            }
                            captionsEventHelper.a("captionsList", jsonObject.toString());
                        }
                        int selectedTrackId = captions.selectedTrackId;
                        PlayerHolder captionsHolder = (PlayerHolder) captionsPlayer;
                        // The text track is selected by id even when the id is -1; only the enable
                        // flag depends on it.
                        captionsHolder.selectTrack(2, selectedTrackId);
                        if (captions.selectedTrackId != -1) {
                            captionsHolder.textTrackEnabled = true;
                        }
                        // Set only inside the formats check, so media with no formats leaves the
                        // selector uninitialized.
                        selector.initialized = true;
                    }
                }
                // PLAYING is sent on every READY with play-when-ready, not only the first one.
                bridge.updateState(this.providerId, com.longtailvideo.jwplayer.h.h.PLAYING);
            }
            // Once true, shouldResume stays true here; only onPause resets it.
            this.shouldResume = playWhenReady || this.shouldResume;
            return;
        }
        // BUFFERING is not reported after onPause or once the adapter is released.
        if (state == 2 && this.shouldResume && !isReleased()) {
            bridge.updateState(this.providerId, com.longtailvideo.jwplayer.h.h.BUFFERING);
            return;
        }
        // On ENDED, COMPLETE is sent first, then the event queue is reset and the watchdog is
        // stopped.
        if (state == 4) {
            notifySeekedIfPending();
            bridge.updateState(this.providerId, com.longtailvideo.jwplayer.h.h.COMPLETE);
            queue.reset();
            watchdog.stop();
        }
    }

    /**
     * When ExoPlayerController.active is false and a player is attached, the selected video track
     * index is saved, placeholderActive is set, and video output moves to a PlaceholderSurface
     * before the surface is refreshed.
     */
    @Override
    public final void onReady() {
        ExoPlayerController playerController = this.playerController;
        if (!ExoPlayerController.active) {
            VideoSurfaceManager playerViewState = playerController.videoHost;
            PlayerHolder playerRef = playerViewState.player;
            if (playerRef != null) {
                playerViewState.placeholderActive = true;
                playerViewState.savedTrackIndex = playerRef.getSelectedIndex(0);
                playerViewState.player.setVideoSurface(PlaceholderSurface.newInstance(playerViewState.context, false));
                playerViewState.refreshSurface();
            }
        }
    }

    /**
     * Milliseconds, or 0 with no player; plain live returns -1000, and DVR returns the player
     * duration negated, so 600000 becomes -600000.
     */
    @Override
    public final synchronized long getDuration() {
        PlayerInstance player = this.player;
        if (player != null) {
            if (isLive && !isDvr) {
                return -1000L;
            }
            if (isDvr) {
                return ((PlayerHolder) player).getDuration() * -1L;
            }
            return ((PlayerHolder) player).getDuration();
        }
        return 0L;
    }

    /**
     * For DVR the result is a non-positive offset from the live edge, not an absolute position;
     * plain live returns the stored lastPositionMs, VOD returns the player position, and no player
     * gives 0.
     */
    @Override
    public final synchronized long getCurrentPosition() {
        PlayerInstance holder = this.player;
        if (holder == null) {
            return 0L;
        }
        long liveOffset = -20000L;
        if (this.isDvr) {
            long currentLiveOffset = ((PlayerHolder) holder).exoPlayer.getCurrentLiveOffset();
            ((PlayerHolder) this.player).exoPlayer.getCurrentPosition();
            getDuration();
            boolean playing = ((PlayerHolder) this.player).exoPlayer.getPlayWhenReady();
            if (playing && !this.liveStarted) {
                this.liveStarted = true;
            }
            PlaylistItem item = this.currentItem;
            double liveSyncDuration = item != null ? item.getLiveSyncDuration() : 0.0;
            // The sync distance is the item's liveSyncDuration in milliseconds, or 40000 when it
            // is unset or zero; applyLiveSyncDuration is what copies it onto currentItem.
            long syncMs = liveSyncDuration > 0.0 ? (long) (liveSyncDuration * 1000.0d) : 40000L;
            // Close to the live edge the position is reported as a fixed offset
            if (currentLiveOffset != -9223372036854775807L && currentLiveOffset >= 0L && currentLiveOffset >= syncMs + 7000L) {
                // With syncMs 40000: an unset or negative offset, or one below 47000, reports
                // -20000; 52000 or more reports −(offset − 40000), so 70000 gives -30000; in
                // between, playing gives -20000 and paused gives the computed value, so 50000
                // gives -10000.
                if (currentLiveOffset >= syncMs + 12000L) {
                    playing = false;
                }
            } else {
                playing = true;
            }
            if (!playing) {
                liveOffset = -java.lang.Math.max(0L, currentLiveOffset - syncMs);
            }
            return liveOffset;
        }
        if (this.isLive) {
            return this.lastPositionMs;
        }
        return ((PlayerHolder) holder).exoPlayer.getCurrentPosition();
    }

    /**
     * Converts a seek in seconds to milliseconds, with negative values counted back from the end.
     * DVR with dvrWindowMs 600000: -30 gives 570000, clamped to [0, window]; 30 jumps to 600000;
     * 90 gives min(90000, 600000). Non-DVR with duration 100000: -10 gives 90000 and 150 gives
     * 100000.
     */
    public final long getSeekPositionMs(float seconds) {
        long requestedMs = (long) (seconds * 1000.0f);
        long duration = getDuration();
        if (isDvr) {
            if (requestedMs < 0) {
                long windowMs = this.dvrWindowMs;
                // When no window is known yet, the size of the negated DVR duration is used in its
                // place.
                if (windowMs <= 0) {
                    windowMs = java.lang.Math.abs(duration);
                }
                return java.lang.Math.max(0L, java.lang.Math.min(requestedMs + windowMs, windowMs));
            }
            // Zero and values of 60000 ms or more are capped at the window; values in between are
            // replaced by the window itself.
            return (requestedMs <= 0 || requestedMs >= 60000) ? java.lang.Math.min(requestedMs, this.dvrWindowMs) : this.dvrWindowMs;
        }
        // Not clamped at 0: -150 s on a 100000 ms file gives -50000.
        if (requestedMs < 0) {
            return duration + requestedMs;
        }
        return java.lang.Math.min(requestedMs, duration);
    }

    /**
     * Reports LOADING, registers as a controller observer, then prepares the current source with
     * the stored start position, speed, headers and released flag.
     */
    public final void load(boolean autoPlay) {
        String uri = this.sourceUri;
        int type = this.sourceType;
        long startMs = this.startPositionMs;
        String id = this.providerId;
        this.context.updateState(id, com.longtailvideo.jwplayer.h.h.LOADING);
        ExoPlayerController playerController = this.playerController;
        playerController.observers.add(this);
        playerController.prepare(uri, autoPlay, startMs, true, type, this.currentItem, this.playbackSpeed, this.sourceHeaders, isReleased());
    }

    /**
     * Returns all live and DVR state to its defaults, stops the controller, removes the listeners
     * setPlayer added and then drops the player; the listeners are only removed while a player is
     * attached.
     */
    public final void stop(boolean releasePlayer) {
        this.isDvr = false;
        this.isLive = false;
        this.dvrWindowMs = 0;
        this.lastPositionMs = -25000;
        this.liveStarted = false;
        ExoPlayerController playerController = this.playerController;
        playerController.stop(releasePlayer);
        playerController.observers.remove(this);
        if (this.player != null) {
            ((PlayerHolder) this.player).listeners.videoListeners.remove(this);
            ((PlayerHolder) this.player).listeners.playbackListeners.remove(this);
            ((PlayerHolder) this.player).listeners.cueListeners.remove(this);
            ((PlayerHolder) this.player).listeners.playbackListeners.remove(this.mediaListener);
            ((PlayerHolder) this.player).listeners.timelineListeners.remove(this);
            ((PlayerHolder) this.player).listeners.timelineListeners.remove(this.messageQueue);
            ((PlayerHolder) this.player).listeners.metadataListener = null;
            this.player = null;
        }
        // Cleared so that the next onVideoSizeChanged rebuilds the audio tracks for whatever
        // player comes next.
        this.audioGroupId = null;
    }

    /**
     * Drops queued actions, stops with release, then detaches the watchdog from its ad-break,
     * error, complete and setup events and ends lifecycle observation.
     */
    public final void release() {
        this.pendingActions.clear();
        stop(true);
        PlaybackWatchdog watchdog = this.adController;
        watchdog.stop();
        EventDispatcher adDispatcher = watchdog.adDispatcher;
        adDispatcher.removeListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_BREAK_START, watchdog);
        adDispatcher.removeListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_BREAK_END, watchdog);
        EventDispatcher playbackDispatcher = watchdog.playbackDispatcher;
        playbackDispatcher.removeListener(com.longtailvideo.jwplayer.events.types.PlaybackEvents.ERROR, watchdog);
        playbackDispatcher.removeListener(com.longtailvideo.jwplayer.events.types.PlaybackEvents.COMPLETE, watchdog);
        watchdog.setupDispatcher.removeListener(com.longtailvideo.jwplayer.events.types.SetupEvents.SETUP, watchdog);
        this.lifecycleDispatcher.removeObserver(this);
    }

    /**
     * True only when a player is attached that has at least one audio format and no video formats.
     */
    public final boolean hasAudioOnly() {
        PlayerInstance holder = this.player;
        if (holder != null) {
            ArrayList audioFormats = ((PlayerHolder) holder).getFormats(1);
            ArrayList videoFormats = ((PlayerHolder) this.player).getFormats(0);
            if (!audioFormats.isEmpty() && videoFormats.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Before initialization, copies a positive liveSyncDuration from the configured playlist entry
     * at playlistIndex onto a rebuilt currentItem; a missing config or playlist, or an
     * out-of-range index, leaves currentItem unchanged.
     */
    public final void applyLiveSyncDuration() {
        if (this.currentItem != null && !this.isInitialized) {
            JwPlayerImpl configHolder = this.playerConfigHolder;
            double liveSyncDuration = 0.0;
            PlayerConfig playerConfig = configHolder != null ? configHolder.configModel.playerConfig : null;
            List<PlaylistItem> playlist = playerConfig != null ? playerConfig.getPlaylist() : null;
            int index = this.playlistIndex;
            PlaylistItem item = (playlist == null || index < 0 || index >= playlist.size()) ? null : playlist.get(this.playlistIndex);
            if (item != null) {
                liveSyncDuration = item.getLiveSyncDuration();
            }
            if (liveSyncDuration > 0.0) {
                PlaylistConfig builder = new PlaylistConfig(this.currentItem);
                builder.liveSyncDuration(liveSyncDuration);
                this.currentItem = builder.build();
            }
        }
    }

    /**
     * Synchronized like getDuration and getCurrentPosition, so these reads share the adapter's
     * monitor.
     */
    public final synchronized boolean isReleased() {
        return this.released;
    }

    /**
     * Handles an error in one of three ways, tried in this order: a decoder retry, a live-window
     * reload, or a mapped error sent to the script.
     */
    @Override
    public final void onPlayerError(PlaybackException error) {
        error.printStackTrace();
        // Retries end after three; a fourth decoder failure goes on to the checks and the mapping
        // below.
        if (this.retryCount < 3) {
            boolean isExoError = error instanceof ExoPlaybackException;
            boolean secureDecoderRequired = false;
            if (isExoError) {
                ExoPlaybackException exoPlaybackException = (ExoPlaybackException) error;
                // Type 1 is a renderer error; its cause chain is searched for the first
                // DecoderInitializationException, whose secureDecoderRequired value is taken.
                if (exoPlaybackException.type == 1) {
                    for (Throwable rendererException = exoPlaybackException.getRendererException(); rendererException != null; rendererException = rendererException.getCause()) {
                        if (rendererException instanceof MediaCodecRenderer.DecoderInitializationException) {
                            secureDecoderRequired = ((MediaCodecRenderer.DecoderInitializationException) rendererException).secureDecoderRequired;
                            break;
                        }
                    }
                }
            }
            boolean codecError = false;
            if (!secureDecoderRequired && isExoError) {
                ExoPlaybackException exoPlaybackException2 = (ExoPlaybackException) error;
                // Type 2 is an unexpected error; any MediaCodec.CodecException in its cause chain
                // counts as a codec error.
                if (exoPlaybackException2.type == 2) {
                    for (Throwable unexpectedException = exoPlaybackException2.getUnexpectedException(); unexpectedException != null; unexpectedException = unexpectedException.getCause()) {
                        if (unexpectedException instanceof MediaCodec.CodecException) {
                            codecError = true;
                            break;
                        }
                    }
                }
            }
            // Decoder failures are retried from the last known position
            if (secureDecoderRequired || codecError) {
                // The position is read before stop, and the cast applies before multiplying: 12.7
                // s becomes 12, so the reload starts at 12000 ms with autoPlay false.
                this.retryCount += 1;
                double position = this.config.position;
                this.stop(true);
                this.startPositionMs = (long) position * 1000L;
                this.load(false);
                return;
            }
        }

        boolean behindLiveWindow = false;
        if (error instanceof ExoPlaybackException) {
            ExoPlaybackException exoPlaybackException3 = (ExoPlaybackException) error;
            // Type 0 is a source error; a BehindLiveWindowException anywhere in its cause chain
            // causes a stop and a reload with autoPlay true, without counting toward retryCount.
            if (exoPlaybackException3.type == 0) {
                for (Throwable sourceException = exoPlaybackException3.getSourceException(); sourceException != null; sourceException = sourceException.getCause()) {
                    if (sourceException instanceof BehindLiveWindowException) {
                        behindLiveWindow = true;
                        break;
                    }
                }
            }
        }
        if (behindLiveWindow) {
            stop(true);
            load(true);
            return;
        }

        // Default record, kept when no mapping below matches.
        ErrorRecord record = new ErrorRecord(270100, ExceptionKey.technicalError, 20);
        Throwable cause;
        // Unwraps nested ExoPlaybackExceptions; the loop stops at the first cause that is not one,
        // or at an ExoPlaybackException that has no cause.
        for (cause = error; cause.getCause() != null && cause instanceof ExoPlaybackException; cause = cause.getCause()) {}
        // The innermost class is looked up in ExceptionTypes.byClass; unmapped classes keep the
        // default record.
        com.longtailvideo.jwplayer.player.c.c errorType = (com.longtailvideo.jwplayer.player.c.c) ExceptionTypes.byClass.get(cause.getClass());
        if (errorType != null) {
            switch (errorType) {
                case HttpDataSourceException:
                    record = new ErrorRecord(271000, ExceptionKey.technicalError, 20);
                    break;
                case HttpInvalidResponseCodeException:
                    {
                        // The code is 271000 plus the exception's d field, so each value of d gets
                        // its own code.
                        int code = ((HttpDataSource$InvalidResponseCodeException) cause).d + 271000;
                        record = new ErrorRecord(code, ExceptionKey.technicalError, 20);
                        break;
                    }
                case ClearTextNotPermitted:
                    record = new ErrorRecord(271010, ExceptionKey.technicalError, 20);
                    break;
                case InvalidContentTypeException:
                    record = new ErrorRecord(271020, ExceptionKey.technicalError, 20);
                    break;
                case AssetDataSourceException:
                    record = new ErrorRecord(271710, ExceptionKey.technicalError, 20);
                    break;
                case ContentDataSourceException:
                    record = new ErrorRecord(271720, ExceptionKey.technicalError, 20);
                    break;
                case FileDataSourceException:
                    record = new ErrorRecord(271730, ExceptionKey.technicalError, 20);
                    break;
                case RawResourceDataSourceException:
                    record = new ErrorRecord(271740, ExceptionKey.technicalError, 20);
                    break;
                case DecoderInitializationException:
                    // A decoder initialization failure without codecInfo maps to cantPlayVideo,
                    // and one with codecInfo maps to technicalError.
                    if (((MediaCodecRenderer.DecoderInitializationException) cause).codecInfo == null) {
                        record = new ErrorRecord(272002, ExceptionKey.cantPlayVideo, 20);
                        break;
                    }
                    record = new ErrorRecord(272001, ExceptionKey.technicalError, 20);
                    break;
                case DecoderQueryException:
                    record = new ErrorRecord(272003, ExceptionKey.technicalError, 20);
                    break;
                case AudioDecoderException:
                    record = new ErrorRecord(274100, ExceptionKey.technicalError, 20);
                    break;
                case DrmCryptoException:
                    record = new ErrorRecord(276005, ExceptionKey.protectedContent, 20);
                    break;
                case DrmMissingSchemeDataException:
                    record = new ErrorRecord(276001, ExceptionKey.protectedContent, 20);
                    break;
                case DrmSessionException:
                    record = new ErrorRecord(276002, ExceptionKey.protectedContent, 20);
                    break;
                case DrmKeysExpiredException:
                    record = new ErrorRecord(276003, ExceptionKey.protectedContent, 20);
                    break;
                case UnsupportedDrmException:
                    record = new ErrorRecord(276004, ExceptionKey.protectedContent, 20);
                    break;
                case AudioProcessorUnhandledFormatException:
                    record = new ErrorRecord(274101, ExceptionKey.technicalError, 20);
                    break;
                case AudioSinkConfigurationException:
                    record = new ErrorRecord(274102, ExceptionKey.technicalError, 20);
                    break;
                case AudioSinkInitializationException:
                    record = new ErrorRecord(274103, ExceptionKey.technicalError, 20);
                    break;
                case AudioSinkWriteException:
                    record = new ErrorRecord(274104, ExceptionKey.technicalError, 20);
                    break;
                case AudioSinkUnexpectedDiscontinuityException:
                    record = new ErrorRecord(274106, ExceptionKey.technicalError, 20);
                    break;
                case IllegalSeekPositionException:
                    record = new ErrorRecord(270101, ExceptionKey.technicalError, 20);
                    break;
                case IllegalArgumentException:
                    record = new ErrorRecord(270000, ExceptionKey.technicalError, 20);
                    break;
                case IOException:
                    record = new ErrorRecord(270001, ExceptionKey.technicalError, 20);
                    break;
                case StuckPlayerException:
                    record = new ErrorRecord(270103, ExceptionKey.technicalError, 20);
                    break;
                case ExoPlaybackException:
                    record = new ErrorRecord(270100, ExceptionKey.technicalError, 20);
                    break;
                case SsMissingFieldException:
                    record = new ErrorRecord(274300, ExceptionKey.technicalError, 20);
                    break;
                case SubtitleDecoderException:
                    record = new ErrorRecord(373100, ExceptionKey.technicalError, 20);
                    break;
                case HlsSampleQueueMappingException:
                    record = new ErrorRecord(274200, ExceptionKey.technicalError, 20);
                    break;
                case HlsPlaylistResetException:
                    record = new ErrorRecord(274201, ExceptionKey.technicalError, 20);
                    break;
                case HlsPlaylistStuckException:
                    record = new ErrorRecord(274202, ExceptionKey.liveStreamDown, 20);
                    break;
                case DashManifestStaleException:
                    record = new ErrorRecord(274600, ExceptionKey.liveStreamDown, 20);
                    break;
                case BehindLiveWindowException:
                    record = new ErrorRecord(274000, ExceptionKey.badConnection, 20);
                    break;
                case UnrecognizedInputFormatException:
                    record = new ErrorRecord(274002, ExceptionKey.cantPlayVideo, 20);
                    break;
                case ParserException:
                    record = new ErrorRecord(270102, ExceptionKey.technicalError, 20);
                    break;
                default:
                    break;
            }
        }
        String id = this.providerId;
        ExceptionKey exceptionKey = (ExceptionKey) record.data;
        int errorCode = record.code;
        // The raw exception is stored in the error store map under the current counter, and the
        // counter then advances; the value before the increment is the index sent to the script,
        // so the first error is stored and sent as "0".
        ErrorRecord storedErrors = this.errorStore.errors;
        ((HashMap) storedErrors.data).put(storedErrors.code, error);
        int errorIndex = storedErrors.code++;
        ((ScriptRunner) this.context.runner).callWithFourArgs(ScriptBridge.quote("error"), ScriptBridge.quote(id), ScriptBridge.quote(exceptionKey.name()), String.valueOf(errorCode), ScriptBridge.quote(String.valueOf(errorIndex)));
        // Also recorded with the performance timers, after the script call.
        this.performanceTracker.timers.recordError(error);
    }

    /**
     * Without a player it returns before storing the flag, so setPlayer applies config.muted again
     * after binding; with a media3 player, mute or unmute is called on it directly.
     */
    public final void setMuted(boolean mute) {
        PlayerInstance holder = this.player;
        if (holder == null) {
            return;
        }
        this.muted = mute;
        if (holder instanceof PlayerHolder) {
            Player exoPlayer = ((PlayerHolder) holder).exoPlayer;
            if (exoPlayer != null) {
                if (mute) {
                    exoPlayer.mute();
                    return;
                }
                exoPlayer.unmute();
                return;
            }
        }
        if (mute) {
            this.savedVolume = ((PlayerHolder) holder).exoPlayer.getVolume();
            ((PlayerHolder) this.player).exoPlayer.setVolume(0.0F);
            return;
        }
        float volume = this.savedVolume;
        ((PlayerHolder) holder).exoPlayer.setVolume(volume);
    }

    /**
     * Each cue group publishes one CAPTION_TEXT event to the primary caption dispatcher and then
     * one to the secondary.
     */
    @Override
    public final void onCues(CueGroup cueGroup) {
        List cues = cueGroup.cues;
        ArrayList list = new ArrayList<>();
        for (Cue cue : (List<Cue>) cues) {
            CharSequence text = cue.text;
            list.add(new com.lansano.otpublishers.headless.Internal.Helper.f(13));
        }
        com.longtailvideo.jwplayer.events.types.CaptionEvents eventType = com.longtailvideo.jwplayer.events.types.CaptionEvents.CAPTION_TEXT;
        CaptionTextEvent playbackEvent = new CaptionTextEvent(this.playerConfigHolder);
        this.captionDispatcher.publish(eventType, playbackEvent);
        CaptionTextEvent event2 = new CaptionTextEvent(this.playerConfigHolder);
        this.secondaryCaptionDispatcher.publish(eventType, event2);
    }

    // Lifecycle
    @Override
    public final void onDestroy() {
        // A destroy lifecycle event runs the full release.
        release();
    }
    @Override
    public final void onFirstFrameRendered() {
        // No-op
    }
    /**
     * Clears shouldResume, so BUFFERING is not reported again until playback is requested in
     * READY.
     */
    @Override
    public final void onPause() {
        this.shouldResume = false;
        this.paused = true;
    }
    /**
     * Posts one action, chosen by ListUtils.elementFromEnd with argument 1, to the main handler
     * and then clears the list.
     */
    @Override
    public final void onResume() {
        this.paused = false;
        ArrayList jobs = this.pendingActions;
        if (!jobs.isEmpty()) {
             Runnable action = (Runnable) ListUtils.elementFromEnd(1, jobs);
             this.mainHandler.post(action);
             jobs.clear();
        }
    }

    /**
     * On each video size change, rebuilds the offered audio tracks when the HLS audio group of the
     * playing format changes, then reports an automatic quality switch when the playing format
     * matches a variant other than the selected one.
     */
    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        PlayerInstance current = this.player;
        if (current instanceof PlayerHolder) {
             PlayerHolder holder = (PlayerHolder) current;
             ArrayList videoFormats = holder.getFormats(0);
             int selectedIndex = holder.getSelectedIndex(0);
             androidx.media3.common.b videoFormat = holder.exoPlayer.getVideoFormat();
             String group = "";
             if (videoFormat != null) {
                 Metadata metadata = videoFormat.l;
                 if (metadata != null && metadata.entries.length > 0) {
                     MetadataEntry[] entries = metadata.entries;
                     // Takes the audio group id of the first HLS variant that has one, across all
                     // metadata entries; with no match the group stays the empty string.
                     entryLoop:
                     for (int i = 0; i < entries.length; i++) {
                         MetadataEntry entry = entries[i];
                         if (entry instanceof HlsTrackMetadataEntry) {
                             for (HlsTrackMetadataEntry.VariantInfo variant : ((HlsTrackMetadataEntry) entry).variantInfos) {
                                 String variantGroup = variant.audioGroupId;
                                 if (variantGroup != null) {
                                     group = variantGroup;
                                     break entryLoop;
                                 }
                             }
                         }
                     }
                 }
             }
             // Only a changed group rebuilds the audio tracks, and the audio selection restarts at
             // track 0.
             if (!group.equals(this.audioGroupId)) {
                 this.audioGroupId = group;
                 TrackSelector2 selector = this.trackSelector;
                 ArrayList audioFormats = ((PlayerHolder) selector.player).getFormats(1);
                 selector.currentAudioTrack = 0;
                 // An empty group offers every audio format; otherwise only formats whose HLS
                 // metadata has the same group id, plus formats with no metadata, are kept.
                 if (group.isEmpty() && audioFormats.size() > 0) {
                     selector.updateAudioTracks(audioFormats);
                 } else {
                     ArrayList matchingFormats = new ArrayList<>();
                     for (androidx.media3.common.b format : (ArrayList<androidx.media3.common.b>) audioFormats) {
                         Metadata formatMetadata = format.l;
                         if (formatMetadata != null && formatMetadata.entries.length > 0) {
                             // A format with several matching entries is added once for each
                             // match.
                             for (int i = 0; i < format.l.entries.length; i++) {
                                 MetadataEntry entry = format.l.entries[i];
                                 if (entry instanceof HlsTrackMetadataEntry) {
                                     String groupId = ((HlsTrackMetadataEntry) entry).groupId;
                                     if (groupId != null && groupId.equals(group)) {
                                         matchingFormats.add(format);
                                     }
                                 }
                             }
                         }
                         if (formatMetadata == null) {
                             matchingFormats.add(format);
                         }
                     }
                     selector.updateAudioTracks(matchingFormats);
                 }
             }

             // A format matches the playing one when its w, v and bitrate agree; on both sides the
             // bitrate is h, or i when h is not positive.
             for (int index = 0; index < videoFormats.size(); index++) {
                 androidx.media3.common.b format = (androidx.media3.common.b) videoFormats.get(index);
                 int notSelected = selectedIndex != index ? 1 : 0;
                 if (videoFormat != null && format.w == videoFormat.w && format.v == videoFormat.v) {
                      int formatBitrate = format.h;
                      if (formatBitrate <= 0) formatBitrate = format.i;
                      int videoBitrate = videoFormat.h;
                      if (videoBitrate <= 0) videoBitrate = videoFormat.i;

                      // Only a match at an index other than the selected one sets videoTrackIndex
                      // and sends AUTO; the method returns at the first such match.
                      if (formatBitrate == videoBitrate && notSelected != 0) {
                           holder.videoTrackIndex = index;
                           QualityLevel qualityLevel = this.trackSelector.toQualityLevel(videoFormat);
                           if (qualityLevel != null) {
                               this.trackSelector.selectQuality(true, qualityLevel, VisualQualityEvent$Reason.AUTO.name());
                           }
                           return;
                      }
                 }
             }
        }
    }

    /**
     * One-shot: clears seekPending and sends the position in seconds, so 12345 ms becomes 12.345;
     * in DVR mode this is the negative live offset.
     */
    public final void notifySeekedIfPending() {
        if (this.seekPending) {
            this.seekPending = false;
            double currentPosition = getCurrentPosition() / 1000.0;
            String id = this.providerId;
            ((ScriptRunner) this.context.runner).callWithTwoArgs(ScriptBridge.quote("seeked"), ScriptBridge.quote(id), String.valueOf(currentPosition));
        }
    }

    /**
     * Does nothing without a player; otherwise turns off play-when-ready and reports PAUSED at
     * once, without waiting for a state callback.
     */
    @Override
    public final void pause() {
        PlayerInstance current = this.player;
        if (current != null) {
            ((PlayerHolder) current).setPlayWhenReady(false);
            String id = this.providerId;
            this.context.updateState(id, com.longtailvideo.jwplayer.h.h.PAUSED);
        }
    }

    /**
     * Stops with release, then makes the next load start at 0 instead of the constructor's -1.
     */
    public final void reset() {
        stop(true);
        this.startPositionMs = 0L;
    }

    /**
     * Forwards the choice to track group 2 through the selector; it is ignored until setPlayer has
     * built one.
     */
    @Override
    public final void setSubtitlesTrack(int track) {
        TrackSelector2 trackSelector = this.trackSelector;
        if (trackSelector != null) {
            trackSelector.selectTrack(2, track);
        }
    }
}
