package si.garratia.inuit.android.serverapi;

/**
 * Parsed response kept in the memory cache, with the size and creation time of the response it
 * came from.
 *
 * @param <T> data type
 */
public class MemoryCacheEntry<T> {
    private final T data;
    private final long responseSize;
    private final long createdTime;

    public MemoryCacheEntry(T data, long responseSize, long createdTime) {
        this.data = data;
        this.responseSize = responseSize;
        this.createdTime = createdTime;
    }

    public T getData() {
        return data;
    }

    public long getResponseSize() {
        return responseSize;
    }

    public long getCreatedTime() {
        return createdTime;
    }
}
