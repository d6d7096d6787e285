/*
 * Zero-argument function that clears the owner's scheduled time and asks it to schedule a sync
 * again.
 */
package net.sydalor.android.background;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetFunction extends Lambda implements Function0 {
    public final CoroutineOwner owner;

    public ResetFunction(final CoroutineOwner owner) {
        this.owner = owner;
        super(0);
    }

    @Override
    public final Object invoke() {
        CoroutineOwner coroutineOwner = this.owner;
        // Both steps run under the owner's lock. scheduleSync therefore sees scheduledTime as 0,
        // and no other code holding the lock can run between the two steps.
        synchronized (coroutineOwner.lock) {
            coroutineOwner.scheduledTime = 0L;
            coroutineOwner.scheduleSync();
        }
        return Unit.INSTANCE;
    }
}
