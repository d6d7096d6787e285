/*
 * Exposes System.currentTimeMillis as a shared Function0 singleton. Each invoke boxes the current
 * wall-clock milliseconds into a Long.
 */
package net.sydalor.android.coroutine2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function0;

public final class TimestampFunction extends FunctionReferenceImpl implements Function0 {
    /**
     * Arity 0, the owner System and the descriptor name the referenced static method for Kotlin's
     * function-reference machinery.
     */
    public static final TimestampFunction INSTANCE = new TimestampFunction(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }

    public TimestampFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
