/*
 * Wraps System.currentTimeMillis as a Kotlin zero-argument function reference exposed through the
 * shared INSTANCE. This lets code that takes a Function0 clock receive the wall clock, and each
 * invoke boxes a fresh reading as a Long.
 */
package net.sydalor.android.di;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function0;

public final class CurrentTimeMillisFunction extends FunctionReferenceImpl implements Function0 {
    public static final CurrentTimeMillisFunction INSTANCE = new CurrentTimeMillisFunction(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    public CurrentTimeMillisFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }
}
