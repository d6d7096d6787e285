/*
 * Holds one process-wide concurrent cache, shared through the static field.
 */
package net.sydalor.android.registry;

import java.util.concurrent.ConcurrentHashMap;

public abstract class Registry {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();
}
