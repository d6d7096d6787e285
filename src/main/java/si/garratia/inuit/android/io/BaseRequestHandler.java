package si.garratia.inuit.android.io;

import android.text.TextUtils;
import android.util.Log;

import androidx.collection.LruCache;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import si.garratia.inuit.android.util.Descriptor;

/**
 * Base class for implementing request handlers for http requests
 * {@link si.garratia.inuit.android.io.BaseService}. These need to be submitted when creating a new instance
 * of {@link si.garratia.inuit.android.io.ServiceManager} on the
 * service manager - see {@link ServiceManager#setRequestHandler(BaseRequestHandler)}
 * 
 * @param <TRequest>
 *            the request type this handler is able to process
 * @param <TOptions>
 *            the options type this handler needs for processing requests
 * @param <TResult>
 *            the result type of the requests this handler is able to process
 */
public abstract class BaseRequestHandler<TRequest extends BaseRequest<?, ?>, TOptions extends RequestOptions, TResult> {
    protected static final String LOG_TAG = "BaseRequestHandler";

    protected final FileStorage fileStorage;

    /**
     * Shared by every handler instance and keyed by URL only, so a failure recorded by one handler
     * also blocks the same URL in the others; only the last 100 failing URLs are remembered.
     */
    private static final LruCache<String, Long> failedRequestTimes = new LruCache<>(100);

    private final int retryIntervalMillis;

    /**
     * Keyed by identity, not equals(), so two equal requests in flight each keep their own options
     * entry.
     */
    private Map<TRequest, TOptions> optionsByRequest = new IdentityHashMap<>();

    public BaseRequestHandler(FileStorage fileStorage) {
        // Default retry interval is 60 * 1000 = 60000 ms, one minute after a failed status code.
        this(fileStorage, 60 * 1000);
    }

    public BaseRequestHandler(FileStorage fileStorage, int retryIntervalMillis) {
        this.fileStorage = fileStorage;
        this.retryIntervalMillis = retryIntervalMillis;
    }

    /**
     * Removing the entry here is what lets processRequest tell afterwards that the request was
     * canceled. Only a request still in the map is canceled, so a second call does nothing.
     */
    public void cancel(TRequest request) {
        synchronized (optionsByRequest) {
            TOptions options = optionsByRequest.remove(request);
            if (options != null) {
                boolean closeConnectionOnCancel = request.isCloseConnectionOnCancel();
                // onCancel holds the same options lock that openConnection takes around
                // setupConnectionParameters, so it never runs in the middle of that setup.
                synchronized (options) {
                    onCancel(options);
                }

                if (closeConnectionOnCancel) {
                    Thread thread = request.getExecutingThread();
                    if (thread != null) {
                        // Interrupting the worker thread is how a blocking network read is cut
                        // short. It only happens when the request asks for its connection to be
                        // closed on cancel.
                        thread.interrupt();
                    }
                }
            }
        }
    }

    /**
     * Downloads the request and passes the response stream to
     * {@link #handleDownload(BaseRequest, RequestOptions, InputStream, Map)}.
     * 
     * @param request
     * @param options
     * @return Returns the descriptor with the result
     * @throws Exception
     */
    @SuppressWarnings("resource")
    protected Descriptor<TResult> download(TRequest request, TOptions options) throws Exception {
        HttpURLConnection httpConn = null;
        try {
            httpConn = openConnection(request, options);

            // A request that became invalid or was canceled still reads the body when it does not
            // want its connection closed on cancel. Otherwise null is returned without reading
            // anything.
            if (isRequestValid(request) || !request.isCloseConnectionOnCancel()) {
                Map<String, List<String>> headers = httpConn.getHeaderFields();
                // opens an input stream for downloading the file

                InputStream inputStream = new BufferedInputStream(httpConn.getInputStream(), 8192);

                Descriptor<TResult> descriptor;
                try {
                    descriptor = handleDownload(request, options, inputStream, headers);
                } finally {
                    // The stream is closed even if handleDownload throws, and before the
                    // connection is disconnected in the outer finally.
                    IOUtil.close(inputStream);
                }
                if (descriptor == null) {
                    return null;
                }
                // finalizeDownload is skipped for a null descriptor, so subclasses may rely on it
                // being non-null there.
                finalizeDownload(request, descriptor);
                return descriptor;
            }
            return null;
        } finally {
            if (httpConn != null) {
                httpConn.disconnect();
            }
        }
    }

    protected abstract void finalizeDownload(TRequest request, Descriptor<TResult> descriptor);

    protected abstract Descriptor<TResult> handleDownload(TRequest request, TOptions options, InputStream inputStream,
            Map<String, List<String>> headers) throws IOException;

    protected Descriptor<File> getLocalCache(String key) throws IOException {
        if (fileStorage == null) {
            return null;
        }
        return fileStorage.get(key);
    }

    protected boolean isRequestValid(TRequest request) {
        return request.isValid();
    }

    /**
     * Called with a request to be processed. First prepares the specified
     * request for processing (eg. checking local cache for a valid result) and
     * then sybmits the processing of the request.
     * 
     * @param request
     * @return
     * @throws Exception
     */
    public Descriptor<TResult> processRequest(TRequest request) throws Exception {
        try {
            // Options are registered before processing starts so that cancel() can reach them
            // while the request runs.
            TOptions options = onProcessRequestCreateOptions();

            synchronized (optionsByRequest) {
                optionsByRequest.put(request, options);
            }

            // process request
            Descriptor<TResult> result = processRequest(request, options);

            Log.d(LOG_TAG, "Result from processing request: " + result);

            return result;
        } finally {
            boolean removedRequest;
            synchronized (optionsByRequest) {
                // A missing entry means cancel() already removed it. onProcessCanceled is still
                // called on every exit, canceled or not, so overrides have to check for
                // themselves.
                removedRequest = optionsByRequest.remove(request) == null;
            }

            if (removedRequest) {
                Log.d(LOG_TAG, "Executing request was cancled.");
            }

            onProcessCanceled(request);
        }
    }

    /**
     * Processes the request with the given options, e.g. by returning a cached
     * result or by downloading it.
     * 
     * @param request
     * @param options
     * @return Returns a Descriptor for the result or null if there is no
     *         valid result
     * @throws Exception
     */
    protected abstract Descriptor<TResult> processRequest(TRequest request, TOptions options) throws Exception;

    protected void setupConnectionParameters(HttpURLConnection conn, TOptions options) {
        options.connection = conn;
    }

    private void checkRetryInterval(TRequest request) throws Exception {
        // Within retryIntervalMillis of a recorded failure for this URL, the request fails at once
        // without a network call. With the default of 60000 ms, a retry 30 s after a failure still
        // throws.
        Long lastTime = failedRequestTimes.get(request.getUrl());
        if (lastTime != null) {
            long diff = System.currentTimeMillis() - lastTime;
            if (diff < retryIntervalMillis) {
                throw new Exception("Failed request");
            }
        }
    }

    private HttpURLConnection openConnection(TRequest request, TOptions options) throws Exception {
        checkRetryInterval(request);

        HttpURLConnection connection = null;

        try {
            connection = (HttpURLConnection) request.createUrlConnection();
            int responseCode;
            int currentRedirects = 0;
            boolean redirect = false;
            do {
                synchronized (options) {
                    // Parameters are applied again on each redirect hop because every hop uses a
                    // new connection object.
                    setupConnectionParameters(connection, options);
                }

                connection.setInstanceFollowRedirects(true);
                connection.connect();

                responseCode = connection.getResponseCode();
                // Any 2xx code counts as success.
                if (responseCode >= HttpURLConnection.HTTP_OK && responseCode < HttpURLConnection.HTTP_MULT_CHOICE) {
                    redirect = false;
                } else if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP
                        || responseCode == HttpURLConnection.HTTP_MOVED_PERM) {

                    redirect = true;

                    currentRedirects++;
                    // At most two 301/302 hops are followed; the third throws.
                    if (currentRedirects > 2) {
                        throw new Exception("too many redirects");
                    }

                    String location = connection.getHeaderField("Location");
                    if (TextUtils.isEmpty(location)) {
                        throw new Exception("Location header is missing");
                    }

                    // The next hop opens a plain connection from the Location URL, not
                    // request.createUrlConnection(), so settings made there only carry over if
                    // setupConnectionParameters applies them.
                    connection.disconnect();
                    URL url = new URL(location);
                    connection = (HttpURLConnection) url.openConnection();

                } else {
                    // Only non-2xx, non-redirect status codes are recorded for the retry interval.
                    // Exceptions thrown while connecting are not recorded.
                    recordFailure(request);
                    throw new Exception("Response returned status code " + responseCode);
                }
            } while (redirect);

            return connection;
        } catch (Exception e) {
            // On any failure the connection of the current hop is released before the exception is
            // rethrown.
            if (connection != null) {
                connection.disconnect();
            }
            throw e;
        }
    }

    private void recordFailure(TRequest request) {
        failedRequestTimes.put(request.getUrl(), System.currentTimeMillis());
    }

    protected void onCancel(TOptions options) {
        
    }

    protected abstract TOptions onProcessRequestCreateOptions();
    
    protected void onProcessCanceled(TRequest request) {
        
    }
}
