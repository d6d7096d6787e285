package net.sydalor.android.playback;

import net.sydalor.android.compose4.e;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Holds one shared instance built once when the class loads.
 */
public abstract class SharedHolder {
    public static final ProvidableCompositionLocal shared;

    static {
        e provider = new e(28);
        shared = new ProvidableCompositionLocal(provider);
    }

    public static final ProvidableCompositionLocal getShared() {
        return shared;
    }
}
