/*
 * Implements NetworkSource by forwarding each of its six methods to a wrapped NetworkSource with
 * the same arguments, returning the delegate's result unchanged. The only behaviour it adds is in
 * catchAndLog, which throws if the receiver flow is null before the delegate is called. Every
 * other argument, null included, is passed through as it is, so results and failures all come from
 * the delegate.
 */
package net.sydalor.android.di;

import io.reactivex.SingleTransformer;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import net.sydalor.android.network2.NetworkSource;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DelegatingInterceptor implements NetworkSource {
    public final NetworkSource delegate;

    public DelegatingInterceptor(NetworkSource networkSource) {
        this.delegate = networkSource;
    }

    @Override
    public final Object collect(Function1 function1, ContinuationImpl continuationImpl) {
        return this.delegate.collect(function1, continuationImpl);
    }

    @Override
    public final Flow catchAndLog(Flow flowValue, boolean flag, Function0 function0) {
        // <this> in the message marks the flow as the receiver of an extension-style call; the
        // flag and function arguments are not checked.
        Intrinsics.checkNotNullParameter(flowValue, "<this>");
        return this.delegate.catchAndLog(flowValue, flag, function0);
    }

    @Override
    public final SingleTransformer createSingle(Function0 function0) {
        return this.delegate.createSingle(function0);
    }

    @Override
    public final Flow withRetry(Flow flowValue) {
        return this.delegate.withRetry(flowValue);
    }

    @Override
    public final SingleTransformer connectivityStatus() {
        return this.delegate.connectivityStatus();
    }

    @Override
    public final com.pubmatic.sdk.common.cache.a cachedFetch(boolean flag, Function0 function0) {
        return this.delegate.cachedFetch(flag, function0);
    }
}
