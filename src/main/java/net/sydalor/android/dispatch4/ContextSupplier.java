/*
 * Holds a Context and a kind code and, on each get(), passes the context to one factory picked by
 * kind and returns whatever that factory builds. Both fields are fixed at construction, so one
 * instance always takes the same branch. Repeated get() calls run the factory again instead of
 * caching the first result.
 */
package net.sydalor.android.dispatch4;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;

import com.google.common.base.Supplier;

// Supplies an object built from the context; kind selects the factory.
public final class ContextSupplier implements Supplier {
    public final int kind;
    public final Context context;

    public ContextSupplier(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object get() {
        // Kinds 0 to 11 each map to one factory. Any other value, such as 12 or -1, falls to the
        // default branch, so an out-of-range kind still returns an object rather than being
        // rejected.
        switch (kind) {
            case 0: return net.sydalor.android.player.PlayerSetup.Defaults.newRenderers(context);
            case 1: return net.sydalor.android.player.PlayerSetup.Defaults.newSourceFactory(context);
            case 2: return net.sydalor.android.player.PlayerSetup.Defaults.newTrackSelector(context);
            case 3: return net.sydalor.android.player.PlayerSetup.Defaults.newBandwidthMeter(context);
            case 4: return DefaultPreloadManager.Builder.a(context);
            case 5: return DefaultPreloadManager.Builder.d(context);
            case 6: return net.sydalor.android.metrics.MetricsProvider.fromContext(context);
            case 7: return ExoPlayer.Builder.b(context);
            case 8: return ExoPlayer.Builder.e(context);
            case 9: return ExoPlayer.Builder.d(context);
            case 10: return ExoPlayer.Builder.u(context);
            case 11: return ExoPlayer.Builder.l(context);
            default: return ExoPlayer.Builder.k(context);
        }
    }
}
