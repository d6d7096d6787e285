/*
 * Captures the data of a failed load and delivers it when run: load details, media descriptor, the
 * IOException and a cancelled flag. Two delivery paths share this class. Kind 0 treats first and
 * second as an EventForwarder and a Pair; every other kind treats them as a
 * SourceListener.Dispatcher and a SourceListener. Because first and second are untyped, the
 * constructor accepts any objects, and a mismatch with kind shows up only as a ClassCastException
 * inside run().
 */
package net.sydalor.android.dispatch4;

import android.util.Pair;

import java.io.IOException;

import net.sydalor.android.player.updateToolbarVisibility;
import net.sydalor.android.source.LoadDetails;
import net.sydalor.android.source.MediaDescriptor;
import net.sydalor.android.source.SourceListener;

// Delivers a load error either through a forwarder (kind 0) or a source listener dispatcher.
public final class LoadErrorRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final LoadDetails loadData;
    public final MediaDescriptor period;
    public final IOException exception;
    /**
     * Passed unchanged to both delivery methods; this class never reads it itself.
     */
    public final boolean cancelled;

    public LoadErrorRunnable(Object first, Object second, LoadDetails loadData, MediaDescriptor period, IOException exception, boolean cancelled, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.loadData = loadData;
        this.period = period;
        this.exception = exception;
        this.cancelled = cancelled;
    }

    @Override
    public final void run() {
        // Example: kind 0 with a forwarder and a pair calls forwardLoadError. Kind 1, or any other
        // value, calls deliverLoadError with the dispatcher and the source.
        switch (kind) {
            case 0: { updateToolbarVisibility.EventForwarder owner = (updateToolbarVisibility.EventForwarder) first; Pair pair = (Pair) second; IOException exception = this.exception; boolean cancelled = this.cancelled; updateToolbarVisibility.EventForwarder.forwardLoadError(owner, pair, loadData, period, exception, cancelled); return; }
            default: { SourceListener.Dispatcher owner = (SourceListener.Dispatcher) first; SourceListener source = (SourceListener) second; IOException exception = this.exception; boolean cancelled = this.cancelled; SourceListener.Dispatcher.deliverLoadError(owner, source, loadData, period, exception, cancelled); return; }
        }
    }
}
