package net.sydalor.android.storage2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation frame for StorageTask.run; it keeps the resume value and label so run can resume
 * where it suspended.
 */
public final class DelegatingState extends ContinuationImpl {
    public Object result;
    public int label;
    public final StorageTask delegate;

    public DelegatingState(StorageTask delegate, ContinuationImpl completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit so the resumed call knows it is continuing
        label |= Integer.MIN_VALUE;
        return delegate.run(this);
    }
}
