/*
 * Holds show's locals in numbered slots while it is suspended, so the presenter call can resume
 * where it stopped, with label recording the resume point.
 */
package net.sydalor.android.notification;

import java.util.ArrayList;

import net.sydalor.android.compat.NotificationBuilder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspended state of {@link NotificationPresenter#show}. */
public final class NotificationContinuation extends ContinuationImpl {
    public NotificationPresenter L$0;
    public Object L$1;
    public Object L$2;
    public String L$3;
    public NotificationIntentFactory L$4;
    public ArrayList L$5;
    public NotificationComposer.Composition L$6;
    public NotificationBuilder L$7;
    public int I$0;
    public Object result;
    public int label;
    public final NotificationPresenter this$0;

    public NotificationContinuation(NotificationPresenter dVar, Continuation<? super NotificationContinuation> callback) {
        super(callback);
        this.this$0 = dVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Stores the awaited result, sets label's sign bit to mark a resumption, and re-enters
        // show with this frame, passing null as its first argument.
        return this.this$0.show(null, this);
    }
}
