/*
 * Runs a SuspendTaskContinuation for the input string inside withContext on
 * Resources2.defaultDispatcher and returns what withContext returns, either the value or the
 * coroutine-suspended marker for completion.
 */
package net.sydalor.android.network3;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import net.sydalor.android.continuations3.SuspendTaskContinuation;
import net.sydalor.android.coroutineimpl.ContinuationImpl2;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import net.sydalor.android.scheduler.Resources2;

public final class TextLoader {
    public static Object fetchRaw(TextLoader executor, String input, ContinuationImpl2 completion) {
        // getClass() throws NullPointerException when executor is null.
        executor.getClass();
        DefaultIoScheduler ioDispatcher = Dispatchers.getIO();
        Resources2 defaultDispatcher = Resources2.defaultDispatcher;
        return BuildersKt.withContext(defaultDispatcher, new SuspendTaskContinuation(input, null, 20), completion);
    }
}
