package net.sydalor.android.serialization;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The serializers cached for one class, keyed by the list of its type arguments.
 */
public final class SerializerCacheEntry {
    public final ConcurrentHashMap serializers = new ConcurrentHashMap();
}
