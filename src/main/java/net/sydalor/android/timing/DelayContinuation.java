/*
 * Kotlin coroutine continuation for AdLiteConfig.delay that keeps the last result and a state
 * label. On resumption it records the result, sets the label's top bit and calls delay again with
 * 0L and itself.
 */
package net.sydalor.android.timing;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelayContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AdLiteConfig config;

    public DelayContinuation(AdLiteConfig adLiteConfig, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.config = adLiteConfig;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.config.delay(0L, this);
    }
}
