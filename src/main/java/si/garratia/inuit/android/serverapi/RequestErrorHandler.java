/*
 * Worker-thread callback that Task.loadResponse calls with a non-2xx or -1 code, headers and error
 * body stream.
 */
package si.garratia.inuit.android.serverapi;

import androidx.annotation.WorkerThread;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

public interface RequestErrorHandler {
    @WorkerThread
    void onRequestException(Task<?> task, int responseCode, Map<String, List<String>> headers, InputStream inputStream) throws Throwable;
}
