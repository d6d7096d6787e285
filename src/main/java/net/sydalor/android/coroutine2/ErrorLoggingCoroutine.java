/*
 * Logs failures raised while listening for session updates. It is a three-argument suspend lambda
 * taking a flow collector, a throwable and a continuation; invoke copies the throwable into a
 * fresh instance and runs its body at once. The body rethrows a failed resume result, then logs
 * through the session logger with a message for activations changes (variant 0) or segment changes
 * (any other variant), and returns Unit.
 */
package net.sydalor.android.coroutine2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;

public final class ErrorLoggingCoroutine extends SuspendLambda implements Function3 {
    /**
     * 0 selects the activations message; any other value selects the segment message.
     */
    public final int variant;
    /**
     * Set by invoke on the fresh copy just before its body runs.
     */
    public Throwable error;
    public final WorkspaceSession session;

    public ErrorLoggingCoroutine(WorkspaceSession workspaceSession, Continuation resultCallback, int i) {
        super(3, resultCallback);
        this.variant = i;
        this.session = workspaceSession;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        FlowCollector collectorScope = (FlowCollector) obj;
        Throwable th = (Throwable) obj2;
        Continuation resultCallback = (Continuation) obj3;
        switch (i) {
            case 0:
                // A new instance per call holds this failure's throwable, so the receiving
                // object's own error field is never written.
                ErrorLoggingCoroutine errorLoggingCoroutine = new ErrorLoggingCoroutine(this.session, resultCallback, 0);
                errorLoggingCoroutine.error = th;
                Unit unit = Unit.INSTANCE;
                // The body never suspends, so its return value is ignored and Unit is returned
                // directly.
                errorLoggingCoroutine.invokeSuspend(unit);
                return unit;
            default:
                ErrorLoggingCoroutine errorLoggingCoroutine2 = new ErrorLoggingCoroutine(this.session, resultCallback, 1);
                errorLoggingCoroutine2.error = th;
                Unit unit2 = Unit.INSTANCE;
                errorLoggingCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        WorkspaceSession workspaceSession = this.session;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed resume result is rethrown here, so no log entry is written for it.
                ResultKt.throwOnFailure(obj);
                workspaceSession.getLogger().error("Error listening for activations changes", this.error);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                workspaceSession.getLogger().error("Error listening for segment changes", this.error);
                return unit;
        }
    }
}
