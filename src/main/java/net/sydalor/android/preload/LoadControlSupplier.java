/*
 * Wraps a LoadControl as a Guava Supplier whose get result comes from one of three static builder
 * helpers chosen by kind: 0 goes to DefaultPreloadManager.Builder, while 1 and any other value go
 * to ExoPlayer.Builder.
 */
package net.sydalor.android.preload;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;

import com.google.common.base.Supplier;

public final class LoadControlSupplier implements Supplier {
    public final LoadControl loadControl;
    public final int kind;

    public LoadControlSupplier(LoadControl loadControl, int kind) {
        this.kind = kind;
        this.loadControl = loadControl;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        // Kind is fixed at construction; every value other than 0 and 1 falls to the default
        // helper.
        switch (this.kind) {
            case 0:
                return DefaultPreloadManager.Builder.c(this.loadControl);
            case 1:
                return ExoPlayer.Builder.g(this.loadControl);
            default:
                return ExoPlayer.Builder.v(this.loadControl);
        }
    }
}
