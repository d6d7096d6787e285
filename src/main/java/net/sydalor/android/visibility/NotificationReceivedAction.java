/*
 * A one-argument suspend block that passes a received-notification event to the registered
 * callback, if there is one. invoke uses create to build a fresh copy bound to the given
 * continuation and runs its body at once. The body takes the callback holder from the session's
 * ViewTracker and, when the holder has a value, applies a NotifyReceivedAction built from the
 * event to it. The body never suspends and always yields Unit.
 */
package net.sydalor.android.visibility;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import net.sydalor.android.events.EventCallback;
import net.sydalor.android.events.ImpressionEvent;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.holder.CallbackHolder;
import net.sydalor.android.internal.BooleanHolder;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.results.ResultChecks;
import net.sydalor.android.tracker.NotifyReceivedAction;
import net.sydalor.android.tracker.ViewTracker;

public final class NotificationReceivedAction extends SuspendLambda implements Function1 {

    public final ImpressionEvent event;
    public final BooleanHolder scope;
    public final ViewSession handler;
    public final EventCallback source;

    public NotificationReceivedAction(
            ViewSession session,
            ImpressionEvent notificationReceivedEvent,
            BooleanHolder scope,
            EventCallback callback,
            Continuation<? super NotificationReceivedAction> resultCallback
    ) {
        super(1, resultCallback);
        handler = session;
        event = notificationReceivedEvent;
        this.scope = scope;
        source = callback;
    }

    @Override
    public final Continuation create(Continuation resultCallback) {
        BooleanHolder scopeHolder = scope;
        EventCallback callback = source;
        return new NotificationReceivedAction(handler, event, scopeHolder, callback, resultCallback);
    }

    @Override
    public final Object invoke(Object resultCallback) {
        // Since the body never suspends, running it directly here finishes the whole action before
        // Unit is returned.
        NotificationReceivedAction notificationReceivedAction = (NotificationReceivedAction) create((Continuation) resultCallback);
        Unit unit = Unit.INSTANCE;
        notificationReceivedAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.checkResult(obj);
        // handler.tracker is cast to ViewTracker, so a tracker of another type throws
        // ClassCastException here.
        ViewTracker viewTracker = (ViewTracker) handler.tracker;
        ImpressionEvent notificationReceivedEvent = event;
        // Throws if the captured event is null, before any callback is looked up.
        Intrinsics.checkNotNullParameter(notificationReceivedEvent, "notificationReceivedEvent");
        CallbackHolder holder = viewTracker.callbacks;
        NotifyReceivedAction action = new NotifyReceivedAction(notificationReceivedEvent);
        holder.getClass();
        Object obj2 = holder.value;
        // Only notify when a callback is registered
        if (obj2 != null) {
            action.invoke(obj2);
        }
        return Unit.INSTANCE;
    }
}
