/*
 * Carries a PlayerHolder, a boolean and an int selector to a PlayerHost later through
 * LoaderCallback. Kind 0 calls recordFlagCount, kind 1 calls resetFlagCount, and other kinds call
 * applyFlagCount. One constructor fixes kind at 2, while the other takes it as an argument.
 */
package net.sydalor.android.callbacks9;

import net.sydalor.android.playback.CodecCallbacks;
import net.sydalor.android.playback.PlayerHost;
import net.sydalor.android.playback.PlayerHost.PlayerHolder;
import net.sydalor.android.util.ListenerList.LoaderCallback;

public final class IntBooleanCallback implements LoaderCallback {
    public final int kind;
    public final PlayerHolder loader;
    public final boolean error;
    public final int selector;

    /**
     * Fixes kind at 2, so an object built here always takes the applyFlagCount branch. Here the
     * int comes first and the boolean last.
     */
    public IntBooleanCallback(int i, PlayerHolder callbacks, boolean z) {
        this.kind = 2;
        this.loader = callbacks;
        this.selector = i;
        this.error = z;
    }

    /**
     * Here the first int is the selector and the second is the kind.
     */
    public IntBooleanCallback(PlayerHolder callbacks, boolean z, int i, int i2) {
        this.kind = i2;
        this.loader = callbacks;
        this.error = z;
        this.selector = i;
    }

    @Override
    public void invoke(Object obj) {
        switch ((int) this.kind) {
            case 0:
                CodecCallbacks.recordFlagCount(this.loader, this.error, this.selector, (PlayerHost) obj);
                return;
            case 1:
                CodecCallbacks.resetFlagCount(this.loader, this.error, this.selector, (PlayerHost) obj);
                return;
            default:
                // applyFlagCount takes the selector before the boolean, the reverse of the two
                // calls above.
                CodecCallbacks.applyFlagCount(this.loader, this.selector, this.error, (PlayerHost) obj);
                return;
        }
    }
}
