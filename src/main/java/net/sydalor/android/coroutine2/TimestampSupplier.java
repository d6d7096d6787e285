/*
 * Supplies the current wall-clock time as a Long through a shared Function0 that refers to
 * System.currentTimeMillis. Every call reads the clock again.
 */
package net.sydalor.android.coroutine2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function0;

public final class TimestampSupplier extends FunctionReferenceImpl implements Function0 {
    /**
     * The arity and the descriptor currentTimeMillis()J record what this reference points at.
     */
    public static final TimestampSupplier INSTANCE = new TimestampSupplier(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }

    public TimestampSupplier(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
