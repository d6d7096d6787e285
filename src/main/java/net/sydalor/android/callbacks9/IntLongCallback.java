/*
 * Holds a PlayerHolder, an int selector and two longs. On invoke it passes them in the order
 * selector, model, tag to openIndexSpan for kind 0, or to closeIndexSpan otherwise.
 */
package net.sydalor.android.callbacks9;

import net.sydalor.android.playback.CodecCallbacks;
import net.sydalor.android.playback.PlayerHost;
import net.sydalor.android.playback.PlayerHost.PlayerHolder;
import net.sydalor.android.util.ListenerList.LoaderCallback;

public final class IntLongCallback implements LoaderCallback {
    public final int kind;
    public final PlayerHolder error;
    public final long model;
    public final int selector;
    public final long tag;

    /**
     * Parameters run holder, selector, model, tag, kind. The two longs share a type, so passing
     * them in the wrong order is not caught by the compiler.
     */
    public IntLongCallback(PlayerHolder callbacks, int i, long j, long j2, int i2) {
        this.kind = i2;
        this.error = callbacks;
        this.selector = i;
        this.model = j;
        this.tag = j2;
    }

    @Override
    public void invoke(Object obj) {
        switch ((int) this.kind) {
            case 0:
                CodecCallbacks.openIndexSpan(this.error, this.selector, this.model, this.tag, (PlayerHost) obj);
                return;
            default:
                CodecCallbacks.closeIndexSpan(this.error, this.selector, this.model, this.tag, (PlayerHost) obj);
                return;
        }
    }
}
