/*
 * Controls the visibility of a title overlay and publishes title, description and image strings
 * plus two display flags. onAttach seeds the strings empty and the flags from the config's
 * display-title and display-description settings, then registers for playlist item and complete,
 * play, buffer, first-frame, ready, setup-error, before-play, fullscreen and cast events. onDetach
 * removes all of these registrations, and onRelease2 drops the notifiers and the player model.
 * Most handlers show the overlay when shouldShowControls is true; onChange and onReset hide it,
 * and onFinish shows it only when autostart is off.
 */
package net.sydalor.android.playerui2;

import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import net.sydalor.android.callbacks6.ChangeListener;
import net.sydalor.android.callbacks6.FinishListener;
import net.sydalor.android.callbacks6.PlaybackListener;
import net.sydalor.android.callbacks6.ReadyListener;
import net.sydalor.android.callbacks6.ReleaseListener;
import net.sydalor.android.callbacks6.RequestListener;
import net.sydalor.android.callbacks6.ResetListener;
import net.sydalor.android.callbacks6.StartListener;
import net.sydalor.android.callbacks6.StopListener;
import net.sydalor.android.callbacks6.SwapListener;
import net.sydalor.android.eventmap.PlayerEventRouter;
import net.sydalor.android.jwplayer2.PlayerPresenter;
import androidx.lifecycle.MutableLiveData;
import net.sydalor.android.events.AdBreakInfo;
import net.sydalor.android.events.FullscreenEvent;
import net.sydalor.android.events.CastEvent;
import net.sydalor.android.events.FirstFrameEvent;
import net.sydalor.android.events.MediaSetupEvent;

public final class TitleController extends BaseControlsPresenter implements ReleaseListener, PlaybackListener, ReadyListener, StartListener, StopListener, RequestListener, ResetListener, SwapListener, FinishListener, ChangeListener {
    public com.longtailvideo.jwplayer.h.a.a.a beforePlayNotifier;
    public MutableLiveData controlsHiddenState;
    public MutableLiveData controlsVisible;
    public com.longtailvideo.jwplayer.h.a.a.n playNotifier;
    public PlayerEventRouter playlistNotifier;
    /**
     * Copied from config on attach; onFinish shows the overlay only when it is false.
     */
    public boolean autostart;
    public PlayerPresenter playerModel;
    /**
     * Mirrors the last CastEvent's active flag. While it is true, shouldShowControls returns true
     * whether or not the player is ready.
     */
    public boolean pausedByUser;
    public PlayerEventRouter castNotifier;
    public MutableLiveData descriptionState;
    public MutableLiveData titleState;
    public PlayerEventRouter fullscreenNotifier;
    public MutableLiveData imageState;
    public com.longtailvideo.jwplayer.h.a.a.j readyNotifier;

    @Override
    public final void onReady() {
        this.setVisible(this.shouldShowControls());
    }

    @Override
    public final void onAttach(PlayerConfig playerConfig) {
        super.onAttach(playerConfig);
        this.autostart = playerConfig.getAutostart();
        this.titleState.setValue("");
        this.descriptionState.setValue("");
        this.imageState.setValue("");
        // Both flags start from config here, and each later fullscreen event through onStop
        // overwrites them with the inverse of its fullscreen flag.
        this.controlsVisible.setValue(playerConfig.getDisplayTitle());
        this.controlsHiddenState.setValue(playerConfig.getDisplayDescription());
        this.playlistNotifier.addListener(com.longtailvideo.jwplayer.events.types.PlaylistEvents.PLAYLIST_ITEM, this);
        this.playlistNotifier.addListener(com.longtailvideo.jwplayer.events.types.PlaylistEvents.PLAYLIST_COMPLETE, this);
        com.longtailvideo.jwplayer.events.types.PlaybackEvents playbackEvents = com.longtailvideo.jwplayer.events.types.PlaybackEvents.PLAY;
        this.playNotifier.addListener(playbackEvents, this);
        this.playNotifier.addListener(com.longtailvideo.jwplayer.events.types.PlaybackEvents.BUFFER, this);
        this.playNotifier.addListener(com.longtailvideo.jwplayer.events.types.PlaybackEvents.FIRST_FRAME, this);
        com.longtailvideo.jwplayer.events.types.SetupEvents setupEvents = com.longtailvideo.jwplayer.events.types.SetupEvents.READY;
        this.readyNotifier.addListener(setupEvents, this);
        com.longtailvideo.jwplayer.events.types.SetupEvents setupEvents2 = com.longtailvideo.jwplayer.events.types.SetupEvents.SETUP_ERROR;
        this.readyNotifier.addListener(setupEvents2, this);
        this.beforePlayNotifier.addListener(com.longtailvideo.jwplayer.events.types.AdEvents.BEFORE_PLAY, this);
        this.fullscreenNotifier.addListener(com.longtailvideo.jwplayer.events.types.FullscreenEvents.FULLSCREEN, this);
        this.castNotifier.addListener(com.longtailvideo.jwplayer.events.types.CastEvents.CAST, this);
    }

    @Override
    public final void onChange(FirstFrameEvent firstFrameEvent) {
        this.setVisible(Boolean.FALSE);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        com.longtailvideo.jwplayer.events.types.PlaybackEvents playbackEvents = com.longtailvideo.jwplayer.events.types.PlaybackEvents.PLAY;
        this.playNotifier.removeListener(playbackEvents, this);
        com.longtailvideo.jwplayer.events.types.PlaylistEvents playlistEvents = com.longtailvideo.jwplayer.events.types.PlaylistEvents.PLAYLIST_ITEM;
        this.playlistNotifier.removeListener(playlistEvents, this);
        com.longtailvideo.jwplayer.events.types.PlaylistEvents playlistEvents2 = com.longtailvideo.jwplayer.events.types.PlaylistEvents.PLAYLIST_COMPLETE;
        this.playlistNotifier.removeListener(playlistEvents2, this);
        com.longtailvideo.jwplayer.events.types.SetupEvents setupEvents = com.longtailvideo.jwplayer.events.types.SetupEvents.READY;
        this.readyNotifier.removeListener(setupEvents, this);
        com.longtailvideo.jwplayer.events.types.SetupEvents setupEvents2 = com.longtailvideo.jwplayer.events.types.SetupEvents.SETUP_ERROR;
        this.readyNotifier.removeListener(setupEvents2, this);
        com.longtailvideo.jwplayer.events.types.AdEvents adEvents = com.longtailvideo.jwplayer.events.types.AdEvents.BEFORE_PLAY;
        this.beforePlayNotifier.removeListener(adEvents, this);
        com.longtailvideo.jwplayer.events.types.PlaybackEvents playbackEvents2 = com.longtailvideo.jwplayer.events.types.PlaybackEvents.BUFFER;
        this.playNotifier.removeListener(playbackEvents2, this);
        com.longtailvideo.jwplayer.events.types.PlaybackEvents playbackEvents3 = com.longtailvideo.jwplayer.events.types.PlaybackEvents.FIRST_FRAME;
        this.playNotifier.removeListener(playbackEvents3, this);
        com.longtailvideo.jwplayer.events.types.FullscreenEvents fullscreenEvents = com.longtailvideo.jwplayer.events.types.FullscreenEvents.FULLSCREEN;
        this.fullscreenNotifier.removeListener(fullscreenEvents, this);
        com.longtailvideo.jwplayer.events.types.CastEvents castEvents = com.longtailvideo.jwplayer.events.types.CastEvents.CAST;
        this.castNotifier.removeListener(castEvents, this);
    }

    @Override
    public final void onRelease2() {
        super.onRelease2();
        this.playNotifier = null;
        this.playlistNotifier = null;
        this.beforePlayNotifier = null;
        this.readyNotifier = null;
        this.fullscreenNotifier = null;
        this.castNotifier = null;
        this.playerModel = null;
    }

    /**
     * True when the model reports the player ready or pausedByUser is set. It reads playerModel,
     * which onRelease2 nulls, so the handlers that call it must not run after release.
     */
    public final boolean shouldShowControls() {
        return this.playerModel.isPlayerReady() || this.pausedByUser;
    }

    @Override
    public final void onRequest(MediaSetupEvent mediaSetupEvent) {
        this.setVisible(this.shouldShowControls());
    }

    @Override
    public final void onStart() {
        this.setVisible(this.shouldShowControls());
    }

    @Override
    public final void onRelease() {
        this.setVisible(this.shouldShowControls());
    }

    @Override
    public final void onReset() {
        this.setVisible(Boolean.FALSE);
    }

    @Override
    public final void onSwap(AdBreakInfo adBreakInfo) {
        // A null title, description or image each becomes the empty string, so these LiveData
        // values never receive null from here; adBreakInfo.item itself must be non-null.
        PlaylistItem playlistItem = adBreakInfo.item;
        String title = playlistItem.getTitle();
        String str = "";
        if (title == null) {
            title = str;
        }
        String description = playlistItem.getDescription();
        if (description == null) {
            description = str;
        }
        String image = playlistItem.getImage();
        if (image != null) {
            str = image;
        }
        this.titleState.setValue(title);
        this.descriptionState.setValue(description);
        // Protocol-relative image URLs get an explicit scheme.
        if (str.startsWith("//")) {
            StringBuilder sb = new StringBuilder();
            sb.append("https:");
            sb.append(str);
            str = sb.toString();
        }
        // The image is published after title and description, and only once the scheme prefix has
        // been added.
        this.imageState.setValue(str);
    }

    @Override
    public final void onPlayback(CastEvent castEvent) {
        // Special case: the flag was set, this event clears it, and the player is PAUSED. The
        // overlay is then shown directly, whereas shouldShowControls would return false here if
        // the player were not ready.
        if (this.pausedByUser && !castEvent.active && this.playerModel.playbackState.state == PlayerState.PAUSED) {
            setVisible(Boolean.TRUE);
            this.pausedByUser = castEvent.active;
            return;
        }
        // In every other case the flag is updated first so shouldShowControls sees the new value;
        // for example, active true shows the overlay even when the player is not ready.
        this.pausedByUser = castEvent.active;
        setVisible(Boolean.valueOf(shouldShowControls()));
    }

    @Override
    public void onFinish() {
        // With autostart on, the overlay is hidden when this fires; without it, the overlay comes
        // back.
        setVisible(Boolean.valueOf(!this.autostart));
    }

    @Override
    public void onStop(FullscreenEvent adTitleEvent) {
        // Both flags become the inverse of fullscreen and replace the config values from onAttach
        // until the next attach. For example, entering fullscreen sets both to false.
        this.controlsVisible.setValue(Boolean.valueOf(!adTitleEvent.fullscreen));
        this.controlsHiddenState.setValue(Boolean.valueOf(!adTitleEvent.fullscreen));
    }

    public TitleController(PlayerEventRouter playerEventRouter) {
        super(playerEventRouter);
    }
}
