/*
 * Replays one captured load event to each media source listener handed to accept, choosing one of
 * two dispatcher calls by kind.
 */
package net.sydalor.android.mediaevents;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import net.sydalor.android.util.Consumer;

public final class LoadEventConsumer implements Consumer {
    /**
     * 0 selects the first dispatcher call; any other value selects the second.
     */
    public final int kind;
    public final MediaSourceEventListener.EventDispatcher dispatcher;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;

    /**
     * The four values are stored as given and reused unchanged for every listener.
     */
    public LoadEventConsumer(MediaSourceEventListener.EventDispatcher dispatcher, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public final void accept(Object listener) {
        switch (this.kind) {
            case 0:
                // The listener is cast to MediaSourceEventListener, so any other type throws
                // ClassCastException.
                MediaSourceEventListener.EventDispatcher.f(this.dispatcher, this.loadEventInfo, this.mediaLoadData, (MediaSourceEventListener) listener);
                return;
            // Every nonzero kind, negatives included, takes this branch.
            default:
                MediaSourceEventListener.EventDispatcher.g(this.dispatcher, this.loadEventInfo, this.mediaLoadData, (MediaSourceEventListener) listener);
                return;
        }
    }
}
