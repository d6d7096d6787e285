package net.sydalor.android.subscription22;

import kotlin.coroutines.Continuation;

public interface SubscriptionResolver {
    /**
     * Implementations get a Continuation and return an untyped Object.
     */
    Object resolve(Continuation resultCallback);
}
