/*
 * Shows an error overlay with a message and code, and clears it on the next swap event. onAttach
 * registers for setup-error, playback-error and playlist-item events and resets the message to
 * empty and the code to -1; onDetach removes the same three registrations, and onRelease2 drops
 * the notifiers. onChange and onMute copy message and code from their events before showing the
 * overlay, and onSwap hides it and restores the empty message and the -1 code.
 */
package net.sydalor.android.playerui2;

import com.jwplayer.pub.api.configuration.PlayerConfig;

import net.sydalor.android.callbacks6.ChangeListener;
import net.sydalor.android.callbacks6.MuteListener;
import net.sydalor.android.callbacks6.SwapListener;
import net.sydalor.android.eventmap.PlayerEventRouter;
import androidx.lifecycle.MutableLiveData;
import net.sydalor.android.events.AdBreakInfo;
import net.sydalor.android.events.FirstFrameEvent;
import net.sydalor.android.events.PlaybackRestartEvent;

public final class PlayerErrorTracker extends BaseControlsPresenter implements MuteListener, SwapListener, ChangeListener {
    public MutableLiveData errorCode;
    public MutableLiveData errorMessage;
    public com.longtailvideo.jwplayer.h.a.a.n errorNotifier;
    public PlayerEventRouter playlistNotifier;
    public com.longtailvideo.jwplayer.h.a.a.j setupNotifier;

    @Override
    public final void onChange(FirstFrameEvent firstFrameEvent) {
        // Message and code are written before the overlay is shown, so anything reacting to
        // visibility already sees the new values.
        errorMessage.setValue(firstFrameEvent.message);
        errorCode.setValue(firstFrameEvent.code);
        setVisible(Boolean.TRUE);
    }

    @Override
    public final void onAttach(PlayerConfig playerConfig) {
        super.onAttach(playerConfig);
        this.setupNotifier.addListener(com.longtailvideo.jwplayer.events.types.SetupEvents.SETUP_ERROR, this);
        this.errorNotifier.addListener(com.longtailvideo.jwplayer.events.types.PlaybackEvents.ERROR, this);
        this.playlistNotifier.addListener(com.longtailvideo.jwplayer.events.types.PlaylistEvents.PLAYLIST_ITEM, this);
        // Both values are seeded on every attach, so a tracker that is attached again starts
        // without an old error.
        this.errorMessage.setValue("");
        this.errorCode.setValue(-1);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.setupNotifier.removeListener(com.longtailvideo.jwplayer.events.types.SetupEvents.SETUP_ERROR, this);
        this.errorNotifier.removeListener(com.longtailvideo.jwplayer.events.types.PlaybackEvents.ERROR, this);
        this.playlistNotifier.removeListener(com.longtailvideo.jwplayer.events.types.PlaylistEvents.PLAYLIST_ITEM, this);
    }

    @Override
    public final void onRelease2() {
        super.onRelease2();
        this.errorNotifier = null;
        this.playlistNotifier = null;
        this.setupNotifier = null;
    }

    @Override
    public final void onSwap(AdBreakInfo adBreakInfo) {
        setVisible(Boolean.FALSE);
        this.errorMessage.setValue("");
        this.errorCode.setValue(-1);
    }

    @Override
    public final void onMute(PlaybackRestartEvent playbackRestartEvent) {
        this.errorMessage.setValue(playbackRestartEvent.message);
        this.errorCode.setValue(playbackRestartEvent.code);
        setVisible(Boolean.TRUE);
    }

    public PlayerErrorTracker(PlayerEventRouter playerEventRouter) {
        super(playerEventRouter);
    }
}
