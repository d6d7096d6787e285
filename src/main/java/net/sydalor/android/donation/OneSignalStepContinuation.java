/*
 * Resume state for DonationPromptTracker.checkAuthentication: when resumed, it stores the incoming
 * result, sets the sign bit of label and calls checkAuthentication again with itself as the
 * continuation.
 */
package net.sydalor.android.donation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OneSignalStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DonationPromptTracker tracker;

    public OneSignalStepContinuation(DonationPromptTracker donationPromptTracker, ContinuationImpl continuation) {
        super(continuation);
        this.tracker = donationPromptTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.tracker.checkAuthentication(this);
    }
}
