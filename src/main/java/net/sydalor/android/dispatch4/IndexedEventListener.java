/*
 * A ListenerRegistry event that, when invoked with a listener, passes the owner, a stored index
 * and that listener to one of two PlayerCore notify methods. The index is final and captured at
 * construction, so delivery reports the value the event was built with.
 */
package net.sydalor.android.dispatch4;

import net.sydalor.android.player.sectionId;
import net.sydalor.android.player.sectionViewModel;
import net.sydalor.android.util.ListenerRegistry;

// Notifies a listener about a state change that carries an int reason; kind selects the change.
public final class IndexedEventListener implements ListenerRegistry.Event {
    public final int kind;
    public final sectionId owner;
    public final int index;

    public IndexedEventListener(sectionId owner, int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void invoke(Object value) {
        // Only kind 0 reaches the timeline method; every other kind goes to the play-when-ready
        // method.
        switch (kind) {
            // The invoked value must be a sectionViewModel.Listener; any other type throws
            // ClassCastException here.
            case 0: { int index = this.index; sectionViewModel.Listener id = (sectionViewModel.Listener) value; net.sydalor.android.player.PlayerCore.notifyTimelineChanged(owner, index, id); return; }
            default: { int index = this.index; sectionViewModel.Listener id = (sectionViewModel.Listener) value; net.sydalor.android.player.PlayerCore.notifyPlayWhenReadyChanged(owner, index, id); return; }
        }
    }
}
