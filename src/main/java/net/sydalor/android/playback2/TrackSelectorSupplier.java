/*
 * Guava Supplier that holds a TrackSelector and an int kind. get returns the result of a static
 * ExoPlayer.Builder method called with that selector.
 */
package net.sydalor.android.playback2;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.TrackSelector;

import com.google.common.base.Supplier;

public final class TrackSelectorSupplier implements Supplier {

    public final TrackSelector trackSelector;

    public final int kind;


    public TrackSelectorSupplier(TrackSelector selector, int kind) {
        this.kind = kind;
        this.trackSelector = selector;
    }

    /**
     * Supplies the value selected by {@code kind}.
     */
    @Override
    public Object get() {
        // Kind 0 selects s, and any other value selects m.
        switch (kind) {
            case 0:
                return ExoPlayer.Builder.s(trackSelector);
            default:
                return ExoPlayer.Builder.m(trackSelector);
        }
    }
}
