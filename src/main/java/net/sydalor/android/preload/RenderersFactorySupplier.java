/*
 * Wraps a RenderersFactory as a Guava Supplier whose get result comes from one of five static
 * builder helpers: kind 0 uses DefaultPreloadManager.Builder, kinds 1 to 3 and any other value
 * each use a different ExoPlayer.Builder helper.
 */
package net.sydalor.android.preload;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;

import com.google.common.base.Supplier;

public final class RenderersFactorySupplier implements Supplier {
    public final RenderersFactory renderersFactory;
    public final int kind;

    public RenderersFactorySupplier(RenderersFactory renderersFactory, int kind) {
        this.kind = kind;
        this.renderersFactory = renderersFactory;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        // Values above 3 and negative kinds all fall to the default branch.
        switch (this.kind) {
            case 0:
                return DefaultPreloadManager.Builder.e(this.renderersFactory);
            case 1:
                return ExoPlayer.Builder.a(this.renderersFactory);
            case 2:
                return ExoPlayer.Builder.f(this.renderersFactory);
            case 3:
                return ExoPlayer.Builder.q(this.renderersFactory);
            default:
                return ExoPlayer.Builder.n(this.renderersFactory);
        }
    }
}
