package net.sydalor.android.paging;

import net.sydalor.android.logging.LogTree;

/**
 * Suspension state for LogTree.resume.
 */
public final class RepositoryResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final LogTree repository;
    public Object result;

    public RepositoryResumeContinuation(Logger2 logger2, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
    public RepositoryResumeContinuation(LogTree logger2, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = logger2;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit tells resume that it is being re-entered with this continuation, not called
        // fresh.
        this.label |= Integer.MIN_VALUE;
        return this.repository.resume(null, this);
    }
}
