package net.sydalor.android.dispatch8;

import net.sydalor.android.async.Dispatcher;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps one dispatcher.
 */
public final class DispatcherHolder {
    public final Dispatcher dispatcher;

    public DispatcherHolder(Dispatcher dispatcher) {
        // Rejects null at construction so the field is never null.
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        this.dispatcher = dispatcher;
    }
}
