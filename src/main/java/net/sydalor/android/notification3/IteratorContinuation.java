/*
 * Holds the suspended state of NotificationTopicManager.subscribeTopics in Kotlin's continuation
 * pattern, keeping the iterator, source and last result across resumes. On resume, invokeSuspend
 * stores the result, sets the top bit of stateFlags and calls subscribeTopics again with a null
 * argument and this object, so the call picks up its saved state.
 */
package net.sydalor.android.notification3;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IteratorContinuation extends ContinuationImpl {
    public Iterator iterator;
    public int stateFlags;
    public NotificationTopicManager source;
    public Object result;
    public final NotificationTopicManager owner;

    public IteratorContinuation(NotificationTopicManager manager, Continuation<? super IteratorContinuation> continuation) {
        super(continuation);
        this.owner = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.subscribeTopics(null, this);
    }
}
