package net.sydalor.android.stories;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import net.sydalor.android.otpflow.RegistrationFlowCoroutine;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Runs a page fetch on the dispatcher given at construction.
 */
public final class PageFetcher {
    public final CoroutineDispatcher scope;

    public PageFetcher(CoroutineDispatcher dispatcher) {
        this.scope = dispatcher;
    }

    /**
     * Bit 16 of the mask marks the Integer argument as omitted, and it then defaults to null;
     * other bits are ignored here.
     */
    public static Object fetchPage$default(PageFetcher pageFetcher, String str, boolean z, String str2, Integer num, String str3, String str4, ContinuationImpl continuation, int i) {
        if ((i & 16) != 0) {
            num = null;
        }
        return BuildersKt.withContext(pageFetcher.scope, new RegistrationFlowCoroutine(str, z, str2, num, str3, str4, null), continuation);
    }
}
