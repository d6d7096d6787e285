/*
 * Settings submenu for playback speed. On attach it builds the list of rates from the player
 * config as strings and selects the current rate as a string. It then enables the menu only when
 * more than one rate exists and the UI config's k is true. Rate-change, time and playlist-item
 * events keep the selection and enabled state current. onSwap disables the menu and rebuilds it
 * from the player's current config.
 */
package net.sydalor.android.playerui2;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;

import java.util.ArrayList;
import java.util.Arrays;

import net.sydalor.android.jwplayer2.PlayerPresenter;
import net.sydalor.android.playback.AdTagProvider;
import net.sydalor.android.playback.SettingsStore;
import net.sydalor.android.eventmap.PlayerEventRouter;
import net.sydalor.android.playerui.AdPlaybackController;
import net.sydalor.android.events.AdBreakInfo;
import net.sydalor.android.events.AdTimelineInfo;
import net.sydalor.android.events.PlaybackRateChangedEvent;
import androidx.lifecycle.MutableLiveData;
import net.sydalor.android.callbacks6.ProgressListener;
import net.sydalor.android.callbacks6.SwapListener;
import net.sydalor.android.callbacks6.UpdateListener;

public final class PlaybackRateMenu extends GroupedMenu implements UpdateListener, SwapListener, ProgressListener {
    /**
     * The last duration seen by onProgress. It starts at 0.0, so a first duration of 0.0 is
     * treated as unchanged.
     */
    public double currentRate = 0.0;
    public final MutableLiveData enabledState = new MutableLiveData();
    public final AdTagProvider pluginListener;
    public PlayerPresenter player;
    /**
     * Cached result of updateRates; the other handlers combine it with their own conditions
     * instead of rechecking the config.
     */
    public boolean ratesSelectable = false;
    public PlayerEventRouter playlistEvents;
    public com.longtailvideo.jwplayer.h.a.a.n rateEvents;
    public com.longtailvideo.jwplayer.h.a.a.s timeEvents;

    public PlaybackRateMenu(PlayerPresenter player, SettingsStore pluginListener, com.longtailvideo.jwplayer.h.a.a.n rateEvents, PlayerEventRouter playlistEvents, com.longtailvideo.jwplayer.h.a.a.s timeEvents, PlayerEventRouter controller, AdPlaybackController view) {
        super(controller, UiGroup.SETTINGS_PLAYBACK_SUBMENU, view);
        this.player = player;
        this.pluginListener = pluginListener;
        this.rateEvents = rateEvents;
        this.timeEvents = timeEvents;
        this.playlistEvents = playlistEvents;
    }

    @Override
    public final void onUpdate(PlaybackRateChangedEvent playbackRateEvent) {
        selectedState.setValue(String.valueOf(playbackRateEvent.playbackRate));
        enabledState.setValue(ratesSelectable);
    }

    @Override
    public final void onAttach(PlayerConfig config) {
        super.onAttach(config);
        // Disabled until updateRates has run, so the menu is not shown before its list exists.
        this.enabledState.setValue(false);
        this.rateEvents.S(com.longtailvideo.jwplayer.events.types.PlaybackEvents.PLAYBACK_RATE_CHANGED, this);
        this.playlistEvents.addListener(com.longtailvideo.jwplayer.events.types.PlaylistEvents.PLAYLIST_ITEM, this);
        this.timeEvents.S(com.longtailvideo.jwplayer.events.types.SeekEvents.TIME, this);
        this.updateRates(config);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.rateEvents.T(com.longtailvideo.jwplayer.events.types.PlaybackEvents.PLAYBACK_RATE_CHANGED, this);
        this.timeEvents.T(com.longtailvideo.jwplayer.events.types.SeekEvents.TIME, this);
        this.playlistEvents.removeListener(com.longtailvideo.jwplayer.events.types.PlaylistEvents.PLAYLIST_ITEM, this);
    }

    @Override
    public final void onRelease2() {
        super.onRelease2();
        this.playlistEvents = null;
        this.timeEvents = null;
        this.rateEvents = null;
        this.player = null;
    }

    @Override
    public final MutableLiveData getVisibilityState() {
        return this.enabledState;
    }

    /**
     * Turns each configured rate into its String.valueOf text for listState. The current rate is
     * selected the same way, so selection compares strings. A single rate such as [1.0] leaves the
     * menu disabled, because at least two are required.
     */
    public final void updateRates(PlayerConfig config) {
        final ArrayList rates = new ArrayList<String>();
        Arrays.sort(config.getPlaybackRates());
        for (final double rate : config.getPlaybackRates()) {
            rates.add(String.valueOf(rate));
        }
        this.listState.setValue(rates);
        this.selectedState.setValue(String.valueOf(player.playbackState.playbackRate));
        this.ratesSelectable = rates.size() > 1 && config.getUiConfig().k;
        this.enabledState.setValue(this.ratesSelectable);
    }

    @Override
    public final void onProgress(AdTimelineInfo adTimeline) {
        // Skips repeated durations, so enabledState changes only when the duration actually
        // changes.
        if (adTimeline.duration == currentRate)
            return;
        currentRate = adTimeline.duration;
        // A duration of -1.0 disables the menu even when rates are selectable; any other value
        // gives the cached ratesSelectable.
        this.enabledState.setValue(currentRate != -1.0 && ratesSelectable);
    }

    @Override
    public final void onSwap(AdBreakInfo adBreakInfo) {
        this.enabledState.setValue(false);
        this.updateRates(this.player.playbackState.config);
    }
}
