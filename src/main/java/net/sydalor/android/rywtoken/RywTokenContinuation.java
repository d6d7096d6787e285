/*
 * Holds the suspended state of RywTokenManager.storeToken: the resume label, the last result, and
 * the request id, key, fetch result, mutex and owner values kept across a suspension. When
 * resumed, invokeSuspend stores the result, flags the label and calls storeToken again with this
 * object, so the method picks up from the saved point.
 */
package net.sydalor.android.rywtoken;

import com.onesignal.common.consistency.enums.IamFetchRywTokenKey;

import kotlin.coroutines.Continuation;
import net.sydalor.android.tokens.FetchResult;

public final class RywTokenContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final RywTokenManager manager;
    public String requestId;
    public int label;
    public Object result;
    public IamFetchRywTokenKey rywTokenKey;
    public FetchResult fetchResult;
    public net.sydalor.android.ku0.c mutex;
    public RywTokenManager owner;

    public RywTokenContinuation(RywTokenManager rywTokenManager, Continuation<? super RywTokenContinuation> fetchRywTokenContinuation) {
        super(fetchRywTokenContinuation);
        this.manager = rywTokenManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit to mark this call as a resumption.
        this.label |= 0x80000000;
        // The three leading arguments are null because, on resumption, storeToken takes its inputs
        // from the fields of this continuation.
        return this.manager.storeToken(null, null, null, this);
    }
}
