package net.sydalor.android.coroutines2;

import java.util.concurrent.CancellationException;

import net.sydalor.android.appui2.AppUtils;
import net.sydalor.android.cache.CacheTable;
import net.sydalor.android.callback.ContextFlow;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

public abstract class CoroutineUtils {

    public static final CacheTable pendingQueue = new CacheTable( 15);

    public static final CacheTable activeQueue = new CacheTable( 15);

    public static final CacheTable waitQueue = new CacheTable(15);

    public static final CacheTable retryQueue = new CacheTable( 15);


    public static final CacheTable completedQueue = new CacheTable( 15);

    /**
     * Receiver and context must be non-null, while l and suspendFunction pass unchecked to
     * ContentLoader. The work runs in GlobalScope, and the given scope only reaches the
     * loader.
     */
    public static final Deferred collectContent(CoroutineScope coroutineScope, ContextFlow contextFlow, Long l, SuspendFunction suspendFunction) {
        Intrinsics.checkNotNullParameter(coroutineScope, "<this>");
        Intrinsics.checkNotNullParameter(contextFlow, "context");
        ContentLoader contentLoader = new ContentLoader(l, coroutineScope, suspendFunction, null);

        return AppUtils.runAsync(GlobalScope.INSTANCE, contextFlow, true, contentLoader).deferred;
    }

    // Follows the cause chain through nested cancellations; a self-referencing cause yields the original.
    public static final Throwable unwrapCancellationCause(Throwable th) {
        Throwable cancellationException = th;
        // Stops at the first cause that is not a CancellationException. For example, CE(cause
        // CE(cause IOException)) yields the IOException.
        while (cancellationException instanceof CancellationException) {
            if (cancellationException.equals(cancellationException.getCause())) {
                return th;
            }
            cancellationException = cancellationException.getCause();
        }
        // A chain that ends in a null cause returns th itself.
        if (cancellationException != null) {
            return cancellationException;
        }
        return th;
    }


}
