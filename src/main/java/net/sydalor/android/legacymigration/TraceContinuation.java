/*
 * Continuation object for PageSectionsLoader.loadSectionsByIndex. invokeSuspend records the
 * resumed value in result, sets the top bit of state and calls loadSectionsByIndex with itself;
 * trace gives that method a place to keep a Trace across suspensions.
 */
package net.sydalor.android.legacymigration;

import com.google.firebase.perf.metrics.Trace;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TraceContinuation extends ContinuationImpl {

    public final PageSectionsLoader owner;

    public Trace trace;
    public Object result;
    public int state;

    public TraceContinuation(PageSectionsLoader pageSectionsLoader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = pageSectionsLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object loadSectionsByIndex = this.owner.loadSectionsByIndex(this);
        return loadSectionsByIndex;
    }
}
