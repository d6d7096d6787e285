/*
 * Holds one static composition local whose default value, a SharedShapesDefault, is created once
 * when the class loads. getShared returns that same object.
 */
package net.sydalor.android.playback;

import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class SharedHolder {
    public static final ProvidableCompositionLocal shared;

    static {
        SharedShapesDefault provider = new SharedShapesDefault();
        shared = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(provider);
    }

    public static final ProvidableCompositionLocal getShared() {
        return shared;
    }
}
