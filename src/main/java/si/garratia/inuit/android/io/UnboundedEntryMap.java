package si.garratia.inuit.android.io;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Entries of a file storage without a size limit. Missing from the tree; written from its callers.
 */
class UnboundedEntryMap<K> implements EntryMap<K, FileStorageEntry> {
	private final LinkedHashMap<K, FileStorageEntry> map = new LinkedHashMap<K, FileStorageEntry>(16, 0.75f, true);

	@Override
	public synchronized FileStorageEntry get(K key) {
		return map.get(key);
	}

	@Override
	public synchronized FileStorageEntry put(K key, FileStorageEntry value) {
		return map.put(key, value);
	}

	@Override
	public synchronized FileStorageEntry remove(K key) {
		return map.remove(key);
	}

	@Override
	public synchronized void evictAll() {
		map.clear();
	}

	@Override
	public synchronized void setPermanent(K key, boolean permanent) {
		FileStorageEntry entry = map.get(key);
		if (entry != null) {
			entry.setPermanent(permanent);
		}
	}

	@Override
	public synchronized Map<K, FileStorageEntry> snapshot() {
		return new LinkedHashMap<K, FileStorageEntry>(map);
	}
}
