/*
 * Lets MetadataLoader.load continue after a suspension: label marks the step reached, result takes
 * the value each resume delivers, and the other fields keep the key, loader and stage arrays
 * between steps.
 */
package net.sydalor.android.metadata2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Pair;

// Suspension state of MetadataLoader.load.
public final class SdkLoadContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final MetadataLoader source;
    public String key;
    public MetadataLoader loader;
    public Pair[] stagesA;
    public Pair[] stagesB;

    public SdkLoadContinuation(MetadataLoader loader, Continuation<? super SdkLoadContinuation> resultCallback) {
        super(resultCallback);
        source = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set; the lower bits of label keep their value.
        label |= Integer.MIN_VALUE;
        return source.load(this);
    }
}
