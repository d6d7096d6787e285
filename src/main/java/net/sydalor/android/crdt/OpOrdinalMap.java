/*
 * Builds a table, indexed by PrimitiveOperation.Op ordinal, that gives ADD, MUL, MIN and MAX the
 * case numbers 1 to 4 so a switch on an operation can branch on them.
 */
package net.sydalor.android.crdt;

import com.welredor.queryengine.state.PrimitiveOperation;

// Maps PrimitiveOperation.Op ordinals to switch case numbers.
public abstract class OpOrdinalMap {
    public static final int[] $SwitchMap$com$welredor$queryengine$state$PrimitiveOperation$Op;

    static {
        // The array is sized to the enum's current constant count, and any ordinal not listed here
        // maps to 0.
        int[] ordinals = new int[PrimitiveOperation.Op.values().length];
        // Each entry is guarded on its own, so a constant missing at run time leaves its slot at 0
        // and does not break class initialization.
        try {
            ordinals[PrimitiveOperation.Op.ADD.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[PrimitiveOperation.Op.MUL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[PrimitiveOperation.Op.MIN.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[PrimitiveOperation.Op.MAX.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$welredor$queryengine$state$PrimitiveOperation$Op = ordinals;
    }
}
