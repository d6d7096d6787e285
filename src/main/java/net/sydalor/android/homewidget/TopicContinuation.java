/*
 * Keeps the state of the repository's isMatching call across suspensions: an int field, the
 * resumed value and the label. Resuming re-enters isMatching with this frame.
 */
package net.sydalor.android.homewidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TopicContinuation extends ContinuationImpl {
    public int index;
    public Object result;
    public int label;
    public final HomeWidgetNewsRepository repository;

    public TopicContinuation(HomeWidgetNewsRepository homeWidgetNewsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = homeWidgetNewsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume, leaving the step index in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.repository.isMatching(0, null, this);
    }
}
