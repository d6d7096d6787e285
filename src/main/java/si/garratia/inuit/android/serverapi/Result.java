package si.garratia.inuit.android.serverapi;

import androidx.annotation.Nullable;

/**
 * Result passed to listener and other callers. Exception could be from cache or from network.
 *
 * @param <T> data type
 */
public class Result<T> {
    private final T data;
    private final Throwable exception;
    private final long size;
    private final long createdTime;

    /**
     * size is in bytes and createdTime in milliseconds, both taken from the cached stream.
     */
    public Result(T data, long size, long createdTime, @Nullable Throwable exception) {
        this.data = data;
        this.exception = exception;
        this.size = size;
        this.createdTime = createdTime;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public T getData() {
        return data;
    }

    /**
     * Exception that occurred during processing. Data may still have been returned from cache.
     *
     * @return exception occurred during processing
     */
    @Nullable
    public Throwable getException() {
        return exception;
    }

    /**
     * Size of object in bytes.
     *
     * @return objects size
     */
    public long getSize() {
        return size;
    }
}
