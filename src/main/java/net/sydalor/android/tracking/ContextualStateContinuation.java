/*
 * Keeps the state of ContextualEventTracker.track across a suspension: its fields save the call's
 * values, and label records where to resume.
 */
package net.sydalor.android.tracking;

import com.welredor.android.EventProperties;
import com.welredor.android.event.api.model.ContextualState;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContextualStateContinuation extends ContinuationImpl {
    public ContextualEventTracker tracker;
    public String eventName;
    public EventProperties properties;
    public ContextualState state;
    public Object result;
    public int label;
    public final ContextualEventTracker owner;

    public ContextualStateContinuation(ContextualEventTracker owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Setting the top bit of label marks this call as a resumption. As a result, track, called
     * again with null arguments, continues from the state saved here instead of starting over.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.track(null, null, this);
    }
}
