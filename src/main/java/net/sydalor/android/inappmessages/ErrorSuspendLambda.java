/*
 * A two-argument suspend lambda bound to an ActionRequest. create copies that request into a new
 * instance that holds the first argument as result, and invokeSuspend ends by throwing the value
 * f0.c gives for that stored result.
 */
package net.sydalor.android.inappmessages;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import net.sydalor.android.lx.d;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import net.sydalor.android.y1.f0;
import kotlin.jvm.functions.Function2;

public final class ErrorSuspendLambda extends SuspendLambda implements Function2 {
    public final ActionRequest request;
    public Object result;

    public ErrorSuspendLambda(ActionRequest request, Continuation<? super ErrorSuspendLambda> completion) {
        super(2, completion);
        this.request = request;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each call builds a fresh instance, so result is never shared between runs of the lambda.
        ErrorSuspendLambda res = new ErrorSuspendLambda(this.request, completion);
        res.result = value;
        return res;
    }

    @Override
    public final Object invoke(Object value, Object result) {
        // Only a null first argument reaches create and invokeSuspend, and that path ends in throw
        // null. Any other value gives ClassCastException, so invoke never returns a value.
        if (value == null) {
            ((ErrorSuspendLambda)this.create(null, (Continuation) result)).invokeSuspend(Unit.INSTANCE);
            throw null;
        }
        throw new ClassCastException();
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendReturn = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed value goes to d.P before the throw, so invokeSuspend never completes
        // normally.
        d.P(result);
        throw f0.c(this.result);
    }
}
