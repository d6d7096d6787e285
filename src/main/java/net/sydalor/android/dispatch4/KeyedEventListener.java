/*
 * A ListenerRegistry event that passes the owner and the invoked listener to one of nine
 * PlayerCore notify methods, chosen by kind. Unlike the indexed variant it carries no extra
 * argument, so each call receives only owner and listener.
 */
package net.sydalor.android.dispatch4;

import net.sydalor.android.player.sectionId;
import net.sydalor.android.player.sectionViewModel;
import net.sydalor.android.util.ListenerRegistry;

// Notifies a listener about one aspect of the owner's state; kind selects the aspect.
public final class KeyedEventListener implements ListenerRegistry.Event {
    public final int kind;
    public final sectionId owner;

    public KeyedEventListener(sectionId owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void invoke(Object value) {
        // Kinds 0 to 7 each pick one notify method. Kind 8 and every other value fall to the
        // player-error-changed default, so kind 0 and kind 8 reach different error methods.
        switch (kind) {
            // Each branch casts the value to sectionViewModel.Listener, so invoking with another
            // listener type throws ClassCastException.
            case 0: net.sydalor.android.player.PlayerCore.notifyPlayerError(owner, (sectionViewModel.Listener) value); return;
            case 1: net.sydalor.android.player.PlayerCore.notifyTracksChanged(owner, (sectionViewModel.Listener) value); return;
            case 2: net.sydalor.android.player.PlayerCore.notifyLoadingChanged(owner, (sectionViewModel.Listener) value); return;
            case 3: net.sydalor.android.player.PlayerCore.notifyPlayerStateChanged(owner, (sectionViewModel.Listener) value); return;
            case 4: net.sydalor.android.player.PlayerCore.notifyPlaybackStateChanged(owner, (sectionViewModel.Listener) value); return;
            case 5: net.sydalor.android.player.PlayerCore.notifySuppressionChanged(owner, (sectionViewModel.Listener) value); return;
            case 6: net.sydalor.android.player.PlayerCore.notifyPlayingChanged(owner, (sectionViewModel.Listener) value); return;
            case 7: net.sydalor.android.player.PlayerCore.notifyParametersChanged(owner, (sectionViewModel.Listener) value); return;
            default: net.sydalor.android.player.PlayerCore.notifyPlayerErrorChanged(owner, (sectionViewModel.Listener) value); return;
        }
    }
}
