/*
 * Keeps entries of any type with no size limit; every method synchronizes on the instance, and the
 * map keeps access order, so snapshot copies entries from least to most recently used.
 */
package si.garratia.inuit.android.io;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Entries of a storage without size limit: nothing is ever evicted.
 */
public class UnboundedEntryMap<K, V> implements EntryMap<K, V> {
    private final LinkedHashMap<K, V> map = new LinkedHashMap<>(16, 0.75f, true);

    @Override
    public synchronized V put(K key, V value) {
        return map.put(key, value);
    }

    @Override
    public synchronized V get(K key) {
        return map.get(key);
    }

    @Override
    public synchronized V remove(K key) {
        return map.remove(key);
    }

    @Override
    public synchronized Map<K, V> snapshot() {
        return new LinkedHashMap<>(map);
    }

    @Override
    public synchronized void evictAll() {
        map.clear();
    }

    @Override
    public synchronized void setPermanent(K key, boolean permanent) {
        // Only FileStorageEntry values carry the flag; for any other value type, or a missing key,
        // the call does nothing.
        V value = map.get(key);
        if (value instanceof FileStorageEntry) {
            ((FileStorageEntry) value).setPermanent(permanent);
        }
    }
}
