/*
 * Saves the suspended state of PageDataFetcher.fetchTagPageData: the tag and the label survive
 * across suspensions. invokeSuspend records the resumed result, flags the label's sign bit and
 * calls back into that static method with this continuation.
 */
package net.sydalor.android.topnews;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchTagPageDataContinuation extends ContinuationImpl {
    public String tag;
    public Object result;
    public int label;
    public final PageDataFetcher fetcher;

    public FetchTagPageDataContinuation(PageDataFetcher pageDataFetcher, ContinuationImpl continuation) {
        super(continuation);
        this.fetcher = pageDataFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PageDataFetcher.fetchTagPageData(this.fetcher, null, null, this);
    }
}
