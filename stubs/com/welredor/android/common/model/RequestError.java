// Stand-in for the audience SDK's error-body model (com.welredor.android), which the recovered tree
// lacks: a the request id, b the error details.
package com.welredor.android.common.model;

public final class RequestError {
    public final String a;
    public final RequestErrorDetails b;

    public RequestError(String requestId, RequestErrorDetails details) {
        this.a = requestId;
        this.b = details;
    }
}
