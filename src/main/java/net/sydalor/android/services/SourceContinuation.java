/*
 * Keeps the working state of ContentDecoder.decodeSource across a suspension and calls back into
 * decodeSource when resumed. The source, charset, an a, a ContentDecoder and a value survive
 * between steps.
 */
package net.sydalor.android.services;

import java.nio.charset.Charset;

public final class SourceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ContentDecoder decoder;
    public ContentDecoder group;
    public net.sydalor.android.op0.f source;
    public Charset charset;
    public net.sydalor.android.aq0.a part;
    public Object value;
    public Object result;
    public int label;

    public SourceContinuation(ContentDecoder contentDecoder, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.decoder = contentDecoder;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // After result stores the resumed value, only the sign bit of label is set. decodeSource
        // is then re-entered with four null arguments and this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.decoder.decodeSource(null, null, null, null, this);
    }
}
