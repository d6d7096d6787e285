/*
 * Wraps an existing Response so that it reports a different call and different content while every
 * other property comes from the wrapped response. Headers, status, version and both timestamps are
 * read from the delegate on each call; the context is read from it only once, at construction.
 */
package net.sydalor.android.delegate;

import net.sydalor.android.call.ClientCall;
import net.sydalor.android.callback.ContextFlow;
import net.sydalor.android.content.Content;
import net.sydalor.android.content.ContentChannel;
import net.sydalor.android.http.ResponseHeaders;
import net.sydalor.android.http.ResponseStatus;
import net.sydalor.android.http.ResponseVersion;
import net.sydalor.android.response.Response;
import net.sydalor.android.time.Timestamp;

public final class ForwardingContext extends Response {
    public final BaseDelegate base;
    public final ContentChannel requestParams;
    public final Response delegate;
    public final ContextFlow internalState;

    /**
     * Requires a non-null delegate, since its context is read right away.
     */
    public ForwardingContext(BaseDelegate base, ContentChannel requestParams, Response delegate) {
        this.base = base;
        this.requestParams = requestParams;
        this.delegate = delegate;
        // Captured once here, so getContext keeps returning this object even if the delegate later
        // returns a different one.
        this.internalState = delegate.getContext();
    }

    @Override // net.sydalor.android.response.Response
    public ResponseHeaders getHeaders() {
        return this.delegate.getHeaders();
    }

    /**
     * Reports the BaseDelegate given at construction, not the delegate's own call.
     */
    @Override // net.sydalor.android.response.Response
    public ClientCall getCall() {
        return this.base;
    }

    @Override // net.sydalor.android.response.Response
    public ContextFlow getContext() {
        return this.internalState;
    }

    /**
     * The content is the channel passed to the constructor, replacing the delegate's content.
     */
    @Override // net.sydalor.android.response.Response
    public Content getContent() {
        return this.requestParams;
    }

    @Override // net.sydalor.android.response.Response
    public Timestamp getRequestTime() {
        return this.delegate.getRequestTime();
    }

    @Override // net.sydalor.android.response.Response
    public Timestamp getResponseTime() {
        return this.delegate.getResponseTime();
    }

    @Override // net.sydalor.android.response.Response
    public ResponseStatus getStatus() {
        return this.delegate.getStatus();
    }

    @Override // net.sydalor.android.response.Response
    public ResponseVersion getVersion() {
        return this.delegate.getVersion();
    }
}
