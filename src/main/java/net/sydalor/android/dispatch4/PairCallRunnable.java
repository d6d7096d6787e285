/*
 * A Runnable that later forwards a key or session event, carrying only a pair, through the stored
 * EventForwarder, with kind choosing the event.
 */
package net.sydalor.android.dispatch4;

import android.util.Pair;

import net.sydalor.android.player.updateToolbarVisibility;

// Forwards a pair-only event; kind selects the event.
public final class PairCallRunnable implements Runnable {
    public final int kind;
    public final updateToolbarVisibility.EventForwarder owner;
    public final Pair pair;

    public PairCallRunnable(updateToolbarVisibility.EventForwarder owner, Pair pair, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.pair = pair;
    }

    @Override
    public final void run() {
        // Kinds 0, 1 and 2 map to keys loaded, removed and restored. Kind 3 and any other value,
        // such as -1, fall to the session-released default.
        switch (kind) {
            case 0: updateToolbarVisibility.EventForwarder.forwardKeysLoaded(owner, pair); return;
            case 1: updateToolbarVisibility.EventForwarder.forwardKeysRemoved(owner, pair); return;
            case 2: updateToolbarVisibility.EventForwarder.forwardKeysRestored(owner, pair); return;
            default: updateToolbarVisibility.EventForwarder.forwardSessionReleased(owner, pair); return;
        }
    }
}
