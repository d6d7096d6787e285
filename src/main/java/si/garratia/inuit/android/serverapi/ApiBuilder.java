package si.garratia.inuit.android.serverapi;

import android.content.Context;

import si.garratia.inuit.android.serverapi.impl.DefaultJsonParser;
import si.garratia.inuit.android.serverapi.impl.DefaultNoTaskResultDataHandler;
import si.garratia.inuit.android.serverapi.impl.DefaultRequestErrorHandler;

/**
 * Only the context is required; every other field has a default or may stay null.
 */
public class ApiBuilder {

    // Required:
    private Context context;

    // Defaults:
    private MemoryCache memoryCache;
    private DiskCache diskCache;
    /**
     * 5 * 60 * 1000 = 300000 ms, so entries count as fresh for five minutes unless a task
     * overrides it.
     */
    private long defaultMaxCacheTimeMs = 5 * 60 * 1000;
    private int maxCacheThreads = 2;
    private int maxNetworkThreads = 4;
    private RequestErrorHandler requestErrorHandler;
    private DataParser dataParser;
    private NoTaskResultDataHandler noTaskResultDataHandler;
    private HttpConnectionParams httpConnectionParams;

    public ApiBuilder(Context context) {
        // Keeps the application context rather than the caller's, so an activity passed in is not
        // retained by the api.
        this.context = context.getApplicationContext();
    }

    /**
     * Create new instance of api using params set.
     *
     * @return api instance
     */
    public Api build() {
        // Memory and disk caches are passed as they are and may be null, which means no caching at
        // that level; handlers, parser and connection params fall back to default instances.
        return new Api(context,
                maxCacheThreads,
                maxNetworkThreads,
                defaultMaxCacheTimeMs,
                diskCache,
                memoryCache,
                requestErrorHandler != null ? requestErrorHandler : new DefaultRequestErrorHandler(),
                dataParser != null ? dataParser : new DefaultJsonParser(),
                noTaskResultDataHandler != null ? noTaskResultDataHandler : new DefaultNoTaskResultDataHandler(),
                httpConnectionParams != null ? httpConnectionParams : new HttpConnectionParams()
                );

    }

    /**
     * Sets data parser to custom instance.
     *
     * @param dataParser parser instance
     * @return this builder
     */
    public ApiBuilder setDataParser(DataParser dataParser) {
        this.dataParser = dataParser;
        return this;
    }

    /**
     * Sets default max cache time in ms.
     *
     * @param defaultMaxCacheTimeMs max cache time in ms
     * @return this builder
     */
    public ApiBuilder setDefaultMaxCacheTimeMs(long defaultMaxCacheTimeMs) {
        this.defaultMaxCacheTimeMs = defaultMaxCacheTimeMs;
        return this;
    }

    /**
     * Sets disk cache to store cache on disk.
     *
     * @param diskCache disk cache implementation
     * @return this builder
     */
    public ApiBuilder setDiskCache(DiskCache diskCache) {
        this.diskCache = diskCache;
        return this;
    }

    /**
     * Sets HTTP connection params.
     *
     * @param httpConnectionParams HTTP connection params
     * @return this builder
     */
    public ApiBuilder setHttpConnectionParams(HttpConnectionParams httpConnectionParams) {
        this.httpConnectionParams = httpConnectionParams;
        return this;
    }

    /**
     * Set number of cache threads.
     *
     * @param maxCacheThreads max cache threads
     * @return this builder
     */
    public ApiBuilder setMaxCacheThreads(int maxCacheThreads) {
        // No range check here; the value goes straight to the api, so keep it positive.
        this.maxCacheThreads = maxCacheThreads;
        return this;
    }

    /**
     * Sets max network threads.
     *
     * @param maxNetworkThreads max network threads
     * @return this builder
     */
    public ApiBuilder setMaxNetworkThreads(int maxNetworkThreads) {
        this.maxNetworkThreads = maxNetworkThreads;
        return this;
    }

    /**
     * Sets memory cache used.
     *
     * @param memoryCache memory cache
     * @return this builder
     */
    public ApiBuilder setMemoryCache(MemoryCache memoryCache) {
        this.memoryCache = memoryCache;
        return this;
    }

    /**
     * Sets handler for situation when task returns no result data.
     *
     * @param noTaskResultDataHandler data handler
     * @return this builder
     */
    public ApiBuilder setNoTaskResultDataHandler(NoTaskResultDataHandler noTaskResultDataHandler) {
        this.noTaskResultDataHandler  = noTaskResultDataHandler;
        return this;
    }

    /**
     * Sets error handler that is called when the server responds with an error.
     *
     * @param requestErrorHandler request error handler
     * @return this builder
     */
    public ApiBuilder setRequestErrorHandler(RequestErrorHandler requestErrorHandler) {
        this.requestErrorHandler = requestErrorHandler;
        return this;
    }
}
