/*
 * Two small suspend functions selected by caseIndex, each started through invoke on a fresh
 * instance that carries the arguments in flag and payload. Case 0 maps a Boolean and a list of
 * tracker types to a TransitionEventPublishingState; any other case wraps a nullable Boolean and a
 * boolean in a ThemeEvent. Neither body suspends, so invoke returns the final value directly.
 */
package net.sydalor.android.tracking;

import com.welredor.android.event.TrackerType;
import com.welredor.android.event.TransitionEventPublishingState;

import java.util.List;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import net.sydalor.android.theme.ThemeEvent;

public final class TransitionStateLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int caseIndex;
    /**
     * Written by invoke on the new instance before invokeSuspend reads them; each call gets its
     * own instance, so no state carries between calls.
     */
    public boolean flag;
    public Object payload;

    public TransitionStateLambda(int arity, Continuation resultCallback, int caseIndex) {
        super(arity, resultCallback);
        this.caseIndex = caseIndex;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.caseIndex;
        Boolean firstFlag = (Boolean) obj;
        if (i == 0) {
            // Unboxing makes a null first argument throw here; in the other case it is kept as the
            // nullable payload and the second argument is unboxed instead.
            boolean booleanValue = firstFlag.booleanValue();
            List list = (List) obj2;
            Continuation resultCallback = (Continuation) obj3;
            TransitionStateLambda transitionStateLambda = new TransitionStateLambda(3, resultCallback, 0);
            transitionStateLambda.flag = booleanValue;
            transitionStateLambda.payload = list;
            return transitionStateLambda.invokeSuspend(Unit.INSTANCE);
        }
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        Continuation resultCallback = (Continuation) obj3;
        TransitionStateLambda transitionStateLambda = new TransitionStateLambda(3, resultCallback, 1);
        transitionStateLambda.payload = firstFlag;
        transitionStateLambda.flag = booleanValue;
        return transitionStateLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.caseIndex;
        Object payload = this.payload;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        boolean flag = this.flag;
        switch (i) {
            case 0:
                ResultKt.throwOnFailure(obj);
                List trackerEventTypes = (List) payload;
                // Only a true flag with TrackerType.PAGE in the list disables: true with [PAGE]
                // gives DISABLED, while true with [] or false with any list gives ENABLED.
                if (flag) {
                    return trackerEventTypes.contains(TrackerType.PAGE) ? TransitionEventPublishingState.DISABLED : TransitionEventPublishingState.ENABLED;
                }
                return TransitionEventPublishingState.ENABLED;
            default:
                // rawEventsEnabled may be null here; it is passed to ThemeEvent as is, together
                // with the flag and a constant 4.
                Boolean rawEventsEnabled = (Boolean) payload;
                ResultKt.throwOnFailure(obj);
                return new ThemeEvent(rawEventsEnabled, flag, false);
        }
    }
}
