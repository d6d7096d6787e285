/*
 * Acts as the error step that catchAndLog wraps around a Kotlin flow. invoke receives the
 * collector, the throwable and a continuation. It builds a fresh instance bound to that
 * continuation, stores the throwable in it, and runs its invokeSuspend at once. invokeSuspend
 * hands the stored cause, the logOnly flag and the message supplier to
 * HttpErrorReporter.reportError, then completes with Unit.
 */
package net.sydalor.android.network2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import net.sydalor.android.results.ResultChecks;

public final class ErrorReportingContinuation extends SuspendLambda implements Function3 {

    /**
     * This field is set only on the copy made in invoke, and it is set before invokeSuspend reads
     * it.
     */
    public Throwable cause;

    public final HttpErrorReporter errorHandler;
    public final Function0 onError;
    public final boolean logOnly;

    public ErrorReportingContinuation(HttpErrorReporter httpErrorReporter, boolean logOnly, Function0 onError, Continuation resultCallback) {
        super(3, resultCallback);
        this.errorHandler = httpErrorReporter;
        this.logOnly = logOnly;
        this.onError = onError;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowCollector collectorScope = (FlowCollector) obj;
        Throwable th = (Throwable) obj2;
        // A new instance per failure keeps each cause apart from the template instance, which
        // catchAndLog creates with a null continuation.
        ErrorReportingContinuation errorReportingContinuation = new ErrorReportingContinuation(this.errorHandler, this.logOnly, this.onError, (Continuation) obj3);
        errorReportingContinuation.cause = th;
        Unit unit = Unit.INSTANCE;
        errorReportingContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        this.errorHandler.reportError(this.logOnly, this.onError, this.cause);
        return Unit.INSTANCE;
    }
}
