/*
 * Runnable bundling a preload manager, a media source and a filter predicate; run passes all three
 * to one of two BasePreloadManager static helpers, kind 0 choosing the first and any other value
 * the second.
 */
package net.sydalor.android.preload;

import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;

import com.google.common.base.Predicate;

public final class PreloadRunnable implements Runnable {
    public final Predicate filter;
    public final int kind;
    public final BasePreloadManager manager;
    public final MediaSource source;

    public PreloadRunnable(BasePreloadManager basePreloadManager, MediaSource mediaSource, Predicate predicate, int kind) {
        this.kind = kind;
        this.manager = basePreloadManager;
        this.source = mediaSource;
        this.filter = predicate;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Both branches pass the same three stored values; only the static helper called
                // differs.
                Predicate predicate = this.filter;
                BasePreloadManager.a(this.manager, this.source, predicate);
                return;
            default:
                Predicate otherPredicate = this.filter;
                BasePreloadManager.h(this.manager, this.source, otherPredicate);
                return;
        }
    }
}
