package si.garratia.inuit.android.io;

/**
 * <p>
 * A cache utility that can deal with hiearchical datasets. It can store values
 * in a hierachical fashion using a group key and an element key. Then the
 * grouping can be used to remove items from other levels of hierarchy as well.
 * Hierachical keys are of forms: gk1, gk2, ..., gkN, ek1, ek2 Or for trying to
 * get data r = {gk1, gk2, ..., gkK}, ek1, K &lt;=  N
 * <p>
 * Implementation must ensure that following holds: 1) Element cached using r =
 * {gk1, gk2, ..., gkN}, ek1 1) can be found using r = {gk1, gk2, ..., gkN}, ek1
 * 2) if 1) holds then 2) also can be found using r = {gk1, gk2, ..., gkM}, ek1,
 * M &lt  :N as ancestors of the original element descriptor have been cached
 * Cached elements using r = {gk1, gk2, ..., gkN}, ek1 2) must be removed after
 * running remove(r) or remove(r') where r' = { gk1, gk2, ..., gkM }, and M &lt;
 * N.
 *
 *
 */
public interface GroupCache<TValue> {

	/**
	 * Get value.
	 *
	 * @param groupKey
	 * Ordered string that describes how and where to store this object.
	 * @param elementKey
	 * The key that will identify the object in the cache.
	 * @return The value that corresponds to given keys or null if value was not
	 * found.
	 */
	TValue get(String groupKey, String elementKey);

	/**
	 * Store object.
	 *
	 * @param groupKey
	 * Ordered string that describes how and where to store this object.
	 * @param elementKey
	 * The key that will identify the object in the cache.
	 * @param value
	 * The value to cache.
	 */
	void put(String groupKey, String elementKey, TValue value);

	/**
	 * Remove hierarchy if it exists and all objects under it.
	 *
	 * @param groupKey
	 * Ordered string that describes how and where to store this object.
	 */
	void remove(String groupKey);
}
