/*
 * Handles a task that ended without result data: a task whose response class is Void finishes
 * normally, while any other has retry-cache-on-fail switched off and then fails with
 * NoContentException.
 */
package si.garratia.inuit.android.serverapi.impl;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import si.garratia.inuit.android.serverapi.NoContentException;
import si.garratia.inuit.android.serverapi.NoTaskResultDataHandler;
import si.garratia.inuit.android.serverapi.Task;

public class DefaultNoTaskResultDataHandler implements NoTaskResultDataHandler {

    @Override
    @WorkerThread
    public void onNoTaskResultData(Task<?> task, @Nullable Throwable exception) throws Throwable {
        if (Void.class != task.getResponseClass()) {
            task.setRetryCacheOnFail(false);
            throw new NoContentException();
        }
    }

}
