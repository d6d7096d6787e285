/*
 * Keeps responses in memory in an LRU map keyed by group and url, evicting least recently used
 * entries once the summed sizes from sizeOf exceed maxSize. Every public method is synchronized on
 * the cache, so removeGroup's scan and removals cannot interleave with other calls made through
 * this class.
 */
package si.garratia.inuit.android.serverapi.impl;

import androidx.annotation.Nullable;
import androidx.collection.LruCache;

import java.util.Locale;

import si.garratia.inuit.android.serverapi.MemoryCache;
import si.garratia.inuit.android.serverapi.MemoryCacheEntry;

public class DefaultMemoryCache extends LruCache<DefaultMemoryCache.CacheKey, MemoryCacheEntry<?>> implements MemoryCache {

    /**
     * @param maxSize Size in bytes.
     */
    public DefaultMemoryCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public synchronized <T> MemoryCacheEntry<T> getEntry(@Nullable String group, String url) {
        // The cast is unchecked: the caller picks T, and a mismatched entry fails only where its
        // data is used.
        return (MemoryCacheEntry<T>) get(new CacheKey(group, url));
    }

    @Override
    public synchronized void putEntry(String group, String url, MemoryCacheEntry<?> entry) {
        put(new CacheKey(group, url), entry);
    }

    @Override
    public synchronized void removeEntry(@Nullable String group, String url) {
        remove(new CacheKey(group, url));
    }

    @Override
    public synchronized void removeGroup(String group) {
        // snapshot() hands back a copy, so removing entries while looping over its keys is
        // allowed; group must be non-null because equals is called on it.
        for (CacheKey key : snapshot().keySet()) {
            if (group.equals(key.getGroup())) {
                //noinspection SuspiciousMethodCalls
                remove(key);
            }
        }
    }

    @Override
    protected int sizeOf(DefaultMemoryCache.CacheKey key, MemoryCacheEntry<?> entry) {
        // Each entry counts as its response size, truncated to int, and that sum is what maxSize
        // bounds.
        return (int) entry.getResponseSize();
    }

    static class CacheKey {

        private final String group;

        private final String key;

        public CacheKey(@Nullable String group, String url) {
            this.group = group;
            // Equality and hashing depend only on this string; a null group formats as empty, so
            // (null, "u") becomes "_u".
            this.key = String.format(Locale.US, "%s_%s", (group == null ? "" : group), url);
        }

        public String getGroup() {
            return group;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof CacheKey && key.equals(((CacheKey) o).key);
        }

        @Override
        public int hashCode() {
            return key.hashCode();
        }

        @Override
        public String toString() {
            return key;
        }

    }


}
