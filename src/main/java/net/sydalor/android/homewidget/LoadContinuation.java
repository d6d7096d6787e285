/*
 * Keeps the suspended state of the repository's inject call. On resume it re-enters inject and
 * boxes any finished value in a ResultWrapper.
 */
package net.sydalor.android.homewidget;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import net.sydalor.android.core.ResultWrapper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final HomeWidgetNewsRepository repository;

    public LoadContinuation(HomeWidgetNewsRepository homeWidgetNewsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = homeWidgetNewsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object inject = this.repository.inject(null, this);
        // The suspension marker passes through unwrapped so the caller suspends too; any real
        // value is wrapped.
        return inject == CoroutineSingletons.COROUTINE_SUSPENDED ? inject : new ResultWrapper(inject);
    }
}
