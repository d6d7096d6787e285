/*
 * Connects a JW Player view to a web-hosted player instance and keeps the two in step. The
 * constructor registers this object for lifecycle, cast, setup-ready and buffering callbacks, and
 * it runs setup at once when the config already holds a playlist. setupPlayer works out the
 * feature flags the config needs, resets the shared state holder, rewrites IMA ad configs into
 * request objects, serializes everything to JSON, and then either runs a
 * "playerInstance.setup(...)" script or queues it. onFinish replays the queued scripts and reports
 * orientation and connection type. The pause and resume callbacks share resumePending, lastState
 * and pauseReason, so ads are resumed only after a pause that found the player PLAYING.
 */
package net.sydalor.android.jwplayer2;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.View;

import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.PauseReason;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.RelatedConfig;
import com.jwplayer.pub.api.configuration.ads.ima.ImaAdvertisingConfig;
import com.jwplayer.pub.api.configuration.ads.ima.ImaVmapAdvertisingConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.view.JWPlayerView;
import com.jwplayer.ui.views.ControlsContainerView;
import com.longtailvideo.jwplayer.h.a.a.j;
import com.longtailvideo.jwplayer.h.a.a.n;
import com.longtailvideo.jwplayer.events.types.PlaybackEvents;
import com.longtailvideo.jwplayer.events.types.PlaylistEvents;
import com.longtailvideo.jwplayer.h.z;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import net.sydalor.android.ads.AdController;
import net.sydalor.android.ads4.AnalyticsSettings;
import net.sydalor.android.ads4.DispatchHolder;
import net.sydalor.android.advertising.AdConfig;
import net.sydalor.android.analytics.AnalyticsSerializer;
import com.jwplayer.pub.view.StandInPlayer;
import net.sydalor.android.bridge.AdPlaybackManager;
import net.sydalor.android.bridge.AdRequestFactory;
import net.sydalor.android.bridge.ScriptHost;
import net.sydalor.android.callbacks6.FinishListener;
import net.sydalor.android.callbacks6.PlaybackListener;
import net.sydalor.android.playerconfig.PlayerSettings;
import net.sydalor.android.cues.CuePointData;
import net.sydalor.android.dispatch.EventDispatcher;
import net.sydalor.android.eventmap.PlayerEventRouter;
import net.sydalor.android.enummaps.EnumMapper;
import net.sydalor.android.events.CastEvent;
import net.sydalor.android.events.FullscreenEvent;
import net.sydalor.android.fullscreen.PlayerWrapper;
import net.sydalor.android.ima.ImaSettingsConverter;
import net.sydalor.android.ads7.ImaAdRequest;
import net.sydalor.android.ads7.ImaAdTagRequest;
import net.sydalor.android.intl.IntlConfigs;
import net.sydalor.android.license.LicenseRegistry;
import net.sydalor.android.lifecycle.OnDestroyObserver;
import net.sydalor.android.lifecycle.OnPauseObserver;
import net.sydalor.android.lifecycle.OnResumeObserver;
import net.sydalor.android.lifecycle.OnStopObserver;
import net.sydalor.android.localization.LocalizationConfig;
import net.sydalor.android.modules.PlayerModule;
import net.sydalor.android.monitoring.NetworkCallback;
import net.sydalor.android.monitoring.NetworkMonitor;
import net.sydalor.android.monitoring.SessionHolder;
import net.sydalor.android.jwbridge.JwPlayerAdapter;
import net.sydalor.android.events.PlayerSetupEvent;
import net.sydalor.android.playlist.PlaylistListener;
import net.sydalor.android.plugins.PlayerPlugin;
import net.sydalor.android.related.RelatedController;
import net.sydalor.android.setup.SetupQueue;
import net.sydalor.android.ui4.UiUtils;
import net.sydalor.android.webview.GuardedWebView;
import net.sydalor.android.webplayer.BufferingNotifier;
import net.sydalor.android.webplayer.WebPlayerListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All collaborators are passed to the constructor and kept in final fields. The only mutable state
 * is networkMonitor, resumePending, lastState, pauseReason and adController, and every lifecycle
 * and cast callback below reads or writes some of it.
 */
public final class PlayerPresenter implements OnPauseObserver, OnResumeObserver, OnStopObserver, OnDestroyObserver, PlaybackListener, FinishListener, WebPlayerListener {
    public final Context context;
    public final n playerApi;
    public final j eventBus;
    public final PlayerEventRouter primaryEvents;
    public final PlayerEventRouter secondaryEvents;
    public final PlayerStateHolder playbackState;
    public final PlayerWrapper fullscreenHandler;
    public final AnalyticsSettings analyticsConfig;
    public final AdRequestFactory orientationListener;
    public final SessionHolder trackingReporter;
    public final LocalizationConfig localeProvider;
    public final com.lansano.otpublishers.headless.Internal.Helper.e oneTrustHelper;
    public final z playerBridge;
    public final ResultHandler webBridgeHolder;
    public final DispatchHolder configSerializer;
    public final BufferingNotifier playerRegistry;
    public final ControlsContainerView controlsView;
    public final RelatedController relatedController;
    public final com.jwplayer.a.g castManager;
    public final AdPlaybackManager adManager;
    public final EnumMapper configProvider;
    public final Handler handler;
    public final GuardedWebView webView;
    public final JWPlayerView playerView;
    public final LifecycleEventDispatcher lifecycle;
    public final PlayerPlugin playerPlugin;
    /**
     * Stays null until the first onFinish call, which creates the monitor; later onFinish calls
     * reuse it.
     */
    public NetworkMonitor networkMonitor;
    /**
     * pausePlayback sets this and onResume clears it. onPlayback acts only while it is true, which
     * is the window between a pause and the next resume.
     */
    public boolean resumePending = false;
    /**
     * Holds the state captured at pause time. onResume resumes ads only when this is PLAYING and
     * then puts it back to IDLE.
     */
    public PlayerState lastState = PlayerState.IDLE;
    /**
     * When this is CLICK_THROUGH, pausePlayback leaves the ad manager running. onResume resets it
     * to null so the reason does not carry over to the next pause.
     */
    public PauseReason pauseReason = null;
    public AdController adController;

    /**
     * Several parameters are stored under different field names; for example playbackStateHandler
     * becomes playerApi and licenseChecker becomes playerBridge. castEventRouter and
     * playlistEventRouter are used here for subscriptions and are not kept as fields. When the
     * config has no playlist, nothing is set up, and setupPlayer must be called later.
     */
    public PlayerPresenter(final Context context, final LifecycleEventDispatcher lifecycle, final Handler handler, final GuardedWebView webbridge, final JWPlayerView jwplayerview, final PlayerConfig playerConfig, final n playbackStateHandler, final PlayerEventRouter playlistEventRouter, final j setupEventHandler, final PlayerEventRouter castEventRouter, final PlayerEventRouter primaryEventRouter, final PlayerEventRouter secondaryEventRouter, final PlayerStateHolder jwPlayerAdapter, final PlayerWrapper playerWrapper, final AnalyticsSettings analyticsConfig, final AdRequestFactory iosOrientationListener, final SessionHolder sessionHolder, final LocalizationConfig localizationConfig, final com.lansano.otpublishers.headless.Internal.Helper.e oneTrustHelper, final z licenseChecker, final ResultHandler resultHandler, final DispatchHolder dispatchHolder, final BufferingNotifier bufferingNotifier, final ControlsContainerView controlsContainerView, final RelatedController relatedController, final com.jwplayer.a.g castManager, final EnumMapper configProvider, final AdPlaybackManager adManager, final PlayerModule playerModule, final PlayerPlugin playerPlugin) {
        this.context = context;
        this.playerApi = playbackStateHandler;
        this.eventBus = setupEventHandler;
        this.primaryEvents = primaryEventRouter;
        this.secondaryEvents = secondaryEventRouter;
        this.playbackState = jwPlayerAdapter;
        this.fullscreenHandler = playerWrapper;
        this.analyticsConfig = analyticsConfig;
        this.orientationListener = iosOrientationListener;
        this.trackingReporter = sessionHolder;
        this.localeProvider = localizationConfig;
        this.oneTrustHelper = oneTrustHelper;
        this.playerBridge = licenseChecker;
        this.webBridgeHolder = resultHandler;
        this.configSerializer = dispatchHolder;
        this.playerRegistry = bufferingNotifier;
        this.controlsView = controlsContainerView;
        this.relatedController = relatedController;
        this.castManager = castManager;
        this.adManager = adManager;
        this.configProvider = configProvider;
        this.playerPlugin = playerPlugin;
        this.lifecycle = lifecycle;
        this.handler = handler;
        this.webView = webbridge;
        this.playerView = jwplayerview;
        // The ON_PAUSE, ON_RESUME and ON_DESTROY registrations deliver to onPause, onResume and
        // onDestroy below.
        lifecycle.addObserver(com.jwplayer.lifecycle.a.ON_PAUSE, this);
        lifecycle.addObserver(com.jwplayer.lifecycle.a.ON_RESUME, this);
        lifecycle.addObserver(com.jwplayer.lifecycle.a.ON_STOP, this);
        lifecycle.addObserver(com.jwplayer.lifecycle.a.ON_DESTROY, this);
        // CAST events come here and reach the onPlayback(CastEvent) handler, which can re-pause
        // playback while a resume is pending.
        castEventRouter.subscribe(com.longtailvideo.jwplayer.events.types.CastEvents.CAST, this);
        setupEventHandler.S(com.longtailvideo.jwplayer.events.types.SetupEvents.READY, this);
        bufferingNotifier.bufferingListeners.add(this);
        // A separate PlaylistListener starts with an empty item list. It listens for PLAYLIST_ITEM
        // and is also registered for ON_DESTROY.
        PlaylistListener playlistListener = new PlaylistListener();
        playlistListener.items = new ArrayList<>();
        playlistListener.router = playlistEventRouter;
        lifecycle.addObserver(com.jwplayer.lifecycle.a.ON_DESTROY, playlistListener);
        playlistEventRouter.subscribe(PlaylistEvents.PLAYLIST_ITEM, playlistListener);
        // A config whose playlist is null skips setup here, so the player stays unconfigured until
        // a later setupPlayer call.
        if (playerConfig.getPlaylist() != null) {
            this.setupPlayer(playerConfig);
        }
    }

    /**
     * Builds the final config in a fixed order: cast index override, feature list, state reset,
     * related setup, IMA conversion, JSON and script, then dispatch or queueing. The state reset
     * runs before any script is sent, so callbacks from the new setup see fresh defaults.
     */
    public final void setupPlayer(final PlayerConfig playerConfig) {
        final PlayerSettings playerConfig2 = new PlayerSettings(playerConfig);
        // While casting, the playlist index comes from the cast manager instead of the caller's
        // config, so the local setup starts on the item the cast session reports.
        if (this.isCastActive()) {
            playerConfig2.playlistIndex = castManager.a.a();
        }
        final PlayerConfig playerConfig3 = playerConfig2.toPlayerConfig();
        final HashMap licenseEntries = LicenseRegistry.entries;
        // Collect the features the configuration needs
        final LinkedList<com.longtailvideo.jwplayer.l.a.c> list = new LinkedList<com.longtailvideo.jwplayer.l.a.c>();
        final AdConfig advertisingConfig = playerConfig3.getAdvertisingConfig();
        final List<PlaylistItem> playlist = playerConfig3.getPlaylist();
        // hasAds starts true when there is a top-level advertising config. Without one, it becomes
        // true only if some playlist item has an ad schedule or a VMAP schedule. For example, with
        // no global config and a playlist of [plain item, item with VMAP], the loop sets it true
        // on the second item and stops.
        boolean hasAds = true;
        if (advertisingConfig == null) {
            hasAds = false;
            if (playlist != null) {
                for (final PlaylistItem playlistItem : playlist) {
                    if (playlistItem.getAdSchedule() != null || playlistItem.getVMAPSchedule() != null) {
                        hasAds = true;
                        break;
                    }
                }
            }
        }
        if (hasAds) {
            list.add(com.longtailvideo.jwplayer.l.a.c.ADS);
        }
        // The break adds DRM at most once, at the first item that has a media DRM callback,
        // however many items have one.
        final List<PlaylistItem> playlist2 = playerConfig3.getPlaylist();
        if (playlist2 != null) {
            final Iterator<PlaylistItem> iterator2 = playlist2.iterator();
            while (iterator2.hasNext()) {
                if (iterator2.next().getMediaDrmCallback() != null) {
                    list.add(com.longtailvideo.jwplayer.l.a.c.DRM);
                    break;
                }
            }
        }
        // IMA_DAI comes either from the top-level config type or from the first item with DAI
        // settings, never from both, so it also appears at most once. The resulting order is ADS,
        // DRM, IMA_DAI, with absent features skipped.
        if (playerConfig3.getAdvertisingConfig() != null && playerConfig3.getAdvertisingConfig() instanceof com.jwplayer.api.a.a.a.c) {
            list.add(com.longtailvideo.jwplayer.l.a.c.IMA_DAI);
        }
        else if (playerConfig3.getPlaylist() != null) {
            final Iterator<PlaylistItem> iterator3 = playerConfig3.getPlaylist().iterator();
            while (iterator3.hasNext()) {
                if (iterator3.next().getImaDaiSettings() != null) {
                    list.add(com.longtailvideo.jwplayer.l.a.c.IMA_DAI);
                    break;
                }
            }
        }
        // This feature array travels with the setup script, either straight to the bridge or
        // stored inside a PendingCheck for onFinish.
        final com.longtailvideo.jwplayer.l.a.c[] array = list.toArray(new com.longtailvideo.jwplayer.l.a.c[list.size()]);
        this.playerBridge.f = false;
        // Resets the shared state holder for the new config: IDLE state, index 0, rate 1.0,
        // playlistPosition -1, and position, buffer and duration all at 0.
        this.playbackState.config = playerConfig3;
        ((JwPlayerAdapter) this.configProvider.activeProvider).reset();
        final PlayerStateHolder playerStateHolder = this.playbackState;
        playerStateHolder.state = PlayerState.IDLE;
        playerStateHolder.playlist = playerStateHolder.config.getPlaylist();
        playerStateHolder.currentItem = null;
        playerStateHolder.index = 0;
        // currentItem becomes the first item only when the playlist has at least one entry. A null
        // or empty playlist leaves it null.
        if (playerStateHolder.playlist != null && playerStateHolder.playlist.size() > playerStateHolder.index) {
            playerStateHolder.currentItem = (PlaylistItem) playerStateHolder.playlist.get(playerStateHolder.index);
        }
        playerStateHolder.config.getUiConfig();
        playerStateHolder.mute = playerStateHolder.config.getMute();
        playerStateHolder.playbackRate = 1.0;
        playerStateHolder.relatedConfig = null;
        playerStateHolder.currentAd = null;
        playerStateHolder.playlistPosition = -1;
        playerStateHolder.position = 0.0;
        playerStateHolder.bufferPosition = 0.0;
        playerStateHolder.duration = 0.0;
        final RelatedController relatedController = this.relatedController;
        // Cleared before the check, so a new config without related settings does not keep the
        // previous one.
        relatedController.relatedConfig = null;
        if (playerConfig3.getRelatedConfig() != null) {
            final RelatedConfig relatedConfig = playerConfig3.getRelatedConfig();
            ((ScriptHost) relatedController.resultHandler.owner).caller.a("playerInstance.trigger('relatedReady', {});");
            relatedController.relatedConfig = relatedConfig;
            relatedController.currentFile = relatedController.relatedFile = relatedConfig.getFile();
            // Re-register the related controller for error and playlist events
            final EventDispatcher errorEvents = relatedController.errorEvents;
            final PlaybackEvents errorEvent = PlaybackEvents.ERROR;
            // Each unsubscribe comes before the matching subscribe, so repeated setupPlayer calls
            // leave one subscription per event instead of stacking duplicates.
            errorEvents.unsubscribe(errorEvent, relatedController);
            final EventDispatcher playlistEvents = relatedController.playlistEvents;
            final PlaylistEvents playlistItemEvent = PlaylistEvents.PLAYLIST_ITEM;
            playlistEvents.unsubscribe(playlistItemEvent, relatedController);
            final PlaylistEvents playlistEvent = PlaylistEvents.PLAYLIST;
            playlistEvents.unsubscribe(playlistEvent, relatedController);
            errorEvents.subscribe(errorEvent, relatedController);
            playlistEvents.subscribe(playlistItemEvent, relatedController);
            playlistEvents.subscribe(playlistEvent, relatedController);
            // The new related config starts as not yet displayed.
            relatedController.displayed = false;
        }
        // Both flags are read once. The IMA flag decides whether ad configs are rewritten and
        // whether the IMA and DAI plugin entries are added; the Chromecast flag decides whether a
        // casting entry is added.
        final boolean imaEnabled = com.longtailvideo.jwplayer.utils.p.IMA.a();
        final boolean castingEnabled = com.longtailvideo.jwplayer.utils.p.CHROMECAST.a();
        PlayerConfig playerConfig4;
        // With IMA disabled, the config passes through unchanged. With it enabled, an
        // ImaAdvertisingConfig is turned into a request holding its schedule and converted SDK
        // settings, an ImaVmapAdvertisingConfig into a request holding its tag and settings, and
        // any other advertising type passes through as is.
        if (!imaEnabled) {
            playerConfig4 = playerConfig3;
        }
        else {
            if (playerConfig3.getAdvertisingConfig() instanceof ImaAdvertisingConfig) {
                final ImaAdvertisingConfig imaAdvertisingConfig = (ImaAdvertisingConfig)playerConfig3.getAdvertisingConfig();
                final ImaAdRequest imaAdRequest = new ImaAdRequest();
                imaAdRequest.adBreaks = imaAdvertisingConfig.getSchedule();
                imaAdRequest.sdkSettings = ImaSettingsConverter.convert(imaAdvertisingConfig.getImaSdkSettings());
                final com.jwplayer.api.a.a.a.b advertisingConfig2 = new com.jwplayer.api.a.a.a.b(imaAdRequest, (byte) 0);
                final PlayerSettings playerConfig0 = new PlayerSettings(playerConfig3);
                playerConfig0.advertisingConfig = advertisingConfig2;
                playerConfig4 = playerConfig0.toPlayerConfig();
            }
            else {
                playerConfig4 = playerConfig3;
                if (playerConfig3.getAdvertisingConfig() instanceof ImaVmapAdvertisingConfig) {
                    final ImaVmapAdvertisingConfig imaVmapAdvertisingConfig = (ImaVmapAdvertisingConfig)playerConfig3.getAdvertisingConfig();
                    final ImaAdTagRequest imaAdTagRequest = new ImaAdTagRequest();
                    imaAdTagRequest.adTag = imaVmapAdvertisingConfig.getTag();
                    imaAdTagRequest.sdkSettings = ImaSettingsConverter.convert(imaVmapAdvertisingConfig.getImaSdkSettings());
                    final com.jwplayer.api.a.a.a.e advertisingConfig3 = new com.jwplayer.api.a.a.a.e(imaAdTagRequest, (byte) 0);
                    final PlayerSettings playerConfig5 = new PlayerSettings(playerConfig3);
                    playerConfig5.advertisingConfig = advertisingConfig3;
                    playerConfig4 = playerConfig5.toPlayerConfig();
                }
            }
        }
        final AnalyticsSettings config2 = this.analyticsConfig;
        final LocalizationConfig intlMap = this.localeProvider;
        final DispatchHolder dispatchHolder = this.configSerializer;
        // This first JSON becomes the body of the setup call. A second serialization of the same
        // config is stored under both daiPluginSdk and imaPluginSdk.
        final JSONObject playerConfigJson = dispatchHolder.buildPlayerConfigJson(playerConfig4, true);
        final JSONObject pluginSdkSettings = new JSONObject();
        // A JSONException is only printed. Keys written before the failure stay, later ones are
        // missing, and setup still goes ahead with the partial JSON.
        try {
            final JSONObject playerConfigJson2 = dispatchHolder.buildPlayerConfigJson(playerConfig4, true);
            pluginSdkSettings.put("internal", (Object)new JSONObject());
            pluginSdkSettings.put("related", (Object)new JSONObject());
            if (imaEnabled) {
                pluginSdkSettings.put("daiPluginSdk", (Object)playerConfigJson2);
                pluginSdkSettings.put("imaPluginSdk", (Object)playerConfigJson2);
            }
            if (castingEnabled) {
                pluginSdkSettings.put("casting", (Object)new JSONObject());
            }
            // The language is the default locale's BCP 47 tag, for example "en-US".
            playerConfigJson.put("language", (Object)Locale.getDefault().toLanguageTag());
            playerConfigJson.put("intl", (Object)IntlConfigs.toIntlMap(intlMap));
            playerConfigJson.put("analytics", (Object)AnalyticsSerializer.toJson(config2));
            playerConfigJson.put("plugins", (Object)pluginSdkSettings);
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        // The script is built from the "playerInstance.setup(" text, the config JSON, the closing
        // ");" and the vpaidAdSkipWorkaround.registerCallback() call.
        final String setupScript = com.lansano.otpublishers.headless.Internal.Helper.a.i(com.lansano.otpublishers.headless.Internal.Helper.a.j("playerInstance.setup(", playerConfigJson.toString(), ");"), "vpaidAdSkipWorkaround.registerCallback();");
        // A SETUP event carrying the final config goes out on eventBus before the script is run or
        // queued, so listeners see it even when the script waits for onFinish.
        this.eventBus.N(com.longtailvideo.jwplayer.events.types.SetupEvents.SETUP, new PlayerSetupEvent(this.playerView.getPlayer(), playerConfig4));
        final z playerBridge = this.playerBridge;
        // Queued entries are replayed in insertion order by onFinish with true as the second
        // argument, while a direct run here passes false.
        if (playerBridge.e == null) {
            // Not ready yet: keep the setup script until it can run
            ((ArrayList<PendingCheck>) playerBridge.a_4.items).add(new PendingCheck(setupScript, array));
            return;
        }
        playerBridge.b(setupScript, false, array);
    }

    @Override
    public final void onFinish() {
        final z playerBridge = this.playerBridge;
        playerBridge.f = true;
        controlsView.setVisibility(View.VISIBLE);
        // The list is cleared after the replay, so a later onFinish call does not run the same
        // setup script again. The replay goes through the queue's own checker object.
        final SetupQueue setupQueue = playerBridge.a_4;
        // Run the setup scripts queued before the player was ready
        for (final PendingCheck pendingCheck : (ArrayList<PendingCheck>) setupQueue.items) {
            ((z) setupQueue.checker).b(pendingCheck.script, true, pendingCheck.features);
        }
        ((ArrayList) setupQueue.items).clear();
        final Context context = this.context;
        // Orientation is reported only when the context is an Activity; any other context skips
        // it.
        if (context instanceof Activity) {
            this.orientationListener.setOrientation(UiUtils.normalizeOrientation(UiUtils.getNaturalOrientation((Activity) context)));
        }
        // The monitor is built once, starts with lastType -1 before any network is seen, is
        // released through ON_DESTROY, and has its callback enabled right away.
        if (this.networkMonitor == null) {
            final NetworkMonitor networkMonitor = new NetworkMonitor();
            networkMonitor.lastType = -1;
            networkMonitor.context = context;
            networkMonitor.requestFactory = this.orientationListener;
            this.lifecycle.addObserver(com.jwplayer.lifecycle.a.ON_DESTROY, networkMonitor);
            (networkMonitor.callback = new NetworkCallback(0, context, networkMonitor)).enable();
            this.networkMonitor = networkMonitor;
        }
        // The active network is queried on every onFinish. For example, TYPE_WIFI gives 2,
        // TYPE_MOBILE_HIPRI gives 3, a network of any other type gives 0, and no active network
        // gives 1.
        final NetworkInfo activeNetworkInfo = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // 1: no network, 2: wifi, 3: mobile, 0: other
        int connectionType;
        if (activeNetworkInfo == null) {
            connectionType = 1;
        }
        else {
            switch (activeNetworkInfo.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    connectionType = 2;
                    break;
                case ConnectivityManager.TYPE_MOBILE:
                case ConnectivityManager.TYPE_MOBILE_DUN:
                case ConnectivityManager.TYPE_MOBILE_HIPRI:
                    connectionType = 3;
                    break;
                default:
                    connectionType = 0;
                    break;
            }
        }
        this.orientationListener.setConnectionType(connectionType);
        final SessionHolder trackingReporter = this.trackingReporter;
        // The session holder may be null, and in that case the "se" report is skipped.
        if (trackingReporter != null) {
            trackingReporter.tracker.report("se");
        }
    }

    /**
     * The result comes straight from hasAudioOnly on the active provider.
     */
    public final boolean isPlayerReady() {
        return ((JwPlayerAdapter) configProvider.activeProvider).hasAudioOnly();
    }

    /**
     * Returns false when there is no cast manager; otherwise the answer comes from the cast
     * manager's own check.
     */
    public final boolean isCastActive() {
        return this.castManager != null && this.castManager.b.a();
    }

    /**
     * Called from onPause and from onPlayback. It records that a resume is pending and captures
     * the current state for onResume. It posts PlayerTask code 0 only when both the web view and
     * the ad controller exist, and pauses ads unless the pause came from a click-through.
     */
    public final void pausePlayback() {
        this.resumePending = true;
        if (this.adController != null) {
            this.adController.getClass();
        }
        this.lastState = this.playbackState.state;
        if (this.webView != null && this.adController != null) {
            this.handler.post(new PlayerTask(this, 0));
        }
        if (this.webView != null) {
            // Clears the stored 'jwplayer.mute' key in the web view's localStorage. The callback
            // is null, so the script's result is ignored.
            this.webView.evaluateJavascript("localStorage.removeItem('jwplayer.mute');", null);
        }
        if (this.adController != null && this.pauseReason != PauseReason.CLICK_THROUGH) {
            this.adManager.pause();
        }
    }

    /**
     * An empty list returns at once and sends no script. Otherwise each cue becomes one JSON
     * object, in list order.
     */
    public final void setCues(final List list) {
        if (((ArrayList) list).isEmpty()) {
            return;
        }
        final ResultHandler webBridgeHolder = this.webBridgeHolder;
        JSONArray json = new JSONArray();
        for (final CuePointData e : (ArrayList<CuePointData>)list) {
            JSONObject jo;
            if (e == null) {
                jo = null;
            }
            else {
                jo = new JSONObject();
                try {
                    // begin is always written, while putOpt skips null values. For example, a cue
                    // with begin 5, text "Intro", and null end and cueType yields
                    // {"begin":5,"text":"Intro"}.
                    jo.put("begin", e.begin);
                    jo.putOpt("end", e.end);
                    jo.putOpt("text", e.text);
                    jo.putOpt("cueType", e.cueType);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
            json.put(jo);
        }
        // Two scripts are sent. The first calls setCues on the player instance with the array; the
        // second passes the same array to WebResultHandler.getCues as one quoted string literal,
        // because JSONObject.quote escapes its inner quotes.
        final String string = "setCues(" + json.toString() + ");";
        ((ScriptHost) webBridgeHolder.owner).caller.a("playerInstance." + string);
        ((ScriptHost) webBridgeHolder.owner).caller.a("WebResultHandler.getCues(" + JSONObject.quote(json.toString()) + ")");
    }

    /**
     * The wrapper is updated, and a task is posted to its handler, only when its loadingPanel is
     * non-null and the requested value differs from the stored fullscreenState. Repeating the same
     * value does not post again.
     */
    public final void setFullscreen(final boolean fullscreen) {
        final PlayerWrapper fullscreenHandler = this.fullscreenHandler;
        if ((SetupQueue) fullscreenHandler.loadingPanel != null && fullscreen != fullscreenHandler.fullscreenState) {
            fullscreenHandler.fullscreenState = fullscreen;
            ((Handler) fullscreenHandler.handler).post(new com.lansano.otpublishers.headless.cmp.ui.tv.fragments.n(fullscreenHandler, fullscreen, 7));
        }
        final JWPlayerView playerView = this.playerView;
        if (((StandInPlayer) playerView.getPlayer()).stateHolder.state == PlayerState.ERROR) {
            final com.longtailvideo.jwplayer.events.types.FullscreenEvents fullscreen2 = com.longtailvideo.jwplayer.events.types.FullscreenEvents.FULLSCREEN;
            final FullscreenEvent fullscreenEvent = new FullscreenEvent(playerView.getPlayer(), fullscreen);
            this.primaryEvents.emit(fullscreen2, fullscreenEvent);
            final FullscreenEvent fullscreenEvent2 = new FullscreenEvent(playerView.getPlayer(), fullscreen);
            this.secondaryEvents.emit(fullscreen2, fullscreenEvent2);
        }
        ((ScriptHost) this.webBridgeHolder.owner).caller.a("playerInstance.set('fullscreen', " + fullscreen + ");");
    }

    @Override
    public final void onDestroy() {
        if (this.webView != null) {
            this.playerRegistry.bufferingListeners.remove(this);
            this.handler.post(new PlayerTask(this, 2));
        }
    }

    @Override
    public final void onPause() {
        this.pausePlayback();
    }

    @Override
    public final void onResume() {
        if (this.webView != null) {
            this.handler.post(new PlayerTask(this, 1));
        }
        if (this.resumePending && this.lastState == PlayerState.PLAYING) {
            this.adManager.resume();
        }
        this.resumePending = false;
        this.lastState = PlayerState.IDLE;
        this.pauseReason = null;
    }

    @Override
    public final void onPlayback(final CastEvent castEvent) {
        if (this.resumePending) {
            if (!castEvent.casting) {
                this.pausePlayback();
            }
        }
    }
}
