/*
 * Keeps the state of the repository's loadNews call across suspensions, including a saved topic
 * id. On resume it re-enters loadNews and boxes a finished value in a ResultWrapper.
 */
package net.sydalor.android.homewidget;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import net.sydalor.android.core.ResultWrapper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TopicIdContinuation extends ContinuationImpl {
    public String topicId;
    public Object result;
    public int label;
    public final HomeWidgetNewsRepository repository;

    public TopicIdContinuation(HomeWidgetNewsRepository homeWidgetNewsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = homeWidgetNewsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object loadNews = this.repository.loadNews(null, this);
        // The suspension marker is returned as is so the caller also suspends; a real value is
        // wrapped.
        return loadNews == CoroutineSingletons.COROUTINE_SUSPENDED ? loadNews : new ResultWrapper(loadNews);
    }
}
