/*
 * Holds the suspended state of RywTokenManager.enqueueToken: the resume label, the last result,
 * and the token, cursor and owner values that must survive a suspension. When resumed,
 * invokeSuspend records the result, flags the label and re-enters enqueueToken with this object,
 * so the method continues from its saved state instead of starting over.
 */
package net.sydalor.android.rywtoken;

import kotlin.coroutines.Continuation;
import net.sydalor.android.tokens.FetchToken;

public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final RywTokenManager manager;
    public int label;
    public Object result;
    public FetchToken token;
    public net.sydalor.android.ku0.c cursor;
    public RywTokenManager owner;

    public FetchContinuation(RywTokenManager manager, Continuation<? super FetchContinuation> fetchRywTokenContinuation) {
        super(fetchRywTokenContinuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit to mark this call as a resumption.
        this.label |= 0x80000000;
        // The first argument is null because enqueueToken reads its saved values from this
        // continuation when it resumes.
        return this.manager.enqueueToken(null, this);
    }
}
