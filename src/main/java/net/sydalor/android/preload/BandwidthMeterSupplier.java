/*
 * Wraps a bandwidth meter as a Guava Supplier whose get result comes from one of three static
 * builder helpers, picked by the kind fixed at construction: 0 uses DefaultPreloadManager.Builder,
 * 1 and any other value use ExoPlayer.Builder.
 */
package net.sydalor.android.preload;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

import com.google.common.base.Supplier;

public final class BandwidthMeterSupplier implements Supplier {
    public final BandwidthMeter bandwidthMeter;
    public final int kind;

    public BandwidthMeterSupplier(BandwidthMeter bandwidthMeter, int kind) {
        this.kind = kind;
        this.bandwidthMeter = bandwidthMeter;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        // Any kind other than 0 and 1 takes the default branch, so 2 and 99 behave the same.
        switch (this.kind) {
            case 0:
                return DefaultPreloadManager.Builder.b(this.bandwidthMeter);
            case 1:
                return ExoPlayer.Builder.t(this.bandwidthMeter);
            default:
                return ExoPlayer.Builder.i(this.bandwidthMeter);
        }
    }
}
