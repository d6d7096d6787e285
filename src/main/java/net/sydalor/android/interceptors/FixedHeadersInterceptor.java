/*
 * An OkHttp interceptor that copies each outgoing request, sets every entry of its header map on
 * the copy and passes the copy down the chain. The kind value is only stored.
 */
package net.sydalor.android.interceptors;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the same headers to every request; kind 3 sets each of headers on the request.
 */
public final class FixedHeadersInterceptor implements Interceptor {
    public final Map<String, String> headers;
    public final int kind;

    public FixedHeadersInterceptor(Map<String, String> headers, int kind) {
        this.headers = headers;
        this.kind = kind;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> header : this.headers.entrySet()) {
            // header() replaces any value the request already had under that name rather than
            // adding a second one.
            builder.header(header.getKey(), header.getValue());
        }
        return chain.proceed(builder.build());
    }
}
