package net.sydalor.android.subscription22;

import net.sydalor.android.callback.ResultCallback;

public interface SubscriptionResolver {
    /**
     * Implementations get a ResultCallback and return an untyped Object.
     */
    Object resolve(ResultCallback resultCallback);
}
