/*
 * EventAction that, when invoked with a listener, passes its stored media source holder and that
 * listener to one of two BasePreloadManager static helpers, chosen by kind 0 or any other value.
 * The listener must be a PreloadManagerListener or the cast fails.
 */
package net.sydalor.android.preload;

import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.PreloadManagerListener;

import net.sydalor.android.events.EventAction;

public final class MediaSourceHolderNotifier implements EventAction {
    public final BasePreloadManager.MediaSourceHolder holder;
    public final int kind;

    public MediaSourceHolderNotifier(BasePreloadManager.MediaSourceHolder mediaSourceHolder, int kind) {
        this.kind = kind;
        this.holder = mediaSourceHolder;
    }

    @Override // net.sydalor.android.events.EventAction
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                BasePreloadManager.f(this.holder, (PreloadManagerListener) listener);
                return;
            default:
                BasePreloadManager.d(this.holder, (PreloadManagerListener) listener);
                return;
        }
    }
}
