/*
 * Holds a shared SingletonProvider and a helper that reports a message to an IdentificationStore
 * with an empty result and no further details.
 */
package net.sydalor.android.identification;

import net.sydalor.android.coroutines.SingletonProvider;
import net.sydalor.android.results.ResultEmpty;

public abstract class ErrorReportingUtils {
    public static final SingletonProvider defaultDispatcher = new SingletonProvider(1);

    public static void reportError(IdentificationStore identificationStore, String str) {
        identificationStore.report(ResultEmpty.INSTANCE, str, null, null);
    }
}
