// Stand-in for the unserved player SDK's public API: the player a JWPlayerView hands out,
// playing the playlist through Media3's ExoPlayer. Starting playback (play() and autostart)
// waits for the licence check's decision (LicenseUtil.whenLicensed): each player builds the player
// code's licence check (h/z) and its key bridge (webplayer/WebPlayerBridge) as the SDK's player
// factory does, and its setup goes through them (see checkSetup and pageLoaded). The app's code also reaches
// the player SDK's own player class (its playerState, setupPlayer, registerListener...): the
// tables point that class at this one, which gives those members from the same ExoPlayer. It
// sends the player's events (time, play, pause, complete, error, mute, seek, seeked, fullscreen,
// playlist item) to the listeners registered for them.
package com.jwplayer.pub.view;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.fullscreen.FullscreenHandler;
import com.jwplayer.pub.api.license.LicenseUtil;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.jwplayer.pub.api.media.playlists.MediaSource;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.longtailvideo.jwplayer.h.z;
import com.longtailvideo.jwplayer.l.a.c;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.sydalor.android.callbacks6.CompletionListener;
import net.sydalor.android.checks.PendingFeatureCheck;
import net.sydalor.android.callbacks6.ConnectListener;
import net.sydalor.android.callbacks6.MeasureListener;
import net.sydalor.android.callbacks6.MuteListener;
import net.sydalor.android.callbacks6.OpenListener;
import net.sydalor.android.callbacks6.RequestListener;
import net.sydalor.android.callbacks6.StatusListener;
import net.sydalor.android.callbacks6.StopListener;
import net.sydalor.android.callbacks6.SwapListener;
import net.sydalor.android.events.AdBreakInfo;
import net.sydalor.android.events.BufferEvent;
import net.sydalor.android.events.FullscreenEvent;
import net.sydalor.android.events.MediaSetupEvent;
import net.sydalor.android.events.MuteEvent;
import net.sydalor.android.events.PlaybackRestartEvent;
import net.sydalor.android.events.SeekedEvent;
import net.sydalor.android.listeners.ListenerMarker;
import net.sydalor.android.webplayer.WebPlayerBridge;
import net.sydalor.android.webview.GuardedWebView;

import org.json.JSONArray;

public final class StandInPlayer implements JWPlayer {
    private static final long TIME_EVENT_MS = 100L;

    final ExoPlayer exoPlayer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final EnumMap<EventType, CopyOnWriteArrayList<ListenerMarker>> listeners = new EnumMap<>(EventType.class);
    private FullscreenHandler fullscreenHandler;
    private boolean failed;
    private boolean resumeAfterSeeking;
    /** The playlist items that have a stream, in the order of the ExoPlayer's media items. */
    private final List<PlaylistItem> items = new ArrayList<>();
    /** Whether the player's own controls are forced visible; this player draws none. */
    public boolean controlsVisible;
    /** What the player code reads of the player's state, kept in step with the ExoPlayer. */
    public final State playerState = new State();
    /** What the player code reads of the player's view: this player builds no panel of its own. */
    public final Holder playerHolder = new Holder();
    private boolean released;
    private final Context context;
    /** The web view the player code runs the player page in, with the key bridge joined to it. */
    public final GuardedWebView webView;
    /** The player code's licence check: the player's setup runs through it. */
    public final z licence;
    private final WebPlayerBridge keyBridge;
    private final Runnable timeTicker = new Runnable() {
        @Override
        public void run() {
            if (released) {
                return;
            }
            if (!exoPlayer.isPlaying()) {
                return;
            }
            TimeEvent event = new TimeEvent(StandInPlayer.this, getPosition(), getDuration());
            for (ListenerMarker listener : listenersFor(EventType.TIME)) {
                if (listener instanceof VideoPlayerEvents.OnTimeListener) {
                    ((VideoPlayerEvents.OnTimeListener) listener).onTime(event);
                }
            }
            refreshState();
            handler.postDelayed(this, TIME_EVENT_MS);
        }
    };

    StandInPlayer(Context context, PlayerView view) {
        this.exoPlayer = new ExoPlayer.Builder(context).build();
        // As the SDK's player factory (player/PlayerFactory) builds them: the check on the
        // application context with the player's web view, then the key bridge, which joins the
        // web view; the player page loads after.
        this.context = context;
        this.webView = new GuardedWebView(context);
        this.licence = new z(context.getApplicationContext(), this.webView);
        this.keyBridge = new WebPlayerBridge(context, this.webView, this.handler, this.licence);
        this.handler.post(this::pageLoaded);
        view.setPlayer(this.exoPlayer);
        this.exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(PlaybackException error) {
                failed = true;
                PlaybackRestartEvent event = new PlaybackRestartEvent(StandInPlayer.this, error.getMessage(), error.errorCode);
                fire(EventType.ERROR, listener -> {
                    if (listener instanceof MuteListener) {
                        ((MuteListener) listener).onMute(event);
                    }
                });
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                if (playbackState == Player.STATE_ENDED) {
                    fire(EventType.COMPLETE, listener -> {
                        if (listener instanceof CompletionListener) {
                            ((CompletionListener) listener).onComplete();
                        }
                    });
                }
            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                    SeekedEvent event = new SeekedEvent(StandInPlayer.this, newPosition.positionMs / 1000.0);
                    fire(EventType.SEEKED, listener -> {
                        if (listener instanceof StatusListener) {
                            ((StatusListener) listener).onStatus(event);
                        }
                    });
                }
            }

            @Override
            public void onMediaItemTransition(MediaItem mediaItem, int reason) {
                int index = exoPlayer.getCurrentMediaItemIndex();
                if (index < 0 || index >= items.size()) {
                    return;
                }
                AdBreakInfo event = new AdBreakInfo(StandInPlayer.this, items.get(index));
                fire(EventType.PLAYLIST_ITEM, listener -> {
                    if (listener instanceof SwapListener) {
                        ((SwapListener) listener).onSwap(event);
                    }
                });
            }

            @Override
            public void onEvents(Player player, Player.Events events) {
                refreshState();
            }

            /**
             * Time events are sent while the video plays, every TIME_EVENT_MS. Play is sent when
             * playback starts, pause when a ready player stops because it was asked to.
             */
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                handler.removeCallbacks(timeTicker);
                if (isPlaying) {
                    handler.post(timeTicker);
                    MediaSetupEvent event = new MediaSetupEvent(StandInPlayer.this, null, 0);
                    fire(EventType.PLAY, listener -> {
                        if (listener instanceof RequestListener) {
                            ((RequestListener) listener).onRequest(event);
                        }
                    });
                } else if (exoPlayer.getPlaybackState() == Player.STATE_READY && !exoPlayer.getPlayWhenReady()) {
                    fire(EventType.PAUSE, listener -> {
                        if (listener instanceof OpenListener) {
                            ((OpenListener) listener).onOpen();
                        }
                    });
                }
            }
        });
    }

    @Override
    public final void setup(PlayerConfig config) {
        this.failed = false;
        List<MediaItem> items = new ArrayList<>();
        this.items.clear();
        if (config.getPlaylist() != null) {
            for (Object entry : config.getPlaylist()) {
                MediaItem item = toMediaItem((PlaylistItem) entry);
                if (item != null) {
                    items.add(item);
                    this.items.add((PlaylistItem) entry);
                }
            }
        }
        int start = config.getPlaylistIndex() != null ? config.getPlaylistIndex() : 0;
        this.exoPlayer.setMediaItems(items, Math.max(0, Math.min(start, Math.max(0, items.size() - 1))), 0L);
        this.exoPlayer.setVolume(Boolean.TRUE.equals(config.getMute()) ? 0f : 1f);
        this.exoPlayer.setRepeatMode(Boolean.TRUE.equals(config.getRepeat()) ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
        this.exoPlayer.prepare();
        this.playerState.captionTracks = captionTracksOf(config);
        this.playerState.currentCaptionIndex = 0;
        this.playerState.startPosition = 0.0;
        refreshState();
        checkSetup();
        if (Boolean.TRUE.equals(config.getAutostart())) {
            play();
        }
    }

    /**
     * As the player code's presenter (jwplayer2/PlayerPresenter.setupPlayer) sets a player up:
     * the setup script is held until the player page has reported the key's information, else
     * it goes through the licence check at once. This player plays no ads and no DRM, so the
     * check is asked about no feature of its own.
     */
    private void checkSetup() {
        JSONArray files = new JSONArray();
        for (int i = 0; i < this.exoPlayer.getMediaItemCount(); i++) {
            files.put(this.exoPlayer.getMediaItemAt(i).localConfiguration.uri.toString());
        }
        String setupScript = "playerInstance.setup({\"playlist\":" + files + "});";
        if (this.licence.e == null) {
            this.licence.a_4.deferredCall = new PendingFeatureCheck(setupScript, new c[0]);
            return;
        }
        this.licence.b(setupScript, false);
        answer();
    }

    /**
     * Stands in for the player page's start script (webview/PlayerWebViewClient), which reads
     * the app's key (kept in "jw-prefs") with the web player's key reader and reports the key's
     * edition, token and expiration to the key bridge. That reader is not served and no key
     * format is known here, so no key reads as valid: each is reported as the reader reports a
     * key it cannot read, edition "invalid", no expiration (-1). The key bridge then runs a
     * held setup through the licence check.
     */
    private void pageLoaded() {
        if (this.released) {
            return;
        }
        boolean setupHeld = this.licence.a_4.deferredCall != null;
        String key = this.context.getSharedPreferences("jw-prefs", 0).getString("jw-license", "");
        this.keyBridge.storeKeyInformation("invalid", key, -1L);
        if (setupHeld) {
            answer();
        }
    }

    /**
     * The licence check's answer, which this player follows (LicenseUtil.onLicenseChecked). The
     * check hands a setup it allows on to the web view, on its own handler (ahead of this); the
     * web player then sets up only with a key it accepts: the page's start script makes free,
     * premium and platinum keys invalid, and an invalid key sets nothing up.
     */
    private void answer() {
        boolean passedOn = this.licence.d.hasMessages(0);
        String edition = this.licence.e.edition.name();
        this.licence.d.post(() -> LicenseUtil.onLicenseChecked(passedOn
                && !Arrays.asList("INVALID", "FREE", "PREMIUM", "PLATINUM").contains(edition)));
    }

    /** The item's file, or its default source (else its first), with its caption tracks. */
    private static MediaItem toMediaItem(PlaylistItem item) {
        String file = item.getFile();
        if (file == null && item.getSources() != null) {
            for (Object entry : item.getSources()) {
                MediaSource source = (MediaSource) entry;
                if (source.getFile() != null && (file == null || source.getDefault())) {
                    file = source.getFile();
                }
            }
        }
        if (file == null) {
            return null;
        }
        MediaItem.Builder builder = new MediaItem.Builder().setUri(Uri.parse(file));
        if (item.getMediaId() != null) {
            builder.setMediaId(item.getMediaId());
        }
        if (item.getTracks() != null) {
            List<MediaItem.SubtitleConfiguration> subtitles = new ArrayList<>();
            for (Object entry : item.getTracks()) {
                Caption caption = (Caption) entry;
                if (caption.getKind() == CaptionType.CAPTIONS && caption.getFile() != null) {
                    subtitles.add(new MediaItem.SubtitleConfiguration.Builder(Uri.parse(caption.getFile()))
                            .setMimeType(MimeTypes.TEXT_VTT)
                            .setLabel(caption.getLabel())
                            .setSelectionFlags(Boolean.TRUE.equals(caption.isDefault()) ? androidx.media3.common.C.SELECTION_FLAG_DEFAULT : 0)
                            .build());
                }
            }
            builder.setSubtitleConfigurations(subtitles);
        }
        return builder.build();
    }

    /** The caption tracks of the first playlist item, as the player lists them. */
    private static List captionTracksOf(PlayerConfig config) {
        List tracks = new ArrayList();
        if (config.getPlaylist() != null && !config.getPlaylist().isEmpty()) {
            List itemTracks = ((PlaylistItem) config.getPlaylist().get(0)).getTracks();
            if (itemTracks != null) {
                for (Object entry : itemTracks) {
                    if (((Caption) entry).getKind() == CaptionType.CAPTIONS) {
                        tracks.add(entry);
                    }
                }
            }
        }
        return tracks;
    }

    /** The same setup under the name the player code calls. */
    public final void setupPlayer(PlayerConfig config) {
        setup(config);
    }

    public final boolean registerListener(EventType eventType, ListenerMarker listener) {
        return addListener(eventType, listener);
    }

    public final boolean unregisterListener(EventType eventType, ListenerMarker listener) {
        return removeListener(eventType, listener);
    }

    public final void setControlsVisible(boolean visible, boolean animate) {
        this.controlsVisible = visible;
    }

    /** Seconds into the current item. */
    public final void seekTo(double position) {
        BufferEvent event = new BufferEvent(this);
        fire(EventType.SEEK, listener -> {
            if (listener instanceof MeasureListener) {
                ((MeasureListener) listener).onMeasure(event);
            }
        });
        this.exoPlayer.seekTo((long) (position * 1000));
        refreshState();
    }

    /** The user drags the timeline: playback holds until stopSeeking. */
    public final void startSeeking() {
        this.resumeAfterSeeking = this.exoPlayer.getPlayWhenReady();
        this.exoPlayer.pause();
    }

    public final void stopSeeking() {
        if (this.resumeAfterSeeking) {
            this.resumeAfterSeeking = false;
            play();
        }
    }

    public final void stopPlayback() {
        stop();
    }

    /** Index 0 turns captions off; any other index turns the item's text tracks on. */
    public final void setCurrentCaptions(int index) {
        this.playerState.currentCaptionIndex = index;
        this.exoPlayer.setTrackSelectionParameters(this.exoPlayer.getTrackSelectionParameters().buildUpon()
                .setTrackTypeDisabled(androidx.media3.common.C.TRACK_TYPE_TEXT, index == 0).build());
    }

    /** This player plays no ads, so there is none to skip. */
    public final void skipAd() {
    }

    /** Nor any ad to play again. */
    public final void replayAd() {
    }

    final void refreshState() {
        State state = this.playerState;
        state.position = getPosition();
        state.duration = getDuration();
        state.state = getState();
        state.playing = state.state == PlayerState.PLAYING;
        state.active = !this.released && this.exoPlayer.getMediaItemCount() > 0;
        state.isMuted = this.exoPlayer.getVolume() == 0f;
    }

    /**
     * The view model of one of the player's own control groups. This player draws none of the
     * player SDK's own controls (the app lays its own over the view), so there is none.
     */
    public final ControlbarViewModel getViewModelForUiGroup(UiGroup group) {
        return null;
    }

    /** The player's view holder: the SDK's own UI panel, which this player never builds. */
    public static final class Holder {
        public Panel panel;
    }

    /** The SDK's own UI panel and its view settings. */
    public static final class Panel {
        public PanelConfig config;
    }

    public static final class PanelConfig {
        public boolean portrait;
    }

    /** The player's state as the player code reads it. */
    public static final class State {
        public double position;
        public double duration;
        public double startPosition;
        public boolean fullscreen;
        public boolean playing;
        public boolean active;
        public boolean isMuted;
        public PlayerState state = PlayerState.IDLE;
        public List captionTracks = new ArrayList();
        public int currentCaptionIndex;
    }

    @Override
    public final void play() {
        LicenseUtil.whenLicensed(() -> {
            if (!released) {
                exoPlayer.play();
            }
        });
    }

    @Override
    public final void pause() {
        this.exoPlayer.pause();
    }

    @Override
    public final void stop() {
        this.exoPlayer.stop();
    }

    @Override
    public final void setMute(boolean mute) {
        this.exoPlayer.setVolume(mute ? 0f : 1f);
        refreshState();
        MuteEvent event = new MuteEvent(this, mute);
        fire(EventType.MUTE, listener -> {
            if (listener instanceof ConnectListener) {
                ((ConnectListener) listener).onConnect(event);
            }
        });
    }

    @Override
    public final void setFullscreen(boolean fullscreen, boolean allowRotation) {
        this.playerState.fullscreen = fullscreen;
        FullscreenEvent event = new FullscreenEvent(this, fullscreen);
        fire(EventType.FULLSCREEN, listener -> {
            if (listener instanceof StopListener) {
                ((StopListener) listener).onStop(event);
            }
        });
        FullscreenHandler fullscreenHandler = this.fullscreenHandler;
        if (fullscreenHandler == null) {
            return;
        }
        fullscreenHandler.onAllowRotationChanged(allowRotation);
        if (fullscreen) {
            fullscreenHandler.onFullscreenRequested();
        } else {
            fullscreenHandler.onFullscreenExitRequested();
        }
    }

    @Override
    public final void setFullscreenHandler(FullscreenHandler fullscreenHandler) {
        this.fullscreenHandler = fullscreenHandler;
    }

    @Override
    public final PlayerState getState() {
        if (this.failed) {
            return PlayerState.ERROR;
        }
        switch (this.exoPlayer.getPlaybackState()) {
            case Player.STATE_BUFFERING:
                return PlayerState.BUFFERING;
            case Player.STATE_READY:
                return this.exoPlayer.getPlayWhenReady() ? PlayerState.PLAYING : PlayerState.PAUSED;
            case Player.STATE_ENDED:
                return PlayerState.COMPLETE;
            default:
                return PlayerState.IDLE;
        }
    }

    /** Seconds, as the player's events give them. */
    @Override
    public final double getPosition() {
        return this.exoPlayer.getCurrentPosition() / 1000.0;
    }

    @Override
    public final double getDuration() {
        long duration = this.exoPlayer.getDuration();
        return duration == androidx.media3.common.C.TIME_UNSET ? 0.0 : duration / 1000.0;
    }

    @Override
    public final boolean addListener(EventType eventType, ListenerMarker listener) {
        CopyOnWriteArrayList<ListenerMarker> list = this.listeners.get(eventType);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            this.listeners.put(eventType, list);
        }
        return list.addIfAbsent(listener);
    }

    @Override
    public final boolean removeListener(EventType eventType, ListenerMarker listener) {
        CopyOnWriteArrayList<ListenerMarker> list = this.listeners.get(eventType);
        return list != null && list.remove(listener);
    }

    /** Hands the event to each listener registered for its type, in the order they came. */
    private void fire(EventType eventType, Consumer<ListenerMarker> delivery) {
        for (ListenerMarker listener : listenersFor(eventType)) {
            delivery.accept(listener);
        }
    }

    private List<ListenerMarker> listenersFor(EventType eventType) {
        CopyOnWriteArrayList<ListenerMarker> list = this.listeners.get(eventType);
        return list != null ? list : new ArrayList<>();
    }

    final void release() {
        if (this.released) {
            return;
        }
        this.released = true;
        this.handler.removeCallbacks(this.timeTicker);
        this.exoPlayer.release();
        this.webView.destroy();
    }
}
