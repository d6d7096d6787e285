/*
 * Suspension state for the static InAppMessagesManager.processEvent. It holds an Event, a url and
 * a title, plus the manager and a flow object, between suspensions.
 */
package net.sydalor.android.inappmessages;

import net.sydalor.android.events.Event;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@SuppressWarnings("unchecked")
public final class ProcessEventContinuation extends ContinuationImpl {
    public net.sydalor.android.ku0.c flow;
    public Event request;
    public InAppMessagesManager session;
    public String url;
    public String title;
    public int label;
    public Object result;
    public final InAppMessagesManager engine;

    public ProcessEventContinuation(InAppMessagesManager engine, Continuation<? super ProcessEventContinuation> completion) {
        super(completion);
        this.engine = engine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the resumed value and sets the sign bit of label, then re-enters processEvent.
        // The manager is passed first because the method is static, and this continuation goes
        // last.
        this.result = result;
        label |= 0x80000000;
        return InAppMessagesManager.processEvent(engine, null, this);
    }
}
