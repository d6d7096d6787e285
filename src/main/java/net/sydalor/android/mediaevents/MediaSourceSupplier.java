/*
 * Lazily yields a progressive or a single sample media source factory result, chosen by kind, from
 * a stored supplier and consumer.
 */
package net.sydalor.android.mediaevents;

import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.source.SingleSampleMediaSource;

import com.google.common.base.Supplier;

import net.sydalor.android.util.Consumer;

public final class MediaSourceSupplier implements Supplier {
    /**
     * 0 means progressive; any other value means single sample.
     */
    public final int kind;
    public final Supplier supplier;
    public final Consumer consumer;

    public MediaSourceSupplier(Supplier supplier, Consumer consumer, int kind) {
        this.kind = kind;
        this.supplier = supplier;
        this.consumer = consumer;
    }

    @Override
    public final Object get() {
        // Each get call runs the factory method again; no result is cached.
        switch (this.kind) {
            case 0:
                return ProgressiveMediaSource.Factory.b(this.supplier, this.consumer);
            default:
                return SingleSampleMediaSource.Factory.a(this.supplier, this.consumer);
        }
    }
}
