/*
 * Defers a span operation keyed by a string and two longs, with the listener cast to PlayerHost.
 * Kind 0 calls closeSpan and every other kind calls openSpan, each given holder, tag, model and
 * selector in that order.
 */
package net.sydalor.android.callbacks9;

import net.sydalor.android.playback.CodecCallbacks;
import net.sydalor.android.playback.PlayerHost;
import net.sydalor.android.playback.PlayerHost.PlayerHolder;
import net.sydalor.android.util.ListenerList.LoaderCallback;

public final class StringLongCallback implements LoaderCallback {
    public final int kind;
    public final PlayerHolder error;
    public final long model;
    public final long selector;
    public final String tag;

    /**
     * The string comes second and the kind last; the first long fills model and the second fills
     * selector.
     */
    public StringLongCallback(PlayerHolder callbacks, String str, long j, long j2, int i) {
        this.kind = i;
        this.error = callbacks;
        this.tag = str;
        this.model = j;
        this.selector = j2;
    }

    @Override
    public void invoke(Object obj) {
        switch ((int) this.kind) {
            case 0:
                // Kind 0 closes here rather than opens, the reverse of IntLongCallback, where kind
                // 0 opens.
                CodecCallbacks.closeSpan(this.error, this.tag, this.model, this.selector, (PlayerHost) obj);
                return;
            default:
                CodecCallbacks.openSpan(this.error, this.tag, this.model, this.selector, (PlayerHost) obj);
                return;
        }
    }
}
