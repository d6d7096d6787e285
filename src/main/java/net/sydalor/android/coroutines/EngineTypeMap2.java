/*
 * Builds a table indexed by EngineType ordinal that maps Core to 1 and Legacy to 2 and leaves
 * every other slot at 0.
 */
package net.sydalor.android.coroutines;

import com.welredor.android.engine.EngineType;

public abstract class EngineTypeMap2 {
    public static final int[] $SwitchMap$com$welredor$android$engine$EngineType;

    static {
        int[] mapping = new int[EngineType.values().length];
        // If a constant is missing from the enum at run time, NoSuchFieldError is caught and its
        // slot stays 0.
        try {
            mapping[EngineType.Core.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EngineType.Legacy.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$welredor$android$engine$EngineType = mapping;
    }
}
