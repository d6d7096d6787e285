/*
 * Suspension frame for ErrorPurger.purgeOldErrors, with fields for a config store and a purger
 * across suspension. Resuming stores the result, sets the sign bit of label and calls
 * purgeOldErrors again with null and this frame.
 */
package net.sydalor.android.errors;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import net.sydalor.android.store.ConfigStore;

public final class StepContinuation extends ContinuationImpl {
    public ConfigStore config;
    public Object result;
    public final ErrorPurger processor;
    public int label;
    public ErrorPurger handler;

    public StepContinuation(ErrorPurger processor, ContinuationImpl completion) {
        super(completion);
        this.processor = processor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.processor.purgeOldErrors(null, this);
    }
}
