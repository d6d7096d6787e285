/*
 * Bridges the public player calls and the lifecycle of the host screen to collaborators that
 * script the player, hold its state and draw its controls. Play, pause, seek, stop, mute and ad
 * pause mostly become calls on adTagProvider or script strings run through scriptRunner and
 * scriptCaller, while setup normalizes a PlayerConfig, stores it in playerState and passes it to
 * the UI holders and the presenter. The resume, pause and destroy callbacks register and drop
 * viewability listeners, shift session timers across paused spans, and release the UI controls.
 * addListener and removeListener route each EventType to the router that owns that event, keyed by
 * the enum's ordinal. A destroyed flag set in onDestroy makes any later setup call return at once.
 */
package net.sydalor.android.jwplayer.bridge;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.longtailvideo.jwplayer.h.a.a.j;
import com.longtailvideo.jwplayer.h.a.a.n;
import com.longtailvideo.jwplayer.h.a.a.s;
import com.longtailvideo.jwplayer.events.types.PanelEvents;
import com.longtailvideo.jwplayer.events.types.PlaybackEvents;
import com.longtailvideo.jwplayer.events.types.PlaylistEvents;
import com.longtailvideo.jwplayer.events.types.FullscreenEvents;
import com.longtailvideo.jwplayer.events.types.SeekEvents;
import com.longtailvideo.jwplayer.events.types.ViewableEvents;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import net.sydalor.android.binding.AdBridge;
import net.sydalor.android.binding.PlayerBinding;
import net.sydalor.android.bridge.UiHolder;
import net.sydalor.android.playerconfig.PlayerSettings;
import com.jwplayer.pub.api.configuration.UiConfig;
import net.sydalor.android.consent.ConsentHandler;
import com.jwplayer.pub.api.JWPlayer;
import net.sydalor.android.playerui2.BaseControlsPresenter;
import net.sydalor.android.playerui2.PlaybackViewModel;
import net.sydalor.android.playerui2.PlayerControlsViewModel;
import net.sydalor.android.playerui2.TitleController;
import net.sydalor.android.jwplayer2.PlayerPresenter;
import com.jwplayer.pub.view.StandInPlayer.State;
import net.sydalor.android.dispatch7.SwitchRunnable;
import net.sydalor.android.errors.PlayerErrorReporter;
import net.sydalor.android.listeners.ListenerMarker;
import net.sydalor.android.events.WarningEvent;
import net.sydalor.android.holder.PlayerWrapper;
import net.sydalor.android.jwplayer.ViewabilityTracker;
import net.sydalor.android.lifecycle.LifecycleGuard;
import net.sydalor.android.observers.DestroyObserver;
import net.sydalor.android.observers.PauseObserver;
import net.sydalor.android.observers.ResumeObserver;
import net.sydalor.android.elrifen.LoadingPanel;
import net.sydalor.android.jwbridge.PlayerControl;
import net.sydalor.android.eventmap.MetadataEventListener;
import net.sydalor.android.eventmap.PlayerEventRouter;
import net.sydalor.android.eventmap.ViewableEventListener;
import net.sydalor.android.runnables.DispatchTask;
import net.sydalor.android.script.AdRequestFactory;
import net.sydalor.android.script.AdTagProvider;
import net.sydalor.android.script.ScriptCaller;
import net.sydalor.android.script.SettingsProvider;
import net.sydalor.android.service.PlayerService;
import net.sydalor.android.session.SessionHolder;
import net.sydalor.android.session.SessionStore;
import net.sydalor.android.session.SessionTimer;
import net.sydalor.android.preferences.DefaultSettingsParser;
import net.sydalor.android.tagged.TaggedHolder;
import net.sydalor.android.dispatch6.TaskRunnable;
import net.sydalor.android.playerui.PlayerUiManager;
import net.sydalor.android.ui.UiFlags;
import net.sydalor.android.uistate.UiState;
import net.sydalor.android.view.ViewConfig;
import net.sydalor.android.webview.GuardedWebView;

public final class PlayerEventBridge implements ResumeObserver, PauseObserver, DestroyObserver, JWPlayer {
    /**
     * Holds a listener set that case 15 of addListener and removeListener edits directly.
     */
    public final AdBridge adBridge;
    public final com.longtailvideo.jwplayer.h.a.a.a adEventHandler;
    public final ViewableEventListener adViewableListener;
    public final PlayerEventRouter audioRouter;
    public final PlayerEventRouter bufferRouter;
    public final PlayerEventRouter captionRouter;
    public final PlayerEventRouter castRouter;
    public final PlayerEventRouter controlRouter;
    /**
     * Set only by onDestroy and never cleared; setup checks it, so once this is true the bridge
     * takes no new configuration.
     */
    public boolean destroyed;
    public final PlayerErrorReporter errorReporter;
    public final PlayerEventRouter fullscreenRouter;
    /**
     * The main-thread handler given at construction; the consent task and the destroy task are
     * posted here, so they run after the posting call returns rather than inside it.
     */
    public final Handler mainHandler;
    public final MetadataEventListener metadataListener;
    public final PlayerEventRouter playlistRouter;
    public final PlayerPresenter playerController;
    /**
     * Shared player state: the config stored by setup, the ad client, playlist index and seek
     * block flag that stop, pauseAd and seek read.
     */
    public final State playerState;
    public final PlayerWrapper playerHolder;
    public final PlayerService playerService;
    /**
     * A copy-on-write set, so onPause and onResume can iterate it while other code adds holders,
     * without a ConcurrentModificationException; the constructor puts the first holder in.
     */
    public final CopyOnWriteArraySet<SessionHolder> progressTrackers = new CopyOnWriteArraySet<>();
    public final n playbackStateHandler;
    public final PlayerEventRouter qualityRouter;
    /**
     * Runs player script strings; pauseAd sends its script through this object's scripts field.
     */
    public final AdRequestFactory scriptRunner;
    public final ScriptCaller scriptCaller;
    public final s seekStateHandler;
    public final j setupHandler;
    public final PlayerUiManager uiManager;
    public final UiHolder uiHolder;
    public final UiState uiState;
    public final PlayerEventRouter viewRouter;
    /**
     * Added to viewabilityTracker on each resume and removed on destroy, alongside
     * adViewableListener.
     */
    public final ViewableEventListener viewableListener;
    public final ViewabilityTracker viewabilityTracker;
    public final PlayerEventRouter volumeRouter;
    public final LifecycleGuard lifecycleGuard;
    public final PlayerEventRouter panelRouter;
    /**
     * Its payload is cast to a CopyOnWriteArraySet by case 14 of addListener and removeListener.
     */
    public final TaggedHolder listenerRegistry;
    public final PlayerBinding playerBinding;
    public final SettingsProvider settingsProvider;
    /**
     * Receives play, pause and seek, and holds the state and script runner that stop resets and
     * drives.
     */
    public final AdTagProvider adTagProvider;

    /**
     * Only stores the collaborators and wires the lifecycle; no player config exists until setup
     * is called.
     */
    public PlayerEventBridge(LifecycleEventDispatcher lifecycleEventDispatcher, Handler handler, GuardedWebView guardedWebView, PlayerPresenter playerPresenter, ConsentHandler consentHandler, State playerStateHolder, PlayerWrapper playerWrapper, UiState uiState, TaggedHolder taggedHolder, AdBridge adBridge, SessionHolder sessionHolder, ViewabilityTracker viewabilityTracker, PlayerErrorReporter playerErrorReporter, ViewableEventListener viewableEventListener, n playbackStateHandler, com.longtailvideo.jwplayer.h.a.a.a adEventHandler, PlayerEventRouter audioRouter, PlayerEventRouter bufferRouter, PlayerEventRouter captionRouter, PlayerEventRouter controlRouter, MetadataEventListener metadataEventListener, PlayerEventRouter playlistRouter, PlayerEventRouter qualityRouter, PlayerEventRouter viewRouter, PlayerEventRouter panelRouter, s seekStateHandler, ViewableEventListener viewableEventListener2, PlayerEventRouter volumeRouter, j setupEventHandler, PlayerEventRouter fullscreenRouter, PlayerEventRouter castRouter, PlayerUiManager playerUiManager, UiHolder uiHolder, LifecycleGuard lifecycleGuard, PlayerBinding playerBinding, PlayerService playerService, AdRequestFactory adRequestFactory, SettingsProvider settingsProvider, ScriptCaller scriptCaller, AdTagProvider adTagProvider) {
        this.mainHandler = handler;
        this.playerController = playerPresenter;
        this.playerState = playerStateHolder;
        this.playerHolder = playerWrapper;
        this.uiState = uiState;
        this.playerService = playerService;
        this.scriptRunner = adRequestFactory;
        this.scriptCaller = scriptCaller;
        this.listenerRegistry = taggedHolder;
        this.adBridge = adBridge;
        this.viewabilityTracker = viewabilityTracker;
        this.errorReporter = playerErrorReporter;
        this.viewableListener = viewableEventListener;
        this.playbackStateHandler = playbackStateHandler;
        this.adEventHandler = adEventHandler;
        this.audioRouter = audioRouter;
        this.bufferRouter = bufferRouter;
        this.captionRouter = captionRouter;
        this.controlRouter = controlRouter;
        this.metadataListener = metadataEventListener;
        this.playlistRouter = playlistRouter;
        this.qualityRouter = qualityRouter;
        this.viewRouter = viewRouter;
        this.panelRouter = panelRouter;
        this.seekStateHandler = seekStateHandler;
        this.adViewableListener = viewableEventListener2;
        this.volumeRouter = volumeRouter;
        this.setupHandler = setupEventHandler;
        this.fullscreenRouter = fullscreenRouter;
        this.castRouter = castRouter;
        this.uiManager = playerUiManager;
        this.uiHolder = uiHolder;
        this.lifecycleGuard = lifecycleGuard;
        this.playerBinding = playerBinding;
        this.settingsProvider = settingsProvider;
        this.adTagProvider = adTagProvider;
        // Registering for resume, pause and destroy makes the dispatcher call onResume, onPause
        // and onDestroy on this object, which is what keeps viewability and session timers in step
        // with the screen.
        lifecycleEventDispatcher.addObserver(com.jwplayer.lifecycle.a.ON_RESUME, this);
        lifecycleEventDispatcher.addObserver(com.jwplayer.lifecycle.a.ON_PAUSE, this);
        lifecycleEventDispatcher.addObserver(com.jwplayer.lifecycle.a.ON_DESTROY, this);
        // Posting the consent task means it runs on the handler's thread after the constructor
        // returns, not during it.
        handler.post(new SwitchRunnable(consentHandler, 29));
        // At this point the set holds only this holder, so the loop below touches exactly one
        // store.
        this.progressTrackers.add(sessionHolder);
        Iterator<SessionHolder> it = this.progressTrackers.iterator();
        while (it.hasNext()) {
            SessionStore store = it.next().store;
            // Each tracked store gets a timer under the key "se"; onResume later adds paused time
            // to every timer in the store, this one included.
            store.timers.put("se", new SessionTimer("se"));
        }
    }

    /**
     * Delegates straight to adTagProvider with no destroyed or state check here.
     */
    public final void play() {
        this.adTagProvider.play();
    }

    /**
     * Resumes or pauses the current ad by running a script, and only when the stored config has an
     * advertising section.
     */
    public final void pauseAd(boolean pause) {
        // Reads the config stored by setup, so this check depends on setup having run first.
        if (this.playerState.config.getAdvertisingConfig() != null) {
            // The boolean is written into the script text, so pause=true sends
            // "playerInstance.pauseAd(true);" and false sends "playerInstance.pauseAd(false);".
            this.scriptRunner.scripts.evaluate("playerInstance.pauseAd(" + pause + ");");
        } else {
            // Without advertising config the call only logs a warning; nothing is thrown and no
            // script runs.
            Log.w("JWPlayer", "Cannot pause/resume ad: Advertising config is null.");
        }
    }

    /**
     * Delegates straight to adTagProvider, like play.
     */
    public final void pause() {
        this.adTagProvider.pause();
    }

    public final void seek(double position) {
        // While seeking is blocked the request is dropped silently, with no warning; stop clears
        // seekBlocked on the state held by adTagProvider.
        if (this.playerState.seekBlocked) {
            return;
        }
        this.adTagProvider.seek(position);
    }

    /**
     * Sets the loading panel's suppressed flag before switching fullscreen, so the panel already
     * carries the new value when the presenter changes mode.
     */
    public final void setFullscreen(boolean fullscreen, boolean suppressed) {
        // The panel may be absent; then only the fullscreen switch happens.
        LoadingPanel loadingPanel = (LoadingPanel) this.playerHolder.loadingPanel;
        if (loadingPanel != null) {
            ((ViewConfig) loadingPanel.config).suppressed = suppressed;
        }
        this.playerController.setFullscreen(fullscreen);
    }

    /**
     * Mutes through a player script and then records the value, so the stored flag follows the
     * last request, not a confirmed player state.
     */
    public final void setMute(boolean mute) {
        ScriptCaller scriptCaller = this.scriptCaller;
        // mute=true runs "playerInstance.setMute(true);".
        scriptCaller.scripts.evaluate("playerInstance.setMute(" + mute + ");");
        scriptCaller.stateHolder.muted = mute;
    }

    /**
     * Validates the player id, normalizes the config, stores it, pushes it to the UI on the main
     * thread and then hands it to the presenter, in that order.
     */
    public final void setup(PlayerConfig playerConfig) {
        // After onDestroy this returns at once, which also makes the IMA DAI path of stop a no-op.
        if (this.destroyed) {
            return;
        }
        PlayerPresenter playerPresenter = this.playerController;
        PlayerSettings playerSettings = new PlayerSettings(playerConfig);
        String playerId = playerConfig.getPlayerId();
        // An empty or null id skips validation entirely and keeps whatever id PlayerSettings
        // copied from the config.
        if (!TextUtils.isEmpty(playerId)) {
            // The id must be exactly 8 letters or digits: "ab12CD34" passes, "abc-1234" fails on
            // the dash, and "ABC123" fails on length 6.
            if (!(playerId != null && playerId.matches("^[a-zA-Z0-9]*$") && playerId.length() == 8)) {
                String message = com.lansano.otpublishers.headless.Internal.Helper.a.i(playerId, " is an invalid ID string. JW Platform requires IDs to be 8-character alphanumerics only.");
                // An invalid id is cleared rather than rejected, so setup goes on without it.
                playerSettings.playerId = null;
                PlayerErrorReporter playerErrorReporter = this.errorReporter;
                // The warning goes out as a PLAYBACK WARNING event with code -1 and a null first
                // argument; setup is not stopped.
                playerErrorReporter.dispatchEvent(PlaybackEvents.WARNING, new WarningEvent(null, message, -1));
            } else {
                playerSettings.playerId = playerId;
            }
        }
        // Builds a new PlayerConfig from the edited settings, so the id check above is carried
        // into it.
        PlayerConfig playerConfig2 = playerSettings.toPlayerConfig();
        // Runs the built config through PlayerSettings a second time; this second result is the
        // one stored and passed to every later step.
        PlayerConfig playerConfig3 = new PlayerSettings(playerConfig2).toPlayerConfig();
        // Stores the config that pauseAd and stop read later.
        this.playerState.config = playerConfig3;
        UiHolder uiHolder = this.uiHolder;
        PlayerUiManager playerUiManager = (PlayerUiManager) uiHolder.uiManager;
        com.lansano.otpublishers.headless.UI.DataModels.j settings = (com.lansano.otpublishers.headless.UI.DataModels.j) uiHolder.settings;
        UiFlags uiFlags = playerUiManager.flags;
        // Both flags are reset before the new config is applied, so the UI manager sees a fresh
        // config and layout pass.
        uiFlags.configApplied = false;
        uiFlags.layoutApplied = false;
        // UI work must happen on the main looper; on that thread the config is applied now,
        // otherwise a task carrying the same config is posted to the UI manager's handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            playerUiManager.applyConfig(playerConfig3);
        } else {
            playerUiManager.handler.post(new DispatchTask(29, playerUiManager, playerConfig3));
        }
        // Expects a non-null UiConfig from the stored config, since its flags are read directly
        // below.
        UiConfig uiConfig = playerConfig3.getUiConfig();
        // Collects one UiGroup per enabled UiConfig flag; with only overlay and controlbar set the
        // result is {OVERLAY, CONTROLBAR}.
        HashSet<UiGroup> groups = new HashSet<>();
        if (uiConfig.overlay) {
            groups.add(UiGroup.OVERLAY);
        }
        if (uiConfig.controlbar) {
            groups.add(UiGroup.CONTROLBAR);
        }
        if (uiConfig.centerControls) {
            groups.add(UiGroup.CENTER_CONTROLS);
        }
        if (uiConfig.nextUp) {
            groups.add(UiGroup.NEXT_UP);
        }
        if (uiConfig.sideSeek) {
            groups.add(UiGroup.SIDE_SEEK);
        }
        if (uiConfig.logoView) {
            groups.add(UiGroup.LOGO_VIEW);
        }
        if (uiConfig.error) {
            groups.add(UiGroup.ERROR);
        }
        if (uiConfig.playlist) {
            groups.add(UiGroup.PLAYLIST);
        }
        if (uiConfig.settingsMenu) {
            groups.add(UiGroup.SETTINGS_MENU);
        }
        if (uiConfig.qualitySubmenu) {
            groups.add(UiGroup.SETTINGS_QUALITY_SUBMENU);
        }
        if (uiConfig.captionsSubmenu) {
            groups.add(UiGroup.SETTINGS_CAPTIONS_SUBMENU);
        }
        if (uiConfig.playbackSubmenu) {
            groups.add(UiGroup.SETTINGS_PLAYBACK_SUBMENU);
        }
        if (uiConfig.audioTracksSubmenu) {
            groups.add(UiGroup.SETTINGS_AUDIOTRACKS_SUBMENU);
        }
        if (uiConfig.playerControlsContainer) {
            groups.add(UiGroup.PLAYER_CONTROLS_CONTAINER);
        }
        if (uiConfig.castingMenu) {
            groups.add(UiGroup.CASTING_MENU);
        }
        if (uiConfig.chapters) {
            groups.add(UiGroup.CHAPTERS);
        }
        if (uiConfig.adsControl) {
            groups.add(UiGroup.ADS_CONTROL);
        }
        // The enabled groups are stored on the settings object before defaults are applied, so
        // each apply call below can see them.
        settings.b_3 = groups;
        DefaultSettingsParser defaultSettingsParser = new DefaultSettingsParser(1);
        // Defaults are applied for every UiGroup value, enabled or not, on the main thread at
        // once; from other threads a task is posted to the holder's handler instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            for (UiGroup uiGroup : UiGroup.values()) {
                DefaultSettingsParser.apply(settings, uiGroup);
            }
        } else {
            ((Handler) uiHolder.handler).post(new TaskRunnable(uiHolder, defaultSettingsParser));
        }
        // The presenter is configured last, after the UI work has been applied or queued.
        playerPresenter.configure(playerConfig3);
    }

    /**
     * Stops playback, with a special path for IMA DAI that reloads the player rather than sending
     * the stop script.
     */
    public final void stop() {
        State playerStateHolder = this.playerState;
        // For IMA DAI the player is set up again from the stored config with the current playlist
        // index, and the method returns without the reset below.
        if (playerStateHolder.adClient == AdClient.IMA_DAI) {
            PlayerSettings playerSettings = new PlayerSettings(playerStateHolder.config);
            playerSettings.playlistIndex = playerStateHolder.playlistIndex;
            // Goes through setup, so the id check, UI push and destroyed guard all apply here too.
            setup(playerSettings.toPlayerConfig());
            return;
        }
        AdTagProvider adTagProvider = this.adTagProvider;
        State stateHolder = adTagProvider.stateHolder;
        // Resets the provider's state to idle with zero position, buffer and duration, no ad
        // client and no seek block, before the stop script runs.
        stateHolder.state = PlayerState.IDLE;
        stateHolder.seekBlocked = false;
        stateHolder.adClient = null;
        stateHolder.positionSeconds = 0.0d;
        stateHolder.bufferedSeconds = 0.0d;
        stateHolder.durationSeconds = 0.0d;
        // The player is told to stop only after the local state has been reset.
        adTagProvider.scripts.evaluate("playerInstance.stop();");
        // Each control group is looked up by UiGroup and may be missing, for example after
        // onDestroy cleared the map, so each is null-checked.
        HashMap controls = this.uiManager.controls;
        // The overlay is made visible again on stop.
        BaseControlsPresenter titleController = (TitleController) controls.get(UiGroup.OVERLAY);
        if (titleController != null) {
            titleController.setVisible(Boolean.TRUE);
        }
        PlaybackViewModel playbackViewModel = (PlaybackViewModel) controls.get(UiGroup.CONTROLBAR);
        if (playbackViewModel != null) {
            // Marks cues as pending and not yet requested, so the control bar asks for them again
            // later, then hides the bar.
            playbackViewModel.cuesPending = true;
            playbackViewModel.cuesRequested = false;
            playbackViewModel.setVisible(Boolean.FALSE);
        }
        PlayerControlsViewModel playerControlsViewModel = (PlayerControlsViewModel) controls.get(UiGroup.CENTER_CONTROLS);
        if (playerControlsViewModel != null) {
            // Center controls go back to their start state.
            playerControlsViewModel.resetState();
        }
    }

    @Override
    public final void onDestroy() {
        // Set first so any setup that runs after this point, including the IMA DAI path of stop,
        // does nothing.
        this.destroyed = true;
        DispatchRunnable dispatchRunnable = new DispatchRunnable(this, 0);
        // Posted to the main handler, so it runs after this method returns.
        this.mainHandler.post(dispatchRunnable);
        ViewableEventListener viewableEventListener = this.viewableListener;
        ViewabilityTracker viewabilityTracker = this.viewabilityTracker;
        // Removes both listeners that onResume added, so the tracker stops reporting to this
        // bridge.
        viewabilityTracker.viewabilityListeners.remove(viewableEventListener);
        ViewableEventListener viewableEventListener2 = this.adViewableListener;
        viewabilityTracker.viewabilityListeners.remove(viewableEventListener2);
        // Reads the control map from the UI holder's manager, which may be a different object from
        // the uiManager field that stop uses.
        HashMap controls = ((PlayerUiManager) this.uiHolder.uiManager).controls;
        for (BaseControlsPresenter presenter : (Collection<BaseControlsPresenter>) controls.values()) {
            // Every presenter is released before the map is cleared, so none is dropped without
            // its release call.
            presenter.release();
        }
        controls.clear();
        PlayerBinding playerBinding = this.playerBinding;
        PlayerControl playerControl = playerBinding.control;
        if (playerControl != null) {
            playerControl.getState();
        }
        // Detaches the binding from its owner and nulls both links; this expects owner to still be
        // set, so it relies on onDestroy running once per binding.
        playerBinding.owner.bindings.remove(playerBinding);
        playerBinding.owner = null;
        playerBinding.control = null;
    }

    @Override
    public final void onPause() {
        Iterator<SessionHolder> it = this.progressTrackers.iterator();
        while (it.hasNext()) {
            it.next().pausedAt = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public final void onResume() {
        ViewableEventListener viewableEventListener = this.viewableListener;
        ViewabilityTracker viewabilityTracker = this.viewabilityTracker;
        // Listeners are added only here, so the tracker reports nothing to this bridge before the
        // first resume.
        viewabilityTracker.viewabilityListeners.add(viewableEventListener);
        ViewableEventListener viewableEventListener2 = this.adViewableListener;
        viewabilityTracker.viewabilityListeners.add(viewableEventListener2);
        Iterator<SessionHolder> it = this.progressTrackers.iterator();
        while (it.hasNext()) {
            SessionHolder sessionHolder = it.next();
            // A holder whose pausedAt is zero or less is skipped, so one never paused by onPause
            // gets no shift.
            if (sessionHolder.pausedAt > 0L) {
                // Example: pausedAt 10000 and now 12500 give pausedFor 2500, and a timer showing
                // 4000 ms becomes 6500; elapsedRealtime keeps counting during deep sleep, so the
                // gap includes it.
                long pausedFor = SystemClock.elapsedRealtime() - sessionHolder.pausedAt;
                Iterator iterator = sessionHolder.store.timers.entrySet().iterator();
                while (iterator.hasNext()) {
                    ((SessionTimer) ((Map.Entry) iterator.next()).getValue()).elapsedMillis += pausedFor;
                }
            }
        }
    }

    // case labels are EventType ordinals
    public final boolean addListener(EventType eventType, ListenerMarker eventListener) {
        // Each case is an EventType ordinal mapped to a router and its event constant, and the
        // router's boolean result is returned; reordering EventType would silently send listeners
        // to the wrong router, and removeListener must keep the same mapping.
        switch (eventType.ordinal()) {
            case 19:
                return this.viewRouter.addListener(com.longtailvideo.jwplayer.events.types.ViewEvents.PLAY, eventListener);
            case 21:
                return this.viewRouter.addListener(com.longtailvideo.jwplayer.events.types.ViewEvents.CLOSE, eventListener);
            case 20:
                return this.viewRouter.addListener(com.longtailvideo.jwplayer.events.types.ViewEvents.OPEN, eventListener);
            case 0:
                return this.captionRouter.addListener(com.longtailvideo.jwplayer.events.types.CaptionEvents.CAPTION_TEXT, eventListener);
            case 1:
                return this.captionRouter.addListener(com.longtailvideo.jwplayer.events.types.CaptionEvents.CAPTIONS_LIST, eventListener);
            case 2:
                return this.captionRouter.addListener(com.longtailvideo.jwplayer.events.types.CaptionEvents.CAPTIONS_CHANGED, eventListener);
            case 3:
                return this.metadataListener.addListener(com.longtailvideo.jwplayer.events.types.MetadataEvents.META, eventListener);
            case 66:
                return this.metadataListener.addListener(com.longtailvideo.jwplayer.events.types.MetadataEvents.METADATA_CUE_PARSED, eventListener);
            case 4:
                return this.bufferRouter.addListener(com.longtailvideo.jwplayer.events.types.BufferEvents.BUFFER_CHANGE, eventListener);
            case 5:
                return this.controlRouter.addListener(com.longtailvideo.jwplayer.events.types.ControlEvents.CONTROLS, eventListener);
            case 6:
                return this.controlRouter.addListener(com.longtailvideo.jwplayer.events.types.ControlEvents.CONTROLBAR_VISIBILITY, eventListener);
            case 7:
                return this.playlistRouter.addListener(PlaylistEvents.PLAYLIST_COMPLETE, eventListener);
            case 8:
                return this.playbackStateHandler.addListener(PlaybackEvents.COMPLETE, eventListener);
            case 9:
                return this.controlRouter.addListener(com.longtailvideo.jwplayer.events.types.ControlEvents.DISPLAY_CLICK, eventListener);
            case 10:
                return this.playbackStateHandler.addListener(PlaybackEvents.FIRST_FRAME, eventListener);
            case 11:
                return this.seekStateHandler.addListener(SeekEvents.SEEKED, eventListener);
            case 12:
                return this.playbackStateHandler.addListener(PlaybackEvents.PLAYBACK_RATE_CHANGED, eventListener);
            case 13:
                // VIEWABLE goes to adViewableListener, not to viewableListener.
                return this.adViewableListener.addListener(ViewableEvents.VIEWABLE, eventListener);
            case 14:
                // only a null listener passes the type check for these registries
                if (eventListener != null) {
                    throw new ClassCastException();
                }
                // Adds null to the registry's set; a second add returns false because the set
                // already holds null.
                return ((CopyOnWriteArraySet) this.listenerRegistry.payload).add(null);
            case 15:
                if (eventListener != null) {
                    throw new ClassCastException();
                }
                // As with case 14, only null is stored, and the set's add result is returned.
                return this.adBridge.listeners.add(null);
            case 16:
                if (eventListener != null) {
                    throw new ClassCastException();
                }
                return this.uiState.uiListeners.add(null);
            case 17:
                return this.panelRouter.addListener(PanelEvents.OPEN, eventListener);
            case 18:
                return this.panelRouter.addListener(PanelEvents.CLOSE, eventListener);
            case 45:
                return this.setupHandler.addListener(com.longtailvideo.jwplayer.events.types.SetupEvents.READY, eventListener);
            case 46:
                return this.setupHandler.addListener(com.longtailvideo.jwplayer.events.types.SetupEvents.SETUP_ERROR, eventListener);
            case 47:
                return this.playlistRouter.addListener(PlaylistEvents.PLAYLIST, eventListener);
            case 48:
                return this.playlistRouter.addListener(PlaylistEvents.PLAYLIST_ITEM, eventListener);
            case 67:
                return this.playlistRouter.addListener(PlaylistEvents.PLAYLIST_ITEM_METADATA_CHANGED, eventListener);
            case 49:
                return this.playbackStateHandler.addListener(PlaybackEvents.PLAY, eventListener);
            case 50:
                return this.playbackStateHandler.addListener(PlaybackEvents.PAUSE, eventListener);
            case 51:
                return this.playbackStateHandler.addListener(PlaybackEvents.BUFFER, eventListener);
            case 52:
                return this.playbackStateHandler.addListener(PlaybackEvents.IDLE, eventListener);
            case 53:
                return this.playbackStateHandler.addListener(PlaybackEvents.WARNING, eventListener);
            case 54:
                return this.playbackStateHandler.addListener(PlaybackEvents.ERROR, eventListener);
            case 55:
                return this.seekStateHandler.addListener(SeekEvents.SEEK, eventListener);
            case 56:
                return this.seekStateHandler.addListener(SeekEvents.TIME, eventListener);
            case 57:
                return this.fullscreenRouter.addListener(FullscreenEvents.FULLSCREEN, eventListener);
            case 58:
                return this.castRouter.addListener(com.longtailvideo.jwplayer.events.types.CastEvents.CAST, eventListener);
            case 59:
                return this.qualityRouter.addListener(com.longtailvideo.jwplayer.events.types.QualityEvents.LEVELS, eventListener);
            case 60:
                return this.qualityRouter.addListener(com.longtailvideo.jwplayer.events.types.QualityEvents.LEVELS_CHANGED, eventListener);
            case 61:
                return this.qualityRouter.addListener(com.longtailvideo.jwplayer.events.types.QualityEvents.VISUAL_QUALITY, eventListener);
            case 62:
                return this.audioRouter.addListener(com.longtailvideo.jwplayer.events.types.AudioEvents.AUDIO_TRACKS, eventListener);
            case 63:
                return this.volumeRouter.addListener(com.longtailvideo.jwplayer.events.types.VolumeEvents.MUTE, eventListener);
            case 64:
                return this.volumeRouter.addListener(com.longtailvideo.jwplayer.events.types.VolumeEvents.VOLUME, eventListener);
            case 65:
                return this.audioRouter.addListener(com.longtailvideo.jwplayer.events.types.AudioEvents.AUDIO_TRACK_CHANGED, eventListener);
            case 24:
                return this.adEventHandler.addListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_BREAK_START, eventListener);
            case 25:
                return this.adEventHandler.addListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_BREAK_END, eventListener);
            case 26:
                return this.adEventHandler.addListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_BREAK_IGNORED, eventListener);
            case 27:
                return this.adEventHandler.addListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_CLICK, eventListener);
            case 28:
                return this.adEventHandler.addListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_COMPANIONS, eventListener);
            case 33:
                return this.adEventHandler.addListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_LOADED, eventListener);
            case 34:
                return this.adEventHandler.addListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_LOADED_XML, eventListener);
            case 29:
                return this.adEventHandler.addListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_COMPLETE, eventListener);
            case 30:
                return this.adEventHandler.addListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_ERROR, eventListener);
            case 32:
                return this.adEventHandler.addListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_WARNING, eventListener);
            case 31:
                return this.adEventHandler.addListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_IMPRESSION, eventListener);
            case 35:
                return this.adEventHandler.addListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_META, eventListener);
            case 36:
                return this.adEventHandler.addListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_PAUSE, eventListener);
            case 37:
                return this.adEventHandler.addListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_PLAY, eventListener);
            case 38:
                return this.adEventHandler.addListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_REQUEST, eventListener);
            case 39:
                return this.adEventHandler.addListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_SCHEDULE, eventListener);
            case 40:
                return this.adEventHandler.addListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_SKIPPED, eventListener);
            case 41:
                return this.adEventHandler.addListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_STARTED, eventListener);
            case 42:
                return this.adEventHandler.addListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_TIME, eventListener);
            case 23:
                return this.adEventHandler.addListener(com.longtailvideo.jwplayer.events.types.AdEvents.BEFORE_PLAY, eventListener);
            case 22:
                return this.adEventHandler.addListener(com.longtailvideo.jwplayer.events.types.AdEvents.BEFORE_COMPLETE, eventListener);
            case 43:
                return this.adEventHandler.addListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_VIEWABLE_IMPRESSION, eventListener);
            // Ordinals with no case, such as 44 or any value from 68 up, register nothing and
            // return false.
            default:
                return false;
        }
    }

    // case labels are EventType ordinals
    public final boolean removeListener(EventType eventType, ListenerMarker eventListener) {
        // Mirrors addListener case by case, so a listener is removed from the same router and
        // event it was added to; unmatched ordinals return false.
        switch (eventType.ordinal()) {
            case 19:
                return this.viewRouter.removeListener(com.longtailvideo.jwplayer.events.types.ViewEvents.PLAY, eventListener);
            case 21:
                return this.viewRouter.removeListener(com.longtailvideo.jwplayer.events.types.ViewEvents.CLOSE, eventListener);
            case 20:
                return this.viewRouter.removeListener(com.longtailvideo.jwplayer.events.types.ViewEvents.OPEN, eventListener);
            case 0:
                return this.captionRouter.removeListener(com.longtailvideo.jwplayer.events.types.CaptionEvents.CAPTION_TEXT, eventListener);
            case 1:
                return this.captionRouter.removeListener(com.longtailvideo.jwplayer.events.types.CaptionEvents.CAPTIONS_LIST, eventListener);
            case 2:
                return this.captionRouter.removeListener(com.longtailvideo.jwplayer.events.types.CaptionEvents.CAPTIONS_CHANGED, eventListener);
            case 3:
                return this.metadataListener.removeListener(com.longtailvideo.jwplayer.events.types.MetadataEvents.META, eventListener);
            case 66:
                return this.metadataListener.removeListener(com.longtailvideo.jwplayer.events.types.MetadataEvents.METADATA_CUE_PARSED, eventListener);
            case 4:
                return this.bufferRouter.removeListener(com.longtailvideo.jwplayer.events.types.BufferEvents.BUFFER_CHANGE, eventListener);
            case 5:
                return this.controlRouter.removeListener(com.longtailvideo.jwplayer.events.types.ControlEvents.CONTROLS, eventListener);
            case 6:
                return this.controlRouter.removeListener(com.longtailvideo.jwplayer.events.types.ControlEvents.CONTROLBAR_VISIBILITY, eventListener);
            case 7:
                return this.playlistRouter.removeListener(PlaylistEvents.PLAYLIST_COMPLETE, eventListener);
            case 8:
                return this.playbackStateHandler.removeListener(PlaybackEvents.COMPLETE, eventListener);
            case 9:
                return this.controlRouter.removeListener(com.longtailvideo.jwplayer.events.types.ControlEvents.DISPLAY_CLICK, eventListener);
            case 10:
                return this.playbackStateHandler.removeListener(PlaybackEvents.FIRST_FRAME, eventListener);
            case 11:
                return this.seekStateHandler.removeListener(SeekEvents.SEEKED, eventListener);
            case 12:
                return this.playbackStateHandler.removeListener(PlaybackEvents.PLAYBACK_RATE_CHANGED, eventListener);
            case 13:
                return this.adViewableListener.removeListener(ViewableEvents.VIEWABLE, eventListener);
            case 14:
                // only a null listener passes the type check for these registries
                if (eventListener != null) {
                    throw new ClassCastException();
                }
                // Removes null from the registry's set and returns false if null was not there.
                return ((CopyOnWriteArraySet) this.listenerRegistry.payload).remove(null);
            case 15:
                if (eventListener != null) {
                    throw new ClassCastException();
                }
                // Returns whether null was present in the ad bridge's listener set.
                return this.adBridge.listeners.remove(null);
            case 16:
                if (eventListener != null) {
                    throw new ClassCastException();
                }
                // Returns whether null was present in the UI state's listener set.
                return this.uiState.uiListeners.remove(null);
            case 17:
                return this.panelRouter.removeListener(PanelEvents.OPEN, eventListener);
            case 18:
                return this.panelRouter.removeListener(PanelEvents.CLOSE, eventListener);
            case 45:
                return this.setupHandler.removeListener(com.longtailvideo.jwplayer.events.types.SetupEvents.READY, eventListener);
            case 46:
                return this.setupHandler.removeListener(com.longtailvideo.jwplayer.events.types.SetupEvents.SETUP_ERROR, eventListener);
            case 47:
                return this.playlistRouter.removeListener(PlaylistEvents.PLAYLIST, eventListener);
            case 48:
                return this.playlistRouter.removeListener(PlaylistEvents.PLAYLIST_ITEM, eventListener);
            case 67:
                return this.playlistRouter.removeListener(PlaylistEvents.PLAYLIST_ITEM_METADATA_CHANGED, eventListener);
            case 49:
                return this.playbackStateHandler.removeListener(PlaybackEvents.PLAY, eventListener);
            case 50:
                return this.playbackStateHandler.removeListener(PlaybackEvents.PAUSE, eventListener);
            case 51:
                return this.playbackStateHandler.removeListener(PlaybackEvents.BUFFER, eventListener);
            case 52:
                return this.playbackStateHandler.removeListener(PlaybackEvents.IDLE, eventListener);
            case 53:
                return this.playbackStateHandler.removeListener(PlaybackEvents.WARNING, eventListener);
            case 54:
                return this.playbackStateHandler.removeListener(PlaybackEvents.ERROR, eventListener);
            case 55:
                return this.seekStateHandler.removeListener(SeekEvents.SEEK, eventListener);
            case 56:
                return this.seekStateHandler.removeListener(SeekEvents.TIME, eventListener);
            case 57:
                return this.fullscreenRouter.removeListener(FullscreenEvents.FULLSCREEN, eventListener);
            case 58:
                return this.castRouter.removeListener(com.longtailvideo.jwplayer.events.types.CastEvents.CAST, eventListener);
            case 59:
                return this.qualityRouter.removeListener(com.longtailvideo.jwplayer.events.types.QualityEvents.LEVELS, eventListener);
            case 60:
                return this.qualityRouter.removeListener(com.longtailvideo.jwplayer.events.types.QualityEvents.LEVELS_CHANGED, eventListener);
            case 61:
                return this.qualityRouter.removeListener(com.longtailvideo.jwplayer.events.types.QualityEvents.VISUAL_QUALITY, eventListener);
            case 62:
                return this.audioRouter.removeListener(com.longtailvideo.jwplayer.events.types.AudioEvents.AUDIO_TRACKS, eventListener);
            case 63:
                return this.volumeRouter.removeListener(com.longtailvideo.jwplayer.events.types.VolumeEvents.MUTE, eventListener);
            case 64:
                return this.volumeRouter.removeListener(com.longtailvideo.jwplayer.events.types.VolumeEvents.VOLUME, eventListener);
            case 65:
                return this.audioRouter.removeListener(com.longtailvideo.jwplayer.events.types.AudioEvents.AUDIO_TRACK_CHANGED, eventListener);
            case 24:
                return this.adEventHandler.removeListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_BREAK_START, eventListener);
            case 25:
                return this.adEventHandler.removeListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_BREAK_END, eventListener);
            case 26:
                return this.adEventHandler.removeListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_BREAK_IGNORED, eventListener);
            case 27:
                return this.adEventHandler.removeListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_CLICK, eventListener);
            case 28:
                return this.adEventHandler.removeListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_COMPANIONS, eventListener);
            case 33:
                return this.adEventHandler.removeListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_LOADED, eventListener);
            case 34:
                return this.adEventHandler.removeListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_LOADED_XML, eventListener);
            case 29:
                return this.adEventHandler.removeListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_COMPLETE, eventListener);
            case 30:
                return this.adEventHandler.removeListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_ERROR, eventListener);
            case 32:
                return this.adEventHandler.removeListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_WARNING, eventListener);
            case 31:
                return this.adEventHandler.removeListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_IMPRESSION, eventListener);
            case 35:
                return this.adEventHandler.removeListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_META, eventListener);
            case 36:
                return this.adEventHandler.removeListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_PAUSE, eventListener);
            case 37:
                return this.adEventHandler.removeListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_PLAY, eventListener);
            case 38:
                return this.adEventHandler.removeListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_REQUEST, eventListener);
            case 39:
                return this.adEventHandler.removeListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_SCHEDULE, eventListener);
            case 40:
                return this.adEventHandler.removeListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_SKIPPED, eventListener);
            case 41:
                return this.adEventHandler.removeListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_STARTED, eventListener);
            case 42:
                return this.adEventHandler.removeListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_TIME, eventListener);
            case 23:
                return this.adEventHandler.removeListener(com.longtailvideo.jwplayer.events.types.AdEvents.BEFORE_PLAY, eventListener);
            case 22:
                return this.adEventHandler.removeListener(com.longtailvideo.jwplayer.events.types.AdEvents.BEFORE_COMPLETE, eventListener);
            case 43:
                return this.adEventHandler.removeListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_VIEWABLE_IMPRESSION, eventListener);
            // As in addListener, ordinal 44 and values from 68 up remove nothing and return false.
            default:
                return false;
        }
    }
}
