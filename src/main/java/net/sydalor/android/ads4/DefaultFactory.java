/*
 * Supplies a fresh BridgeEntry, built from fixed arguments, on every get call; the stored
 * IntOption delegate is never consulted.
 */
package net.sydalor.android.ads4;

import net.sydalor.android.bridge.BridgeEntry;

public final class DefaultFactory implements ValueHolder {
    public final IntOption delegate;

    public DefaultFactory(IntOption delegate) {
        this.delegate = delegate;
    }

    public static BridgeEntry create() {
        return new BridgeEntry(14, new IntOption(2), new IntOption(1));
    }

    @Override
    public final Object get() {
        return create();
    }
}
