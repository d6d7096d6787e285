/*
 * Builds one fully wired player in a single static call and returns it as a PlayerCore. For each
 * event category it creates a pair of emitters, the first kept for internal components and the
 * second exposed to API users, and wraps each pair in a handler bound to the web view. It then
 * creates the shared state model, posts the web view setup steps to the main handler, and builds a
 * pool of media providers, reporting, optional cast and ad controllers, UI bindings and the
 * returned core. Nearly every object shares the same mainThreadHandler, web-view manager,
 * lifecycleEventDispatcher and playerCreatedListeners list, so objects built later see the
 * emitters that earlier objects registered with. Construction order matters: emitters must exist
 * before the objects that take them, and the final loop hands the finished player to each
 * collected listener.
 */
package net.sydalor.android.player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Rational;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.CaptioningManager;

import androidx.mediarouter.media.MediaRouter;

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.jwplayer.a.f;
import com.jwplayer.api.json.helpers.CaptionJsonHelper;
import com.jwplayer.api.json.helpers.PlaylistItemJsonHelper;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.UiState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.view.JWPlayerView;
import com.jwplayer.ui.views.ControlsContainerView;
import com.longtailvideo.jwplayer.h.a.a.k;
import com.longtailvideo.jwplayer.h.a.a.n;
import com.longtailvideo.jwplayer.h.a.a.s;
import com.longtailvideo.jwplayer.events.types.SetupEvents;
import com.longtailvideo.jwplayer.events.types.PlaybackEvents;
import com.longtailvideo.jwplayer.events.types.PlaylistEvents;
import com.longtailvideo.jwplayer.events.types.SeekEvents;
import com.longtailvideo.jwplayer.events.types.ViewableEvents;
import com.longtailvideo.jwplayer.h.z;
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;
import com.longtailvideo.jwplayer.utils.p;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArraySet;

import net.sydalor.android.activity.ActivityHolder;
import net.sydalor.android.adapters.ProviderAdapter;
import net.sydalor.android.ads.AdSchedule;
import net.sydalor.android.ads.AdTracker;
import net.sydalor.android.adsconfig.AdsConfigBuilder;
import net.sydalor.android.aggregate.EventHandlers;
import net.sydalor.android.api.JsApi;
import net.sydalor.android.assets.AssetsHandler;
import net.sydalor.android.assets.MediaSession;
import net.sydalor.android.assets.PathHandler;
import net.sydalor.android.bridge.AdsBridge;
import net.sydalor.android.bridge.CastBridge;
import net.sydalor.android.bridge.JsBridge;
import net.sydalor.android.bridge.JsCommandBridge;
import net.sydalor.android.bridge.PlayerBridge;
import net.sydalor.android.bridge.StateBridge;
import net.sydalor.android.callbacks.FullscreenCallback;
import net.sydalor.android.callbacks.JsCallback;
import net.sydalor.android.callbacks.ResultCallback;
import net.sydalor.android.callbacks.TaskCallback;
import net.sydalor.android.callbacks.ValueCallback;
import net.sydalor.android.commands.JsCommand;
import net.sydalor.android.components.ComponentFactory;
import net.sydalor.android.control.AccessibilityController;
import net.sydalor.android.jwbridge.PlayerControl;
import net.sydalor.android.controls.ControlsBinder;
import net.sydalor.android.core.PlayerCore;
import net.sydalor.android.e20.ProviderFactory;
import net.sydalor.android.defaults.DefaultsProvider;
import net.sydalor.android.dispatch.EventEmitters;
import net.sydalor.android.dispatch.EventMapper;
import net.sydalor.android.dispatch.PlaybackTracker;
import net.sydalor.android.dispatch.PlaylistMapper;
import net.sydalor.android.display.ScreenStateController;
import net.sydalor.android.events.EventEmitter;
import net.sydalor.android.events.MetadataEventEmitter;
import net.sydalor.android.events.TypedEventEmitter;
import net.sydalor.android.events.ViewabilityEventEmitter;
import net.sydalor.android.formats.ReportFormat;
import net.sydalor.android.handlers.EventHandler;
import net.sydalor.android.handlers.JsEventHandler;
import net.sydalor.android.handlers.MetadataEventHandler;
import com.longtailvideo.jwplayer.events.dispatch.PlaybackEventHandler;
import net.sydalor.android.handlers.PlaylistItemEventHandler;
import net.sydalor.android.handlers.QualityEventHandler;
import net.sydalor.android.helpers.Helpers;
import net.sydalor.android.holders.ValueHolder;
import net.sydalor.android.ima.ImaController;
import net.sydalor.android.ima.ImaViewHelper;
import net.sydalor.android.info.DeviceInfo;
import net.sydalor.android.info.PlayerDefaults;
import net.sydalor.android.jobs.RegistrationTask;
import net.sydalor.android.jsinterface.JsCallbackRegistry;
import net.sydalor.android.jsinterface.JsInterfaceInstaller;
import net.sydalor.android.layout.LayoutOption;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import net.sydalor.android.lifecycle.StateRegistry;
import net.sydalor.android.lifecycle.StateStore;
import net.sydalor.android.listeners.PlayerCreatedListener;
import net.sydalor.android.media.MediaOption;
import net.sydalor.android.model.ConfigUpdater;
import net.sydalor.android.model.PlaybackContextObserver;
import net.sydalor.android.model.PlayerSession;
import net.sydalor.android.model.PlayerStateModel;
import net.sydalor.android.model.PlaylistBridge;
import net.sydalor.android.modes.ModeOption;
import net.sydalor.android.ops.OperationSet;
import net.sydalor.android.options.UiOption;
import net.sydalor.android.orientation.OrientationOption;
import net.sydalor.android.overlay.OverlayController;
import kotlin.Pair;
import net.sydalor.android.pip.PictureInPictureController;
import net.sydalor.android.playlist.PlaylistObserver;
import net.sydalor.android.pool.PoolOption;
import net.sydalor.android.pool.ProviderPool;
import net.sydalor.android.preferences.PreferenceController;
import net.sydalor.android.providers.MediaProvider;
import net.sydalor.android.providers.ProviderBinding;
import net.sydalor.android.providers.SetupListener;
import net.sydalor.android.recording.EventRecorder;
import net.sydalor.android.recording.PlayerEventRecorder;
import net.sydalor.android.registry.EventRegistry;
import net.sydalor.android.registry.UiBinding;
import net.sydalor.android.reporting.PlayerReporter;
import net.sydalor.android.reporting.ReportSession;
import net.sydalor.android.reports.ReportFlag;
import net.sydalor.android.requests.RequestQueue;
import net.sydalor.android.screen.FullscreenState;
import net.sydalor.android.seek.SeekController;
import net.sydalor.android.session.SessionController;
import net.sydalor.android.settings.AdSetting;
import net.sydalor.android.state.ListenerRegistry;
import net.sydalor.android.state.ProviderListener;
import net.sydalor.android.support.ContextHelper;
import net.sydalor.android.systemui.SystemUiOption;
import net.sydalor.android.tasks.WebViewTask;
import net.sydalor.android.text.Strings;
import net.sydalor.android.ui.UiController;
import net.sydalor.android.ui.ViewController;
import net.sydalor.android.uistate.UiStateTracker;
import net.sydalor.android.vast.VastController;
import net.sydalor.android.vast.VastParser;
import net.sydalor.android.web.PlayerWebView;
import net.sydalor.android.webview.PlayerWebViewClient;
import net.sydalor.android.wrappers.ConfigWrapper;

/**
 * Declared abstract and holding only the static createPlayer, so callers use it without creating
 * an instance.
 */
abstract public class PlayerFactory {
    /**
     * Creates the player
     */
    public static PlayerCore createPlayer(Context context,
                                          final LifecycleOwner lifecycle,
                                          final JWPlayerView _view,
                                          ViewGroup _nativeContainer,
                                          PlayerWebView webView,
                                          PlayerConfig playerConfig,
                                          PlayerCreatedListener jwViewStateListener,
                                          com.lansano.otpublishers.headless.UI.UIProperty.d uiProperty)
    {
        // Appended to the "4.26.0+" prefix further down, giving the version string "4.26.0+2" for
        // both the reporter and DeviceInfo.
        Integer buildNumber = 2;
        // Stays false unless p.CHROMECAST.a() returns true and f's a(context) also returns true;
        // it gates creation of castContext and mediaRouter below.
        boolean isChromeCastApp = false;

        if (p.CHROMECAST.a()) {
            f googleCastAppAvailability = new f();

            isChromeCastApp = googleCastAppAvailability.a(context);
        }

        // Both stay null when cast is skipped. PlayerControl still receives them, and the
        // getSessionManager call further down checks castContext for null first.
        CastContext castContext = null;
        MediaRouter mediaRouter = null;

        // Fire TV devices (model "AFT...") never get cast support
        if (!Build.MODEL.startsWith("AFT")) {
            if (isChromeCastApp) {
                // Both singletons are fetched with the application context, so the cast objects do
                // not hold a reference to the calling activity.
                castContext = CastContext.getSharedInstance(context.getApplicationContext());
                mediaRouter = MediaRouter.getInstance(context.getApplicationContext());
            }
        }

        // Index 0 holds the internal emitter, index 1 the public one
        n[] playbackEmitters = new n[2];
        // Same two-slot layout as the playback array: slot 0 feeds the internal EventEmitters and
        // slot 1 the public one.
        TypedEventEmitter[] playlistEmitters = new TypedEventEmitter[2];
        com.longtailvideo.jwplayer.h.a.a.a[] adEmitters = new com.longtailvideo.jwplayer.h.a.a.a[2];

        // The no-argument Handler binds to the calling thread's looper, so this handler is the
        // main-thread handler only because the method must run on the main thread, which is
        // enforced further down.
        Handler mainThreadHandler = new Handler();
        // Collects every object that must be told when the player is built. It goes into
        // EventHandlers, each provider, PlayerControl and the final notification loop, and it is
        // iterated in insertion order.
        ArrayList playerCreatedListeners = new ArrayList<>();

        // A single instance built with the main handler and shared by JsApi, the cast player,
        // every provider and PlayerControl.
        k aCompositeEventBus = new k(mainThreadHandler);

        new Handler(context.getMainLooper());

        ComponentFactory general_utils = new ComponentFactory();
        new ArrayList<>();
        // The recorder chain wraps general_utils. playerEventRecorder is then passed to the
        // playlist and setup emitters, the web view client, the providers, the session and the
        // core, and its inner recorder goes to UiController.
        EventRecorder eventRecorder = new EventRecorder(general_utils);
        PlayerEventRecorder playerEventRecorder = new PlayerEventRecorder(eventRecorder);

        Context applicationContext = context.getApplicationContext();
        // Every JS-facing bridge in this method takes this same manager, so they all talk to the
        // one web view passed in.
        z aWebViewManager = new z(applicationContext, webView);
        JsApi jwPlayerJSAPI = new JsApi(aWebViewManager, aCompositeEventBus);
        JsBridge jsBridge = new JsBridge(aWebViewManager);
        // Passed only to PlayerControl; its numeric argument is left as given.
        io.reactivex.internal.functions.a reactiveBridge = new io.reactivex.internal.functions.a(aWebViewManager, 17);
        // Kept under the name aEvents and later handed to the picture-in-picture controller.
        JsCallback aEvents = new JsCallback(aWebViewManager);

        com.longtailvideo.jwplayer.h.a.a.a adEmitter = new com.longtailvideo.jwplayer.h.a.a.a(mainThreadHandler);
        adEmitters[0] = adEmitter;
        // The chained assignment stores the public ad emitter in slot 1 and also keeps a local
        // reference, which publicEmitters uses later.
        com.longtailvideo.jwplayer.h.a.a.a publicAdEmitter = adEmitters[1] =
                new com.longtailvideo.jwplayer.h.a.a.a(mainThreadHandler);
        // Each category follows this shape: main handler, web view, handler name string, a mapper,
        // the event enum class and the two-emitter array. Only playback, metadata, quality and
        // playlist-item use dedicated handler classes instead.
        EventHandler advertisingHandler = Helpers.createEventHandler(mainThreadHandler, webView,
                "AdvertisingEventHandler", new EventMapper(0), com.longtailvideo.jwplayer.events.types.AdEvents.class, adEmitters);

        // The playlist and ad emitters must exist before the playback, metadata and seek emitters,
        // because their constructors take playlistEmitter and adEmitter.
        TypedEventEmitter playlistEmitter = playlistEmitters[0] = new TypedEventEmitter(mainThreadHandler, 6);
        TypedEventEmitter publicPlaylistEmitter = playlistEmitters[1] = new TypedEventEmitter(mainThreadHandler, 6);
        // The mapper's helper field is set right after construction, before the handler that uses
        // the mapper is built. The playlist-item mapper further down gets its own helper instance.
        PlaylistItemJsonHelper playlistJsonHelper = Helpers.createPlaylistItemJsonHelper();
        PlaylistMapper playlistMapper = new PlaylistMapper(0);
        playlistMapper.helper = playlistJsonHelper;
        EventHandler playlistHandler = Helpers.createEventHandler(mainThreadHandler, webView, "PlaylistEventHandler",
                playlistMapper, PlaylistEvents.class, playlistEmitters);

        // Both the internal and the public playback emitter receive the internal playlistEmitter
        // and adEmitter, not the public pair.
        n playbackEmitter = playbackEmitters[0] = new n(mainThreadHandler, playlistEmitter, adEmitter);
        n publicPlaybackEmitter = playbackEmitters[1] = new n(mainThreadHandler, playlistEmitter, adEmitter);
        PlaybackTracker playbackTracker = new PlaybackTracker((byte) 0, 0);
        EventMapper playbackMapper = new EventMapper(9);
        // Unlike the Helpers-built handlers, this one gets a separate new Handler() in addition to
        // mainThreadHandler.
        PlaybackEventHandler playbackHandler = new PlaybackEventHandler(new Handler(), mainThreadHandler, webView,
                "PlaybackEventHandler", PlaybackEvents.class, playbackMapper, playbackEmitters);
        // The tracker is assigned after construction; any use of it by the handler depends on this
        // assignment having happened.
        playbackHandler.tracker = playbackTracker;

        // Audio, buffer, captions, controls, pip, volume, resize and cast all repeat this pattern:
        // two TypedEventEmitters with the same numeric kind, an array holding internal then
        // public, and a handler built by Helpers.
        TypedEventEmitter audioEmitter = new TypedEventEmitter(mainThreadHandler, 0);
        TypedEventEmitter publicAudioEmitter = new TypedEventEmitter(mainThreadHandler, 0);
        TypedEventEmitter[] audioEmitters = {audioEmitter, publicAudioEmitter};
        EventHandler audioHandler = Helpers.createEventHandler(mainThreadHandler, webView, "AudioEventHandler",
                new EventMapper(1), com.longtailvideo.jwplayer.events.types.AudioEvents.class, audioEmitters);

        TypedEventEmitter bufferEmitter = new TypedEventEmitter(mainThreadHandler, 1);
        TypedEventEmitter publicBufferEmitter = new TypedEventEmitter(mainThreadHandler, 1);
        TypedEventEmitter[] bufferEmitters = {bufferEmitter, publicBufferEmitter};
        EventHandler bufferHandler = Helpers.createEventHandler(mainThreadHandler, webView, "BufferEventHandler",
                new EventMapper(2), com.longtailvideo.jwplayer.events.types.BufferEvents.class, bufferEmitters);

        TypedEventEmitter captionsEmitter = new TypedEventEmitter(mainThreadHandler, 2);
        TypedEventEmitter publicCaptionsEmitter = new TypedEventEmitter(mainThreadHandler, 2);
        TypedEventEmitter[] captionsEmitters = {captionsEmitter, publicCaptionsEmitter};
        EventHandler captionsHandler = Helpers.createEventHandler(mainThreadHandler, webView, "CaptionsEventHandler",
                new EventMapper(3), com.longtailvideo.jwplayer.events.types.CaptionEvents.class, captionsEmitters);

        TypedEventEmitter controlsEmitter = new TypedEventEmitter(mainThreadHandler, 4);
        TypedEventEmitter publicControlsEmitter = new TypedEventEmitter(mainThreadHandler, 4);
        TypedEventEmitter[] controlsEmitters = {controlsEmitter, publicControlsEmitter};
        EventHandler controlsHandler = Helpers.createEventHandler(mainThreadHandler, webView, "ControlsEventHandler",
                new EventMapper(5), com.longtailvideo.jwplayer.events.types.ControlEvents.class, controlsEmitters);

        // Metadata emitters, like the playback and seek ones, are linked to the internal playlist
        // and ad emitters.
        MetadataEventEmitter metadataEmitter = new MetadataEventEmitter(mainThreadHandler, playlistEmitter, adEmitter);
        MetadataEventEmitter publicMetadataEmitter = new MetadataEventEmitter(mainThreadHandler, playlistEmitter,
                adEmitter);
        MetadataEventEmitter[] metadataEmitters = {metadataEmitter, publicMetadataEmitter};
        EventMapper metadataMapper = new EventMapper(7);
        MetadataEventHandler metadataHandler = new MetadataEventHandler(new Handler(), mainThreadHandler, webView,
                "MetadataEventHandler", com.longtailvideo.jwplayer.events.types.MetadataEvents.class, metadataMapper, metadataEmitters);

        TypedEventEmitter qualityEmitter = new TypedEventEmitter(mainThreadHandler, 7);
        TypedEventEmitter publicQualityEmitter = new TypedEventEmitter(mainThreadHandler, 7);
        TypedEventEmitter[] qualityEmitters = {qualityEmitter, publicQualityEmitter};
        EventMapper qualityMapper = new EventMapper(10);
        QualityEventHandler qualityHandler = new QualityEventHandler(new Handler(), mainThreadHandler, webView,
                "QualityEventHandler", com.longtailvideo.jwplayer.events.types.QualityEvents.class, qualityMapper, qualityEmitters);

        TypedEventEmitter playlistItemEmitter = new TypedEventEmitter(mainThreadHandler, 8);
        TypedEventEmitter publicPlaylistItemEmitter = new TypedEventEmitter(mainThreadHandler, 8);
        TypedEventEmitter[] playlistItemEmitters = {playlistItemEmitter, publicPlaylistItemEmitter};
        PlaylistItemJsonHelper playlistItemJsonHelper = Helpers.createPlaylistItemJsonHelper();
        PlaylistMapper playlistItemMapper = new PlaylistMapper(1);
        playlistItemMapper.helper = playlistItemJsonHelper;
        // This handler takes neither a name string nor an event enum class, only the handlers, web
        // view, mapper and emitter pair.
        PlaylistItemEventHandler playlistItemHandler = new PlaylistItemEventHandler(new Handler(), mainThreadHandler,
                webView, playlistItemMapper, playlistItemEmitters);

        TypedEventEmitter pipEmitter = new TypedEventEmitter(mainThreadHandler, 5);
        TypedEventEmitter publicPipEmitter = new TypedEventEmitter(mainThreadHandler, 5);
        TypedEventEmitter[] pipEmitters = {pipEmitter, publicPipEmitter};
        EventHandler pipHandler = Helpers.createEventHandler(mainThreadHandler, webView, "PipEventHandler",
                new EventMapper(8), com.longtailvideo.jwplayer.events.types.PanelEvents.class, pipEmitters);

        // Seek emitters use class s and take the same playlist and ad emitters as the playback
        // pair.
        s seekEmitter = new s(mainThreadHandler, playlistEmitter, adEmitter);
        s publicSeekEmitter = new s(mainThreadHandler, playlistEmitter, adEmitter);
        s[] seekEmitters = {seekEmitter, publicSeekEmitter};
        EventHandler seekHandler = Helpers.createEventHandler(mainThreadHandler, webView, "SeekEventHandler",
                new EventMapper(12), SeekEvents.class, seekEmitters);

        ViewabilityEventEmitter viewabilityEmitter = new ViewabilityEventEmitter(mainThreadHandler);
        ViewabilityEventEmitter publicViewabilityEmitter = new ViewabilityEventEmitter(mainThreadHandler);
        ViewabilityEventEmitter[] viewabilityEmitters = {viewabilityEmitter, publicViewabilityEmitter};
        EventHandler viewabilityHandler = Helpers.createEventHandler(mainThreadHandler, webView,
                "ViewabilityEventHandler", new EventMapper(13), ViewableEvents.class, viewabilityEmitters);

        TypedEventEmitter volumeEmitter = new TypedEventEmitter(mainThreadHandler, 10);
        TypedEventEmitter publicVolumeEmitter = new TypedEventEmitter(mainThreadHandler, 10);
        TypedEventEmitter[] volumeEmitters = {volumeEmitter, publicVolumeEmitter};
        EventHandler volumeHandler = Helpers.createEventHandler(mainThreadHandler, webView, "VolumeEventHandler",
                new EventMapper(14), com.longtailvideo.jwplayer.events.types.VolumeEvents.class, volumeEmitters);

        // The general pair carries SetupEvents; SETUP and SETUP_ERROR listeners registered further
        // down go to generalEmitter through internalEmitters.general.
        com.longtailvideo.jwplayer.h.a.a.j generalEmitter = new com.longtailvideo.jwplayer.h.a.a.j(mainThreadHandler);
        com.longtailvideo.jwplayer.h.a.a.j publicGeneralEmitter =
                new com.longtailvideo.jwplayer.h.a.a.j(mainThreadHandler);
        com.longtailvideo.jwplayer.h.a.a.j[] generalEmitters = {generalEmitter, publicGeneralEmitter};
        EventHandler generalHandler = Helpers.createEventHandler(mainThreadHandler, webView, "GeneralEventHandler",
                new EventMapper(6), SetupEvents.class, generalEmitters);

        TypedEventEmitter resizeEmitter = new TypedEventEmitter(mainThreadHandler, 9);
        TypedEventEmitter publicResizeEmitter = new TypedEventEmitter(mainThreadHandler, 9);
        TypedEventEmitter[] resizeEmitters = {resizeEmitter, publicResizeEmitter};
        EventHandler resizeHandler = Helpers.createEventHandler(mainThreadHandler, webView, "ResizeEventHandler",
                new EventMapper(11), com.longtailvideo.jwplayer.events.types.FullscreenEvents.class, resizeEmitters);

        TypedEventEmitter castEmitter = new TypedEventEmitter(mainThreadHandler, 3);
        TypedEventEmitter publicCastEmitter = new TypedEventEmitter(mainThreadHandler, 3);
        TypedEventEmitter[] castEmitters = {castEmitter, publicCastEmitter};
        EventHandler castHandler = Helpers.createEventHandler(mainThreadHandler, webView, "CastEventHandler",
                new EventMapper(4), com.longtailvideo.jwplayer.events.types.CastEvents.class, castEmitters);

        // Aggregates the seventeen handlers together with playerCreatedListeners. Its handlers
        // list is iterated later to build the injected script, and its playbackHandler field is
        // read back several times.
        EventHandlers eventHandlers = new EventHandlers(advertisingHandler, playlistHandler, playbackHandler,
                audioHandler, bufferHandler, captionsHandler, controlsHandler, metadataHandler, qualityHandler,
                playlistItemHandler, pipHandler, seekHandler, viewabilityHandler, volumeHandler, generalHandler,
                resizeHandler, castHandler, playerCreatedListeners);
        // Holds the slot-0 emitter of every pair, in the same category order as publicEmitters
        // below; internal components draw their emitters from here.
        EventEmitters internalEmitters = new EventEmitters(adEmitter, playlistEmitter, playbackEmitter, audioEmitter,
                bufferEmitter, captionsEmitter, controlsEmitter, metadataEmitter, qualityEmitter, playlistItemEmitter,
                pipEmitter, seekEmitter, viewabilityEmitter, volumeEmitter, generalEmitter, resizeEmitter,
                castEmitter);
        // These aliases widen the types to EventEmitter and are used only for the S calls on the
        // state model further down.
        EventEmitter audioEvents = audioEmitter;
        EventEmitter bufferEvents = bufferEmitter;
        EventEmitters publicEmitters = new EventEmitters(publicAdEmitter, publicPlaylistEmitter,
                publicPlaybackEmitter, publicAudioEmitter, publicBufferEmitter, publicCaptionsEmitter,
                publicControlsEmitter, publicMetadataEmitter, publicQualityEmitter, publicPlaylistItemEmitter,
                publicPipEmitter, publicSeekEmitter, publicViewabilityEmitter, publicVolumeEmitter,
                publicGeneralEmitter, publicResizeEmitter, publicCastEmitter);
        // Bundles both emitter sets and playlistMapper. Its playlistMapper and emitters fields are
        // read back later for PlayerSession and PlayerControl.
        EventRegistry eventRegistry = new EventRegistry(eventHandlers, internalEmitters, publicEmitters,
                playlistMapper, 5);

        ValueHolder playerEventManager = new ValueHolder(11, false);
        // A CopyOnWriteArraySet lets listeners be added or removed while it is being iterated,
        // without ConcurrentModificationException, and ignores duplicate adds.
        playerEventManager.value = new CopyOnWriteArraySet<>();

        ListenerRegistry listenerRegistry = new ListenerRegistry();
        listenerRegistry.listeners = new CopyOnWriteArraySet<>();
        // Added to playerCreatedListeners before any other object in this method, so among the
        // listeners added here it is notified first.
        playerCreatedListeners.add(listenerRegistry);

        // One settings object is shared by every provider and by UiController.
        ExoPlayerSettingImpl exoPlayerSettings = new ExoPlayerSettingImpl();
        MediaSession mediaSession = new MediaSession(3);
        // Starts with an empty item list; this instance goes to PlayerReporter and VastController,
        // unlike the asset-loading MediaSession built from path handlers further down.
        mediaSession.items = new ArrayList<>();

        // Fetched once. It is used by PlayerSession and as the source of every view in the UiGroup
        // map.
        final ControlsContainerView _controlBarContainerView = _view.getControlsContainer();

        final Lifecycle lifecycleRegistry = lifecycle.getLifecycle();

        // Wraps the owner's Lifecycle; cast, reporting, providers, session, UI, IMA, VAST,
        // accessibility and fullscreen components all register with this one dispatcher.
        LifecycleEventDispatcher lifecycleEventDispatcher = new LifecycleEventDispatcher(lifecycleRegistry);

        RequestQueues requestQueues = new RequestQueues();

        // requestQueues observes ON_CREATE, ON_DESTROY, ON_START and ON_RESUME only, with no pause
        // or stop observer. The static RequestQueues.getQueue(context) is used later for reporting
        // and preferences.
        lifecycleEventDispatcher.addObserver(com.jwplayer.lifecycle.a.ON_CREATE, requestQueues);
        lifecycleEventDispatcher.addObserver(com.jwplayer.lifecycle.a.ON_DESTROY, requestQueues);
        lifecycleEventDispatcher.addObserver(com.jwplayer.lifecycle.a.ON_START, requestQueues);
        lifecycleEventDispatcher.addObserver(com.jwplayer.lifecycle.a.ON_RESUME, requestQueues);

        // Reads back the PlaybackEventHandler created above through the aggregate; the cast is
        // needed because the field is read without that type.
        PlaybackEventHandler registeredPlaybackHandler = (PlaybackEventHandler) eventHandlers.playbackHandler;
        ValueHolder bridgeHolder = new ValueHolder(7, false);
        // The holder carries the first JsBridge into SessionController.
        bridgeHolder.value = jsBridge;
        EventEmitter captionsEvents = captionsEmitter;
        EventEmitter controlsEvents = controlsEmitter;
        EventEmitter volumeEvents = volumeEmitter;
        EventEmitter resizeEvents = resizeEmitter;
        EventEmitter castEvents = castEmitter;
        EventEmitter qualityEvents = qualityEmitter;
        // SessionController sees the internal playback and playlist emitters and the request
        // queues. It is later shared by PlayerBridge, PlayerSession and PlayerControl.
        SessionController sessionController = new SessionController(context, playbackEmitter, playlistEmitter,
                registeredPlaybackHandler, bridgeHolder, requestQueues);

        // One instance is shared by the cast player and PlayerControl.
        com.longtailvideo.jwplayer.h.b eventSubscriber = new com.longtailvideo.jwplayer.h.b();

        // A call from any other thread ends here with IllegalStateException, before any listener
        // is passed to an emitter's S.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be called from the main thread!");
        }

        PlaylistEvents playlistItemEvent = PlaylistEvents.PLAYLIST_ITEM;
        // playerEventRecorder is handed to S on the internal playlist emitter for PLAYLIST_ITEM
        // and on the internal general emitter for SETUP_ERROR.
        playlistEmitter.S(playlistItemEvent, playerEventRecorder);
        SetupEvents setupErrorEvent = SetupEvents.SETUP_ERROR;
        generalEmitter.S(setupErrorEvent, playerEventRecorder);

        PlayerStateModel stateModel = new PlayerStateModel();
        // The model starts idle at normal speed (rate 1.0), holding the given config, with mute
        // copied from that config.
        stateModel.state = PlayerState.IDLE;
        stateModel.playbackRate = 1.0;
        stateModel.config = playerConfig;
        // Calling getClass() on the UI config throws NullPointerException when the config has
        // none, so a config without UI settings fails here.
        playerConfig.getUiConfig().getClass();
        stateModel.mute = stateModel.config.getMute();
        // From here to the cast entry, stateModel is passed to S for every event it follows on the
        // internal playback, captions, fullscreen, setup, playlist, seek, quality, audio, volume,
        // controls, buffer, ad and cast emitters.
        playbackEmitter.S(PlaybackEvents.BUFFER, stateModel);
        captionsEvents.S(com.longtailvideo.jwplayer.events.types.CaptionEvents.CAPTIONS_LIST, stateModel);
        captionsEvents.S(com.longtailvideo.jwplayer.events.types.CaptionEvents.CAPTIONS_CHANGED, stateModel);
        resizeEvents.S(com.longtailvideo.jwplayer.events.types.FullscreenEvents.FULLSCREEN, stateModel);
        playbackEmitter.S(PlaybackEvents.IDLE, stateModel);
        // PAUSE and COMPLETE are kept in locals because the same event constants are reused when
        // wiring contextObserver.
        PlaybackEvents pauseEvent = PlaybackEvents.PAUSE;
        playbackEmitter.S(pauseEvent, stateModel);
        playbackEmitter.S(PlaybackEvents.PLAY, stateModel);
        PlaybackEvents completeEvent = PlaybackEvents.COMPLETE;
        playbackEmitter.S(completeEvent, stateModel);
        playbackEmitter.S(PlaybackEvents.ERROR, stateModel);
        generalEmitter.S(setupErrorEvent, stateModel);
        playlistEmitter.S(playlistItemEvent, stateModel);
        playlistEmitter.S(PlaylistEvents.PLAYLIST, stateModel);
        seekEmitter.S(SeekEvents.TIME, stateModel);
        seekEmitter.S(SeekEvents.SEEKED, stateModel);
        qualityEvents.S(com.longtailvideo.jwplayer.events.types.QualityEvents.LEVELS, stateModel);
        qualityEvents.S(com.longtailvideo.jwplayer.events.types.QualityEvents.VISUAL_QUALITY, stateModel);
        audioEvents.S(com.longtailvideo.jwplayer.events.types.AudioEvents.AUDIO_TRACKS, stateModel);
        audioEvents.S(com.longtailvideo.jwplayer.events.types.AudioEvents.AUDIO_TRACK_CHANGED, stateModel);
        volumeEvents.S(com.longtailvideo.jwplayer.events.types.VolumeEvents.MUTE, stateModel);
        volumeEvents.S(com.longtailvideo.jwplayer.events.types.VolumeEvents.VOLUME, stateModel);
        playbackEmitter.S(PlaybackEvents.PLAYBACK_RATE_CHANGED, stateModel);
        controlsEvents.S(com.longtailvideo.jwplayer.events.types.ControlEvents.CONTROLBAR_VISIBILITY, stateModel);
        bufferEvents.S(com.longtailvideo.jwplayer.events.types.BufferEvents.BUFFER_CHANGE, stateModel);
        qualityEvents.S(com.longtailvideo.jwplayer.events.types.QualityEvents.LEVELS_CHANGED, stateModel);
        adEmitter.S(com.longtailvideo.jwplayer.events.types.AdEvents.AD_PLAY, stateModel);
        adEmitter.S(com.longtailvideo.jwplayer.events.types.AdEvents.AD_PAUSE, stateModel);
        adEmitter.S(com.longtailvideo.jwplayer.events.types.AdEvents.AD_COMPLETE, stateModel);
        adEmitter.S(com.longtailvideo.jwplayer.events.types.AdEvents.AD_TIME, stateModel);
        adEmitter.S(com.longtailvideo.jwplayer.events.types.AdEvents.AD_BREAK_END, stateModel);
        adEmitter.S(com.longtailvideo.jwplayer.events.types.AdEvents.AD_IMPRESSION, stateModel);
        castEvents.S(com.longtailvideo.jwplayer.events.types.CastEvents.CAST, stateModel);

        // Starts not in fullscreen and uses the main handler. Its fullscreenHandler is left unset
        // here; the end of the method fills it only when the session's state still has none.
        FullscreenState fullscreenState = new FullscreenState(20, false);
        fullscreenState.fullscreen = false;
        fullscreenState.handler = mainThreadHandler;

        ContextHelper contextHelper = new ContextHelper(context);
        // Passed to PlayerSession; a second, separate instance is created later for PlayerControl.
        com.lansano.otpublishers.headless.Internal.Helper.e aCastingManager =
                new com.lansano.otpublishers.headless.Internal.Helper.e(context, (byte) 0);
        // ConfigUpdater gets its own JsBridge rather than the one held in bridgeHolder.
        JsBridge configBridge = new JsBridge(aWebViewManager);
        ConfigUpdater configUpdater = new ConfigUpdater(aWebViewManager, configBridge);

        CaptionJsonHelper captionsHelper = new CaptionJsonHelper();
        // One captions manager is shared by the providers and the cast player.
        com.longtailvideo.jwplayer.h.c.a mCaptionsManager =
                new com.longtailvideo.jwplayer.h.c.a(aWebViewManager, captionsHelper);
        com.longtailvideo.jwplayer.h.c.d castHelper = new com.longtailvideo.jwplayer.h.c.d();
        // Wraps configUpdater for the providers.
        ConfigWrapper configWrapper = new ConfigWrapper(configUpdater, 5);

        PlaybackContextObserver contextObserver = new PlaybackContextObserver();
        // The observer keeps the context and receives BEFORE_PLAY from the internal ad emitter
        // plus COMPLETE and PAUSE from the internal playback emitter.
        contextObserver.context = context;
        adEmitter.S(com.longtailvideo.jwplayer.events.types.AdEvents.BEFORE_PLAY, contextObserver);
        playbackEmitter.S(completeEvent, contextObserver);
        playbackEmitter.S(pauseEvent, contextObserver);

        // One command object is shared by ImaController and VastController.
        JsCommand jsCommand = new JsCommand(aWebViewManager, 28);
        JsCommandBridge commandBridge = new JsCommandBridge(aWebViewManager);

        // Repeats the two checks made at the top. A cast controller is built only when the model
        // does not start with "AFT" and cast is available, and it uses the castContext and
        // mediaRouter obtained under those same checks.
        boolean isFireTv = Build.MODEL.startsWith("AFT");
        boolean castAvailable;
        if (p.CHROMECAST.a()) {
            castAvailable = new f().a(context);
        } else {
            castAvailable = false;
        }
        com.jwplayer.a.g castController;
        if (!isFireTv && castAvailable) {
            com.jwplayer.a.a castJs = new com.jwplayer.a.a(aWebViewManager);
            com.jwplayer.a.h castSessionHandler = new com.jwplayer.a.h(castContext, mediaRouter, castJs,
                    mainThreadHandler, lifecycleEventDispatcher, generalEmitter, castHelper, webView);
            com.jwplayer.a.i castPlayer = new com.jwplayer.a.i(castContext, castJs, mainThreadHandler,
                    Helpers.createPlaylistItemJsonHelper(), new com.jwplayer.a.d(new CaptionJsonHelper()), seekEmitter,
                    publicSeekEmitter, adEmitter, aCompositeEventBus, playbackEmitter, mCaptionsManager, webView,
                    eventSubscriber);
            // The cast player is added to the listeners so it receives onPlayerCreated with the
            // finished player.
            playerCreatedListeners.add(castPlayer);
            castController = new com.jwplayer.a.g(castPlayer, castSessionHandler);
        } else {
            // With no cast support the controller stays null, and PlayerBridge, PlayerSession and
            // PlayerControl receive that null.
            castController = null;
        }

        PlayerDefaults playerDefaults = DefaultsProvider.getDefaults();
        PlaybackEventHandler webPlaybackHandler = (PlaybackEventHandler) eventHandlers.playbackHandler;

        // Color 0 is fully transparent, so the view behind the web view shows until the web
        // content draws.
        webView.setBackgroundColor(0);
        // Handler runs posted runnables in the order they were posted. These setup steps therefore
        // run in exactly this sequence, and only after createPlayer has returned, because the
        // current message must finish first.
        mainThreadHandler.post(new WebViewSetupStep(webView, 0));
        mainThreadHandler.post(new WebViewSetupStep(webView, 1));
        mainThreadHandler.post(new WebViewTask(9, webView, context));
        mainThreadHandler.post(new WebViewSetupStep(webView, 2));
        mainThreadHandler.post(new WebViewSetupStep(webView, 3));
        mainThreadHandler.post(new WebViewSetupStep(webView, 4));
        mainThreadHandler.post(new WebViewSetupStep(webView, 5));
        mainThreadHandler.post(new com.lansano.otpublishers.headless.UI.extensions.b(webView, 7, eventRegistry,
                webPlaybackHandler));
        // The installer receives the context, web view, main handler and web-view manager; no
        // reference to it is kept.
        new JsInterfaceInstaller(context, webView, mainThreadHandler, aWebViewManager);

        JsCallbackRegistry callbackRegistry = new JsCallbackRegistry();
        // The handler and both sets are assigned before RegistrationTask is posted, so they exist
        // when that task runs later on the main thread.
        callbackRegistry.handler = mainThreadHandler;
        callbackRegistry.callbacks = new HashSet<>();
        callbackRegistry.pendingCallbacks = new HashSet<>();
        mainThreadHandler.post(new RegistrationTask(16, callbackRegistry, webView));

        StateRegistry stateRegistry = new StateRegistry();

        // Concatenate the scripts of all event handlers for injection into the web view
        ArrayList handlerList = (ArrayList) eventHandlers.handlers;
        StringBuilder builder = new StringBuilder();
        for (JsEventHandler eventHandler : (ArrayList<JsEventHandler>) handlerList) {
            builder.append(eventHandler.getScript());
        }
        String handlerScripts = builder.toString();

        ArrayList pathEntries = new ArrayList<>();
        AssetsHandler assetsHandler = new AssetsHandler(context);
        // A single path prefix, "/assets/", is served by AssetsHandler.
        pathEntries.add(new Pair("/assets/", assetsHandler));
        ArrayList pathHandlers = new ArrayList<>();
        // Converts each prefix-and-handler pair into a PathHandler. The cast of the pair's second
        // value means any entry whose second value is not an AssetsHandler would throw
        // ClassCastException.
        for (Pair entry : (ArrayList<Pair>) pathEntries) {
            String path = (String) entry.first;
            AssetsHandler entryHandler = (AssetsHandler) entry.second;
            pathHandlers.add(new PathHandler(path, entryHandler));
        }
        // This MediaSession is built from the path handlers and serves as the web view client's
        // asset loader, separate from the item-list instance created earlier.
        MediaSession assetLoader = new MediaSession(pathHandlers);
        PlayerWebViewClient webViewClient = new PlayerWebViewClient(context, assetLoader, playerEventRecorder,
                handlerScripts);
        // Installing the client is posted after all earlier setup steps and RegistrationTask, so
        // it runs after them.
        mainThreadHandler.post(new WebViewTask(8, webView, webViewClient));

        SetupListener setupListener = new SetupListener();
        // The result starts null. The listener receives SETUP from the internal general emitter
        // and is also handed to every provider and to ImaController.
        setupListener.result = null;
        SetupEvents setupEvent = SetupEvents.SETUP;
        com.longtailvideo.jwplayer.h.a.a.j generalEvents = internalEmitters.general;
        generalEvents.S(setupEvent, setupListener);

        ArrayList providers = new ArrayList<>(3);
        // Builds exactly three providers, all sharing the same emitters, model, listener list and
        // settings; each is bound to the web view under its index 0, 1 or 2.
        for (int index = 0; index < 3; index++) {
            MediaProvider provider = ProviderFactory.create(lifecycleEventDispatcher, mainThreadHandler, context,
                    _view, exoPlayerSettings, eventRegistry, stateModel, listenerRegistry, playerEventRecorder,
                    playerEventManager, playerCreatedListeners, configWrapper, setupListener, aCompositeEventBus,
                    mCaptionsManager, uiProperty);
            new ProviderBinding(mainThreadHandler, provider, index, webView);
            providers.add(provider);
        }
        // The pool takes the three providers in index order, and the session, IMA, VAST, seek and
        // cast bridge code all reach the providers through it.
        ProviderPool providerPool = new ProviderPool(providers, mainThreadHandler, webView);
        ProviderFactory.create(lifecycleEventDispatcher, mainThreadHandler, context, _view, exoPlayerSettings,
                eventRegistry, stateModel, listenerRegistry, playerEventRecorder, playerEventManager,
                playerCreatedListeners, configWrapper, setupListener, aCompositeEventBus, mCaptionsManager,
                uiProperty);

        // With buildNumber 2 this evaluates to "4.26.0+2".
        String sdkVersion = "4.26.0+" + buildNumber;
        Context reportContext = context.getApplicationContext();
        ReportSession reportSession = new ReportSession();
        // The reporting session uses the shared request queue and observes ON_DESTROY from the
        // dispatcher.
        reportSession.queue = RequestQueues.getQueue(context);
        lifecycleEventDispatcher.addObserver(com.jwplayer.lifecycle.a.ON_DESTROY, reportSession);
        ValueCallback reportValueCallback = new ValueCallback(16);
        JsCallback reportJsCallback = new JsCallback(16);
        ReportFormat reportFormat = new ReportFormat(11);
        ReportFlag reportFlag = new ReportFlag(1, false);
        ResultCallback reportResultCallback = new ResultCallback(16);
        com.longtailvideo.jwplayer.h.a.a.a adEvents = internalEmitters.advertising;
        TypedEventEmitter volumeEventEmitter = internalEmitters.volume;
        TypedEventEmitter resizeEventEmitter = internalEmitters.resize;
        // The reporter listens on the internal ad, volume, resize and general emitters and
        // registers with the lifecycle dispatcher; no reference to it is kept here.
        new PlayerReporter(_view, sdkVersion, reportContext, adEvents, volumeEventEmitter, resizeEventEmitter,
                generalEvents, reportSession, lifecycleEventDispatcher, reportValueCallback, reportJsCallback,
                reportFormat, reportFlag, mediaSession, reportResultCallback);

        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo;
        // If the package lookup throws NameNotFoundException, the stack trace is printed and the
        // app name falls back to "Unknown".
        try {
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException exception) {
            exception.printStackTrace();
            applicationInfo = null;
        }
        String appName = applicationInfo != null
                ? packageManager.getApplicationLabel(applicationInfo).toString() : "Unknown";
        String packageName = context.getPackageName();
        // Holds the same text as sdkVersion, "4.26.0+2".
        String version = "4.26.0+" + buildNumber;
        String model = Build.MODEL;
        // 6 for Fire TV, 8 for Kindle Fire tablets, 1 otherwise
        int deviceType = model.startsWith("AFT") ? 6
                : (model.startsWith("KF") ? !model.endsWith("WI") && !model.endsWith("WA")
                : !model.equals("Kindle Fire") && !model.equals("KFOT") && !model.equals("KFTT")) ? 1 : 8;
        // The service names are the string values of the captioning and accessibility service
        // constants; the result is cast to the matching manager.
        boolean captionsEnabled = ((CaptioningManager) context.getSystemService("captioning")).isEnabled();
        boolean touchExplorationEnabled = ((AccessibilityManager) context.getSystemService("accessibility"))
                .isTouchExplorationEnabled();
        // The argument 1 is MediaCodecList.ALL_CODECS, so the list includes every codec and not
        // only the regular ones.
        MediaCodecInfo[] codecInfos = new MediaCodecList(1).getCodecInfos();
        String codecs = "";
        // Adds a comma after every name except the last, so codecs "c1" and "c2" give "c1,c2". A
        // single codec gives "c1", and an empty list leaves the string empty.
        for (int index = 0; index < codecInfos.length; index++) {
            MediaCodecInfo info = codecInfos[index];
            if (index != codecInfos.length - 1) {
                codecs = Strings.newBuilder(codecs).append(info.getName()).append(",").toString();
            } else {
                codecs = Strings.newBuilder(codecs).append(info.getName()).toString();
            }
        }
        // DeviceInfo collects app and device facts and is read by PlayerSession and
        // OverlayController.
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.appName = appName;
        deviceInfo.packageName = packageName;
        deviceInfo.sdkVersion = version;
        deviceInfo.captionsEnabled = captionsEnabled;
        deviceInfo.touchExplorationEnabled = touchExplorationEnabled;
        deviceInfo.codecs = codecs;
        deviceInfo.deviceType = deviceType;

        // PlayerBridge combines the web-view manager, the state model, the possibly null cast
        // controller and the session controller; it is shared by many later components.
        PlayerBridge playerBridge = new PlayerBridge(aWebViewManager, stateModel, castController, sessionController);
        OperationSet operations = new OperationSet(10);
        // This is the same playlistMapper that was stored in the registry.
        PlaylistMapper registryMapper = (PlaylistMapper) eventRegistry.playlistMapper;
        n playbackEvents = internalEmitters.playback;
        TypedEventEmitter playlistEvents = internalEmitters.playlist;
        TypedEventEmitter castEventEmitter = internalEmitters.cast;
        TypedEventEmitter publicResizeEvents = publicEmitters.resize;
        // The session holds most shared pieces. Later code reads its stateModel, providerPool,
        // castController, bridgeHolder and fullscreenState fields instead of the local variables.
        PlayerSession playerSession = new PlayerSession(context, lifecycleEventDispatcher, mainThreadHandler, webView,
                _view, playerConfig, playbackEvents, playlistEvents, generalEvents, castEventEmitter,
                resizeEventEmitter, publicResizeEvents, stateModel, fullscreenState, deviceInfo, commandBridge,
                playerEventRecorder, contextHelper, aCastingManager, aWebViewManager, configUpdater, playerDefaults,
                callbackRegistry, _controlBarContainerView, sessionController, castController, providerPool,
                playerBridge, operations, registryMapper);
        // The screen controller acts on the view through the main handler and the shared model,
        // and is passed only into UiController.
        ScreenStateController screenController = new ScreenStateController(context, _view, mainThreadHandler,
                stateModel);
        UiController uiController = new UiController(context, lifecycleEventDispatcher, _view, mainThreadHandler,
                stateModel, exoPlayerSettings, adEvents, internalEmitters.controls, resizeEventEmitter,
                screenController, playerEventRecorder.recorder, uiProperty);

        // The IMA and VAST controllers are built only when p.IMA.a() returns true. Neither is
        // stored, and both share jsCommand and the provider pool.
        boolean imaEnabled = p.IMA.a();
        s seekEvents = internalEmitters.seek;
        ViewabilityEventEmitter viewabilityEvents = internalEmitters.viewability;
        if (imaEnabled) {
            ProviderAdapter providerAdapter = new ProviderAdapter(providerPool, 25);
            AdSetting adSetting = new AdSetting(9);
            AdTracker adTracker = new AdTracker();
            int sdkInt = Build.VERSION.SDK_INT;
            // The helper receives the native container and the device API level.
            ImaViewHelper imaViewHelper = new ImaViewHelper(_nativeContainer, sdkInt);
            AdsConfigBuilder adsConfigBuilder = new AdsConfigBuilder();
            TaskCallback imaCallback = new TaskCallback(25);
            // ImaSdkFactory.getInstance returns the SDK's shared factory.
            ImaSdkFactory imaSdkFactory = ImaSdkFactory.getInstance();
            new ImaController(context, lifecycleEventDispatcher, webView, mainThreadHandler, aWebViewManager,
                    _nativeContainer, providerAdapter, imaViewHelper, uiController, playerSession, stateModel,
                    viewabilityEvents, adEvents, adSetting, adTracker, adsConfigBuilder, imaCallback, imaSdkFactory,
                    setupListener, jsCommand, providerPool);
            AdSchedule adSchedule = new AdSchedule();
            VastParser vastParser = new VastParser();
            new VastController(_nativeContainer, webView, mainThreadHandler, context, lifecycleEventDispatcher,
                    playerSession, playerBridge, aWebViewManager, vastParser, playbackEvents, playlistEvents,
                    seekEvents, mediaSession, providerPool, adSchedule, generalEvents, jsCommand);
        }
        // Binds the web view's controls to the session and bridge using the internal ad and
        // general emitters; no reference is kept.
        new ControlsBinder(webView, playerSession, playerBridge, adEvents, generalEvents);

        StateStore stateStore = new StateStore();
        TaskCallback overlayCallback = new TaskCallback(8);
        com.lansano.otpublishers.headless.Internal.Helper.f overlayHelper =
                new com.lansano.otpublishers.headless.Internal.Helper.f(11);
        LayoutOption layoutOption = new LayoutOption(10);
        // The overlay controller combines state registry, device info and state store with the web
        // view.
        OverlayController overlayController = new OverlayController(context, webView, stateRegistry, deviceInfo,
                stateStore, overlayCallback, overlayHelper, layoutOption);
        // A separate instance from the one given to PlayerSession; this one goes to PlayerControl.
        com.lansano.otpublishers.headless.Internal.Helper.e controlCastingManager =
                new com.lansano.otpublishers.headless.Internal.Helper.e(context, (byte) 0);
        JsBridge controlBridge = new JsBridge(aWebViewManager);
        // These values are read from playerSession rather than from the local variables, so the
        // bridges see whatever the session holds after construction.
        PlayerStateModel sessionStateModel = playerSession.stateModel;
        StateBridge stateBridge = new StateBridge(aWebViewManager, sessionStateModel);
        ProviderPool sessionProviders = playerSession.providerPool;
        com.jwplayer.a.g sessionCastController = playerSession.castController;
        CastBridge castBridge = new CastBridge(sessionProviders, sessionCastController);
        PlaylistItemJsonHelper bridgeJsonHelper = Helpers.createPlaylistItemJsonHelper();
        JsBridge sessionBridge = (JsBridge) playerSession.bridgeHolder.value;
        // Built with the session's JsBridge and a fresh JSON helper; no reference is kept.
        new PlaylistBridge(mainThreadHandler, webView, sessionBridge, bridgeJsonHelper);
        JsCommandBridge viewCommandBridge = new JsCommandBridge(aWebViewManager);
        ViewController viewController = new ViewController(lifecycleEventDispatcher, _view, viewCommandBridge,
                generalEvents, adEvents);
        // The seek controller follows the internal seek, playback and playlist emitters plus the
        // provider pool, and is added to the listeners so it receives onPlayerCreated.
        SeekController seekController = new SeekController(seekEvents, playbackEvents, playlistEvents,
                providerPool);
        playerCreatedListeners.add(seekController);
        AccessibilityManager accessibilityManager =
                (AccessibilityManager) context.getSystemService("accessibility");
        // The accessibility controller follows the playback, playlist, ad and cast emitters and
        // holds the system AccessibilityManager.
        AccessibilityController accessibilityController = new AccessibilityController(lifecycleEventDispatcher,
                mainThreadHandler, playbackEvents, playlistEvents, adEvents, castEventEmitter, accessibilityManager);
        // Both the internal and the public viewability emitters are added to the view controller's
        // listeners; the set ignores a repeat add of the same emitter.
        CopyOnWriteArraySet viewListeners = viewController.listeners;
        viewListeners.add(viewabilityEvents);
        ViewabilityEventEmitter publicViewabilityEvents = publicEmitters.viewability;
        viewListeners.add(publicViewabilityEvents);

        UiStateTracker uiStateTracker = new UiStateTracker();
        (uiStateTracker.uiState = new MutableLiveData()).setValue(UiState.UNSET);
        // The tracker receives setup, playback state, playlist item and completion, and ad break
        // start and end events.
        generalEvents.S(SetupEvents.SETUP_ERROR, uiStateTracker);
        generalEvents.S(SetupEvents.SETUP, uiStateTracker);
        playbackEvents.S(PlaybackEvents.ERROR, uiStateTracker);
        playbackEvents.S(PlaybackEvents.PLAY, uiStateTracker);
        playbackEvents.S(PlaybackEvents.PAUSE, uiStateTracker);
        playbackEvents.S(PlaybackEvents.IDLE, uiStateTracker);
        playbackEvents.S(PlaybackEvents.BUFFER, uiStateTracker);
        playlistEvents.S(PlaylistEvents.PLAYLIST_ITEM, uiStateTracker);
        playlistEvents.S(PlaylistEvents.PLAYLIST_COMPLETE, uiStateTracker);
        adEvents.S(com.longtailvideo.jwplayer.events.types.AdEvents.AD_BREAK_START, uiStateTracker);
        adEvents.S(com.longtailvideo.jwplayer.events.types.AdEvents.AD_BREAK_END, uiStateTracker);

        ModeOption playlistMode = new ModeOption(8);
        // The playlist observer shares requestQueues. The preference controller uses the queue
        // returned by RequestQueues.getQueue.
        PlaylistObserver playlistObserver = new PlaylistObserver(context, playlistEvents, requestQueues,
                playlistMode);
        RequestQueue requestQueue = RequestQueues.getQueue(context);
        MediaOption mediaOption = new MediaOption(14);
        PoolOption poolOption = new PoolOption(0);
        com.lansano.otpublishers.headless.gpp.templates.a gppTemplate =
                new com.lansano.otpublishers.headless.gpp.templates.a(context);
        PreferenceController preferenceController = new PreferenceController(requestQueue, playlistEvents,
                seekEvents, generalEvents, mediaOption, poolOption, gppTemplate);
        JsCommandBridge adsCommandBridge = new JsCommandBridge(aWebViewManager);
        // AdsBridge gets its own command bridge, which is also passed to PlayerControl and
        // PlayerCore.
        AdsBridge adsBridge = new AdsBridge(context, playerBridge, adsCommandBridge, adEvents, playlistEvents,
                generalEvents, sessionStateModel, playerSession);
        EventEmitters registryEmitters = (EventEmitters) eventRegistry.emitters;
        // getSessionManager is called only when a cast context exists; otherwise PlayerControl
        // receives null.
        SessionManager manager = castContext != null ? castContext.getSessionManager() : null;
        // PlayerControl gathers the UI state tracker, registry emitters, session, bridges, cast
        // objects and listener list. Its controlState is stored into the UI group data below.
        PlayerControl playerControl = new PlayerControl(controlCastingManager, uiStateTracker, registryEmitters,
                playerSession, playerBridge, mainThreadHandler, accessibilityController, playerCreatedListeners,
                playlistObserver, mediaRouter, manager, castContext, aCompositeEventBus, preferenceController,
                jwPlayerJSAPI, controlBridge, stateBridge, reactiveBridge, castBridge, sessionController,
                adsCommandBridge, adsBridge, eventSubscriber);

        // The binding keeps the control and handler, and the UI group data is attached once it is
        // filled in.
        UiBinding uiBinding = new UiBinding(28, false);
        uiBinding.control = playerControl;
        uiBinding.handler = mainThreadHandler;
        UiOption uiOption = new UiOption(8);
        com.lansano.otpublishers.headless.UI.DataModels.j uiGroups =
                new com.lansano.otpublishers.headless.UI.DataModels.j();
        HashMap uiGroupViews = new HashMap<>();
        // Maps each UiGroup value to its view in the controls container. The four settings
        // submenus come from getMenuView(), PLAYER_CONTROLS_CONTAINER maps to the container
        // itself, and any value not listed falls to default and gets no entry.
        for (UiGroup uiGroup : UiGroup.values()) {
            switch (uiGroup) {
                case OVERLAY:
                    uiGroupViews.put(uiGroup, _controlBarContainerView.getOverlayView());
                    break;
                case CONTROLBAR:
                    uiGroupViews.put(uiGroup, _controlBarContainerView.getControlbarView());
                    break;
                case CENTER_CONTROLS:
                    uiGroupViews.put(uiGroup, _controlBarContainerView.getCenterControlsView());
                    break;
                case NEXT_UP:
                    uiGroupViews.put(uiGroup, _controlBarContainerView.getNextUpView());
                    break;
                case SIDE_SEEK:
                    uiGroupViews.put(uiGroup, _controlBarContainerView.getSideSeekView());
                    break;
                case LOGO_VIEW:
                    uiGroupViews.put(uiGroup, _controlBarContainerView.getLogoView());
                    break;
                case ERROR:
                    uiGroupViews.put(uiGroup, _controlBarContainerView.getErrorView());
                    break;
                case PLAYLIST:
                    uiGroupViews.put(uiGroup, _controlBarContainerView.getPlaylistView());
                    break;
                case SETTINGS_MENU:
                    uiGroupViews.put(uiGroup, _controlBarContainerView.getMenuView());
                    break;
                case SETTINGS_QUALITY_SUBMENU:
                    uiGroupViews.put(uiGroup, _controlBarContainerView.getMenuView().getQualitySubmenuView());
                    break;
                case SETTINGS_CAPTIONS_SUBMENU:
                    uiGroupViews.put(uiGroup, _controlBarContainerView.getMenuView().getCaptionsSubmenuView());
                    break;
                case SETTINGS_PLAYBACK_SUBMENU:
                    uiGroupViews.put(uiGroup, _controlBarContainerView.getMenuView().getPlaybackRatesSubmenuView());
                    break;
                case SETTINGS_AUDIOTRACKS_SUBMENU:
                    uiGroupViews.put(uiGroup, _controlBarContainerView.getMenuView().getAudiotracksSubmenuView());
                    break;
                case PLAYER_CONTROLS_CONTAINER:
                    uiGroupViews.put(uiGroup, _controlBarContainerView);
                    break;
                case CASTING_MENU:
                    uiGroupViews.put(uiGroup, _controlBarContainerView.getCastingMenuView());
                    break;
                case CHAPTERS:
                    uiGroupViews.put(uiGroup, _controlBarContainerView.getChaptersView());
                    break;
                case ADS_CONTROL:
                    uiGroupViews.put(uiGroup, _controlBarContainerView.getVastView());
                    break;
                default:
                    break;
            }
        }
        // The map, PlayerControl's controlState, uiOption and the lifecycle owner are stored in
        // fields d_3, c_3, e_3 and f before the data is attached to uiBinding.
        uiGroups.d_3 = uiGroupViews;
        uiGroups.c_3 = playerControl.controlState;
        uiGroups.e_3 = uiOption;
        uiGroups.f = lifecycle;
        uiBinding.uiGroups = uiGroups;

        new Rational(42, 100);
        new Rational(23, 10);
        PlaybackEventHandler pipPlaybackHandler = (PlaybackEventHandler) eventHandlers.playbackHandler;
        n publicPlaybackEvents = publicEmitters.playback;
        // The picture-in-picture controller listens on the public playback emitter and the
        // internal ad emitter. It is stored on the session so later session code can reach it.
        PictureInPictureController pictureInPicture = new PictureInPictureController(playerBridge, playerControl,
                sessionStateModel, pipPlaybackHandler, publicPlaybackEvents, adEvents, aEvents, _view,
                lifecycleEventDispatcher);
        playerSession.pictureInPicture = pictureInPicture;

        ProviderListener providerListener = new ProviderListener();
        // The listener gets a back-reference to the pool and is added to the pool's own listener
        // collection.
        providerListener.pool = providerPool;
        providerPool.listeners.add(providerListener);
        // A second StateBridge over the same session model, separate from the one given to
        // PlayerControl.
        StateBridge publicStateBridge = new StateBridge(aWebViewManager, sessionStateModel);
        PlaybackEventHandler corePlaybackHandler = (PlaybackEventHandler) eventHandlers.playbackHandler;
        FullscreenState sessionFullscreen = playerSession.fullscreenState;
        com.longtailvideo.jwplayer.h.a.a.a publicAdEvents = publicEmitters.advertising;
        TypedEventEmitter publicAudioEvents = publicEmitters.audio;
        TypedEventEmitter publicBufferEvents = publicEmitters.buffer;
        TypedEventEmitter publicCaptionsEvents = publicEmitters.captions;
        TypedEventEmitter publicControlsEvents = publicEmitters.controls;
        MetadataEventEmitter publicMetadataEvents = publicEmitters.metadata;
        TypedEventEmitter publicPlaylistEvents = publicEmitters.playlist;
        TypedEventEmitter publicQualityEvents = publicEmitters.quality;
        TypedEventEmitter publicPlaylistItemEvents = publicEmitters.playlistItem;
        TypedEventEmitter publicPipEvents = publicEmitters.pip;
        s publicSeekEvents = publicEmitters.seek;
        TypedEventEmitter publicVolumeEvents = publicEmitters.volume;
        com.longtailvideo.jwplayer.h.a.a.j publicGeneralEvents = publicEmitters.general;
        TypedEventEmitter publicCastEvents = publicEmitters.cast;
        // The core receives the public slot-1 emitters for every category, so API consumers
        // observe those while the components above use the internal ones.
        PlayerCore player = new PlayerCore(lifecycleEventDispatcher, mainThreadHandler, webView, playerSession,
                overlayController, sessionStateModel, sessionFullscreen, seekController, playerEventManager,
                listenerRegistry, playerEventRecorder, viewController, corePlaybackHandler, viewabilityEvents,
                publicPlaybackEvents, publicAdEvents, publicAudioEvents, publicBufferEvents, publicCaptionsEvents,
                publicControlsEvents, publicMetadataEvents, publicPlaylistEvents, publicQualityEvents,
                publicPlaylistItemEvents, publicPipEvents, publicSeekEvents, publicViewabilityEvents,
                publicVolumeEvents, publicGeneralEvents, publicResizeEvents, publicCastEvents, playerControl,
                uiBinding, pictureInPicture, providerListener, jwPlayerJSAPI, adsCommandBridge, castBridge,
                publicStateBridge, playerBridge);
        // Added last among the listeners collected in this method, so it is notified after them; a
        // null value here is skipped by the loop below.
        playerCreatedListeners.add(jwViewStateListener);

        if (Looper.myLooper() == Looper.getMainLooper()) {
            _view.getLayoutParams();
            // Calling getClass() throws NullPointerException if the session has no fullscreen
            // state, before the handler check below.
            sessionFullscreen.getClass();
            // A default fullscreen handler is created only when none is set yet and the context is
            // an Activity; otherwise a warning is logged and fullscreen stays without a handler.
            if (sessionFullscreen.fullscreenHandler == null) {
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    OrientationOption orientationOption = new OrientationOption(9);
                    ModeOption fullscreenMode = new ModeOption(9);
                    SystemUiOption systemUiOption = new SystemUiOption(9);
                    FullscreenCallback fullscreenCallback = new FullscreenCallback(16);
                    // The factory combines orientation, mode, system UI and callback options, then
                    // builds the handler from the activity, the main handler, the owner's
                    // lifecycle, the view and an ActivityHolder pairing the activity with the
                    // view's context.
                    ComponentFactory fullscreenFactory = new ComponentFactory(orientationOption, fullscreenMode,
                            systemUiOption, fullscreenCallback);
                    Context viewContext = _view.getContext();
                    ActivityHolder activityHolder = new ActivityHolder(activity, viewContext);
                    sessionFullscreen.fullscreenHandler = fullscreenFactory.createFullscreenHandler(activity,
                            mainThreadHandler, lifecycle.getLifecycle(), _view, activityHolder,
                            lifecycleEventDispatcher);
                } else {
                    Log.w("JWPlayer",
                            "Can't create a default fullscreen handler, fullscreen disabled.  To re-enable provide a fullscreen handler via JWPlayerView.SetFullScreenHandler() ");
                }
            }
            // Calls onPlayerCreated on every listener in insertion order, skipping null entries.
            for (PlayerCreatedListener listener : (ArrayList<PlayerCreatedListener>) playerCreatedListeners) {
                if (listener != null) {
                    listener.onPlayerCreated(player);
                }
            }
        } else {
            // Hands the fullscreen state, view, context, handler, lifecycle objects, listener list
            // and player to a DeferredPlayerSetup posted to the main handler.
            mainThreadHandler.post(new DeferredPlayerSetup(sessionFullscreen, _view, context, mainThreadHandler,
                    lifecycle, lifecycleEventDispatcher, playerCreatedListeners, player));
        }
        // Returns before the posted web view steps, callback registration and client installation
        // have run, since those wait in the main handler's queue.
        return player;
    }
}
