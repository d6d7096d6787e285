/*
 * The contract that HttpErrorReporter implements. It covers running a suspend block once, wrapping
 * a Flow with error logging or with retry, and supplying Rx transformers and one further wrapper,
 * each shaped by a message supplier and sometimes a client-error flag.
 */
package net.sydalor.android.network2;

import io.reactivex.SingleTransformer;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface NetworkSource {
    Object collect(Function1 block, ContinuationImpl continuationImpl);

    Flow catchAndLog(Flow flowValue, boolean reportClientErrors, Function0 errorMessage);

    SingleTransformer connectivityStatus();

    SingleTransformer createSingle(Function0 errorMessage);

    com.pubmatic.sdk.common.cache.a cachedFetch(boolean reportClientErrors, Function0 errorMessage);

    Flow withRetry(Flow flowValue);
}
