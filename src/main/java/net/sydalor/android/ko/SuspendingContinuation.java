/*
 * Resumes AppCheckTokenProvider.fetchAppCheckToken. On resume it stores the result and sets
 * label's sign bit, the flag Kotlin suspend functions check to reuse this continuation. It then
 * calls fetchAppCheckToken(false, this) again to continue.
 */
package net.sydalor.android.ko;

public final class SuspendingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final AppCheckTokenProvider this$0;

    public SuspendingContinuation(AppCheckTokenProvider appCheckTokenProvider, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = appCheckTokenProvider;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchAppCheckToken(false, this);
    }
}
