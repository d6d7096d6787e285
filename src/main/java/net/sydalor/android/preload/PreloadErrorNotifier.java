/*
 * EventAction carrying a PreloadException to listeners: each invoke passes the stored exception
 * and the given listener to one of two BasePreloadManager static helpers, kind 0 selecting the
 * first and any other value the second.
 */
package net.sydalor.android.preload;

import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.PreloadException;
import androidx.media3.exoplayer.source.preload.PreloadManagerListener;

import net.sydalor.android.events.EventAction;

public final class PreloadErrorNotifier implements EventAction {
    public final PreloadException exception;
    public final int kind;

    public PreloadErrorNotifier(PreloadException preloadException, int kind) {
        this.kind = kind;
        this.exception = preloadException;
    }

    @Override // net.sydalor.android.events.EventAction
    public final void invoke(Object listener) {
        // The listener argument is cast before the call, so a non-PreloadManagerListener throws
        // ClassCastException and no helper runs.
        switch (this.kind) {
            case 0:
                BasePreloadManager.b(this.exception, (PreloadManagerListener) listener);
                return;
            default:
                BasePreloadManager.g(this.exception, (PreloadManagerListener) listener);
                return;
        }
    }
}
