/*
 * Stores values in a backing Cache under a single key "group_element", formatted with the US
 * locale, and removes a group by prefix-matching a snapshot of the cache's keys.
 */
package si.garratia.inuit.android.io;

import java.util.Locale;
import java.util.Set;

public class GroupCacheHelper<TValue> implements GroupCache<TValue> {
	private Cache<String, TValue> cache;

	public GroupCacheHelper(Cache<String, TValue> cache) {
		this.cache = cache;
	}

	@Override
	public synchronized TValue get(String groupKey, String elementKey) {
		return cache.get(
			String.format(Locale.US, "%s_%s", groupKey, elementKey));
	}

	@Override
	public synchronized void put(String groupKey, String elementKey,
		TValue value) {
		cache.put(String.format(Locale.US, "%s_%s", groupKey, elementKey),
			value);
	}

	@Override
	public synchronized void remove(String groupKey) {
		Set<String> keys = cache.snapshot().keySet();
		for (String key : keys) {
			// This is a plain prefix test, so removing group "a" also drops "ab_x".
			if (key.startsWith(groupKey)) {
				cache.remove(key);
			}
		}
	}
}
