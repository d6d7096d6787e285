/*
 * Guava Supplier that pairs a MediaSource.Factory with an int kind. On each get, it passes the
 * factory to one of four static ExoPlayer.Builder methods chosen by kind and returns that result.
 */
package net.sydalor.android.playback2;

import androidx.annotation.Nullable;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.base.Supplier;

public final class MediaSourceSupplier implements Supplier {

    public final MediaSource.Factory mediaSourceFactory;

    public final int kind;

    public  MediaSourceSupplier(MediaSource.Factory factory, int kind) {
        this.kind = kind;
        this.mediaSourceFactory = factory;
    }

    /**
     * Supplies the value selected by {@code kind}.
     */
    @Nullable
    @Override
    public Object get() {
        // Kinds 0, 1 and 2 each select their own method. Any other value, negative ones included,
        // takes the default branch.
        switch (kind) {
            case 0:
                return ExoPlayer.Builder.j(mediaSourceFactory);
            case 1:
                return ExoPlayer.Builder.p(mediaSourceFactory);
            case 2:
                return ExoPlayer.Builder.c(mediaSourceFactory);
            default:
                return ExoPlayer.Builder.h(mediaSourceFactory);
        }
    }
}
