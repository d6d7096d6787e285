/*
 * Keeps the working state of ContentDecoder.decode across a suspension and calls back into decode
 * when resumed. The body, charset, a p, and a ContentDecoder are saved in fields between steps.
 */
package net.sydalor.android.services;

import java.nio.charset.Charset;

import net.sydalor.android.bq0.p;

public final class ContentDecodeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final ContentDecoder decoder;
    public Object value;
    public Object body;
    public Charset charset;
    public p part;
    public ContentDecoder group;

    public ContentDecodeContinuation(ContentDecoder contentDecoder, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.decoder = contentDecoder;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.value = object;
        // The resumed value goes into value and the sign bit of label is set, leaving the low bits
        // unchanged. decode is then called with null arguments and this object as the
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.decoder.decode(null, null, null, this);
    }
}
