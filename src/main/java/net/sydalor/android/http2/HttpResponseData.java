/*
 * Holds the result of one HTTP exchange: status, headers, version, body, the call's coroutine
 * context and two timestamps. The caller supplies requestTime, while the constructor computes
 * responseTime from a Calendar set to the current moment. responseTime therefore reflects when
 * this object was built.
 */
package net.sydalor.android.http2;

import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.recovery.p;
import net.sydalor.android.op0.c0;
import net.sydalor.android.op0.d0;
import net.sydalor.android.op0.v;
import kotlin.coroutines.CoroutineContext;

public final class HttpResponseData {
    public final CoroutineContext callContext;
    public final Object body;
    public final v headers;
    public final net.sydalor.android.yp0.b requestTime;
    public final net.sydalor.android.yp0.b responseTime;
    public final d0 statusCode;
    public final c0 version;

    public HttpResponseData(d0 statusCode, net.sydalor.android.yp0.b requestTime, v headers, c0 version, p body, CoroutineContext callContext) {
        // statusCode and headers are not null-checked, but the other four arguments are.
        Intrinsics.checkNotNullParameter(requestTime, "requestTime");
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(body, "body");
        Intrinsics.checkNotNullParameter(callContext, "callContext");
        this.statusCode = statusCode;
        this.requestTime = requestTime;
        this.headers = headers;
        this.version = version;
        this.body = body;
        this.callContext = callContext;
        // Locale.ROOT keeps the calendar independent of the device's locale.
        Calendar instance = Calendar.getInstance(net.sydalor.android.yp0.a.a, Locale.ROOT);
        Intrinsics.checkNotNull(instance);
        this.responseTime = net.sydalor.android.yp0.a.b(instance, null);
    }

    @Override
    public String toString() {
        return "HttpResponseData=(statusCode=" + this.statusCode + ')';
    }
}
