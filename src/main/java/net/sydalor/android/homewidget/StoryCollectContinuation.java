/*
 * Keeps the suspended state of a CollectorWrapper collect call on the story path. It stores the
 * resumed value and label, then re-enters collect with this frame.
 */
package net.sydalor.android.homewidget;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import net.sydalor.android.tracking.CollectorWrapper;

public final class StoryCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CollectorWrapper channel;

    public StoryCollectContinuation(CollectorWrapper collectorWrapper, Continuation continuation) {
        super(continuation);
        this.channel = collectorWrapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume; the step index stays in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.channel.collect(null, this);
    }
}
