/*
 * Suspension state for InAppMessagesManager.evaluateTriggers, keeping an enabled flag, a key and
 * the manager alive across suspensions.
 */
package net.sydalor.android.inappmessages;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@SuppressWarnings("unchecked")
public final class EvaluateTriggersContinuation extends ContinuationImpl {
    public boolean enabled;
    public InAppMessagesManager session;
    public String key;
    public int label;
    public Object result;
    public final InAppMessagesManager engine;

    public EvaluateTriggersContinuation(InAppMessagesManager engine, Continuation<? super EvaluateTriggersContinuation> completion) {
        super(completion);
        this.engine = engine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // On resume, stores the result and sets the top bit of label, then calls evaluateTriggers
        // again with four null arguments and this continuation in the last slot.
        this.result = result;
        label |= 0x80000000;
        return engine.evaluateTriggers(null, null, null, null, this);
    }
}
