/*
 * Fills, once at class load, an array indexed by JvmBuiltIns.Kind ordinal with 1, 2 and 3 for
 * FROM_DEPENDENCIES, FROM_CLASS_LOADER and FALLBACK.
 */
package net.sydalor.android.builtins;

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltIns;

// Ordinal lookup table used by switches over JvmBuiltIns.Kind.
public abstract class BuiltInsKindMapping {
    public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$builtins$jvm$JvmBuiltIns$Kind;

    static {
        int[] mapping = new int[JvmBuiltIns.Kind.values().length];
        try {
            // Separate try blocks let a constant absent at runtime leave its slot at 0 without
            // stopping the others.
            mapping[JvmBuiltIns.Kind.FROM_DEPENDENCIES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JvmBuiltIns.Kind.FROM_CLASS_LOADER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JvmBuiltIns.Kind.FALLBACK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$kotlin$reflect$jvm$internal$impl$builtins$jvm$JvmBuiltIns$Kind = mapping;
    }
}
