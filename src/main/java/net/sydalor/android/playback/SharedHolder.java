package net.sydalor.android.playback;

import net.sydalor.android.compose4.DefaultValueProvider;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Holds one shared instance built once when the class loads.
 */
public abstract class SharedHolder {
    public static final ProvidableCompositionLocal shared;

    static {
        DefaultValueProvider provider = new DefaultValueProvider(28);
        shared = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(provider);
    }

    public static final ProvidableCompositionLocal getShared() {
        return shared;
    }
}
