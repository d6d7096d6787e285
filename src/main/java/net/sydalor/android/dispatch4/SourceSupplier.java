/*
 * A Supplier whose get() derives its result from the single stored source, cast according to kind.
 * Kind 0 expects a SourceProvider.Factory, kind 1 an InternalPlayer, and any other kind a Class.
 */
package net.sydalor.android.dispatch4;

import com.google.common.base.Supplier;

import net.sydalor.android.player.InternalPlayer;
import net.sydalor.android.source.SourceProvider;

// Supplies an object derived from source; kind selects how.
public final class SourceSupplier implements Supplier {
    public final int kind;
    public final Object source;

    public SourceSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        // A source that does not match its kind fails with ClassCastException on get(), not at
        // construction.
        switch (kind) {
            case 0: return net.sydalor.android.player.PlayerSetup.Defaults.supplyFactory((SourceProvider.Factory) source);
            case 1: return InternalPlayer.provide((InternalPlayer) source);
            default: return net.sydalor.android.source.SourceFactories.Loader.load((Class) source);
        }
    }
}
