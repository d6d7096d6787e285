/*
 * Suspension state for InAppMessagesManager.processPrompts. It keeps the message, the prompt list,
 * an iterator and the manager, so a walk over the items can carry on after each suspension.
 */
package net.sydalor.android.inappmessages;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ProcessPromptsContinuation extends ContinuationImpl {
    public PreviewSession message;
    public List prompts;
    public Iterator items;
    public InAppMessagesManager session;
    public int label;
    public Object result;
    public final InAppMessagesManager engine;

    public ProcessPromptsContinuation(InAppMessagesManager engine, Continuation<? super ProcessPromptsContinuation> completion) {
        super(completion);
        this.engine = engine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the result and sets the top bit of label, then calls processPrompts with two
        // nulls and this continuation.
        this.result = result;
        label |= 0x80000000;
        return engine.processPrompts(null, null, this);
    }
}
