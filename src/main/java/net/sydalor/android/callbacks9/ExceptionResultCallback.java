/*
 * Delays handing an Exception for a PlayerHolder to a PlayerHost until invoke runs. Kind 0 calls
 * reportFailure, 1 calls reportAbort, 2 calls reportCancel, and any other value calls
 * reportTimeout.
 */
package net.sydalor.android.callbacks9;

import net.sydalor.android.playback.CodecCallbacks;
import net.sydalor.android.playback.PlayerHost;
import net.sydalor.android.playback.PlayerHost.PlayerHolder;
import net.sydalor.android.util.ListenerList.LoaderCallback;

public final class ExceptionResultCallback implements LoaderCallback {
    public final int kind;
    public final PlayerHolder model;
    /**
     * Passed through unchanged; invoke neither inspects nor rethrows it.
     */
    public final Exception error;

    public ExceptionResultCallback(PlayerHolder playerHolder, Exception exc, int i) {
        this.kind = i;
        this.model = playerHolder;
        this.error = exc;
    }

    @Override
    public void invoke(Object obj) {
        switch ((int) this.kind) {
            case 0:
                CodecCallbacks.reportFailure(this.model, this.error, (PlayerHost) obj);
                return;
            case 1:
                CodecCallbacks.reportAbort(this.model, this.error, (PlayerHost) obj);
                return;
            case 2:
                CodecCallbacks.reportCancel(this.model, this.error, (PlayerHost) obj);
                return;
            default:
                CodecCallbacks.reportTimeout(this.model, this.error, (PlayerHost) obj);
                return;
        }
    }

}
