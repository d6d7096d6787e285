package net.sydalor.android.l60;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin's lazy as the callers name it: z with the synchronized mode, y with the mode given.
 */
public final class t1 {

    private t1() {
    }

    public static Lazy z(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }

    public static Lazy y(LazyThreadSafetyMode mode, Function0 initializer) {
        return LazyKt.lazy(mode, initializer);
    }
}
