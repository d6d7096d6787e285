/*
 * Builds one presenter or view model for each of several player UI groups, keeps them in a map
 * keyed by UiGroup, and later attaches them to each new PlayerConfig. The constructor stores its
 * dependencies and builds the controls inline only on the main thread; otherwise it posts a
 * TaskRunnable to mainHandler. buildControls fetches the shared event routers and handlers from
 * componentHolder once and hands the same instances to many presenters, so they all observe the
 * same player events. getControl reads the map by group, and applyConfig walks every UiGroup value
 * that is not excluded and attaches the ones present.
 */
package net.sydalor.android.playerui;

import android.os.Handler;
import android.os.Looper;

import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.h.a.a.j;
import com.longtailvideo.jwplayer.h.a.a.k;
import com.longtailvideo.jwplayer.h.a.a.n;
import com.longtailvideo.jwplayer.h.a.a.s;

import java.util.ArrayList;
import java.util.HashMap;

import mnn.Android.R;

import net.sydalor.android.dispatch6.TaskRunnable;
import net.sydalor.android.enummaps.AdComponents;
import net.sydalor.android.eventmap.PlayerEventRouter;
import net.sydalor.android.eventmap.ViewableEventListener;
import net.sydalor.android.i60.TaskDispatcher;
import net.sydalor.android.actions.ActionData;
import net.sydalor.android.network.NetworkController;
import net.sydalor.android.menus.MenuCallback;
import net.sydalor.android.jwplayer2.PlayerPresenter;
import net.sydalor.android.analytics.AnalyticsConfig;
import net.sydalor.android.config.ConfigSource;
import net.sydalor.android.playerui2.AdErrorViewModel;
import net.sydalor.android.playerui2.AdStateViewModel;
import net.sydalor.android.playerui2.AudioTrackController;
import net.sydalor.android.playerui2.BaseControlsPresenter;
import net.sydalor.android.playerui2.CaptionsController;
import net.sydalor.android.playerui2.CastController;
import net.sydalor.android.playerui2.CenterControlsPresenter;
import net.sydalor.android.playerui2.DelayedActionPlugin;
import net.sydalor.android.playerui2.JwAdController;
import net.sydalor.android.playerui2.NextUpController;
import net.sydalor.android.playerui2.NextUpPlugin;
import net.sydalor.android.playerui2.PlayerControlsViewModel;
import net.sydalor.android.playerui2.PlaylistController;
import net.sydalor.android.playerui2.QualityMenu;
import net.sydalor.android.playerui2.TimeSkipAdapter;
import net.sydalor.android.playerui2.TitleController;
import net.sydalor.android.identification.UiStateProvider;
import net.sydalor.android.playerui2.VideoMenuState;
import net.sydalor.android.thumbnails.ThumbnailManager;
import androidx.lifecycle.MutableLiveData;
import net.sydalor.android.adshield.PlaybackHost;
import net.sydalor.android.adconfig.AdRequestFactory;
import net.sydalor.android.adconfig.AdRequestHandler;
import net.sydalor.android.adconfig.AdTagProvider;
import net.sydalor.android.adconfig.AudioTrackSettings;
import net.sydalor.android.adconfig.QualitySettings;
import net.sydalor.android.adconfig.SettingsProvider;
import net.sydalor.android.media.MediaSourceProvider;
import net.sydalor.android.listeners.ListenerRegistry;
import net.sydalor.android.uigroups.UiGroupFilter;

public final class PlayerUiManager {
  /**
   * Used by the constructor to post work when it is not on the main thread, and also passed to
   * NextUpPlugin and TimeSkipAdapter.
   */
  public final Handler mainHandler;
  public final com.longtailvideo.jwplayer.h.b playerCallbacks;
  public final AdComponents componentHolder;
  public final ConfigSource eventSink;
  /**
   * Raw map from UiGroup to presenter. getControl and applyConfig cast every value to
   * BaseControlsPresenter, so any value put here that is not one would throw ClassCastException on
   * lookup. Groups with no entry simply read as null.
   */
  public final HashMap controls = new HashMap<>();
  /**
   * This one object fills two separate parameter slots in the AdErrorViewModel,
   * CenterControlsPresenter and TimeSkipAdapter constructors.
   */
  public final AdPlaybackController uiListener;
  public final QualitySettings qualityStore;
  public final k playerInstance;
  public final MediaRouter mediaRouter;
  public final SettingsProvider settingsStore;
  public final AdRequestHandler adSource;
  public final PlayerPresenter playerState;
  public final MediaSourceProvider mediaSource;
  public final io.reactivex.internal.functions.a scheduler;
  public final AudioTrackSettings audioTrackStore;
  public final AdTagProvider configuration;
  public final ListenerRegistry analyticsHub;
  public final CastContext castContext;
  public final AdRequestFactory adEventSource;
  public final SessionManager sessionManager;
  public final PlaybackHost playbackHost;
  public final ThumbnailManager appState;
  /**
   * Supplied by the caller and mutated here: buildControls appends the control bar to it, so the
   * caller's list sees that presenter too.
   */
  public final ArrayList uiComponents;
  /**
   * Its a_4 member is used to read the default ad string resource. The same object is also handed
   * to QualityMenu, PlaylistController and JwAdController.
   */
  public final com.lansano.otpublishers.headless.Internal.Helper.e helper;

  /**
   * Every field must be assigned before buildControls runs, because that method reads them. If the
   * build ran first, presenters would receive null dependencies.
   */
  public PlayerUiManager(
      com.lansano.otpublishers.headless.Internal.Helper.e helper,
      ConfigSource eventSink,
      AdComponents componentHolder,
      PlayerPresenter playerState,
      AdTagProvider configuration,
      Handler mainHandler,
      AdPlaybackController uiListener,
      ArrayList uiComponents,
      ThumbnailManager appState,
      MediaRouter mediaRouter,
      SessionManager sessionManager,
      CastContext castContext,
      k playerInstance,
      MediaSourceProvider mediaSource,
      PlaybackHost playbackHost,
      QualitySettings qualityStore,
      AudioTrackSettings audioTrackStore,
      io.reactivex.internal.functions.a scheduler,
      SettingsProvider settingsStore,
      ListenerRegistry analyticsHub,
      AdRequestFactory adEventSource,
      AdRequestHandler adSource,
      com.longtailvideo.jwplayer.h.b playerCallbacks) {

    this.helper = helper;

    this.eventSink = eventSink;
    this.componentHolder = componentHolder;
    this.playerState = playerState;
    this.configuration = configuration;
    this.playbackHost = playbackHost;
    this.mainHandler = mainHandler;

    this.uiListener = uiListener;

    this.uiComponents = uiComponents;
    this.sessionManager = sessionManager;
    this.castContext = castContext;
    this.playerInstance = playerInstance;
    this.mediaSource = mediaSource;
    this.qualityStore = qualityStore;
    this.audioTrackStore = audioTrackStore;
    this.scheduler = scheduler;
    this.settingsStore = settingsStore;
    this.analyticsHub = analyticsHub;
    this.appState = appState;
    this.mediaRouter = mediaRouter;
    this.adEventSource = adEventSource;
    this.adSource = adSource;
    this.playerCallbacks = playerCallbacks;

    // Controllers are built on the main thread.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      buildControls();
    } else {
      // In this case buildControls is not called here, so the map can still be empty when the
      // constructor returns and getControl returns null until entries are added.
      mainHandler.post(new TaskRunnable(this, 14));
    }

  }

  /**
   * The containsKey check keeps the method from casting a missing entry. Any group that was never
   * registered returns null, so callers must handle null.
   */
  public final BaseControlsPresenter getControl(UiGroup group) {
    if (this.controls.containsKey(group)) {
      Object control = this.controls.get(group);
      return (BaseControlsPresenter)control;
    } else {
      return null;
    }
  }

  /**
   * Construction order matters because some presenters take others as arguments. Submenus come
   * before the settings menu, the settings menu before the control bar, and the control bar and
   * center controls before the playlist and casting presenters. Calling this again would replace
   * every map entry and append a second control bar to uiComponents.
   */
  public final void buildControls() {
    // Only consumer is the TimeSkipAdapter built below.
    AnalyticsConfig analyticsConfig = new AnalyticsConfig(8);
    PlayerEventRouter clickRouter = this.componentHolder.adClick;
    PlayerEventRouter slotRouter = this.componentHolder.adSlot;
    com.longtailvideo.jwplayer.h.a.a.a breakHandler = this.componentHolder.adBreak;
    n requestHandler = this.componentHolder.adRequest;
    // These router and handler locals are reused by most presenters below, so each presenter
    // listens to the same instances rather than to copies.
    AdStateViewModel stateViewModel = new AdStateViewModel(clickRouter, this.scheduler, slotRouter, breakHandler, requestHandler);
    this.controls.put(UiGroup.PLAYER_CONTROLS_CONTAINER, stateViewModel);
    s scheduleHandler = this.componentHolder.adSchedule;
    ViewableEventListener trackerListener = this.componentHolder.adTracker;
    // The NextUpController is completed by direct field writes after its constructor. It is not
    // fully wired until its errorNotifier is assigned.
    NextUpController episodeControl = new NextUpController(clickRouter);
    episodeControl.playlist = new ArrayList<>();
    // Duration and position start at -1.0 rather than 0, alongside an empty playlist and both
    // flags false.
    episodeControl.duration = -1.0D;
    episodeControl.position = -1.0D;
    episodeControl.adActive = false;
    episodeControl.playlistLoaded = false;
    episodeControl.playlistNotifier = slotRouter;
    episodeControl.seekNotifier = scheduleHandler;
    episodeControl.viewableNotifier = trackerListener;
    episodeControl.adBreakNotifier = breakHandler;
    episodeControl.playerOwner = this.playbackHost;
    episodeControl.analytics = this.analyticsHub;
    episodeControl.playerControl = this.configuration;
    episodeControl.nextUpImage = new MutableLiveData();
    episodeControl.nextUpTitle = new MutableLiveData();
    episodeControl.nextUpCountdown = new MutableLiveData();
    episodeControl.errorNotifier = requestHandler;
    this.controls.put(UiGroup.NEXT_UP, episodeControl);
    // Registered under SIDE_SEEK.
    DelayedActionPlugin skipHandler = new DelayedActionPlugin(this.configuration, this.uiListener, clickRouter);
    this.controls.put(UiGroup.SIDE_SEEK, skipHandler);
    // Receives the playback state from playerState as well as the ad listener twice. It is
    // registered under LOGO_VIEW.
    AdErrorViewModel adBreakIndicator = new AdErrorViewModel(clickRouter, this.uiListener, this.eventSink, this.uiListener, this.playerState.playbackState);
    adBreakIndicator.adNotifier = breakHandler;
    // The logo starts hidden, because the LiveData is seeded with FALSE instead of being left
    // without a value.
    adBreakIndicator.logoVisible = new MutableLiveData(Boolean.FALSE);
    this.controls.put(UiGroup.LOGO_VIEW, adBreakIndicator);
    j companionHandler = this.componentHolder.adCompanion;
    // Registered under ERROR and wired to the request, slot and companion handlers. It also gets
    // empty LiveData for the error message and error code.
    UiStateProvider errorViewModel = new UiStateProvider(clickRouter);
    errorViewModel.errorNotifier = requestHandler;
    errorViewModel.playlistNotifier = slotRouter;
    errorViewModel.setupNotifier = companionHandler;
    errorViewModel.errorMessage = new MutableLiveData();
    errorViewModel.errorCode = new MutableLiveData();
    this.controls.put(UiGroup.ERROR, errorViewModel);
    PlayerEventRouter viewableRouter = this.componentHolder.adViewable;
    PlayerEventRouter timeRouter = this.componentHolder.adTime;
    // Registered under OVERLAY. It starts with pausedByUser false and empty LiveData for the
    // title, description, image and controls visibility.
    TitleController titleController = new TitleController(clickRouter);
    titleController.pausedByUser = false;
    titleController.titleState = new MutableLiveData();
    titleController.controlsVisible = new MutableLiveData();
    titleController.descriptionState = new MutableLiveData();
    titleController.controlsHiddenState = new MutableLiveData();
    titleController.imageState = new MutableLiveData();
    titleController.playNotifier = requestHandler;
    titleController.playlistNotifier = slotRouter;
    titleController.beforePlayNotifier = breakHandler;
    titleController.readyNotifier = companionHandler;
    titleController.fullscreenNotifier = viewableRouter;
    titleController.castNotifier = timeRouter;
    titleController.playerModel = this.playerState;
    this.controls.put(UiGroup.OVERLAY, titleController);
    // Gives CenterControlsPresenter a back reference to this manager.
    ActionData actionData = new ActionData(this);
    // Takes almost every shared router and handler. It is later placed in the lists given to the
    // settings menu, playlist and casting presenters.
    CenterControlsPresenter cenralControls = new CenterControlsPresenter(this.eventSink, this.playerState, this.configuration, this.playbackHost, companionHandler, clickRouter, requestHandler, slotRouter, scheduleHandler, breakHandler, viewableRouter, timeRouter, this.uiListener, this.uiListener, this.playerState.playbackState, actionData);
    this.controls.put(UiGroup.CENTER_CONTROLS, cenralControls);
    ArrayList leftControls = new ArrayList();
    leftControls.add(episodeControl);
    PlayerEventRouter captionsRouter = this.componentHolder.adError;
    // Each settings submenu is built with the click router, its own UiGroup and the ad listener,
    // then wired to its own router plus the shared slot router.
    CaptionsController captionsMenu = new CaptionsController(clickRouter, UiGroup.SETTINGS_CAPTIONS_SUBMENU, this.uiListener);
    captionsMenu.captionEvents = captionsRouter;
    captionsMenu.playlistEvents = slotRouter;
    captionsMenu.captionsPlugin = this.settingsStore;
    this.controls.put(UiGroup.SETTINGS_CAPTIONS_SUBMENU, captionsMenu);
    Object qualityMenuCompanion = QualityMenu.Companion;
    PlayerEventRouter levelRouter = this.componentHolder.adPause;
    QualityMenu qualityMenu = new QualityMenu(clickRouter, UiGroup.SETTINGS_QUALITY_SUBMENU, this.uiListener);
    // The automatic-quality label is the literal "Auto", not a resource string.
    qualityMenu.autoLabel = "Auto";
    qualityMenu.uiHelper = this.helper;
    qualityMenu.levelEvents = levelRouter;
    qualityMenu.playlistEvents = slotRouter;
    qualityMenu.qualitySwitcher = this.qualityStore;
    qualityMenu.labelState = new MutableLiveData();
    this.controls.put(UiGroup.SETTINGS_QUALITY_SUBMENU, qualityMenu);
    PlayerEventRouter audioRouter = this.componentHolder.adStart;
    AudioTrackController audioMenu = new AudioTrackController(clickRouter, UiGroup.SETTINGS_AUDIOTRACKS_SUBMENU, this.uiListener);
    audioMenu.hasMultipleTracks = new MutableLiveData();
    audioMenu.playerEvents = audioRouter;
    audioMenu.playlistEvents = slotRouter;
    audioMenu.configEvents = this.audioTrackStore;
    this.controls.put(UiGroup.SETTINGS_AUDIOTRACKS_SUBMENU, audioMenu);
    // Despite its name, this presenter is registered under SETTINGS_PLAYBACK_SUBMENU.
    CastController playbackMenu = new CastController(this.playerState, this.configuration, requestHandler, slotRouter, scheduleHandler, clickRouter, this.uiListener);
    this.controls.put(UiGroup.SETTINGS_PLAYBACK_SUBMENU, playbackMenu);
    // Holds only the center controls and is passed to NextUpPlugin.
    ArrayList controlsMenu = new ArrayList();
    controlsMenu.add(cenralControls);
    // Aggregates the four submenus built above and is registered under SETTINGS_MENU, so it must
    // be created after all of them.
    NextUpPlugin settingsMenu = new NextUpPlugin(clickRouter, slotRouter, viewableRouter, qualityMenu, captionsMenu, audioMenu, playbackMenu, this.mainHandler, this.configuration, this.playerState.playbackState, controlsMenu, this.uiListener);
    this.controls.put(UiGroup.SETTINGS_MENU, settingsMenu);
    // These three helpers each receive this manager together with a number, and they are consumed
    // only by TimeSkipAdapter.
    NetworkController networkController = new NetworkController(this, 4);
    MenuCallback menuCallback = new MenuCallback(this, 18);
    // Registered under CHAPTERS, using the media source, thumbnail manager and ad tag provider.
    VideoMenuState advertisingMenu = new VideoMenuState(clickRouter, viewableRouter, this.mediaSource, this.appState, this.configuration);
    TaskDispatcher taskDispatcher = new TaskDispatcher(this, 7);
    this.controls.put(UiGroup.CHAPTERS, advertisingMenu);
    PlayerEventRouter completeRouter = this.componentHolder.adComplete;
    PlayerEventRouter metaRouter = this.componentHolder.adMeta;
    // Needs the settings menu, the three helpers, the player instance and most routers, so it is
    // built after all of them.
    TimeSkipAdapter controlBar = new TimeSkipAdapter(this.mainHandler, this.eventSink, this.playerState, this.configuration, this.analyticsHub, companionHandler, requestHandler, slotRouter, completeRouter, viewableRouter, scheduleHandler, captionsRouter, metaRouter, clickRouter, this.scheduler, breakHandler, menuCallback, networkController, settingsMenu, this.uiListener, this.uiListener, this.appState, this.playerInstance, this.playerState.playbackState, taskDispatcher, this.settingsStore, analyticsConfig);
    // The control bar is the one presenter appended to the caller's uiComponents list as well as
    // registered in the map.
    this.uiComponents.add(controlBar);
    this.controls.put(UiGroup.CONTROLBAR, controlBar);
    // The control bar, center controls and next-up controller are passed together to
    // PlaylistController.
    ArrayList playlistControls = new ArrayList();
    playlistControls.add(controlBar);
    playlistControls.add(cenralControls);
    playlistControls.add(episodeControl);
    this.controls.put(UiGroup.PLAYLIST, new PlaylistController(this.helper, clickRouter, slotRouter, trackerListener, requestHandler, viewableRouter, this.playerState, this.playbackHost, this.playerState.playbackState, playlistControls, this.analyticsHub, this.configuration));
    ArrayList castControls = new ArrayList();
    castControls.add(controlBar);
    castControls.add(cenralControls);
    // Gets the media router, session manager and cast context, plus the control bar and center
    // controls.
    PlayerControlsViewModel castMenu = new PlayerControlsViewModel(clickRouter, this.configuration, this.playerState.playbackState, castControls, this.uiListener, this.mediaRouter, this.sessionManager, this.castContext, requestHandler, this.playerCallbacks);
    this.controls.put(UiGroup.CASTING_MENU, castMenu);
    // The JwAdController is wired by direct field writes, and each LiveData is seeded. Most text
    // fields start as empty strings, numeric fields at 0, and flags false, except skipEnabled,
    // which starts true.
    JwAdController betaAds = new JwAdController(clickRouter);
    betaAds.playerModel = this.playerState;
    betaAds.adPlayer = this.uiListener;
    betaAds.adTitleText = new MutableLiveData<>();
    betaAds.adIndex = new MutableLiveData<>("");
    // The pod text starts with the default ad string read through helper.a_4. This needs helper
    // and its a_4 member to be set before the build.
    String default_ad = this.helper.a_4.getString(R.string.jwplayer_advertising_ad_default);
    betaAds.adPodText = new MutableLiveData<>(default_ad);
    betaAds.remainingTimeText = new MutableLiveData<>("");
    betaAds.remainingTimeFullText = new MutableLiveData<>("");
    betaAds.durationTime = new MutableLiveData<>(0D);
    betaAds.currentTime = new MutableLiveData<>(0D);
    betaAds.adStarted = new MutableLiveData<>(false);
    betaAds.restorePlaybackFlag = new MutableLiveData<>(false);
    betaAds.adPlaybackFlag = new MutableLiveData<>(false);
    betaAds.skipOffsetSeconds = new MutableLiveData<>(0);
    betaAds.skipMessageText = new MutableLiveData<>("");
    betaAds.skipTextValue = new MutableLiveData<>("");
    betaAds.loadingText = new MutableLiveData<>("");
    betaAds.skipEnabled = new MutableLiveData<>(true);
    betaAds.skipReady = new MutableLiveData<>(false);
    betaAds.timeText = new MutableLiveData<>("");
    betaAds.positionSeconds = new MutableLiveData<>(0D);
    betaAds.durationSeconds = new MutableLiveData<>(0D);
    betaAds.resourceHolder = this.helper;
    betaAds.eventDispatcher = breakHandler;
    betaAds.fullscreenEvents = viewableRouter;
    betaAds.controlsEvents = clickRouter;
    betaAds.adDataStore = this.adEventSource;
    betaAds.adDataCache = this.adSource;
    // The ad controls go in last; nothing built above depends on them.
    this.controls.put(UiGroup.ADS_CONTROL, betaAds);
  }

  /**
   * Attach UI to new config instance, skipping the excluded UI groups.
   *
   * @param config - The latest config.
   */
  public final void applyConfig(PlayerConfig config) {
    // Groups are visited in UiGroup declaration order, so onAttach runs in that order.
    UiGroup[] groups = UiGroup.values();

    for (UiGroup group : groups) {
      // Groups in UiGroupFilter.EXCLUDED are skipped even if a presenter is registered for them.
      // Those presenters keep whatever config they had.
      if (!UiGroupFilter.EXCLUDED.contains(group)) {
        BaseControlsPresenter placeHolderPresenter = (BaseControlsPresenter) controls.get(group);
        // Groups with no registered presenter return null from the map and are skipped.
        if (placeHolderPresenter != null) {
          placeHolderPresenter.onAttach(config);
        }
      }
    }
  }
}
