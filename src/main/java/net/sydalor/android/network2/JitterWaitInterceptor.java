/*
 * Fails outgoing OkHttp calls while a jitter window is open. Each request reads a Long end time
 * from the BehaviorSubject and compares it with the injected clock. If the end time is still in
 * the future, the call fails with an IOException; otherwise the unchanged request proceeds down
 * the chain.
 */
package net.sydalor.android.network2;

import java.io.IOException;

import kotlin.jvm.functions.Function0;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor.Chain;
import kotlin.jvm.internal.Intrinsics;

public final class JitterWaitInterceptor implements Interceptor {

    public final io.reactivex.subjects.BehaviorSubject jitterTimeEnd;
    public final Function0 currentTimeFunc;

    public JitterWaitInterceptor(io.reactivex.subjects.BehaviorSubject jitterTimeEnd, Function0 currentTimeFunc) {
        Intrinsics.checkNotNullParameter(jitterTimeEnd, "jitterTimeEnd");
        Intrinsics.checkNotNullParameter(currentTimeFunc, "currentTimeFunc");
        this.jitterTimeEnd = jitterTimeEnd;
        this.currentTimeFunc = currentTimeFunc;
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(Chain chain) {
        try {
            Request request = chain.request();
            Long jitterEnd = (Long) this.jitterTimeEnd.e();
            // Calls fail while the jitter wait window is still open.
            if (jitterEnd != null) {
                // The comparison is strict: with an end of 5000, a clock of 4999 fails the call
                // and a clock of 5000 lets it through. A null value means there is no window.
                if (jitterEnd.longValue() > ((Number) this.currentTimeFunc.invoke()).longValue()) {
                    throw new IOException();
                }
            }
            return chain.proceed(request);
        } catch (Throwable thrown) {
            // Checked exceptions, including the IOException above, leave through rethrow because
            // intercept declares none. The caller still receives the original exception type.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
