/*
 * Holds the state of a suspended ApolloLoggingInterceptor.intercept call: its config and url
 * locals, the last result, and the label that tracks where to resume.
 */
package net.sydalor.android.network3;

import java.io.IOException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import net.sydalor.android.request.ApolloLoggingInterceptor;

public final class FetchUrlContinuation extends ContinuationImpl {
    public com.lansano.otpublishers.headless.UI.DataModels.j config;
    public String url;
    public Object result;
    public int label;
    public final ApolloLoggingInterceptor owner;

    public FetchUrlContinuation(ApolloLoggingInterceptor container, ContinuationImpl o) {
        super(o);
        this.owner = container;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        // Marks label with the sign bit and re-enters intercept with null arguments, handing over
        // the stored result through this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.intercept(null, null, this);
    }
}
