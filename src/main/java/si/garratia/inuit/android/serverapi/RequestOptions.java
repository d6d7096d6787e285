package si.garratia.inuit.android.serverapi;

import androidx.annotation.Nullable;

/**
 * How one run of a task loads its response: from the network (saving into the disk cache) or from
 * the disk cache, and what it does with the result.
 *
 * @param <T> data type
 */
class RequestOptions<T> {
    private final boolean loadFromCache;
    private final boolean cacheOnly;
    @Nullable private final DiskCache diskCache;
    @Nullable private final MemoryCache memoryCache;
    @Nullable private final Throwable previousException;
    @Nullable private final CacheGroupInvalidator cacheGroupInvalidator;

    RequestOptions(boolean loadFromCache,
                   boolean cacheOnly,
                   @Nullable DiskCache diskCache,
                   @Nullable MemoryCache memoryCache,
                   @Nullable Throwable previousException,
                   @Nullable CacheGroupInvalidator cacheGroupInvalidator) {
        this.loadFromCache = loadFromCache;
        this.cacheOnly = cacheOnly;
        this.diskCache = diskCache;
        this.memoryCache = memoryCache;
        this.previousException = previousException;
        this.cacheGroupInvalidator = cacheGroupInvalidator;
    }

    boolean isLoadFromCache() {
        return loadFromCache;
    }

    boolean isCacheOnly() {
        return cacheOnly;
    }

    @Nullable
    DiskCache getDiskCache() {
        return diskCache;
    }

    @Nullable
    MemoryCache getMemoryCache() {
        return memoryCache;
    }

    @Nullable
    Throwable getPreviousException() {
        return previousException;
    }

    @Nullable
    CacheGroupInvalidator getCacheGroupInvalidator() {
        return cacheGroupInvalidator;
    }
}
