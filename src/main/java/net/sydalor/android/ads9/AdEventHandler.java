/*
 * Switches the player layer view to software rendering when a cue carries a script ad type or an
 * item comes from the VAST client. The constructor hands this handler to the two event sources
 * along with the ad break end, ad skipped and setup ready event types. The layer type set here is
 * never reset by this class.
 */
package net.sydalor.android.ads9;

import com.jwplayer.pub.api.media.ads.AdClient;
import com.longtailvideo.jwplayer.h.a.a.j;
import com.longtailvideo.jwplayer.events.types.SetupEvents;

import net.sydalor.android.playercore.PlayerController;
import net.sydalor.android.playerdata.PlayerData;
import net.sydalor.android.playerevents.CueEvent;
import net.sydalor.android.playerevents.ItemEvent;
import net.sydalor.android.callbacks6.CueListener;
import net.sydalor.android.callbacks6.FinishListener;
import net.sydalor.android.callbacks6.ItemListener;
import net.sydalor.android.views.PlayerLayerView;

/**
 * One instance serves as the item, cue and finish listener, so every callback works on the same
 * playerLayer.
 */
public final class AdEventHandler implements ItemListener, CueListener, FinishListener {
    public final PlayerLayerView playerLayer;

    /**
     * The controller and data arguments are accepted but not stored or read.
     */
    public AdEventHandler(PlayerLayerView playerLayer, PlayerController controller, PlayerData data, com.longtailvideo.jwplayer.h.a.a.a adEvents, j setupEvents) {
        this.playerLayer = playerLayer;
        // The same handler object goes with both ad event types, then with the setup ready type on
        // the second source.
        adEvents.S(com.longtailvideo.jwplayer.events.types.AdEvents.AD_BREAK_END, this);
        adEvents.S(com.longtailvideo.jwplayer.events.types.AdEvents.AD_SKIPPED, this);
        setupEvents.S(SetupEvents.READY, this);
    }

    /**
     * Finish callbacks are accepted and ignored.
     */
    @Override
    public final void onFinish() {
    }

    @Override
    public final void onCue(CueEvent event) {
        String type = event.type;
        // Only these two exact type strings reach the layer change, and a null type returns early
        // because the literal is the receiver of equals.
        if (!"application/javascript".equals(type) && !"vpaid-js".equals(type)) {
            return;
        }
        // Script-driven ads render in software.
        this.playerLayer.setLayerType(1, null);
    }

    @Override
    public final void onItem(ItemEvent event) {
        // Layer type 1 is the software layer, the same switch onCue makes for script ads.
        if (event.client == AdClient.VAST) {
            this.playerLayer.setLayerType(1, null);
        }
    }
}
