// Stand-in for the audience SDK's error-details model (com.welredor.android), which the recovered
// tree lacks: a the status, b the code, c the message, d the cause, e the docs link.
package com.welredor.android.common.model;

public final class RequestErrorDetails {
    public final String a;
    public final int b;
    public final String c;
    public final String d;
    public final String e;

    public RequestErrorDetails(String status, int code, String message, String cause, String docs) {
        this.a = status;
        this.b = code;
        this.c = message;
        this.d = cause;
        this.e = docs;
    }
}
