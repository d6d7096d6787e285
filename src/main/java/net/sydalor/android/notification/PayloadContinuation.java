/*
 * Holds createIntent's locals while it is suspended, among them the job, a JSON payload, a
 * SecureRandom and three int slots, so the call can continue after the awaited step.
 */
package net.sydalor.android.notification;

import java.security.SecureRandom;

import org.json.JSONObject;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import net.sydalor.android.job.NotificationJob;

/** Suspended state of {@link PendingIntentFactory#createIntent}. */
public final class PayloadContinuation extends ContinuationImpl {
    public PendingIntentFactory L$0;
    public NotificationJob L$1;
    public NotificationIntentFactory L$2;
    public JSONObject L$3;
    public SecureRandom L$4;
    public String L$5;
    public String L$6;
    public int I$0;
    public int I$1;
    public int I$2;
    public Object result;
    public int label;
    public final PendingIntentFactory this$0;

    public PayloadContinuation(PendingIntentFactory gVar, Continuation<? super PayloadContinuation> callback) {
        super(callback);
        this.this$0 = gVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Saves the result, flags label with the sign bit as a resumption, and calls createIntent
        // again with this frame as its continuation.
        return this.this$0.createIntent(null, null, 0, 0, this);
    }
}
