/*
 * Builds, owns and tears down a single ExoPlayer for a JW Player view, and keeps subtitles laid
 * out over the video. startPlayback picks DRM, track selection and data sources, then plays either
 * a completed download from the offline cache or a streamed file wrapped in a SmoothStreaming,
 * DASH, HLS or progressive source, with sideloaded captions merged in. The resulting
 * PlayerController is shared with PlayerViewState, which owns the video surface. Lifecycle,
 * audio-capability, control-bar and video-size callbacks then pause, rebuild or release that
 * player and reposition the subtitles. While a controller exists, startPlayback returns it
 * unchanged, so release must run before a new player can be built.
 */
package net.sydalor.android.jwplayer;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.CaptioningManager;
import android.widget.FrameLayout;

import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.audio.AudioCapabilities;
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.dash.DefaultDashChunkSource;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;
import androidx.media3.exoplayer.offline.DownloadRequest;
import androidx.media3.exoplayer.smoothstreaming.DefaultSsChunkSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.exoplayer.source.BaseMediaSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MergingMediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.source.SingleSampleMediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.CmcdConfiguration;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.ui.SubtitleView;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.jwplayer.api.json.helpers.CaptionJsonHelper;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.jwplayer.pub.api.media.drm.MediaDrmCallback;
import com.jwplayer.pub.api.media.playlists.MediaSource;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.view.JWPlayerView;
import com.longtailvideo.jwplayer.events.types.FullscreenEvents;
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mnn.Android.R;

import net.sydalor.android.adevents.AdEventListenerA;
import net.sydalor.android.adevents.AdEventListenerB;
import net.sydalor.android.adevents.AdEventListenerC;
import net.sydalor.android.cache.CachingDataSourceFactory;
import net.sydalor.android.cache.MediaCache;
import net.sydalor.android.callbacks6.RefreshListener;
import net.sydalor.android.callbacks6.SkipListener;
import net.sydalor.android.callbacks6.StopListener;
import net.sydalor.android.captions.CaptionBuilder;
import net.sydalor.android.captions.CaptionConverter;
import androidx.media3.database.DatabaseProvider;
import net.sydalor.android.datasource.ContextDataSourceFactory;
import androidx.media3.datasource.DataSource.Factory;
import net.sydalor.android.datasource.HttpDataSourceFactory;
import net.sydalor.android.dispatch7.SwitchRunnable;
import net.sydalor.android.downloadevents.DownloadStateListener;
import net.sydalor.android.downloads.DownloadTrackerHolder;
import net.sydalor.android.drm.DrmRequestHandler;
import net.sydalor.android.events.AdPlayEvent;
import net.sydalor.android.events.ControlBarVisibilityEvent;
import net.sydalor.android.events.FullscreenEvent;
import net.sydalor.android.extractors.MediaExtractorsFactory;
import net.sydalor.android.hub.PlayerEventHub;
import net.sydalor.android.media.AudioSettings;
import net.sydalor.android.media.CaptionMediaItem;
import net.sydalor.android.media.DrmConfigBuilder;
import net.sydalor.android.media.DrmScheme;
import net.sydalor.android.media.DrmSessionFactory;
import net.sydalor.android.media.FormatBuilder;
import net.sydalor.android.media.LocalConfig;
import net.sydalor.android.media.MediaItem;
import net.sydalor.android.media.MediaItemBuilder;
import net.sydalor.android.media.MediaItemSource;
import net.sydalor.android.media.MediaItemType;
import net.sydalor.android.media.MediaMetadata;
import net.sydalor.android.media.MediaMetadataBuilder;
import androidx.media3.exoplayer.source.MediaSourceFactory;
import net.sydalor.android.media.MediaSourceHolder;
import net.sydalor.android.media.Metadata3;
import net.sydalor.android.media.MetadataBuilder;
import androidx.media3.common.MimeTypes;
import net.sydalor.android.media.PlaybackSpeed;
import net.sydalor.android.mediautil.MediaTypeResolver;
import net.sydalor.android.mediautil.SurfaceSwitchTask;
import net.sydalor.android.network.UserAgents;
import net.sydalor.android.notifications.DownloadNotificationListener;
import net.sydalor.android.ic0.AppUtils;
import net.sydalor.android.offline.DownloadTracker;
import net.sydalor.android.offlinecore.OfflineComponents;
import net.sydalor.android.playerevents.PlayerEventListener;
import net.sydalor.android.playerevents.PlayerObserver;
import net.sydalor.android.receivers.NoisyAudioReceiver;
import net.sydalor.android.eventmap.PlayerEventRouter;
import net.sydalor.android.dispatch4.TaggedRunnable;
import net.sydalor.android.setup.DownloadSetup;
import net.sydalor.android.sources.AssetDataSourceFactory;
import net.sydalor.android.sources.MediaSourceUtils;
import com.jwplayer.pub.view.StandInPlayer.State;
import net.sydalor.android.style.SubtitleStyle;
import net.sydalor.android.subtitles.SubtitleExtractorsFactory;
import net.sydalor.android.surface.VideoSurface;
import net.sydalor.android.tasks2.TaskRunnable;
import net.sydalor.android.text.SubtitleParserFactory;
import net.sydalor.android.threads.PlaybackThread;
import net.sydalor.android.view.PlayerViewState;
import net.sydalor.android.view.SurfaceFitTask;
import net.sydalor.android.view.SurfaceResizeTask;

public final class PlaybackController implements View.OnLayoutChangeListener, AudioCapabilitiesReceiver.Listener, AdEventListenerA, AdEventListenerB, AdEventListenerC, SkipListener, RefreshListener, StopListener, PlayerEventListener, OptionsHolder {
    /**
     * Process-wide cookie store shared by every instance; the static block sets its policy and the
     * constructor installs it as the default CookieHandler.
     */
    public static final CookieManager cookieManager = new CookieManager();
    /**
     * Cleared on every release; nothing shown here sets it to true.
     */
    public static volatile boolean sessionActive;
    /**
     * Last visibility reported by the control-bar event; while true, updateSubtitleLayout lifts
     * the subtitles above the bar.
     */
    public boolean controlBarVisible;
    /**
     * Guards setAudioReceiverEnabled so the capabilities receiver is never registered or
     * unregistered twice in a row.
     */
    public boolean audioReceiverRegistered;
    /**
     * Non-null only between a successful startPlayback and the next release; startPlayback's early
     * return depends on this.
     */
    public PlayerController playerController;
    public SubtitleView subtitleView;
    public View subtitleContentView;
    /**
     * Video width over height after pixel aspect correction; 0 means not yet known, and subtitles
     * then use the default layout.
     */
    public float videoAspectRatio;
    public String currentFile;
    public Map httpHeaders;
    public PlaylistItem playlistItem;
    public List captions;
    public boolean destroyed;
    /**
     * Set by onPause and cleared by onResume; startPlayback reads it so a player built while
     * paused does not begin playing.
     */
    public volatile boolean paused;
    public String mediaId;
    public NoisyAudioReceiver noisyAudioReceiver;
    public final PlaybackStateListener playbackStateListener = new PlaybackStateListener(this);
    /**
     * Copy-on-write set, so observers can be added or removed while startPlayback iterates it.
     */
    public final CopyOnWriteArraySet playerObservers = new CopyOnWriteArraySet<>();
    public final Context context;
    public final JWPlayerView playerView;
    public final Handler handler;
    public final State stateHolder;
    public final ExoPlayerSettingImpl exoPlayerSettings;
    public final PlayerEventRouter controlsRouter;
    public final PlayerEventRouter fullscreenRouter;
    public final PlayerViewState viewState;
    public final PlayerEventHub eventHub;
    public final AudioCapabilitiesReceiver audioCapabilitiesReceiver;
    public com.lansano.otpublishers.headless.UI.UIProperty.d contextHolder;
    /**
     * Pixel heights read once from resources; both feed the subtitle position math.
     */
    public final int controlBarHeight;
    public final int subtitlesBottomMargin;

    static {
        // Cookies are accepted only from the server that served the request.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        sessionActive = false;
    }

    /**
     * Wires the instance into the ad, lifecycle and audio-capability callbacks at construction.
     * The audio receiver is registered at once, so capability changes can arrive before any player
     * exists; onAudioCapabilitiesChanged returns early in that case.
     */
    public PlaybackController(Context context, LifecycleEventDispatcher lifecycleEventDispatcher, JWPlayerView jWPlayerView, Handler handler, State playerStateHolder, ExoPlayerSettingImpl exoPlayerSettingImpl, com.longtailvideo.jwplayer.h.a.a.a adEventHandler, PlayerEventRouter playerEventRouter, PlayerEventRouter playerEventRouter2, PlayerViewState playerViewState, PlayerEventHub playerEventHub, com.lansano.otpublishers.headless.UI.UIProperty.d contextHolder) {
        this.context = context;
        this.playerView = jWPlayerView;
        this.handler = handler;
        this.stateHolder = playerStateHolder;
        this.exoPlayerSettings = exoPlayerSettingImpl;
        this.controlsRouter = playerEventRouter;
        this.fullscreenRouter = playerEventRouter2;
        this.viewState = playerViewState;
        this.eventHub = playerEventHub;
        this.audioCapabilitiesReceiver = new AudioCapabilitiesReceiver(context, this);
        this.contextHolder = contextHolder;
        setAudioReceiverEnabled(true);
        // Only replaces the JVM-wide cookie handler when a different one is installed, so
        // constructing several controllers does not reset it each time.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }
        adEventHandler.S(com.longtailvideo.jwplayer.events.types.AdEvents.AD_PLAY, this);
        // Pause, resume and destroy reach onPause, onResume and onDestroy below.
        lifecycleEventDispatcher.addObserver(com.jwplayer.lifecycle.a.ON_PAUSE, this);
        lifecycleEventDispatcher.addObserver(com.jwplayer.lifecycle.a.ON_RESUME, this);
        lifecycleEventDispatcher.addObserver(com.jwplayer.lifecycle.a.ON_DESTROY, this);
        this.controlBarHeight = context.getResources().getDimensionPixelOffset(R.dimen.jw_controlbar_height);
        this.subtitlesBottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.jw_subtitles_bottom_margin_default);
    }

    /**
     * Returns the existing controller untouched when one is already live, or null once destroyed
     * with none live. Otherwise it records the request, prepares the surface and subtitle view,
     * builds DRM and track selection, then chooses the offline-cache path or the streaming path.
     * It wires listeners, the start position and the surface, and notifies observers. contentType
     * -1 means infer from the URI. The surface attach below only happens if the view state already
     * holds a valid surface at this point.
     */
    public final PlaybackHandle startPlayback(String file, boolean playWhenReady, long startPosition, boolean notifyObservers, int contentType, PlaylistItem playlistItem, float playbackSpeed, List captionTracks, boolean recreateSurface) {
        if (this.destroyed || this.playerController != null) {
            return this.playerController;
        }
        this.currentFile = file;
        // Without a playlist item, the media id and headers are cleared, so download lookup and
        // request headers fall back to none.
        if (playlistItem != null) {
            this.mediaId = playlistItem.getMediaId();
            this.httpHeaders = playlistItem.getHttpHeaders();
        } else {
            this.mediaId = null;
            this.httpHeaders = null;
        }
        this.captions = captionTracks;
        this.playlistItem = playlistItem;
        PlayerViewState playerViewState = this.viewState;
        State viewStateHolder = playerViewState.stateHolder;
        // A fresh latch with count 1 is counted down only after the new controller is stored on
        // the view state, so code waiting on it sees the new player.
        playerViewState.latch = new CountDownLatch(1);
        // A surface switch is posted when no surface view exists yet or texture views are
        // configured, but not while a restore is pending, because resetSurface handles that case.
        if ((playerViewState.surfaceView == null || viewStateHolder.config.useTextureView()) && !playerViewState.pendingRestore) {
            boolean useTextureView = viewStateHolder.config.useTextureView();
            playerViewState.handler.post(new SurfaceSwitchTask(2, playerViewState, useTextureView, recreateSurface));
        }
        if (this.subtitleView == null) {
            // The subtitle view must be built on the main thread: it is built inline when already
            // there, otherwise posted to the handler.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                createSubtitleView();
            } else {
                this.handler.post(new SwitchRunnable(this, 17));
            }
        }
        // A playlist item whose file or one of its sources matches brings its own DRM callback.
        MediaDrmCallbackAdapter mediaDrmCallbackAdapter = null;
        List<PlaylistItem> playlist = this.stateHolder.config.getPlaylist();
        if (playlist != null) {
            // The first playlist item wins. Its own file, or any of its sources, must equal the
            // requested file ignoring case, and it must have a DRM callback; items without a
            // callback never match.
            for (PlaylistItem playlistItem2 : playlist) {
                boolean matches = playlistItem2.getFile() != null && playlistItem2.getFile().equalsIgnoreCase(file) && playlistItem2.getMediaDrmCallback() != null;
                if (!matches) {
                    for (MediaSource next : playlistItem2.getSources()) {
                        if (next.getFile() != null && next.getFile().equalsIgnoreCase(file) && playlistItem2.getMediaDrmCallback() != null) {
                            matches = true;
                            break;
                        }
                    }
                }
                if (matches) {
                    MediaDrmCallback mediaDrmCallback = playlistItem2.getMediaDrmCallback();
                    DrmRequestHandler drmRequestHandler = new DrmRequestHandler(2);
                    mediaDrmCallbackAdapter = new MediaDrmCallbackAdapter(mediaDrmCallback, drmRequestHandler);
                    break;
                }
            }
        }
        DefaultDrmSessionManagerProvider defaultDrmSessionManagerProvider = new DefaultDrmSessionManagerProvider();
        DrmSessionManagerProvider drmSessionManagerProvider = defaultDrmSessionManagerProvider;
        defaultDrmSessionManagerProvider.setDrmHttpDataSourceFactory(AppUtils.getPlayerConfig());
        // A matching callback replaces the default provider, which fetches licenses through the
        // player's HTTP factory.
        if (mediaDrmCallbackAdapter != null) {
            drmSessionManagerProvider = new DrmSessionProvider(mediaDrmCallbackAdapter);
        }
        boolean allowCrossProtocolRedirects = this.stateHolder.config.getAllowCrossProtocolRedirects();
        DefaultBandwidthMeter bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(this.context);
        LoadControl loadControl = this.exoPlayerSettings.getLoadControl();
        DefaultTrackSelector trackSelector;
        // With locale-based selection off, the track selector uses library defaults.
        if (!this.exoPlayerSettings.isLocaleBasedTrackSelectionEnabled()) {
            trackSelector = new DefaultTrackSelector(this.context);
        } else {
            // The preferred language comes from the system captioning locale only when captioning
            // is enabled and a locale is set; any failure or absence falls back to the device's
            // default locale, e.g. "en".
            String language = null;
            try {
                CaptioningManager captioningManager = (CaptioningManager) this.context.getSystemService("captioning");
                if (captioningManager == null || !captioningManager.isEnabled()) {
                    captioningManager = null;
                }
                if (captioningManager != null && captioningManager.getLocale() != null) {
                    language = captioningManager.getLocale().getLanguage();
                }
            } catch (Exception unused) {
                language = null;
            }
            if (language == null) {
                language = Locale.getDefault().getLanguage();
            }
            // Text tracks are selected automatically only when the user has captioning enabled; a
            // lookup failure counts as disabled.
            boolean selectTextByDefault;
            try {
                CaptioningManager captioningManager = (CaptioningManager) this.context.getSystemService("captioning");
                selectTextByDefault = captioningManager != null && captioningManager.isEnabled();
            } catch (Exception unused) {
                selectTextByDefault = false;
            }
            // The same language is preferred for both audio and text, and the viewport is sized to
            // the physical display.
            DefaultTrackSelector.Parameters parameters = new DefaultTrackSelector.Parameters.Builder(this.context)
                    .setViewportSizeToPhysicalDisplaySize(this.context, true).setPreferredAudioLanguage(language)
                    .setPreferredTextLanguage(language).setSelectTextByDefault(selectTextByDefault).build();
            trackSelector = new DefaultTrackSelector(this.context, parameters);
        }
        MediaSourceEventRelay eventRelay = new MediaSourceEventRelay(this.eventHub);
        String downloadId = this.mediaId;
        Context downloadContext = this.contextHolder.a_4;
        DownloadTrackerHolder trackerHolder;
        // Offline download components are created once per process, under a class-level lock so
        // concurrent first calls build only one DownloadManager. Later calls reuse the stored
        // tracker holder, which is never rebuilt here.
        synchronized (OfflineComponents.class) {
            trackerHolder = OfflineComponents.trackerHolder;
            if (trackerHolder == null) {
                DownloadSetup.prepare();
                DatabaseProvider databaseProvider = AppUtils.getDatabaseProvider(downloadContext);
                MediaCache mediaCache = AppUtils.getCache(downloadContext);
                Factory httpFactory = AppUtils.getPlayerConfig();
                // The download manager gets a fixed pool of six worker threads.
                ExecutorService executorService = Executors.newFixedThreadPool(6);
                DownloadManager downloadManager = new DownloadManager(downloadContext, databaseProvider, mediaCache, httpFactory, executorService);
                AppUtils.getPlayerConfig();
                new DefaultRenderersFactory(downloadContext.getApplicationContext()).setExtensionRendererMode(0);
                Context applicationContext = downloadContext.getApplicationContext();
                DownloadNotificationHelper notificationHelper = new DownloadNotificationHelper(downloadContext.getApplicationContext(), "download_channel");
                new DownloadNotificationListener(applicationContext, notificationHelper, downloadManager);
                new DefaultRenderersFactory(downloadContext.getApplicationContext()).setExtensionRendererMode(0);
                AppUtils.getPlayerConfig();
                downloadContext.getString(R.string.jwplayer_unknown_audiotrack);
                downloadContext.getString(R.string.jwplayer_unknown_cc);
                // The tracker wraps the same download manager that the state listener and
                // notification listener observe.
                downloadManager.addListener(new DownloadStateListener());
                DownloadTracker tracker = new DownloadTracker(downloadManager);
                trackerHolder = new DownloadTrackerHolder(tracker);
                OfflineComponents.trackerHolder = trackerHolder;
            }
        }
        DownloadTracker downloadTracker = (DownloadTracker) trackerHolder.tracker;
        // Downloads are reloaded on every call before looking up this media id, so a download
        // finished since the last start is seen.
        downloadTracker.loadDownloads();
        Download download = (Download) downloadTracker.downloads.get(downloadId);
        ExoPlayer exoPlayer;
        if (download != null && download.state == 3) {
            // Completed download: play from the offline cache.
            DownloadRequest request = download.request;
            MediaItem mediaItem;
            if (playlistItem == null) {
                mediaItem = null;
            } else {
                // The media item is rebuilt from the download request so playback reads exactly
                // what was stored: its id, URI, MIME type, cache key and stream keys, with the
                // playlist item kept as the tag.
                MediaItemBuilder itemBuilder = MediaSourceUtils.toMediaItem(playlistItem).buildUpon();
                MediaMetadataBuilder metadataBuilder = new MediaMetadataBuilder();
                metadataBuilder.title = playlistItem.getTitle();
                itemBuilder.mediaMetadata = new MediaMetadata(metadataBuilder);
                itemBuilder.mediaId = Preconditions.checkNotNull(request.id);
                itemBuilder.uri = request.uri;
                itemBuilder.tag = playlistItem;
                itemBuilder.mimeType = request.mimeType;
                itemBuilder.customCacheKey = request.customCacheKey;
                itemBuilder.setStreamKeys(request.streamKeys);
                ArrayList subtitles = new ArrayList<>();
                // Only tracks of kind CAPTIONS become subtitle configurations; other kinds are
                // dropped. An item with no tracks gets an empty list.
                if (playlistItem.getTracks() != null && !playlistItem.getTracks().isEmpty()) {
                    subtitles = new ArrayList<>();
                    for (Caption caption : playlistItem.getTracks()) {
                        if (caption.getKind() == CaptionType.CAPTIONS) {
                            subtitles.add(CaptionConverter.toCaptionMediaItem(caption));
                        }
                    }
                }
                itemBuilder.subtitles = ImmutableList.copyOf(subtitles);
                // A stored key set id means the download was licensed offline; it is copied into a
                // DRM configuration so the saved license is reused.
                if (request.keySetId != null) {
                    DrmConfigBuilder drmConfigBuilder = new DrmConfigBuilder(DrmScheme.DRM_SCHEME_UUID);
                    byte[] keySetId = request.keySetId;
                    drmConfigBuilder.keySetId = keySetId != null ? Arrays.copyOf(keySetId, keySetId.length) : null;
                    itemBuilder.drmConfig = new DrmSessionFactory(drmConfigBuilder).buildUpon();
                }
                mediaItem = itemBuilder.build();
            }
            // The offline player runs playback on the shared playback thread and takes callbacks
            // on the main looper.
            ExoPlayer.Builder builder = new ExoPlayer.Builder(this.context).setPlaybackLooper(PlaybackThread.getLooper())
                    .setLooper(Looper.getMainLooper()).setTrackSelector(trackSelector).setLoadControl(loadControl);
            DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(this.context);
            Context cacheContext = this.contextHolder.a_4;
            CachingDataSourceFactory cachingDataSourceFactory;
            // One caching data source factory is shared per process and built lazily under the
            // AppUtils lock. It is marked read-only over the media cache, with the HTTP-backed
            // context factory as upstream.
            synchronized (AppUtils.class) {
                cachingDataSourceFactory = AppUtils.cacheDataSourceFactory;
                if (cachingDataSourceFactory == null) {
                    Context applicationContext = cacheContext.getApplicationContext();
                    Factory httpFactory = AppUtils.getPlayerConfig();
                    ContextDataSourceFactory upstreamFactory = new ContextDataSourceFactory(applicationContext, httpFactory);
                    MediaCache mediaCache = AppUtils.getCache(applicationContext);
                    cachingDataSourceFactory = new CachingDataSourceFactory();
                    cachingDataSourceFactory.cache = mediaCache;
                    cachingDataSourceFactory.upstreamFactory = upstreamFactory;
                    cachingDataSourceFactory.readOnly = true;
                    cachingDataSourceFactory.flags = 2;
                    AppUtils.cacheDataSourceFactory = cachingDataSourceFactory;
                }
            }
            // The cache-backed factory and chosen DRM provider are handed to a default media
            // source factory, which picks the source type from the media item.
            exoPlayer = builder.setMediaSourceFactory(mediaSourceFactory.setDataSourceFactory(cachingDataSourceFactory)
                    .setDrmSessionManagerProvider(drmSessionManagerProvider))
                    .setRenderersFactory(new DefaultRenderersFactory(this.context)
                    .experimentalSetEnableMediaCodecVideoRendererPrewarming(true).setExtensionRendererMode(0))
                    .setWakeMode(1).setAudioAttributes(AudioSettings.DEFAULT, false).build();
            exoPlayer.setMediaItem(mediaItem);
            exoPlayer.prepare();
        } else {
            // Streaming path: the source type comes from contentType and the item's DRM setup, and
            // the player gets a fully built source rather than a factory.
            Uri uri = Uri.parse(file);
            boolean chunkLessPreparationEnabled = this.exoPlayerSettings.isChunkLessPreparationEnabled();
            Map headers = this.httpHeaders;
            Handler eventHandler = this.handler;
            boolean cmcdEnabled = this.exoPlayerSettings.isCmcdEnabled();
            // Content types: 0 SmoothStreaming, 1 DASH, 2 HLS, 3 progressive.
            if (contentType == -1) {
                int inferredType = MediaTypeResolver.inferContentType(uri);
                if (inferredType == 0) {
                    contentType = 1;
                } else if (inferredType == 1) {
                    contentType = 0;
                } else if (inferredType == 2) {
                    contentType = 2;
                } else {
                    contentType = 3;
                }
            }
            MediaItem mediaItem;
            // An item with its own DRM configuration and no callback is converted whole, and the
            // provider is dropped so the source factories keep their own default provider.
            if (playlistItem != null && playlistItem.getMediaDrmCallback() == null && playlistItem.getDrmConfig() != null) {
                mediaItem = MediaSourceUtils.toMediaItem(playlistItem);
                drmSessionManagerProvider = null;
            } else {
                // Otherwise a bare media item is built that carries only the URI, with an empty
                // id, no DRM scheme, no stream keys and no subtitles.
                MediaSourceHolder clippingBuilder = new MediaSourceHolder();
                DrmConfigBuilder drmConfigBuilder = new DrmConfigBuilder();
                List streamKeys = Collections.EMPTY_LIST;
                ImmutableList subtitles = ImmutableList.of();
                MetadataBuilder liveBuilder = new MetadataBuilder();
                MediaItemType requestMetadata = MediaItemType.EMPTY;
                Preconditions.checkState(drmConfigBuilder.licenseUri == null || drmConfigBuilder.scheme != null);
                LocalConfig localConfig;
                if (uri != null) {
                    DrmSessionFactory drmConfig = drmConfigBuilder.scheme != null ? new DrmSessionFactory(drmConfigBuilder) : null;
                    localConfig = new LocalConfig(uri, null, drmConfig, null, streamKeys, null, subtitles, null,
                            -9223372036854775807L);
                } else {
                    localConfig = null;
                }
                mediaItem = new MediaItem("", new MediaSourceFactory(clippingBuilder), localConfig, new MediaItemSource(liveBuilder), MediaMetadata.EMPTY, requestMetadata);
            }
            // A positive live-sync duration in seconds becomes the live target offset in
            // milliseconds, e.g. 3.5 becomes 3500; 0 or less leaves live settings untouched.
            if (playlistItem != null && playlistItem.getLiveSyncDuration() > 0.0) {
                double liveSyncDuration = playlistItem.getLiveSyncDuration();
                MediaItemBuilder itemBuilder = mediaItem.buildUpon();
                MetadataBuilder liveBuilder = new MetadataBuilder();
                liveBuilder.targetOffsetMs = (long) (liveSyncDuration * 1000.0);
                itemBuilder.liveConfig = new MediaItemSource(liveBuilder).buildUpon();
                mediaItem = itemBuilder.build();
            }
            Factory dataSourceFactory;
            if (uri.toString().startsWith("asset:///")) {
                dataSourceFactory = new AssetDataSourceFactory(this.context);
            } else {
                dataSourceFactory = MediaSourceUtils.buildDataSourceFactory(this.context, headers, bandwidthMeter, allowCrossProtocolRedirects);
            }
            androidx.media3.exoplayer.source.MediaSource mediaSource;
            if (contentType == 0) {
                DefaultSsChunkSource.Factory chunkSourceFactory = new DefaultSsChunkSource.Factory(dataSourceFactory);
                // The manifest factory is built without the bandwidth meter, so manifest loads do
                // not feed the bandwidth estimate; media chunks still do.
                ContextDataSourceFactory manifestFactory = MediaSourceUtils.buildDataSourceFactory(this.context, headers, null, allowCrossProtocolRedirects);
                SsMediaSource.Factory ssFactory = new SsMediaSource.Factory(chunkSourceFactory, manifestFactory);
                if (drmSessionManagerProvider != null) {
                    ssFactory.setDrmSessionManagerProvider(drmSessionManagerProvider);
                }
                if (cmcdEnabled) {
                    ssFactory.setCmcdConfigurationFactory(CmcdConfiguration.Factory.DEFAULT);
                }
                mediaSource = ssFactory.createMediaSource(mediaItem);
            } else if (contentType == 1) {
                DefaultDashChunkSource.Factory chunkSourceFactory = new DefaultDashChunkSource.Factory(dataSourceFactory);
                ContextDataSourceFactory manifestFactory = MediaSourceUtils.buildDataSourceFactory(this.context, headers, null, allowCrossProtocolRedirects);
                DashMediaSource.Factory dashFactory = new DashMediaSource.Factory(chunkSourceFactory, manifestFactory);
                if (drmSessionManagerProvider != null) {
                    dashFactory.setDrmSessionManagerProvider(drmSessionManagerProvider);
                }
                if (cmcdEnabled) {
                    dashFactory.setCmcdConfigurationFactory(CmcdConfiguration.Factory.DEFAULT);
                }
                mediaSource = dashFactory.createMediaSource(mediaItem);
            } else if (contentType == 2) {
                // Chunkless preparation lets HLS prepare from the playlist alone, without loading
                // segments first, when the setting allows it.
                HlsMediaSource.Factory hlsFactory = new HlsMediaSource.Factory(dataSourceFactory)
                        .setAllowChunklessPreparation(chunkLessPreparationEnabled);
                if (drmSessionManagerProvider != null) {
                    hlsFactory.setDrmSessionManagerProvider(drmSessionManagerProvider);
                }
                if (cmcdEnabled) {
                    hlsFactory.setCmcdConfigurationFactory(CmcdConfiguration.Factory.DEFAULT);
                }
                mediaSource = hlsFactory.createMediaSource(mediaItem);
            } else if (contentType == 3) {
                MediaExtractorsFactory extractorsFactory = new MediaExtractorsFactory();
                synchronized (extractorsFactory) {
                    // Constant-bitrate seeking lets progressive files without a seek index still
                    // be seeked by assuming a constant bitrate.
                    extractorsFactory.constantBitrateSeekingEnabled = true;
                }
                ProgressiveMediaSource.Factory progressiveFactory = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory);
                if (drmSessionManagerProvider != null) {
                    progressiveFactory.setDrmSessionManagerProvider(drmSessionManagerProvider);
                }
                mediaSource = progressiveFactory.createMediaSource(mediaItem);
            } else {
                // Any other type, e.g. a caller passing 5, aborts the start with an exception
                // before a player exists.
                throw new IllegalStateException("Unsupported type: ".concat(String.valueOf(contentType)));
            }
            // Load events only from the main media source are relayed to the event hub; caption
            // sources added below are not observed.
            mediaSource.addEventListener(eventHandler, eventRelay);
            List captionList = this.captions;
            androidx.media3.exoplayer.source.MediaSource mergedSource;
            // Sideloaded captions are merged with the main source so they appear as extra text
            // tracks. Captions with a null or empty file are skipped, and if all are skipped the
            // merge holds only the main source.
            if (captionList != null && !captionList.isEmpty()) {
                ArrayList sources = new ArrayList<>();
                sources.add(mediaSource);
                for (int index = 0; index < captionList.size(); index++) {
                    Caption caption = (Caption) captionList.get(index);
                    if (caption.getFile() != null && !caption.getFile().isEmpty()) {
                        Factory captionDataSourceFactory;
                        // Caption files starting with "http" get a dedicated HTTP factory with
                        // 8-second connect and read timeouts. Other paths go through the context
                        // factory, which also covers local and asset URIs.
                        if (caption.getFile().startsWith("http")) {
                            HttpDataSourceFactory httpDataSourceFactory = new HttpDataSourceFactory();
                            captionDataSourceFactory = httpDataSourceFactory;
                            httpDataSourceFactory.userAgent = UserAgents.getUserAgent(this.context);
                            httpDataSourceFactory.connectTimeoutMs = 8000;
                            httpDataSourceFactory.readTimeoutMs = 8000;
                            httpDataSourceFactory.allowCrossProtocolRedirects = true;
                        } else {
                            HttpDataSourceFactory httpDataSourceFactory = new HttpDataSourceFactory();
                            httpDataSourceFactory.userAgent = UserAgents.getUserAgent(this.context);
                            captionDataSourceFactory = new ContextDataSourceFactory(this.context, httpDataSourceFactory);
                        }
                        String captionFile = caption.getFile();
                        // Relative caption paths are read from the app's assets.
                        if (!captionFile.startsWith("/") && !captionFile.contains("//")) {
                            CaptionBuilder captionBuilder = new CaptionBuilder(caption);
                            captionBuilder.file = "asset:///".concat(captionFile);
                            caption = new Caption(captionBuilder);
                        }
                        CaptionMediaItem captionMediaItem = CaptionConverter.toCaptionMediaItem(caption);
                        // The caption's MIME type, language, flags, label and id are copied into a
                        // format so the parser factory can decide whether it can parse it.
                        FormatBuilder formatBuilder = new FormatBuilder();
                        formatBuilder.sampleMimeType = MimeTypes.normalizeMimeType(captionMediaItem.mimeType);
                        formatBuilder.language = captionMediaItem.language;
                        formatBuilder.selectionFlags = captionMediaItem.selectionFlags;
                        formatBuilder.roleFlags = captionMediaItem.roleFlags;
                        formatBuilder.label = captionMediaItem.label;
                        formatBuilder.id = captionMediaItem.id;
                        androidx.media3.common.b format = new androidx.media3.common.b(formatBuilder);
                        SubtitleParserFactory subtitleParserFactory = new SubtitleParserFactory();
                        BaseMediaSource subtitleSource;
                        // Parseable formats are extracted progressively through the subtitle
                        // extractor. Others are loaded as a single sample whose track id is
                        // prefixed with "SIDELOADED".
                        if (subtitleParserFactory.supportsFormat(format)) {
                            SubtitleExtractorsFactory subtitleExtractorsFactory = new SubtitleExtractorsFactory(subtitleParserFactory, format, 1);
                            subtitleSource = new ProgressiveMediaSource.Factory(captionDataSourceFactory, subtitleExtractorsFactory)
                                    .createMediaSource(MediaItem.fromUri(captionMediaItem.uri));
                        } else {
                            subtitleSource = new SingleSampleMediaSource.Factory(captionDataSourceFactory)
                                    .setTrackId("SIDELOADED" + CaptionJsonHelper.d(caption))
                                    .createMediaSource(captionMediaItem, -9223372036854775807L);
                        }
                        sources.add(subtitleSource);
                    }
                }
                androidx.media3.exoplayer.source.MediaSource[] sourceArray = (androidx.media3.exoplayer.source.MediaSource[]) sources.toArray(new androidx.media3.exoplayer.source.MediaSource[0]);
                mergedSource = new MergingMediaSource(sourceArray);
            } else {
                mergedSource = null;
            }
            androidx.media3.exoplayer.source.MediaSource playerSource = mergedSource != null ? mergedSource : mediaSource;
            // The streaming player also uses the shared playback thread, but with a different
            // extension renderer mode from the offline player.
            exoPlayer = new ExoPlayer.Builder(this.context).setPlaybackLooper(PlaybackThread.getLooper())
                    .setRenderersFactory(new DefaultRenderersFactory(this.context)
                    .experimentalSetEnableMediaCodecVideoRendererPrewarming(true).setExtensionRendererMode(1))
                    .setTrackSelector(trackSelector).setLoadControl(loadControl).setWakeMode(1)
                    .setAudioAttributes(AudioSettings.DEFAULT, false).build();
            exoPlayer.setMediaSource(playerSource);
            exoPlayer.prepare();
        }
        // One listener object holds both the player-event and state-listener sets that this class
        // adds itself to just below.
        ExoPlayerListener exoPlayerListener = new ExoPlayerListener(exoPlayer, eventRelay);
        PlayerController controller = this.playerController = new PlayerController(exoPlayer, exoPlayerListener);
        // Publishing the controller to the view state before counting down the latch is the order
        // the latch relies on.
        playerViewState.playerController = controller;
        playerViewState.latch.countDown();
        this.playerController.player.setPlaybackParameters(new PlaybackSpeed(playbackSpeed));
        // A start while the host is paused prepares the player without playing, even if
        // playWhenReady was requested.
        this.playerController.setPlayWhenReady(playWhenReady && !this.paused);
        this.playerController.listener.playerListeners.add(this);
        this.playerController.listener.stateListeners.add(this.playbackStateListener);
        // A start position of 0 or less uses the default position, which the player picks for the
        // media, such as the live edge of a live stream.
        if (startPosition > 0L) {
            this.playerController.seekTo(startPosition);
        } else {
            this.playerController.player.seekToDefaultPosition();
        }
        View surfaceView = playerViewState.surfaceView;
        if (surfaceView != null) {
            Surface surface = ((VideoSurface) surfaceView).getSurface();
            // An invalid or released surface is not attached; the view state is expected to attach
            // one when it becomes ready.
            if (surface != null && surface.isValid()) {
                playerViewState.playerController.setSurface(surface);
            }
        }
        PlayerController currentController = this.playerController;
        currentController.player.setVideoSurface(currentController.surface);
        // The receiver for audio becoming noisy is registered only once and survives restarts
        // until release or destroy unregisters it.
        if (this.noisyAudioReceiver == null) {
            this.noisyAudioReceiver = new NoisyAudioReceiver(this, 17);
            this.context.registerReceiver(this.noisyAudioReceiver, new IntentFilter("android.media.AUDIO_BECOMING_NOISY"));
        }
        this.controlsRouter.subscribe(com.longtailvideo.jwplayer.events.types.ControlEvents.CONTROLBAR_VISIBILITY, this);
        this.fullscreenRouter.subscribe(FullscreenEvents.FULLSCREEN, this);
        this.handler.post(new TaskRunnable(28, this, null));
        // Observers are told about the new player only when notifyObservers is true; the loop
        // still runs when it is false but does nothing.
        for (PlayerObserver playerObserver : (CopyOnWriteArraySet<PlayerObserver>) this.playerObservers) {
            if (notifyObservers) {
                playerObserver.onPlayerAttached(this.playerController);
            }
        }
        return this.playerController;
    }

    /**
     * Applies a pending restore once a player exists. It seeks to the saved position in the first
     * item, recreates a missing surface, and clears the restore state so it runs once.
     */
    public final void resetSurface() {
        PlayerViewState playerViewState = this.viewState;
        if (playerViewState.pendingRestore) {
            PlayerController controller = playerViewState.playerController;
            if (controller != null) {
                controller.seekToItem(0, playerViewState.restorePosition);
            }
            if (playerViewState.surfaceView == null) {
                boolean useTextureView = playerViewState.stateHolder.config.useTextureView();
                playerViewState.handler.post(new SurfaceSwitchTask(2, playerViewState, useTextureView, false));
            }
            playerViewState.restorePosition = -1;
            playerViewState.pendingRestore = false;
        }
    }

    @Override
    public final void onAdPlay(AdPlayEvent adPlayEvent) {
    }

    /**
     * Tears down the current player but keeps the controller usable for another startPlayback.
     * Unregistering a receiver that the system no longer knows throws IllegalArgumentException,
     * which is ignored. The surface is released before the player, and both references are cleared
     * so startPlayback's guard lets a new player through. releaseView also releases the view
     * state's own resources.
     */
    public final void release(boolean releaseView) {
        NoisyAudioReceiver receiver = this.noisyAudioReceiver;
        if (receiver != null) {
            try {
                this.context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException unused) {
            }
            this.noisyAudioReceiver = null;
        }
        sessionActive = false;
        this.currentFile = null;
        PlayerController controller = this.playerController;
        if (controller != null) {
            ExoPlayerListener exoPlayerListener = controller.listener;
            exoPlayerListener.stateListeners.remove(this.playbackStateListener);
            PlayerController controller2 = this.playerController;
            Surface surface = controller2.surface;
            if (surface != null) {
                surface.release();
                controller2.surface = null;
            }
            controller2.player.release();
            this.playerController = null;
            this.viewState.playerController = null;
        }
        this.controlsRouter.unsubscribe(com.longtailvideo.jwplayer.events.types.ControlEvents.CONTROLBAR_VISIBILITY, this);
        this.fullscreenRouter.unsubscribe(FullscreenEvents.FULLSCREEN, this);
        if (releaseView) {
            this.viewState.release();
        }
        SubtitleView view = this.subtitleView;
        if (view != null) {
            // Clearing cues stops the last subtitle from staying on screen after the player is
            // gone.
            view.setCues(null);
        }
        // Resetting the aspect ratio makes subtitles use the default layout until the next video
        // reports its size.
        this.videoAspectRatio = 0.0F;
    }

    @Override
    public final void onControlBarVisibilityChanged(ControlBarVisibilityEvent controlBarVisibilityEvent) {
        this.controlBarVisible = controlBarVisibilityEvent.visible;
        updateSubtitleLayout();
    }

    /**
     * Idempotent toggle: calls that match the current state do nothing, so pause and resume may
     * repeat safely.
     */
    public final void setAudioReceiverEnabled(boolean enabled) {
        AudioCapabilitiesReceiver receiver = this.audioCapabilitiesReceiver;
        if (enabled && !this.audioReceiverRegistered) {
            receiver.register();
            this.audioReceiverRegistered = true;
            return;
        }
        if (!enabled && this.audioReceiverRegistered) {
            receiver.unregister();
            this.audioReceiverRegistered = false;
        }
    }

    /**
     * Must run on the main thread. The view fills its container centered, and the bottom-margin
     * dimension pads all four sides of its content child. The system caption colors and edge color
     * are applied only when captioning is enabled. The view is attached only if the player layout
     * has the subtitles container.
     */
    public final void createSubtitleView() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        layoutParams.gravity = 17;
        CaptioningManager captioningManager = null;
        Context context = this.context;
        this.subtitleView = new SubtitleView(context, null);
        this.subtitleView.setLayoutParams(layoutParams);
        View contentView = this.subtitleContentView = this.subtitleView.getChildAt(0);
        int margin = this.subtitlesBottomMargin;
        contentView.setPadding(margin, margin, margin, margin);
        CaptioningManager systemService = (CaptioningManager) context.getSystemService("captioning");
        if (systemService != null && systemService.isEnabled()) {
            captioningManager = systemService;
        }
        if (captioningManager != null) {
            CaptioningManager.CaptionStyle userStyle = captioningManager.getUserStyle();
            SubtitleStyle subtitleStyle = new SubtitleStyle(userStyle.foregroundColor, userStyle.backgroundColor, 0, 1, userStyle.edgeColor, Typeface.DEFAULT);
            this.subtitleView.setStyle(subtitleStyle);
            this.subtitleView.a();
        }
        updateSubtitleLayout();
        // Re-running the layout on size changes keeps text size and offset matched to the current
        // view dimensions.
        this.subtitleView.addOnLayoutChangeListener(this);
        ViewGroup container = (FrameLayout) this.playerView.findViewById(R.id.container_subtitles);
        if (container != null) {
            container.addView(this.subtitleView);
        }
    }

    /**
     * Sets text size as a fraction of view height and the bottom padding fraction. The base font
     * scale is the system caption scale. When that scale is exactly 1 and the system font scale is
     * larger, 1.5 is used instead. The base text fraction is scale × 0.0533 and the base padding
     * is 0.08.
     */
    public final void updateSubtitleLayout() {
        float fontScale;
        if (this.subtitleView == null) {
            return;
        }
        if (this.context.getResources().getConfiguration().fontScale <= getCaptionFontScale() || getCaptionFontScale() != 1.0d) {
            fontScale = getCaptionFontScale();
        } else {
            fontScale = 1.5f;
        }
        float f14 = fontScale * 0.0533f;
        View view = this.playerView;
        int width = view.getWidth();
        int height = view.getHeight();
        float f15 = this.videoAspectRatio;
        float f16 = 0.08f;
        // For letterboxed video, e.g. a 1000×1000 view with aspect 1.778, the video is 562.5 tall,
        // a ratio of 0.5625. Text shrinks by that ratio and the padding becomes (1000−562.5)/2000
        // + 0.08×0.5625 ≈ 0.264. Video narrower than the view is left unadjusted.
        if (f15 > 0.0f && width > 0 && height > 0) {
            float f17 = width;
            float f18 = height;
            if (f15 > f17 / f18) {
                float f19 = f17 / f15;
                float f24 = f19 / f18;
                f14 *= f24;
                f16 = ((f18 - f19) / (2.0f * f18)) + (0.08f * f24);
            }
        }
        // A visible control bar lifts subtitles only by the part of its height that overlaps the
        // video. With a 218.75-pixel letterbox band and a 300-pixel bar, 81.25/1000 is added. A
        // bar shorter than the band adds nothing.
        if (this.controlBarVisible && height > 0) {
            float f25 = 0.0f;
            if (f15 > 0.0f && width > 0 && f15 > (float) width / (float) height) {
                f25 = (height - (width / f15)) / 2.0f;
            }
            float f26 = this.controlBarHeight - f25;
            if (f26 > 0.0f) {
                f16 += f26 / height;
            }
        }
        SubtitleView view2 = this.subtitleView;
        view2.d_3 = 1;
        view2.e = f14;
        view2.b();
        this.subtitleView.setBottomPaddingFraction(f16);
    }

    /**
     * Returns 1.0 when the captioning service is missing or captioning is off, so the user's
     * caption scale only applies when enabled.
     */
    public final float getCaptionFontScale() {
        CaptioningManager captioningManager = (CaptioningManager) this.context.getSystemService("captioning");
        if (captioningManager != null && captioningManager.isEnabled()) {
            return captioningManager.getFontScale();
        }
        return 1.0f;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState, boolean playWhenReady) {
        // Only state 3 with play-when-ready set posts the view-state task; other transitions are
        // ignored here.
        if (playWhenReady && playbackState == 3) {
            PlayerViewState playerViewState = this.viewState;
            playerViewState.handler.post(new TaggedRunnable(playerViewState, 4, 4));
        }
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
    }

    /**
     * Rebuilds the player from scratch at the current position and play-when-ready, keeping the
     * view. The content type is re-inferred from the URI and the speed goes back to 1.0. With no
     * live player nothing happens. release clears the controller first so the restart is not
     * short-circuited.
     */
    @Override
    public final void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        PlayerController controller = this.playerController;
        if (controller == null) {
            return;
        }
        boolean playWhenReady = controller.player.getPlayWhenReady();
        long currentPosition = this.playerController.player.getCurrentPosition();
        String file = this.currentFile;
        release(false);
        startPlayback(file, playWhenReady, currentPosition, true, -1, this.playlistItem, 1.0f, this.captions, false);
    }

    @Override
    public final void onDestroy() {
        // Setting the destroyed flag first makes any later startPlayback return without building a
        // player.
        this.destroyed = true;
        NoisyAudioReceiver receiver = this.noisyAudioReceiver;
        if (receiver != null) {
            try {
                this.context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException unused) {
            }
            this.noisyAudioReceiver = null;
        }
        // Dropping the holder means startPlayback must not reach the offline components after
        // destroy; the destroyed guard above ensures it returns first.
        this.contextHolder = null;
        View view = this.subtitleView;
        if (view != null) {
            view.removeOnLayoutChangeListener(this);
            ViewGroup parent = (ViewGroup) this.subtitleView.getParent();
            if (parent != null) {
                parent.removeView(this.subtitleView);
            }
        }
        // The receiver is unregistered here as well as on pause, so it stays off after destroy.
        setAudioReceiverEnabled(false);
        release(true);
    }

    @Override
    public final void onFirstFrameRendered() {
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only width or height changes trigger relayout; a view that moves without resizing does
        // not.
        if (view.getWidth() != oldRight - oldLeft || view.getHeight() != oldBottom - oldTop) {
            updateSubtitleLayout();
        }
    }

    @Override
    public final void onPause() {
        setAudioReceiverEnabled(false);
        this.paused = true;
    }

    @Override
    public final void onResume() {
        // The view-state task gets 0 when the player is idle and 4 otherwise.
        int visibility = this.stateHolder.state == PlayerState.IDLE ? 0 : 4;
        PlayerViewState playerViewState = this.viewState;
        playerViewState.handler.post(new TaggedRunnable(playerViewState, visibility, 4));
        setAudioReceiverEnabled(true);
        this.paused = false;
    }

    @Override
    public final void onVideoSizeChanged(Metadata3 videoSize) {
        PlayerViewState playerViewState = this.viewState;
        Handler viewHandler = playerViewState.handler;
        int width = videoSize.width;
        int height = videoSize.height;
        float pixelRatio = videoSize.pixelRatio;
        float aspectRatio;
        // A zero width or height gives aspect 0 rather than dividing by zero. Otherwise width is
        // corrected by pixel ratio, e.g. 1440 × 1.333 / 1080 ≈ 1.778.
        if (height != 0 && width != 0) {
            aspectRatio = width * pixelRatio / height;
        } else {
            aspectRatio = 0.0f;
        }
        // The configured stretching mode decides the surface task: uniform and none share one
        // resize mode, fill uses another, exactfit fits the surface, and any other value posts
        // nothing.
        String stretching = playerViewState.stateHolder.config.getStretching();
        switch (stretching) {
            case "uniform":
            case "none":
                viewHandler.post(new SurfaceResizeTask(playerViewState, aspectRatio, 0));
                break;
            case "fill":
                viewHandler.post(new SurfaceResizeTask(playerViewState, aspectRatio, 1));
                break;
            case "exactfit":
                viewHandler.post(new SurfaceFitTask(playerViewState, 0));
                break;
            default:
                break;
        }
        // The stored ratio only changes for a positive width and height, so a zero-size report
        // keeps the previous value and subtitle layout.
        if (height > 0) {
            int videoWidth = videoSize.width;
            if (videoWidth > 0) {
                this.videoAspectRatio = videoWidth * pixelRatio / height;
                updateSubtitleLayout();
            }
        }
    }

    @Override
    public final void onFullscreen(FullscreenEvent fullscreenEvent) {
    }
}
