/*
 * Turns player events into the boolean and text LiveData values that the controls layer observes.
 * onAttach seeds most flags, stores the config and registers this object for setup, playback,
 * playlist, seek, ad, fullscreen and cast events. The callbacks then rewrite groups of flags, and
 * many finish by calling setVisible with a value from shouldShowControls or isCastingOrBlocked.
 * State that spans events lives in plain fields: pendingRefresh is armed by resetState and onItem
 * and consumed by the next onRequest, isLive comes from onProgress and gates the pause and
 * buffering flags, and playlistSize from onClose gates showPlayControls.
 */
package net.sydalor.android.playerui2;

import com.jwplayer.pub.api.PlayReason;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;

import java.util.List;
import java.util.Locale;

import net.sydalor.android.actions.ActionData;
import net.sydalor.android.adapters.PlayerAdapter;
import net.sydalor.android.callbacks6.ChangeListener;
import net.sydalor.android.callbacks6.ChunkListener;
import net.sydalor.android.callbacks6.CloseListener;
import net.sydalor.android.callbacks6.FinishListener;
import net.sydalor.android.callbacks6.ItemListener;
import net.sydalor.android.callbacks6.MeasureListener;
import net.sydalor.android.callbacks6.MuteListener;
import net.sydalor.android.callbacks6.OpenListener;
import net.sydalor.android.callbacks6.PlaybackListener;
import net.sydalor.android.callbacks6.ProgressListener;
import net.sydalor.android.callbacks6.ReadyListener;
import net.sydalor.android.callbacks6.RequestListener;
import net.sydalor.android.callbacks6.ResetListener;
import net.sydalor.android.callbacks6.StatusListener;
import net.sydalor.android.callbacks6.StopListener;
import net.sydalor.android.callbacks6.SwapListener;
import net.sydalor.android.config.ConfigSource;
import net.sydalor.android.eventmap.PlayerEventRouter;
import net.sydalor.android.jsbridge.AdTagProvider;
import net.sydalor.android.jsbridge.ScriptRunner;
import net.sydalor.android.jwplayer2.PlayerPresenter;
import com.jwplayer.pub.view.StandInPlayer.State;
import androidx.lifecycle.MutableLiveData;
import net.sydalor.android.events.AdBreakEndEvent;
import net.sydalor.android.events.AdBreakInfo;
import net.sydalor.android.events.AdBreakStartEvent;
import net.sydalor.android.events.AdTimelineInfo;
import net.sydalor.android.events.FullscreenEvent;
import net.sydalor.android.events.BufferEvent;
import net.sydalor.android.events.CastEvent;
import net.sydalor.android.events.FirstFrameEvent;
import net.sydalor.android.events.MediaSetupEvent;
import net.sydalor.android.events.PlaybackRestartEvent;
import net.sydalor.android.events.PlaylistChangedEvent;
import net.sydalor.android.events.SeekedEvent;
import net.sydalor.android.playerui.AdPlaybackController;
import net.sydalor.android.playerui.PlayerUiManager;

/**
 * Central controller that coordinates the main player controls display logic.
 *
 * This component listens to video lifecycle events and updates observable UI state
 * (loader, buttons, error display, etc.). It keeps controls synchronized
 * with playback status, casting behavior, and ad state.
 * <p>
 * Applies the title/description visibility settings from the player config.
 * <p>
 * Manages visibility of UI components based on player state.
 */
public final class PlayerControlsViewModel extends BaseComponent implements
        ItemListener, ChunkListener, PlaybackListener, ReadyListener, MuteListener,
        StopListener, OpenListener, RequestListener, ResetListener, SwapListener,
        CloseListener, FinishListener, MeasureListener,
        StatusListener, ChangeListener, ProgressListener {

    /**
     * Queried for isPlayerReady and isCastActive; cleared by onRelease.
     */
    public PlayerPresenter playerModel;
    public final ScriptRunner jsBridge;
    public ActionData castingFacade;
    public PlayerAdapter adapter;
    /**
     * Also passed to the base class; shouldShowControls and isCastingOrBlocked read its
     * playerState, stalled and casting fields at call time.
     */
    public final State playerStateHolder;

    public com.longtailvideo.jwplayer.h.a.a.n stateEvents;
    public PlayerEventRouter playlistEvents;
    public com.longtailvideo.jwplayer.h.a.a.j setupEvents;
    public final PlayerEventRouter castEvents;
    public com.longtailvideo.jwplayer.h.a.a.s seekEvents;
    public com.longtailvideo.jwplayer.h.a.a.a adEvents;
    public PlayerEventRouter fullscreenEvents;

    public PlayerConfig playerConfig;

    /**
     * Set by onChange and onMute and cleared by resetState; while it is true, onStop hides the
     * title and description whatever the config says.
     */
    public boolean isPlaylistLoading = false;
    /**
     * Armed by resetState and onItem; the next onRequest clears it, restores visibility and calls
     * startPlayback once.
     */
    public boolean pendingRefresh = false;
    public boolean castActive;
    /**
     * True from onChunk until onItem; onReady keeps the controls hidden while it is set.
     */
    public boolean isDisplayBlocked = false;
    public boolean isAdPending = false;
    public boolean fullscreenEnabled;
    /**
     * Set by onProgress when a position of exactly -1.0 arrives; while it is true, onRequest and
     * onOpen leave showPauseControls and showBuffering untouched.
     */
    public boolean isLive = false;
    /**
     * Set by onProgress for positions below -1.0, so repeated positions below -1.0 are ignored
     * after the first one.
     */
    public boolean isSeekingBeyondLive2 = false;
    public int currentItemIndex = 0;
    /**
     * Item count from the last onClose; showPlayControls is only true when it exceeds 1, e.g. 3
     * items gives true and 1 gives false.
     */
    public int playlistSize = 0;

    // Observable UI state fields (LiveData-like behavior)
    public final MutableLiveData showLoader;
    public final MutableLiveData showError;
    public final MutableLiveData showPlayControls;
    public final MutableLiveData showPauseControls;
    public final MutableLiveData showBuffering;
    public final MutableLiveData isCastingLoading;
    public final MutableLiveData showCastingMenu;
    public final MutableLiveData showTitleVisible;
    public final MutableLiveData titleText;
    public final MutableLiveData titleVisible;
    public final MutableLiveData descriptionText;
    public final MutableLiveData descriptionVisible;
    public final MutableLiveData showPosterOverlay;
    public final MutableLiveData showCastButton;
    public final MutableLiveData showControlsBar;


    // Dependencies injected via constructor
    public PlayerControlsViewModel(
            ConfigSource configSource, PlayerPresenter playerModel, AdTagProvider bridge, PlayerAdapter adapter,
            com.longtailvideo.jwplayer.h.a.a.j setupEvents,
            PlayerEventRouter baseEvents,
            com.longtailvideo.jwplayer.h.a.a.n stateEvents,
            PlayerEventRouter playlistEvents,
            com.longtailvideo.jwplayer.h.a.a.s seekEvents, com.longtailvideo.jwplayer.h.a.a.a adEvents,
            PlayerEventRouter fullscreenEvents, PlayerEventRouter castEvents,
                                AdPlaybackController adPlaybackController, AdPlaybackController baseEvents2,
                                State presentationState, ActionData playerUiManager ) {

        // The base class receives both event sources, the config source, the controller and
        // presentationState; the same state object is also kept here for the visibility checks.
        super(baseEvents, baseEvents2, configSource, adPlaybackController, presentationState);
        this.playerStateHolder = presentationState;
        this.showLoader = new MutableLiveData();
        this.showError = new MutableLiveData();
        this.showPlayControls = new MutableLiveData();
        this.showPauseControls = new MutableLiveData();
        this.showBuffering = new MutableLiveData();
        this.isCastingLoading = new MutableLiveData();
        this.showCastingMenu = new MutableLiveData();
        this.showTitleVisible = new MutableLiveData();
        this.titleText = new MutableLiveData();
        this.titleVisible = new MutableLiveData();
        this.descriptionText = new MutableLiveData();
        this.descriptionVisible = new MutableLiveData();
        this.showPosterOverlay = new MutableLiveData();
        this.showCastButton = new MutableLiveData();
        this.showControlsBar = new MutableLiveData();
        this.castingFacade = playerUiManager;
        this.playerModel = playerModel;
        this.jsBridge = bridge;
        this.adapter = adapter;
        this.setupEvents = setupEvents;
        this.stateEvents = stateEvents;
        this.playlistEvents = playlistEvents;
        this.seekEvents = seekEvents;
        this.adEvents = adEvents;
        this.fullscreenEvents = fullscreenEvents;
        this.castEvents = castEvents;
    }

    @Override
    public final void onFinish() {
        // Returns every flag to its pre-playback layout and arms pendingRefresh.
        resetState();
    }
    @Override
    public final void onClose(PlaylistChangedEvent playlistChangedEvent) {
        List items = playlistChangedEvent.items;
        // Only the count is kept; the list itself is not retained.
        playlistSize = items.size();
    }
    @Override
    public final void onStop(FullscreenEvent fullscreenEvent) {
       Boolean isFullscreen =  fullscreenEvent.value;
        // The fullscreen value drives both flags directly, so leaving fullscreen hides the cast
        // button and showTitleVisible.
        this.showCastButton.setValue(isFullscreen);
        this.showTitleVisible.setValue(isFullscreen);
        // Reads playerConfig, so this must not run after onDetach nulls it; with displayTitle true
        // but isPlaylistLoading also true, the title stays hidden.
        titleVisible.setValue(playerConfig.getDisplayTitle() && !isPlaylistLoading);
        descriptionVisible.setValue(playerConfig.getDisplayDescription() && !isPlaylistLoading);
    }
    @Override
    public final void onChange(FirstFrameEvent firstFrameEvent) {
        // Marks loading before refreshControls, so a later onStop hides the title and description.
        isPlaylistLoading = true;
        refreshControls();
    }
    @Override
    public final void onAttach(PlayerConfig playerConfig) {
        super.onAttach(playerConfig);
        // Stored before any subscription, so handlers that read playerConfig find it set.
        this.playerConfig = playerConfig;
        // Seeds the flags with false, except showControlsBar, which starts true; showPosterOverlay
        // is first written by other handlers.
        this.showLoader.setValue(false);
        this.showError.setValue(false);
        this.showPlayControls.setValue(false);
        this.showPauseControls.setValue(false);
        this.isCastingLoading.setValue(false);
        this.showBuffering.setValue(false);
        this.showCastingMenu.setValue(false);
        this.showTitleVisible.setValue(false);
        this.showCastButton.setValue(false);
        this.showControlsBar.setValue(true);
        setupEvents.S(com.longtailvideo.jwplayer.events.types.SetupEvents.READY, this);
        setupEvents.S(com.longtailvideo.jwplayer.events.types.SetupEvents.SETUP_ERROR, this);
        stateEvents.S(com.longtailvideo.jwplayer.events.types.PlaybackEvents.ERROR, this);
        stateEvents.S(com.longtailvideo.jwplayer.events.types.PlaybackEvents.PLAY, this);
        stateEvents.S(com.longtailvideo.jwplayer.events.types.PlaybackEvents.PAUSE, this);
        stateEvents.S(com.longtailvideo.jwplayer.events.types.PlaybackEvents.BUFFER, this);
        playlistEvents.subscribe(com.longtailvideo.jwplayer.events.types.PlaylistEvents.PLAYLIST_COMPLETE, this);
        playlistEvents.subscribe( com.longtailvideo.jwplayer.events.types.PlaylistEvents.PLAYLIST_ITEM, this);
        playlistEvents.subscribe(com.longtailvideo.jwplayer.events.types.PlaylistEvents.PLAYLIST, this);
        seekEvents.S(com.longtailvideo.jwplayer.events.types.SeekEvents.SEEKED, this);
        seekEvents.S(com.longtailvideo.jwplayer.events.types.SeekEvents.SEEK, this);
        seekEvents.S(com.longtailvideo.jwplayer.events.types.SeekEvents.TIME, this);
        adEvents.S(com.longtailvideo.jwplayer.events.types.AdEvents.AD_BREAK_START, this);
        adEvents.S(com.longtailvideo.jwplayer.events.types.AdEvents.AD_BREAK_END, this);
        fullscreenEvents.subscribe(com.longtailvideo.jwplayer.events.types.FullscreenEvents.FULLSCREEN, this);
        castEvents.subscribe(com.longtailvideo.jwplayer.events.types.CastEvents.CAST, this);

        // Text starts empty and is replaced by onSwap for each item; title and description
        // visibility start from the config switches alone.
        this.titleText.setValue("");
        this.descriptionText.setValue("");

        titleVisible.setValue(playerConfig.getDisplayTitle());
        descriptionVisible.setValue(playerConfig.getDisplayDescription());
        // Read once here at attach time.
        this.fullscreenEnabled = playerConfig.getUiConfig().o;
    }

    // Handles successful setup
    @Override
    public final void onReady() {
        // Ensure UI visibility updates based on current state
        setVisible(!isCastingOrBlocked() && !isDisplayBlocked);
        // The setVisible call above also checks isDisplayBlocked, so a ready event while the
        // display is blocked leaves the controls hidden.
        this.isCastingLoading.setValue(false);
        this.showLoader.setValue(false);
        this.showError.setValue(false);
        this.showCastingMenu.setValue(true);
    }

    @Override
    public final void onDetach() {
        // The base detach runs first; playerConfig is nulled last, and after that, handlers that
        // read it must not be invoked.
        super.onDetach();
        this.setupEvents.T(com.longtailvideo.jwplayer.events.types.SetupEvents.SETUP_ERROR,this);
        this.setupEvents.T(com.longtailvideo.jwplayer.events.types.SetupEvents.READY, this);
        this.stateEvents.T(com.longtailvideo.jwplayer.events.types.PlaybackEvents.PLAY,this);
        this.stateEvents.T(com.longtailvideo.jwplayer.events.types.PlaybackEvents.PAUSE,this);
        this.stateEvents.T(com.longtailvideo.jwplayer.events.types.PlaybackEvents.ERROR,this);
        this.stateEvents.T(com.longtailvideo.jwplayer.events.types.PlaybackEvents.BUFFER,this);
        this.playlistEvents.unsubscribe(com.longtailvideo.jwplayer.events.types.PlaylistEvents.PLAYLIST_COMPLETE,this);
        this.playlistEvents.unsubscribe(com.longtailvideo.jwplayer.events.types.PlaylistEvents.PLAYLIST_ITEM,this);
        this.playlistEvents.unsubscribe(com.longtailvideo.jwplayer.events.types.PlaylistEvents.PLAYLIST,this);
        this.seekEvents.T(com.longtailvideo.jwplayer.events.types.SeekEvents.SEEK,this);
        this.seekEvents.T(com.longtailvideo.jwplayer.events.types.SeekEvents.SEEKED,this);
        this.seekEvents.T(com.longtailvideo.jwplayer.events.types.SeekEvents.TIME,this);
        this.adEvents.T(com.longtailvideo.jwplayer.events.types.AdEvents.AD_BREAK_START,this);
        this.adEvents.T(com.longtailvideo.jwplayer.events.types.AdEvents.AD_BREAK_END,this);
        this.fullscreenEvents.unsubscribe(com.longtailvideo.jwplayer.events.types.FullscreenEvents.FULLSCREEN,this);
        this.playerConfig = null;
    }

    @Override
    public final void onRelease() {
        // Drops collaborator references; jsBridge and castEvents are final and stay set. onDetach
        // dereferences the event sources, so it must run before this.
        super.onRelease();
        this.playerModel = null;
        this.adapter = null;
        this.stateEvents = null;
        this.playlistEvents = null;
        this.seekEvents = null;
        this.setupEvents = null;
        this.adEvents = null;
        this.fullscreenEvents = null;
        this.castingFacade = null;
    }

    public final void refreshControls() {
        // Visibility comes from the player state, while every other flag is cleared, including
        // showControlsBar, which onAttach and resetState set to true.
        this.setVisible(shouldShowControls());
        this.showPlayControls.setValue(false);
        this.showPauseControls.setValue(false);
        this.showBuffering.setValue(false);
        this.isCastingLoading.setValue(false);
        this.showCastingMenu.setValue(false);
        this.showLoader.setValue(false);
        this.showError.setValue(false);
        this.showPosterOverlay.setValue(false);
        this.showControlsBar.setValue(false);
    }

   /**
    * True for BUFFERING, ERROR, PAUSED or COMPLETE, or whenever stalled, provided nothing is
    * casting and suppression is off; e.g. PLAYING and not stalled gives false, and PAUSED while
    * casting also gives false.
    */
   public final boolean shouldShowControls() {
        State presentation = playerStateHolder;
        PlayerState state = presentation.playerState;
        return (state == PlayerState.BUFFERING || state == PlayerState.ERROR || presentation.stalled || state == PlayerState.PAUSED || state == PlayerState.COMPLETE) && !isCastingOrBlocked();
    }

    /**
     * suppressed is the base-class flag changed through setSuppressed, onSwap and resetState.
     */
    public final boolean isCastingOrBlocked() {
        return playerStateHolder.casting || suppressed;
    }

    @Override
    public final void onRequest(MediaSetupEvent mediaSetupEvent) {
        // Playback-start layout: the error flag goes on, the loader and controls bar go off, and
        // pause and buffering are shown only when not live.
        isAdPending = false;
        this.showControlsBar.setValue(false);
        this.showLoader.setValue(false);
        this.showError.setValue(true);
        if (!isLive) {
            this.showPauseControls.setValue(true);
            this.showBuffering.setValue(true);
        }
        this.showCastingMenu.setValue(false);
        this.isCastingLoading.setValue(false);
        // E.g. playlistSize 2 shows it and 1 hides it.
        this.showPlayControls.setValue(playlistSize > 1);
        // Besides the config switches, the title and description show only while the player is not
        // ready.
        titleVisible.setValue(playerConfig.getDisplayTitle() && !playerModel.isPlayerReady());
        descriptionVisible.setValue(playerConfig.getDisplayDescription() && !playerModel.isPlayerReady());
        this.showPosterOverlay.setValue(castActive);
        // pendingRefresh makes the first request after resetState or onItem also restore
        // visibility and start playback; it is cleared first, so a repeated request does not start
        // playback again.
        if (pendingRefresh) {
            pendingRefresh = false;
            setVisible(!isCastingOrBlocked());
            startPlayback();
        }
    }

    @Override
    public final void onChunk(AdBreakStartEvent adBreakStartEvent) {
        // Blocks display until onItem; the controls bar and visibility are forced off regardless
        // of casting.
        isDisplayBlocked = true;
        showControlsBar.setValue(false);
        setVisible(false);
    }

    @Override
    public final void onStatus(SeekedEvent playlistItemEvent) {
        // While casting, seeked and buffer events leave visibility alone.
        if (!playerModel.isCastActive()) {
            this.setVisible(true);
        }
    }

    @Override
    public final void onMeasure(BufferEvent buffereEvent) {
        if (!playerModel.isCastActive()) {
            this.setVisible(false);
        }
    }

    @Override
    public final void onItem(AdBreakEndEvent adBreakEvent) {
        // Does not restore visibility itself; the next onRequest does, because pendingRefresh is
        // set.
        isDisplayBlocked = false;
        pendingRefresh = true;
    }

    public final MutableLiveData getCastingStatusSource() {
        ActionData querySource = castingFacade;
        // Looks up the CASTING_MENU control; castingFacade.uiManager has to be a PlayerUiManager
        // and the control a CastComponent, or the casts throw ClassCastException.
        PlayerUiManager complexUiManager = (PlayerUiManager)(querySource.uiManager);
        CastComponent castControl = (CastComponent)(complexUiManager.controls.get(UiGroup.CASTING_MENU));

        // Without that control, a new LiveData holding DISCONNECTED is returned; it is created on
        // each call and is not stored anywhere in this class.
        return castControl != null
                ? castControl.castState
                : new MutableLiveData(com.jwplayer.ui.b.a.DISCONNECTED);
    }

    // Sets the suppression flag and refreshes visibility
    @Override
    public final void setSuppressed(boolean activityEvent) {
        // Repeating the current value returns early, so setVisible runs only on a real change.
        if (this.suppressed == activityEvent) {
            return;
        }
        this.suppressed = activityEvent;
        this.setVisible(shouldShowControls());
    }

    public final MutableLiveData getCastingDeviceSource() {
        ActionData managerRef = this.castingFacade;
        PlayerUiManager container = (PlayerUiManager)(managerRef.uiManager);
        // Same lookup as getCastingStatusSource; without a control, an empty route name is
        // returned in a freshly created LiveData.
        CastComponent castControl = (CastComponent)(container.controls.get(UiGroup.CASTING_MENU));

        // Fallback indicates no selected routable device
        return castControl != null
                ? castControl.selectedRoute
                : new MutableLiveData("");
    }

    // Requests playback through the JavaScript player
    public final void requestPlay() {
        // Execute play command through JS bridge
        ((AdTagProvider) this.jsBridge).bridge.evaluate((String)new StringBuilder().append("playerInstance.play({'reason':'").append(PlayReason.INTERACTION.toString().toLowerCase(Locale.US)).append("'});").toString());
        // Locale.US in the string above keeps the lowercased reason the same on every device
        // locale; startPlayback then runs locally right after the script is handed to the bridge.
        this.startPlayback();
    }

    public final void resetState() {
        // Clears suppression directly, bypassing the change check in setSuppressed, and arms
        // pendingRefresh for the next onRequest.
        isPlaylistLoading = false;
        this.suppressed = false;
        isAdPending = true;
        pendingRefresh = true;

        // Initialize visibility flags
        this.showLoader.setValue(true);
        this.showPlayControls.setValue(false);
        this.showCastingMenu.setValue(false);
        this.isCastingLoading.setValue(false);
        this.showError.setValue(false);
        this.showPauseControls.setValue(false);
        this.showBuffering.setValue(false);
        this.showPosterOverlay.setValue(false);
        this.showControlsBar.setValue(true);
        this.titleVisible.setValue(false);
        this.descriptionVisible.setValue(false);
        // Visibility is forced on here, even when casting would otherwise hide the controls.
        this.setVisible(true);
    }
    @Override
    public final void onOpen() {
        // Shows the loader and clears the error and casting flags; pause and buffering are shown
        // only when not live.
        this.setVisible(!isCastingOrBlocked());
        this.showLoader.setValue(true);
        this.showError.setValue(false);
        this.showCastingMenu.setValue(false);
        this.isCastingLoading.setValue(false);
        this.showPlayControls.setValue(playlistSize > 1);
        if (!isLive) {
            this.showPauseControls.setValue(true);
            this.showBuffering.setValue(true);
        }
    }
    @Override
    public final void onReset() {
        // Raises the casting-loading flag while clearing the other flags; onPlayback later reads
        // it to decide pause and buffering.
        isAdPending = false;
        this.setVisible(!isCastingOrBlocked());
        this.isCastingLoading.setValue(true);
        this.showLoader.setValue(false);
        this.showError.setValue(false);
        this.showPlayControls.setValue(false);
        this.showPauseControls.setValue(false);
        this.showBuffering.setValue(false);
        this.showCastingMenu.setValue(false);
        // Unlike onRequest, visibility here ignores readiness and loading state and uses the
        // config switches alone.
        this.titleVisible.setValue(playerConfig.getDisplayTitle());
        this.descriptionVisible.setValue(playerConfig.getDisplayDescription());
        this.showControlsBar.setValue(false);
    }
    @Override
    public final void onSwap(AdBreakInfo playlistIndexEvent) {
        String titleRaw = playlistIndexEvent.item.getTitle();
        // A null title or description becomes an empty string, so observers never receive null
        // from this handler.
        String title = titleRaw == null ? "" : titleRaw;
        String descriptionRaw = playlistIndexEvent.item.getDescription();
        String description = descriptionRaw == null ? "" : descriptionRaw;
        this.titleText.setValue(title);
        this.descriptionText.setValue(description);
        currentItemIndex = playlistIndexEvent.index;
        // Suppression is cleared without calling setVisible, so visibility only changes on the
        // next event that calls it.
        this.suppressed = false;
    }

    @Override
    public final void onProgress(AdTimelineInfo seekEvent) {
        // -1.0 sets isLive and values below -1.0 take the other branch. E.g. a first -5.0 sets
        // isSeekingBeyondLive2 and shows pause and buffering, and a second -5.0 returns at once.
        // -1.0 clears that flag, sets isLive and hides both, while 3.0 clears both flags without
        // touching any LiveData.
        double position = seekEvent.position;
        // Skips repeats: another -1.0 while isLive, or another value below -1.0 while already in
        // that state.
        if (position == -1.0 && isLive || position < -1.0 && isSeekingBeyondLive2) {
            return;
        }
        if (position < -1.0) {
            isSeekingBeyondLive2 = true;
            showPauseControls.setValue(Boolean.TRUE);
            showBuffering.setValue(Boolean.TRUE);
        } else {
            isSeekingBeyondLive2 = false;
        }
        // Only exactly -1.0 reaches the live branch; anything else, including values below -1.0,
        // leaves isLive false.
        if (seekEvent.position == -1.0) {
            isLive = true;
            showPauseControls.setValue(Boolean.FALSE);
            showBuffering.setValue(Boolean.FALSE);
            return;
        }
        isLive = false;
    }

    @Override
    public final void onPlayback(CastEvent castEvents) {
        // Update casting UI state based on casting event
        boolean isLoading = ((Boolean)this.isCastingLoading.getValue()) != null ? (Boolean)this.isCastingLoading.getValue() : false;
        // isCastingLoading was read above before being cleared, with an unset value counting as
        // false, so pause and buffering are shown unless onReset left casting loading on.
        this.showPlayControls.setValue(playlistSize > 1);
        this.showPauseControls.setValue(!isLoading);
        this.showBuffering.setValue(!isLoading);
        this.isCastingLoading.setValue(false);
        this.showLoader.setValue(false);
        this.showError.setValue(false);
        this.showCastingMenu.setValue(true);
        // A disconnected cast event overrides the flags just set: loader on, error and casting
        // menu off.
        if (!castEvents.connected) {
            this.showLoader.setValue(true);
            this.showError.setValue(false);
            this.showCastingMenu.setValue(false);
        }

        // Visibility is recomputed last, from the current player state.
        this.setVisible(shouldShowControls());
    }

    @Override
    public final void onMute(PlaybackRestartEvent playlistChange) {
        // Same handling as onChange: loading is marked first, then refreshControls clears the
        // flags.
        isPlaylistLoading = true;
        refreshControls();
    }
}
