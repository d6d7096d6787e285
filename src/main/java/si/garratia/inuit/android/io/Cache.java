/*
 * Declares a generic key-value cache: size, lookup, insert, removal by key, clearing all entries,
 * and a map snapshot.
 */
package si.garratia.inuit.android.io;

import java.util.Map;

public abstract interface Cache<Key, Value> {
    public abstract int cacheSize();

    public abstract void evictAll();

    public abstract Value get(Key key);

    public abstract Value put(Key key, Value value);

    public abstract Value remove(Key key);

    public abstract Map<Key, Value> snapshot();
}
