/*
 * Carries the state of LogTree.loadPages across a suspension and calls back into loadPages when
 * resumed.
 */
package net.sydalor.android.paging;

import java.io.IOException;
import java.util.List;

import net.sydalor.android.logging.LogTree;

/**
 * Suspension state for LogTree.loadPages, holding items across the suspension.
 */
public final class PagesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final LogTree repository;
    public Object result;
    public List items;

    public PagesContinuation(LogTree logger2, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = logger2;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The resumed value goes into result, and the sign bit of label is set without disturbing
        // its low bits. loadPages is then called again with null arguments and this object as its
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadPages(null, null, this);
    }
}
