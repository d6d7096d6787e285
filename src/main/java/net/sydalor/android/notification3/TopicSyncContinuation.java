/*
 * Holds the suspended state of NotificationTopicManager.syncTopics in Kotlin's continuation
 * pattern, keeping the topic list, topic name, forced flag and source across resumes. On resume,
 * invokeSuspend stores the result and calls syncTopics again with null, false and this object.
 */
package net.sydalor.android.notification3;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TopicSyncContinuation extends ContinuationImpl {
    public List topics;
    public NotificationTopicManager source;
    public String topicName;
    public int stateFlags;
    public boolean forced;
    public int flags;
    public Object result;
    public final NotificationTopicManager owner;

    public TopicSyncContinuation(NotificationTopicManager manager, Continuation<? super TopicSyncContinuation> continuation) {
        super(continuation);
        this.owner = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is set on flags here, not on stateFlags, so the two int fields hold separate
        // values.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.syncTopics(null, false, this);
    }
}
