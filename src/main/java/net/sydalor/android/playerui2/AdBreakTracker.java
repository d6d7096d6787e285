/*
 * Shows or hides a component depending on whether the player config carries a logo config, and
 * hides it for the length of an ad break. onAttach reads the config, publishes whether a logo
 * config exists through logoVisible, sets the first visibility and then subscribes to ad break
 * start and end on adNotifier. onDetach removes those two subscriptions and onRelease2 drops the
 * notifier, so attach must come before detach, with release last. Ad break start forces the
 * component hidden, and ad break end restores visibility to whether a logo config was found.
 */
package net.sydalor.android.playerui2;

import com.jwplayer.pub.api.configuration.PlayerConfig;

import net.sydalor.android.callbacks6.ChunkListener;
import net.sydalor.android.callbacks6.ItemListener;
import net.sydalor.android.config.ConfigSource;
import net.sydalor.android.eventmap.PlayerEventRouter;
import com.jwplayer.pub.view.StandInPlayer.State;
import net.sydalor.android.logo.PreferenceSink;
import androidx.lifecycle.MutableLiveData;
import net.sydalor.android.events.AdBreakEndEvent;
import net.sydalor.android.events.AdBreakStartEvent;
import net.sydalor.android.playerui.AdPlaybackController;

public final class AdBreakTracker extends BaseComponent implements ItemListener, ChunkListener {
    public com.longtailvideo.jwplayer.h.a.a.a adNotifier;
    public MutableLiveData logoVisible;
    public PreferenceSink logoConfig;

    @Override
    public final void onAttach(PlayerConfig playerConfig) {
        super.onAttach(playerConfig);
        PreferenceSink logoConfig2 = playerConfig.getLogoConfig();
        this.logoConfig = logoConfig2;
        boolean z = true;
        // logoVisible and the component's own visibility both come down to whether a logo config
        // is present, so with no logo config the component stays hidden, even after an ad break
        // ends.
        this.logoVisible.setValue(Boolean.valueOf(logoConfig2 != null));
        if (this.logoConfig == null) {
            z = false;
        }
        setVisible(Boolean.valueOf(z));
        this.adNotifier.addListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_BREAK_START, this);
        this.adNotifier.addListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_BREAK_END, this);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.adNotifier.removeListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_BREAK_START, this);
        this.adNotifier.removeListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_BREAK_END, this);
    }

    @Override
    public final void onRelease2() {
        super.onRelease2();
        this.adNotifier = null;
    }

    @Override
    public final void hide() {
        PreferenceSink preferenceSink = this.logoConfig;
        // hide reaches the base class only when a logo config exists and its flag is set; in every
        // other case the call does nothing and the current visibility is kept.
        if (preferenceSink != null && preferenceSink.flag) {
            super.hide();
        }
    }

    @Override
    public final void onChunk(AdBreakStartEvent adBreakStartEvent) {
        setVisible(Boolean.FALSE);
    }

    @Override
    public final void onItem(AdBreakEndEvent adBreakEndEvent) {
        setVisible(Boolean.valueOf(this.logoConfig != null));
    }

    public AdBreakTracker(PlayerEventRouter playerEventRouter, AdPlaybackController adPlaybackController, ConfigSource configSource, AdPlaybackController adPlaybackController2, State playerStateHolder) {
        super(playerEventRouter, adPlaybackController, configSource, adPlaybackController2, playerStateHolder);
    }
}
