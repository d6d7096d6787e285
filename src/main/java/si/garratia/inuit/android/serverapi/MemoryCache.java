package si.garratia.inuit.android.serverapi;

import androidx.annotation.Nullable;

/**
 * Memory cache used for caching responses.
 *
 * @see Api
 */
public interface MemoryCache {
    /**
     * Returns entry from cache.
     *
     * @param prefix prefix used (for grouping)
     * @param key key of entry
     * @param <D> data type
     * @return entry
     */
    <D> MemoryCacheEntry<D> getEntry(@Nullable String prefix, String key);

    /**
     * Puts entry to cache. Old one is overwritten.
     *
     * @param prefix prefix to use
     * @param key entry key
     * @param entry entry to cache
     */
    void putEntry(@Nullable String prefix, String key, MemoryCacheEntry<?> entry);

    /**
     * Removes entry from cache.
     *
     * @param prefix prefix to use
     * @param key entry key
     */
    void removeEntry(@Nullable String prefix, String key);

    /**
     * Removes all entries with given prefix.
     *
     * @param prefix prefix to remove
     */
    void removeGroup(String prefix);
}
