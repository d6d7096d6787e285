/*
 * Deferred forwarding of a load lifecycle event (start, completion or cancellation) through an
 * EventForwarder. It carries the pair, load details and media descriptor captured at construction.
 * Unlike the error runnable, it carries no exception or cancelled flag.
 */
package net.sydalor.android.dispatch4;

import android.util.Pair;

import net.sydalor.android.player.updateToolbarVisibility;
import net.sydalor.android.source.LoadDetails;
import net.sydalor.android.source.MediaDescriptor;

// Forwards a load event for the given pair; kind selects the event.
public final class TripleActionRunnable implements Runnable {
    public final int kind;
    public final updateToolbarVisibility.EventForwarder owner;
    public final Pair pair;
    public final LoadDetails loadData;
    public final MediaDescriptor period;

    public TripleActionRunnable(updateToolbarVisibility.EventForwarder owner, Pair pair, LoadDetails loadData, MediaDescriptor period, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.pair = pair;
        this.loadData = loadData;
        this.period = period;
    }

    @Override
    public final void run() {
        // Kind 0 is start and kind 1 is completion. Kind 2 and every other value are treated as
        // cancellation, so an unexpected kind reports a cancel.
        switch (kind) {
            case 0: updateToolbarVisibility.EventForwarder.forwardLoadStarted(owner, pair, loadData, period); return;
            case 1: updateToolbarVisibility.EventForwarder.forwardLoadCompleted(owner, pair, loadData, period); return;
            default: updateToolbarVisibility.EventForwarder.forwardLoadCanceled(owner, pair, loadData, period); return;
        }
    }
}
