/*
 * Saves the locals of FetchHandler.intercept (config, client, path, source) with the last result
 * and a label, so the suspended intercept call can continue from where it stopped.
 */
package net.sydalor.android.network3;

import java.io.IOException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import net.sydalor.android.http.HttpPayload;
import net.sydalor.android.request.QueryPlanner;

public final class FetchTextContinuation extends ContinuationImpl {
    public com.lansano.otpublishers.headless.UI.DataModels.j config;
    public QueryPlanner client;
    public String path;
    public HttpPayload source;
    public Object result;
    public int label;
    public final FetchHandler owner;

    public FetchTextContinuation(FetchHandler container, ContinuationImpl o) {
        super(o);
        this.owner = container;
    }

    @Override
    public final Object invokeSuspend(Object response) throws IOException {
        this.result = response;
        // Sets label's sign bit, then re-enters intercept with null for both arguments, so the
        // values needed to continue come from the fields saved here.
        this.label |= Integer.MIN_VALUE;
        return this.owner.intercept(null, null, this);
    }
}
