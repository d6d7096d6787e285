/*
 * Runs an offline task off the calling thread: runOnIo creates an IoTask and runs it with
 * withContext on the injected IO dispatcher, which suspends the caller until the task ends.
 */
package net.sydalor.android.sq;

import net.sydalor.android.storage2.IoTask;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import net.sydalor.android.offline.OfflineTimestampBook;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OfflineSyncManager {

    public final CoroutineDispatcher ioDispatcher;
    public final OfflineTimestampBook offlineTimestampBook;

    /**
     * Both dependencies are required, so a null argument fails at construction rather than at the
     * first task.
     */
    public OfflineSyncManager(CoroutineDispatcher iODispatcher, OfflineTimestampBook offlineTimestampBook) {
        Intrinsics.checkNotNullParameter(iODispatcher, "iODispatcher");
        Intrinsics.checkNotNullParameter(offlineTimestampBook, "offlineTimestampBook");

        this.ioDispatcher = iODispatcher;
        this.offlineTimestampBook = offlineTimestampBook;
    }

    /**
     * Runs the offline task on the IO dispatcher.
     */
    public final Object runOnIo(ContinuationImpl continuation) {
        IoTask migration = new IoTask(2, null, 17);

        // The result is either the task's value or the coroutine suspension marker, as with any
        // suspend call.
        return BuildersKt.withContext(ioDispatcher, migration, continuation);
    }
}
