/*
 * Turns every failed request into a RequestException carrying only the error code; the headers and
 * error stream are not read.
 */
package si.garratia.inuit.android.serverapi.impl;

import androidx.annotation.WorkerThread;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import si.garratia.inuit.android.serverapi.RequestErrorHandler;
import si.garratia.inuit.android.serverapi.RequestException;
import si.garratia.inuit.android.serverapi.Task;

public class DefaultRequestErrorHandler implements RequestErrorHandler {

    @Override
    @WorkerThread
    public void onRequestException(Task<?> task, int errorCode, Map<String, List<String>> headers, InputStream errorStream) throws Throwable {
        throw new RequestException(errorCode);
    }

}
