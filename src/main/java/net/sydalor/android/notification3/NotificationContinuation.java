/*
 * Holds the suspended state of NotificationTopicManager.updateChannels in Kotlin's continuation
 * pattern, keeping the notification manager, channel id and source across resumes. On resume,
 * invokeSuspend stores the incoming value in pending, sets the top bit of stateFlags and calls
 * updateChannels again with a null argument and this object.
 */
package net.sydalor.android.notification3;

import android.app.NotificationManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NotificationContinuation extends ContinuationImpl {
    public int stateFlags;
    public Object source;
    public NotificationManager notificationManager;
    public String channelId;
    public Object pending;
    public final NotificationTopicManager owner;

    public NotificationContinuation(NotificationTopicManager manager, Continuation<? super NotificationContinuation> continuation) {
        super(continuation);
        this.owner = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pending = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.updateChannels(null, this);
    }
}
