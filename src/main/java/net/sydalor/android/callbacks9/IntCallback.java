/*
 * Defers an int operation on a PlayerHost, giving each call the stored holder and int. Kind 0
 * calls setIntValue, 1 calls incrementValue, 2 calls decrementValue, and anything else calls
 * addIntValue.
 */
package net.sydalor.android.callbacks9;

import net.sydalor.android.playback.CodecCallbacks;
import net.sydalor.android.playback.PlayerHost;
import net.sydalor.android.playback.PlayerHost.PlayerHolder;
import net.sydalor.android.util.ListenerList.LoaderCallback;

public final class IntCallback implements LoaderCallback {
    public final int kind;
    public final PlayerHolder error;
    public final int model;

    /**
     * The value comes second and the kind last. Both are int, so swapping them still compiles but
     * picks a different branch and value.
     */
    public IntCallback(PlayerHolder loaderCallback, int i, int i2) {
        this.kind = i2;
        this.error = loaderCallback;
        this.model = i;
    }

    @Override
    public void invoke(Object obj) {
        switch ((int) this.kind) {
            case 0:
                CodecCallbacks.setIntValue(this.error, this.model, (PlayerHost) obj);
                return;
            case 1:
                CodecCallbacks.incrementValue(this.error, this.model, (PlayerHost) obj);
                return;
            case 2:
                CodecCallbacks.decrementValue(this.error, this.model, (PlayerHost) obj);
                return;
            default:
                CodecCallbacks.addIntValue(this.error, this.model, (PlayerHost) obj);
                return;
        }
    }
}
