/*
 * Keeps the suspended state of the repository's matches call. On resume it re-enters matches and
 * boxes any finished value in a ResultWrapper.
 */
package net.sydalor.android.homewidget;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import net.sydalor.android.core.ResultWrapper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WidgetRefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final HomeWidgetNewsRepository repository;

    public WidgetRefreshContinuation(HomeWidgetNewsRepository homeWidgetNewsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = homeWidgetNewsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object matches = this.repository.matches(null, null, this);
        // Passes the suspension marker through so the caller suspends; other values are wrapped.
        return matches == CoroutineSingletons.COROUTINE_SUSPENDED ? matches : new ResultWrapper(matches);
    }
}
