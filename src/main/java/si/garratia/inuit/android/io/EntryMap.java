package si.garratia.inuit.android.io;

import java.util.Map;

/**
 * The entries a {@link FileStorage} knows, by key.
 */
public interface EntryMap<K, V> {
    V put(K key, V value);

    V get(K key);

    V remove(K key);

    /** A copy of the entries, in access order. */
    Map<K, V> snapshot();

    void evictAll();

    /** Marks an entry as permanent (never evicted) or not. */
    void setPermanent(K key, boolean permanent);
}
