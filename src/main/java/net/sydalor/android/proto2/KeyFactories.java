/*
 * Holds three cached string values. Each is created once when the class loads, from the default
 * registry's configuration source, and is shared through a static field.
 */
package net.sydalor.android.proto2;

import net.sydalor.android.config.ConfigSource;

public final class KeyFactories implements KeyFactory2 {
    public static final CachedStringValue PRIMARY;
    public static final CachedStringValue SECONDARY;
    public static final CachedStringValue TERTIARY;

    static {
        // This source is read once and reused for all three values. The cast assumes the
        // registry's source is a ConfigSource; if it is not, class initialization fails.
        ConfigSource source = (ConfigSource) ConfigRegistry.DEFAULT.source;

        PRIMARY =
                new CachedStringValue("", source, "");

        SECONDARY = new CachedStringValue("", source,
                "");

        TERTIARY = new CachedStringValue("", source, "");

    }
}
