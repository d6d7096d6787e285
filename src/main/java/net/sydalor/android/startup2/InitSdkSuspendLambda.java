/*
 * Single-step coroutine body that runs InitManager.configure with the owner, context and crash
 * file path captured at creation.
 */
package net.sydalor.android.startup2;

import android.content.Context;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.results.ResultChecks;

public final class InitSdkSuspendLambda extends SuspendLambda implements Function1 {
    public final InitManager owner;
    public final Context context;
    public final String crashFilePath;

    public InitSdkSuspendLambda(InitManager initManager, Context context, String str, Continuation<? super InitSdkSuspendLambda> completion) {
        super(1, completion);
        this.owner = initManager;
        this.context = context;
        this.crashFilePath = str;
    }

    /**
     * Copies the three captured values into a fresh instance bound to the given completion.
     */
    @Override
    public final Continuation create(Continuation completion) {
        return new InitSdkSuspendLambda(this.owner, this.context, this.crashFilePath, completion);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Builds a fresh instance and runs its body directly with Unit. The body has no suspension
        // point, so it finishes within this call.
        InitSdkSuspendLambda lambda = (InitSdkSuspendLambda) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumption value goes to ResultChecks.throwOnFailure before configure is called.
        ResultChecks.throwOnFailure(obj);
        InitManager.configure(this.owner, this.context, this.crashFilePath);
        return Unit.INSTANCE;
    }
}
