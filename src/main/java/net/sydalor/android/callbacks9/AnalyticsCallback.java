/*
 * Captures an object, a kind code and a float so an event can be delivered later through either
 * the LoaderCallback or the EventAction interface. Kind 0 reads the object as a PlayerHolder and
 * the listener as a PlayerHost, then calls CodecCallbacks.setVolume. Any other kind reads them as
 * an AnalyticsListener.EventTime and an AnalyticsListener, then calls DefaultAnalyticsCollector.y
 * with the same float.
 */
package net.sydalor.android.callbacks9;

import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import net.sydalor.android.playback.CodecCallbacks;
import net.sydalor.android.playback.PlayerHost;
import net.sydalor.android.playback.PlayerHost.PlayerHolder;
import net.sydalor.android.player4.EventAction;
import net.sydalor.android.util.ListenerList.LoaderCallback;

public final class AnalyticsCallback implements LoaderCallback, EventAction {
    public final int kind;
    /**
     * Its real type depends on kind and the constructor does not check it. A mismatch only shows
     * up as a ClassCastException when invoke runs.
     */
    public final Object error;
    public final float model;

    public AnalyticsCallback(Object obj, int i, float f) {
        this.kind = i;
        this.error = obj;
        this.model = f;
    }
    @Override
    public void invoke(Object obj) {
        switch ((int) this.kind) {
            case 0:
                CodecCallbacks.setVolume((PlayerHolder) this.error, this.model, (PlayerHost) obj);
                return;
            default:
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.error;
                float f = this.model;
                DefaultAnalyticsCollector.y(eventTime, f, (AnalyticsListener) obj);
                return;
        }
    }
}
