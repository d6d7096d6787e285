/*
 * Worker-thread callback given the task and an optional exception; it may throw.
 */
package si.garratia.inuit.android.serverapi;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

public interface NoTaskResultDataHandler {
    @WorkerThread
    void onNoTaskResultData(Task<?> task, @Nullable Throwable exception) throws Throwable;
}
