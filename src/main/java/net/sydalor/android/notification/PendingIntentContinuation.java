/*
 * Holds createPendingIntent's locals while it is suspended, from the job and composition through
 * to a built PendingIntent, so work done before the awaited step is kept.
 */
package net.sydalor.android.notification;

import android.app.PendingIntent;

import java.security.SecureRandom;

import org.json.JSONObject;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import net.sydalor.android.job.NotificationJob;

/** Suspended state of {@link PendingIntentFactory#createPendingIntent}. */
public final class PendingIntentContinuation extends ContinuationImpl {
    public PendingIntentFactory L$0;
    public NotificationJob L$1;
    public NotificationComposer.Composition L$2;
    public JSONObject L$3;
    public NotificationIntentFactory L$4;
    public String L$5;
    public SecureRandom L$6;
    public PendingIntent L$7;
    /**
     * This slot is a boxed Integer, so it can hold null as well as a number.
     */
    public Integer L$8;
    public int I$0;
    public boolean Z$0;
    public Object result;
    public int label;
    public final PendingIntentFactory this$0;

    public PendingIntentContinuation(PendingIntentFactory gVar, Continuation<? super PendingIntentContinuation> callback) {
        super(callback);
        this.this$0 = gVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Saves the result, sets label's sign bit to mark a resumption, and re-enters
        // createPendingIntent with this frame.
        return this.this$0.createPendingIntent(null, null, 0, this);
    }
}
