/*
 * Holds the suspended state of NotificationTopicManager.refreshTopics in Kotlin's continuation
 * pattern. On resume, invokeSuspend stores the result, sets the top bit of stateFlags and calls
 * refreshTopics again with 0 and this object, so the call continues from its saved source.
 */
package net.sydalor.android.notification3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SimpleContinuation extends ContinuationImpl {
    public NotificationTopicManager source;
    public Object result;
    public int stateFlags;
    public final NotificationTopicManager owner;

    public SimpleContinuation(NotificationTopicManager manager, Continuation<? super SimpleContinuation> continuation) {
        super(continuation);
        this.owner = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.refreshTopics(0, this);
    }
}
