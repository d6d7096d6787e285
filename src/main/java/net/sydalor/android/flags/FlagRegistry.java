package net.sydalor.android.flags;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The process-wide values of the ad flags, keyed by the flag key. A key puts its default here when
 * it is created; a value read for a key that was never created is null.
 */
public final class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();

    public final Map<Object, Object> values = new ConcurrentHashMap<>();

    private FlagRegistry() {
    }
}
