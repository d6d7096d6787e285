package si.garratia.inuit.android.io;

import java.util.Map;

/**
 * The entries a {@link FileStorage} keeps, by key. Missing from the tree; written from its callers.
 */
public interface EntryMap<K, V> {
	V get(K key);

	V put(K key, V value);

	V remove(K key);

	void evictAll();

	void setPermanent(K key, boolean permanent);

	/**
	 * @return a copy of the entries, in their order of use.
	 */
	Map<K, V> snapshot();
}
