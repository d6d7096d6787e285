/*
 * Releases a captured resource as a three-argument suspend function: invoke ignores its collector
 * and throwable arguments, builds a fresh instance with the same captured value and case, and runs
 * its body at once, returning Unit. Cases 0 and 1 cancel a TrackerSubscription; any other case
 * closes the ResourceHandle held in an InteractionSource, if there is one. Nothing here suspends,
 * so each call finishes before invoke returns.
 */
package net.sydalor.android.tracking;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import net.sydalor.android.coroutine2.TrackerSubscription;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function3;
import net.sydalor.android.jvm.InteractionSource;
import net.sydalor.android.resources.ResourceHandle;
import kotlin.ResultKt;

public final class SuspendCleanupAction extends SuspendLambda implements Function3 {
    public final int caseIndex;
    /**
     * Cast to TrackerSubscription in cases 0 and 1 and to InteractionSource otherwise, so the
     * constructor's value must match the case it is given.
     */
    public final Object capturedValue;

    public SuspendCleanupAction(Object obj, Continuation resultCallback, int i) {
        super(3, resultCallback);
        this.caseIndex = i;
        this.capturedValue = obj;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.caseIndex;
        FlowCollector m = (FlowCollector) obj;
        Throwable th = (Throwable) obj2;
        // The collector and throwable are cast, so wrong types fail here, but their values are not
        // used.
        Continuation resultCallback = (Continuation) obj3;
        if (i != 0) {
            if (i != 1) {
                // A fresh instance per call leaves the receiving object untouched; its
                // invokeSuspend result is dropped and Unit returned.
                SuspendCleanupAction suspendCleanupAction = new SuspendCleanupAction((InteractionSource) this.capturedValue, resultCallback, 2);
                Unit unit = Unit.INSTANCE;
                suspendCleanupAction.invokeSuspend(unit);
                return unit;
            }
            SuspendCleanupAction suspendCleanupAction2 = new SuspendCleanupAction((TrackerSubscription) this.capturedValue, resultCallback, 1);
            Unit unit2 = Unit.INSTANCE;
            suspendCleanupAction2.invokeSuspend(unit2);
            return unit2;
        }
        SuspendCleanupAction suspendCleanupAction3 = new SuspendCleanupAction((TrackerSubscription) this.capturedValue, resultCallback, 0);
        Unit unit3 = Unit.INSTANCE;
        suspendCleanupAction3.invokeSuspend(unit3);
        return unit3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.capturedValue;
        switch (i) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Reached through invoke the resume value is Unit, so this throws only if the
                // object is resumed with a failure.
                ResultKt.throwOnFailure(obj);
                TrackerSubscription trackerSubscription = (TrackerSubscription) obj2;
                trackerSubscription.cancel();
                return unit;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                TrackerSubscription trackerSubscription2 = (TrackerSubscription) obj2;
                trackerSubscription2.cancel();
                return unit;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                InteractionSource interactionSource = (InteractionSource) obj2;
                try {
                    ResourceHandle resourceHandle = (ResourceHandle) interactionSource.value;
                    // A null handle is skipped; a throwable from close() is caught and turned into
                    // a failure value that is then dropped, so close errors never escape.
                    if (resourceHandle != null) {
                        resourceHandle.close();
                    }
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                return unit;
            }
        }
    }
}
