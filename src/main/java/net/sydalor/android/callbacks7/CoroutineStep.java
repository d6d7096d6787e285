/*
 * A Kotlin suspend lambda that takes three arguments and whose variant field picks one of four
 * bodies, none of which suspends. invoke casts the arguments to the types the variant expects. It
 * then builds a fresh CoroutineStep bound to the third argument as its completion and runs
 * invokeSuspend with Unit at once, so the caller gets the result directly. Variant 0 yields
 * Boolean.FALSE and the other variants yield Unit.
 */
package net.sydalor.android.callbacks7;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import net.sydalor.android.geometry.Position;
import net.sydalor.android.gestures.GestureScope;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineStep extends SuspendLambda implements Function3 {
    // Selects which of the no-op lambda bodies this instance runs
    public final int variant;

    /**
     * arity goes to SuspendLambda, and invoke always passes 3 to match Function3; variant is kept
     * so the new instance runs the same body as its creator.
     */
    public CoroutineStep(int arity, Continuation completion, int variant) {
        super(arity, completion);
        this.variant = variant;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Boolean bool = Boolean.FALSE;
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // throwOnFailure rethrows when the incoming result wraps an exception, so a
                // failure passed in surfaces here instead of becoming a value.
                ResultKt.throwOnFailure(result);
                return bool;
            case 1:
                ResultKt.throwOnFailure(result);
                return unit;
            case 2:
                ResultKt.throwOnFailure(result);
                return unit;
            // Variant 3, and any variant number above 2, lands here.
            default:
                ResultKt.throwOnFailure(result);
                return unit;
        }
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        Unit unit = Unit.INSTANCE;
        int i = this.variant;
        // The casts act as type checks: a wrong argument type throws ClassCastException before any
        // new step is built.
        if (i == 0) {
            ((Number) first).intValue();
            Throwable error = (Throwable) second;
            Continuation completion = (Continuation) third;
            return new CoroutineStep(3, completion, 0).invokeSuspend(unit);
        }
        if (i == 1) {
            CoroutineScope scope = (CoroutineScope) first;
            long position = ((Position) second).packedValue;
            Continuation completion = (Continuation) third;
            return new CoroutineStep(3, completion, 1).invokeSuspend(unit);
        }
        if (i == 2) {
            CoroutineScope scope = (CoroutineScope) first;
            float velocity = ((Number) second).floatValue();
            Continuation completion = (Continuation) third;
            return new CoroutineStep(3, completion, 2).invokeSuspend(unit);
        }
        GestureScope gestureScope = (GestureScope) first;
        long pressPosition = ((Position) second).packedValue;
        Continuation completion = (Continuation) third;
        return new CoroutineStep(3, completion, 3).invokeSuspend(unit);
    }
}
