/*
 * Holds the suspended state of a WidgetPhotoCollector's emit. On resumption it stores the result,
 * sets the top bit of label, and calls the owner's emit again with a null value and itself as the
 * continuation.
 */
package net.sydalor.android.welredor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EventContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WidgetPhotoCollector owner;

    public EventContinuation(WidgetPhotoCollector widgetPhotoCollector, Continuation continuation) {
        super(continuation);
        this.owner = widgetPhotoCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
