package net.sydalor.android.network;

import net.sydalor.android.compose4.DefaultValueProvider;
import androidx.compose.runtime.CompositionLocal;

/**
 * Holds the composition local for the client; reads with no provided value fall back to the
 * default provider.
 */
public abstract class NetworkConfig {
    public static final CompositionLocal client;

    static {
        DefaultValueProvider defaultValue = new DefaultValueProvider(26);
        client = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(defaultValue);
    }
}
