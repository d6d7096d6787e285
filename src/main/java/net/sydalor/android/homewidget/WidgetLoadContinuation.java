/*
 * Keeps the suspended state of the repository's syncNewsItems call and re-enters it with this
 * frame when resumed.
 */
package net.sydalor.android.homewidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WidgetLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final HomeWidgetNewsRepository repository;

    public WidgetLoadContinuation(HomeWidgetNewsRepository homeWidgetNewsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = homeWidgetNewsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume, leaving the step index in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.repository.syncNewsItems(null, null, this);
    }
}
