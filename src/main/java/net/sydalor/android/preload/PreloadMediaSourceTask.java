/*
 * Runnable that, each time it runs, applies one of three PreloadMediaSource static helpers to the
 * stored media source, kind 0, kind 1 or any other value choosing the helper.
 */
package net.sydalor.android.preload;

import androidx.media3.exoplayer.source.preload.PreloadMediaSource;

public final class PreloadMediaSourceTask implements Runnable {
    public final int kind;
    public final PreloadMediaSource mediaSource;

    public PreloadMediaSourceTask(PreloadMediaSource preloadMediaSource, int kind) {
        this.kind = kind;
        this.mediaSource = preloadMediaSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind and source are final, so repeated run calls repeat the same call on the same
        // source.
        switch (this.kind) {
            case 0:
                PreloadMediaSource.b(this.mediaSource);
                return;
            case 1:
                PreloadMediaSource.c(this.mediaSource);
                return;
            default:
                PreloadMediaSource.d(this.mediaSource);
                return;
        }
    }
}
