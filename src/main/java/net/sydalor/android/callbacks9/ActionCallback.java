/*
 * Adapts seven CodecCallbacks operations to the single-method LoaderCallback interface. The
 * constructor fixes a kind code and a PlayerHolder, and invoke later casts the listener it
 * receives to PlayerHost and hands both to the matching static call. Kinds 0 through 5 pick flush,
 * pauseCodec, reset, stop, resumeCodec and start.
 */
package net.sydalor.android.callbacks9;

import net.sydalor.android.playback.CodecCallbacks;
import net.sydalor.android.playback.PlayerHost;
import net.sydalor.android.playback.PlayerHost.PlayerHolder;
import net.sydalor.android.util.ListenerList.LoaderCallback;

public final class ActionCallback implements LoaderCallback {
    public final int kind;
    public final PlayerHolder callback;

    public ActionCallback(PlayerHolder adBeaconManagerCallback, int i) {
        this.kind = i;
        this.callback = adBeaconManagerCallback;
    }
    @Override
    public void invoke(Object obj) {
        // kind is already an int, so the cast changes nothing. A listener that is not a PlayerHost
        // fails with ClassCastException in whichever branch runs.
        switch ((int) this.kind) {
            case 0:
                CodecCallbacks.flush(this.callback, (PlayerHost) obj);
                return;
            case 1:
                CodecCallbacks.pauseCodec(this.callback, (PlayerHost) obj);
                return;
            case 2:
                CodecCallbacks.reset(this.callback, (PlayerHost) obj);
                return;
            case 3:
                CodecCallbacks.stop(this.callback, (PlayerHost) obj);
                return;
            case 4:
                CodecCallbacks.resumeCodec(this.callback, (PlayerHost) obj);
                return;
            case 5:
                CodecCallbacks.start(this.callback, (PlayerHost) obj);
                return;
            // Every other kind, negative ones included, calls release.
            default:
                CodecCallbacks.release(this.callback, (PlayerHost) obj);
                return;
        }
    }
}
