/*
 * Zero-argument function that passes its CoroutineOwner to the static CoroutineOwner.cleanup and
 * returns Unit, so the cleanup can be handed around as a callback.
 */
package net.sydalor.android.background;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CleanupFunction extends Lambda implements Function0 {
    public final CoroutineOwner owner;

    public CleanupFunction(final CoroutineOwner owner) {
        this.owner = owner;
        super(0);
    }

    @Override
    public final Object invoke() {
        CoroutineOwner.cleanup(this.owner);
        return Unit.INSTANCE;
    }
}
