/*
 * Keeps the locals of TopNewsWidget.inject across suspensions: a context, two WidgetTopic values
 * and an int. Each resume re-enters inject with this frame.
 */
package net.sydalor.android.homewidget;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WidgetContextContinuation extends ContinuationImpl {
    public Context context;
    public WidgetTopic topic;
    public WidgetTopic selectedTopic;
    public int index;
    public Object result;
    public int label;
    public final TopNewsWidget widget;

    public WidgetContextContinuation(TopNewsWidget topNewsWidget, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.widget = topNewsWidget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resumed; the low bits keep the step index.
        this.label |= Integer.MIN_VALUE;
        return this.widget.inject(null, null, this);
    }
}
