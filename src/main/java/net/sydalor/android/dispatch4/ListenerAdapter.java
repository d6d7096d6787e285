/*
 * Adapts one PlayerCore to three callback interfaces, so a single object can be registered both
 * with the listener registry and with the internal player. Each callback only forwards its
 * argument, with the owner, to a static PlayerCore method. No state is kept beyond the owner.
 */
package net.sydalor.android.dispatch4;

import net.sydalor.android.player.InternalPlayer;
import net.sydalor.android.player.PlayerCore;
import net.sydalor.android.player.sectionViewModel;
import net.sydalor.android.util.Flags;
import net.sydalor.android.util.ListenerRegistry;

// Routes listener registry and internal player callbacks to the owning PlayerCore.
public final class ListenerAdapter implements ListenerRegistry.Event, ListenerRegistry.FinishedEvent, InternalPlayer.UpdateListener {
    public final PlayerCore owner;

    public ListenerAdapter(PlayerCore owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished(Object value, Flags metadata) {
        // The value is cast to sectionViewModel.Listener, and the Flags argument is forwarded
        // unchanged alongside it.
        net.sydalor.android.player.PlayerCore.dispatchEvents(owner, (sectionViewModel.Listener) value, metadata);
    }

    @Override
    public void invoke(Object value) {
        net.sydalor.android.player.PlayerCore.notifyCommandsChanged(owner, (sectionViewModel.Listener) value);
    }

    @Override
    public void onUpdate(InternalPlayer.Update event) {
        // The update event is forwarded without being inspected here.
        net.sydalor.android.player.PlayerCore.postUpdate(owner, event);
    }
}
