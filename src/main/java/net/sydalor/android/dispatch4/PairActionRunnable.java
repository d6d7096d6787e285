/*
 * Deferred forwarding of a media data event through an EventForwarder, for one pair and media
 * descriptor. All three values are captured at construction and passed unchanged when run. Kind 0
 * forwards an upstream discard; every other kind, such as 1, forwards a format change.
 */
package net.sydalor.android.dispatch4;

import android.util.Pair;

import net.sydalor.android.player.updateToolbarVisibility;
import net.sydalor.android.source.MediaDescriptor;

// Forwards a media data event for the given pair; kind selects the event.
public final class PairActionRunnable implements Runnable {
    public final int kind;
    public final updateToolbarVisibility.EventForwarder owner;
    public final Pair pair;
    public final MediaDescriptor period;

    public PairActionRunnable(updateToolbarVisibility.EventForwarder owner, Pair pair, MediaDescriptor period, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.pair = pair;
        this.period = period;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: updateToolbarVisibility.EventForwarder.forwardUpstreamDiscarded(owner, pair, period); return;
            default: updateToolbarVisibility.EventForwarder.forwardFormatChanged(owner, pair, period); return;
        }
    }
}
