/*
 * Resumption frame for SubscriptionStatusLoader.load: invokeSuspend stores the resumed value,
 * flags label and calls load again with this frame.
 */
package net.sydalor.android.subscriptions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubscriptionContinuation extends ContinuationImpl {
    /**
     * L$0 can hold a SubscriptionStatusLoader across a suspension point; this class never assigns
     * it.
     */
    public SubscriptionStatusLoader L$0;
    public /* synthetic */ Object result;
    public int label;
    public final /* synthetic */ SubscriptionStatusLoader this$0;

    public SubscriptionContinuation(SubscriptionStatusLoader dVar, Continuation<? super SubscriptionContinuation> nativeResponse) {
        super(nativeResponse);
        this.this$0 = dVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(this);
    }
}
