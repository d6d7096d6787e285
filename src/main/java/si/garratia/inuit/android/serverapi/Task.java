package si.garratia.inuit.android.serverapi;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import si.garratia.inuit.android.log.Logger;
import si.garratia.inuit.android.util.LockMap;

/**
 * Task to execute.
 * <br>
 * There's a set of functions that can be overridden.
 * <ul>
 *     <li>{@link #getCacheGroup()} What cache group is used by this task. By default this is same as task url.</li>
 *     <li>{@link #getResponseClass()} Parser class. This is class passed to your task in constructor</li>
 *     <li>{@link #getThreadLockName()} Thread lock name that is used so only one task with the same url can run.</li>
 *     <li>{@link #parse(InputStream)} Actual work method. It parses the input data stream</li>
 * </ul>
 *
 * @param <T> type of object to parse from input.
 */
public abstract class Task<T> {
    /**
     * Set once in the constructor and passed to the parser as the target type.
     */
    private final Class<T> responseClass;

    // Set before task is started:
    private Api api;
    /**
     * Null means the api default applies; see getCacheTimeMs.
     */
    private Long cacheTimeMs;
    private boolean retryCacheOnFail = true;

    /**
     * Sets class that parser will return.
     */
    public Task(Class<T> responseClass) {
        this.responseClass = responseClass;
    }

    /**
     * Sets api to be used with this task.
     *
     * @param api api to be used
     */
    void setApi(Api api) {
        this.api = api;
    }

    /**
     * If task fails, should result of task be loaded from cache.
     *
     * @return true if cache should be tried if task fails
     */
    boolean isRetryCacheOnFail() {
        return retryCacheOnFail;
    }

    /**
     * Returns max cache time in ms. Falls back to api default if not set.
     *
     * @return max cache time
     */
    Long getCacheTimeMs() {
        if (cacheTimeMs != null) {
            return cacheTimeMs;
        }
        // Throws NullPointerException if called before setApi.
        return api.getDefaultMaxCacheTimeMs();
    }

    /**
     * Runs on a worker thread and blocks while another request with the same lock name holds the
     * lock.
     */
    @WorkerThread
    Result<T> executeRequest(RequestOptions<T> requestOptions) throws Throwable {
        String requestString = getThreadLockName();
        // The lock name defaults to the url, so a null url already fails here, before the url
        // check below.
        if (requestString == null) {
            throw new IllegalStateException("Thread lock name shouldn't be null");
        }
        LockMap<String> lockMap = api.getLockMap();

        boolean acquired = false;
        ResponseHolder holder = null;
        try {
            // Cache reads skip the lock; only network requests for the same lock name run one at a
            // time.
            if (!requestOptions.isLoadFromCache()) {
                lockMap.acquire(requestString);
                acquired = true;
            }

            String url = createUrl();

            if (url == null) {
                throw new IllegalStateException("You should set url before executing the task.");
            }

            holder = loadResponse(url,
                    requestOptions.isLoadFromCache(),
                    requestOptions.getDiskCache(),
                    requestOptions.isCacheOnly(),
                    requestOptions.getPreviousException());
            // connection is null for cache hits, so headers are parsed only for network responses.
            if (holder.connection != null) {
                parseHeaders(holder.connection.getResponseCode(), holder.connection.getHeaderFields());
            }
            // Parsing reads through the cached stream, so the body is fully read before save can
            // persist it.
            T data = parse(holder.cachedStream.getInputStream());

            // Save runs only after parsing succeeds; a parse failure reaches the catch block and
            // cancels the stream instead.
            holder.cachedStream.save();

            CacheGroupInvalidator cacheGroupInvalidator = requestOptions.getCacheGroupInvalidator();
            // Groups are invalidated only after a network response, never after a cache read.
            if (cacheGroupInvalidator != null && holder.connection != null) {
                cacheGroupInvalidator.invalidateGroup(getCacheGroup());
            }

            Result<T> result = new Result<>(data,
                    holder.cachedStream.size(),
                    holder.cachedStream.getCreatedTime(),
                    requestOptions.getPreviousException());

            MemoryCache memoryCache = requestOptions.getMemoryCache();
            if (memoryCache != null && data != null) {
                boolean shouldStore = true;
                // On a cache fallback after a failure, an existing memory entry is kept rather
                // than replaced with the disk copy.
                if (requestOptions.getPreviousException() != null) {
                    MemoryCacheEntry<T> entry = memoryCache.getEntry(getCacheGroup(), getCacheKey());
                    if (entry != null) {
                        shouldStore = false;
                    }
                }
                if (shouldStore) {
                    memoryCache.putEntry(getCacheGroup(),
                            getCacheKey(),
                            new MemoryCacheEntry<>(result.getData(),
                                    result.getSize(),
                                    result.getCreatedTime()));
                }
            }
            return result;
        } catch (Throwable throwable) {
            // Cancel makes sure a partial or failed download is not left in the disk cache.
            if (holder != null && holder.cachedStream != null) {
                holder.cachedStream.cancel();
            }
            throw throwable;
        } finally {
            // Released in finally, so a failure cannot leave other requests for the same url
            // blocked.
            if (acquired) {
                lockMap.release(requestString);
            }
            if (holder != null)  {
                if (holder.connection != null) {
                    holder.connection.disconnect();
                }
                if (holder.cachedStream != null) {
                    // Closed even after save or cancel; the connection stream is not closed
                    // anywhere else.
                    holder.cachedStream.getInputStream().close();
                }
            }
        }
    }

    ResponseHolder loadResponse(String url,
                                boolean loadFromCache,
                                @Nullable DiskCache cache,
                                boolean cacheOnly,
                                @Nullable Throwable cacheException) throws Throwable {
        ResponseHolder responseHolder = new ResponseHolder();

        // With a disk cache, a cache-only or load-from-cache request never opens a connection, so
        // a miss fails.
        if (cache != null && (loadFromCache || cacheOnly)) {
            File file = cache.getEntry(getCacheGroup(), getCacheKey());
            if (file != null && file.exists()) {
                responseHolder.cachedStream = new InputStreamCachedStream(file);

                return responseHolder;
            } else {
                // A cache miss during fallback rethrows the original failure rather than
                // NoCacheException, so the caller sees the real cause.
                if (cacheException != null) {
                    throw cacheException;
                }

                throw new NoCacheException();
            }
        }

        HttpURLConnection newUrlConnection = openConnection2(url);
        responseHolder.connection = newUrlConnection;

        try {
            setupUrlConnection(newUrlConnection);
        } catch (Exception others) {
            newUrlConnection.disconnect();
            throw others;
        }

        int responseCode = -1;
        try {
            responseCode = newUrlConnection.getResponseCode();
        } catch (IOException io) {
            // Retry once; if that fails too, the error handler gets -1 as response code.
            try {
                responseCode = newUrlConnection.getResponseCode();
            } catch (Exception retryFailure) {
                newUrlConnection.disconnect();
            }
        }

        // Any status outside 200 to 299 (and -1 from a failed read) goes to the error handler,
        // which may throw.
        if (responseCode < 200 || responseCode >= 300) {
            InputStream errorStream = null;
            try {
                errorStream = newUrlConnection.getErrorStream();
                api.getRequestErrorHandler().onRequestException(this,
                        responseCode,
                        newUrlConnection.getHeaderFields(),
                        errorStream);
            } finally {
                newUrlConnection.disconnect();
                if (errorStream != null) {
                    errorStream.close();
                }
            }
            // Returns null when the handler does not throw, and the caller then fails with
            // NullPointerException on holder.connection.
            return null;
        } else {
            try {
                if (cache != null) {
                    // The disk cache wraps the network stream; nothing is persisted until save is
                    // called.
                    responseHolder.cachedStream = cache.createCachedStream(getCacheGroup(), getCacheKey(), newUrlConnection.getInputStream());
                } else {
                    responseHolder.cachedStream = new InputStreamCachedStream(newUrlConnection.getInputStream());
                }
            } catch (Exception ex) {
                Logger.d("Opening input stream failed");
                newUrlConnection.disconnect();
                throw ex;
            }
        }

        return responseHolder;
    }

    /**
     * Only opens the connection and applies user agent and timeouts; nothing is sent yet.
     */
    HttpURLConnection openConnection2(String httpUrl) throws IOException {
        HttpConnectionParams httpConnectionParams = api.getHttpConnectionParams();
        URL url = new URL(httpUrl);
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        urlConnection.setRequestProperty("User-Agent", httpConnectionParams.getUserAgent());
        urlConnection.setConnectTimeout(httpConnectionParams.getConnectTimeoutMs());
        urlConnection.setReadTimeout(httpConnectionParams.getReadTimeoutMs());
        return urlConnection;
    }

    /**
     * Returns the max cache time set on this task, or 0 when the api default applies.
     *
     * @return max cache time in ms
     */
    public long getMaxCacheTimeMs() {
        return cacheTimeMs != null ? cacheTimeMs : 0;
    }

    /**
     * Sets max cache time. If not set, api default is used.
     *
     * @param cacheTimeMs max cache time in ms
     */
    public void setMaxCacheTimeMs(long cacheTimeMs) {
        this.cacheTimeMs = cacheTimeMs;
    }

    /**
     * Sets flag if when task fails should result be loaded from cache.
     *
     * @param retryCacheOnFail true if cache should be used after fail
     */
    public void setRetryCacheOnFail(boolean retryCacheOnFail) {
        this.retryCacheOnFail = retryCacheOnFail;
    }

    /**
     * Must not return null; it is the default for the cache group, cache key and lock name.
     */
    protected abstract String createUrl();

    /**
     * Returns cache group to be used. By default this is the task url.
     * For the entry key see {@link #getCacheKey()}.
     *
     * @return cache group to be used.
     */
    protected String getCacheGroup() {
        // Overriding this with a broader value lets one invalidation clear several keys.
        return createUrl();
    }

    /**
     * Returns class of the parsed object.
     *
     * @return class that is being parsed
     */
    public Class<T> getResponseClass() {
        return responseClass;
    }

    /**
     * Unique string by which only one method of this type for same url can all be in progress.
     * When multiple task requests will be run, second one will only be executed when the first
     * one will finish.
     *
     * @return url of a task
     */
    protected String getThreadLockName() {
        // Two tasks with the same url are serialized even if their methods differ, unless this is
        // overridden.
        return createUrl();
    }

    /**
     * Called when an error occurs during execution.
     *
     * @param throwable exception thrown
     * @see #onSuccess(Result)
     */
    protected void onFailed(Throwable throwable) {
    }

    /**
     * Called after {@link #parse(InputStream)} has returned a value and call to task succeeded.
     *
     * @param tResult result that was returned by parser.
     */
    protected void onSuccess(Result<T> tResult) {

    }

    /**
     * Parses the http input stream to object.
     *
     * @param httpResponse response stream
     * @return object that was read.
     */
    protected T parse(InputStream httpResponse) throws UnsupportedEncodingException {
        // The body is always decoded as UTF-8, whatever charset the response declares.
        return api.getDataParser().toObject(new InputStreamReader(httpResponse, "UTF-8"), responseClass);
    }

    /**
     * Invoked after the connection has been opened, before the response is read.
     * By default, this does nothing.
     *
     * @param urlConnection url connection opened
     */
    protected void setupUrlConnection(HttpURLConnection urlConnection) throws Exception {

    }

    /**
     * Unique identifier by which an item from the cache is retrieved.
     * <br/>
     * By default it is same as full task url.
     *
     * @return cache key
     */
    String getCacheKey() {
        // Package-private, so subclasses outside this package cannot change the key.
        return createUrl();
    }

    /**
     * Parses response headers.
     * <br/>
     * Use this method to get information from headers.
     *
     * @param statusCode response status code
     * @param headers response headers
     */
    protected void parseHeaders(int statusCode, Map<String, List<String>> headers) {
    }

    private static class ResponseHolder {
        private CachedStream cachedStream;
        private HttpURLConnection connection;
    }
}
