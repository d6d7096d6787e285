/*
 * Forwards a PlayerHolder and a SourceStats to a PlayerHost through one of four CodecCallbacks
 * source operations, chosen by the kind fixed at construction. Kind 0 calls attachSource, 1 calls
 * bindSource, 2 calls detachSource, and anything else calls unbindSource.
 */
package net.sydalor.android.callbacks9;

import net.sydalor.android.decoder.SourceStats;
import net.sydalor.android.playback.CodecCallbacks;
import net.sydalor.android.playback.PlayerHost;
import net.sydalor.android.playback.PlayerHost.PlayerHolder;
import net.sydalor.android.util.ListenerList.LoaderCallback;

public final class EventResultCallback implements LoaderCallback {
    public final int kind;
    public final PlayerHolder event;
    public final SourceStats source;

    /**
     * Kind is the last argument. The parameter names differ from the fields they fill: the first
     * fills event and the second fills source.
     */
    public EventResultCallback(PlayerHolder adBeaconManagerCallback, SourceStats callback, int i) {
        this.kind = i;
        this.event = adBeaconManagerCallback;
        this.source = callback;
    }
    @Override
    public void invoke(Object obj) {
        switch ((int) this.kind) {
            case 0:
                CodecCallbacks.attachSource(this.event, this.source, (PlayerHost) obj);
                return;
            case 1:
                CodecCallbacks.bindSource(this.event, this.source, (PlayerHost) obj);
                return;
            case 2:
                CodecCallbacks.detachSource(this.event, this.source, (PlayerHost) obj);
                return;
            // Kinds above 2 and negative kinds all land here.
            default:
                CodecCallbacks.unbindSource(this.event, this.source, (PlayerHost) obj);
                return;
        }
    }
}
