/*
 * Carries the state of LogTree.loadItems across a suspension and calls back into loadItems when
 * resumed.
 */
package net.sydalor.android.paging;

import java.io.IOException;
import java.util.List;

import net.sydalor.android.logging.LogTree;

/**
 * Suspension state for LogTree.loadItems; items is kept across the suspension.
 */
public final class ListLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final LogTree repository;
    public Object result;
    public List items;

    public ListLoadContinuation(LogTree logger2, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = logger2;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // OR-ing Integer.MIN_VALUE sets only the sign bit, so label 1 becomes 0x80000001 with the
        // low bits intact. loadItems is then re-entered with null arguments and this object, after
        // result receives the resumed value.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadItems(null, null, this);
    }
}
