/*
 * Presents an HttpRequestData for a given call through the HttpRequest interface. The constructor
 * copies method, URL, headers and attributes out of the data and does not keep the body or the
 * job. The coroutine context is never stored here, and every c() call asks the call for it.
 */
package net.sydalor.android.http2;

import net.sydalor.android.bp0.b;
import net.sydalor.android.op0.b0;
import net.sydalor.android.op0.n0;
import net.sydalor.android.op0.t;
import net.sydalor.android.op0.v;
import kotlin.coroutines.CoroutineContext;
import net.sydalor.android.multimap.g;

public final class HttpRequestImpl implements HttpRequest {
    public final g attributes;
    public final b call;
    public final b0 method;
    public final n0 url;
    public final v headers;

    public HttpRequestImpl(b call, HttpRequestData httpRequestData) {
        this.call = call;
        this.method = httpRequestData.method;
        this.url = httpRequestData.url;
        this.headers = httpRequestData.headers;
        this.attributes = httpRequestData.attributes;
    }

    @Override
    public t a() {
        // a() returns the same headers that were taken from the request data.
        return this.headers;
    }

    @Override
    public CoroutineContext c() {
        return this.call.c();
    }

    @Override
    public g getAttributes() {
        return this.attributes;
    }

    @Override
    public b0 getMethod() {
        return this.method;
    }

    @Override
    public n0 getUrl() {
        return this.url;
    }
}
