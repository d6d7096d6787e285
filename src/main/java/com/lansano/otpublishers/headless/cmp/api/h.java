package com.lansano.otpublishers.headless.cmp.api;

import com.lansano.otpublishers.headless.Public.OTCallback;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;


/**
 * Coroutine bodies that deliver one OTResponse to an OTCallback on success.
 */
public final class h extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    // Selects which of the merged coroutine bodies this instance runs.
    public final int c;
    public final OTCallback d_3;
    public final OTResponse e;

    public h(OTCallback callback, OTResponse response, net.sydalor.android.pq0.d completion, int lambdaId) {
        c = lambdaId;
        d_3 = callback;
        e = response;
        super(2, completion);
    }

    @Override
    public final net.sydalor.android.pq0.d create(Object value, net.sydalor.android.pq0.d completion) {
        // All three ids rebuild with the same callback and response, changing only the id.
        switch (c) {
            case 0:
                {
                    OTResponse response = this.e;
                    return new h(d_3, response, completion, 0);
                }
            case 1:
                {
                    OTResponse response = this.e;
                    return new h(d_3, response, completion, 1);
                }
            default:
                {
                    OTResponse response = this.e;
                    return new h(d_3, response, completion, 2);
                }
        }
    }

    @Override
    public final Object invoke(Object scopeArg, Object completionArg) {
        int lambdaId = this.c;
        CoroutineScope scope = (CoroutineScope) scopeArg;
        net.sydalor.android.pq0.d completion = (net.sydalor.android.pq0.d) completionArg;
        switch (lambdaId) {
            // Ids 0 and 2 return the body's result, so a null callback yields null. Id 1 always
            // returns unit.
            case 0:
                {
                    OTResponse response = this.e;
                    return new h(d_3, response, completion, 0).invokeSuspend(Unit.INSTANCE);
                }
            case 1:
                {
                    OTResponse response = this.e;
                    h lambda = new h(d_3, response, completion, 1);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    OTResponse response = this.e;
                    return new h(d_3, response, completion, 2).invokeSuspend(Unit.INSTANCE);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int lambdaId = this.c;
        Unit outcome = null;
        Unit unit = Unit.INSTANCE;
        OTResponse response = this.e;
        OTCallback callback = this.d_3;
        switch (lambdaId) {
            case 0:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    net.sydalor.android.lx.d.P(result);
                    // A null callback is allowed here. Nothing is reported, and the body returns
                    // null instead of unit.
                    if (callback != null) {
                        callback.onSuccess(response);
                        outcome = unit;
                    }
                    return outcome;
                }
            case 1:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    net.sydalor.android.lx.d.P(result);
                    // Id 1 calls the callback without a null check, so it requires a non-null
                    // callback.
                    callback.onSuccess(response);
                    return unit;
                }
            default:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    net.sydalor.android.lx.d.P(result);
                    if (callback != null) {
                        callback.onSuccess(response);
                        outcome = unit;
                    }
                    return outcome;
                }
        }
    }
}
