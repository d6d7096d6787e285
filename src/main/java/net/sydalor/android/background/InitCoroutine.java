/*
 * Coroutine body that logs and then launches the background sync as a SyncCoroutine on the
 * background dispatcher, keeping the returned Job in the owner's syncJob. It finishes as soon as
 * the launch returns and does not wait for the sync.
 */
package net.sydalor.android.background;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.logging.LogTree;
import kotlin.ResultKt;

public final class InitCoroutine extends SuspendLambda implements Function2 {
    public Object scope;

    public final CoroutineOwner owner;

    public InitCoroutine(final CoroutineOwner owner, final Continuation<? super InitCoroutine> continuation) {
        this.owner = owner;
        super(2, continuation);
    }

    @Override
    public final Continuation create(final Object scope, final Continuation continuation) {
        InitCoroutine initCoroutine = new InitCoroutine(this.owner, continuation);
        initCoroutine.scope = scope;
        return initCoroutine;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The body runs right away on the calling thread. Unit is returned whether or not the
        // launched job has finished.
        InitCoroutine initCoroutine = (InitCoroutine) this.create((CoroutineScope) o, (Continuation) o2);
        initCoroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failure, before any logging or launching.
        ResultKt.throwOnFailure(o);
        LogTree.log("OSBackground sync, calling initWithContext");
        // The launch uses the stored scope, so the sync job is cancelled along with that scope. It
        // replaces any job reference the owner held before.
        this.owner.syncJob = kotlinx.coroutines.BuildersKt.launch((CoroutineScope) this.scope, Dispatchers.backgroundDispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new SyncCoroutine(this.owner, null));
        return Unit.INSTANCE;
    }
}
