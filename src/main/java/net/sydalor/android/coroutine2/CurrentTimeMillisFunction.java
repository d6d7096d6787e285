/*
 * A Kotlin function-reference object for System.currentTimeMillis; invoke reads the wall clock and
 * returns the milliseconds boxed as a Long.
 */
package net.sydalor.android.coroutine2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CurrentTimeMillisFunction extends FunctionReferenceImpl implements Function0 {
    /**
     * Shared instance: an arity of 0, owner System, member name and JVM signature "()J" describe
     * the referenced member to the reference base class.
     */
    public static final CurrentTimeMillisFunction CURRENT_TIME_MILLIS = new CurrentTimeMillisFunction(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    public CurrentTimeMillisFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }
}
