/*
 * Keeps the suspended state of TopNewsWidget.resetWidget and re-enters that method with this frame
 * when resumed.
 */
package net.sydalor.android.homewidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TopicRefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TopNewsWidget widget;

    public TopicRefreshContinuation(TopNewsWidget topNewsWidget, ContinuationImpl continuation) {
        super(continuation);
        this.widget = topNewsWidget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume; the low bits keep the step index.
        this.label |= Integer.MIN_VALUE;
        return this.widget.resetWidget(null, this);
    }
}
