/*
 * Rewrites each outgoing OkHttp request so it carries a Cache-Control header with max-age set to
 * zero, then passes it down the chain. The interceptor holds no state, so the single shared
 * INSTANCE serves every client.
 */
package net.sydalor.android.network2;

import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Request.Builder;
import okhttp3.Response;
import okhttp3.Interceptor.Chain;
import kotlin.jvm.internal.Intrinsics;

public final class CacheControlInterceptor implements Interceptor {
    public static final CacheControlInterceptor INSTANCE = new CacheControlInterceptor();

    @Override // okhttp3.Interceptor
    public final Response intercept(Chain chain) throws java.io.IOException {
        Builder builder = chain.request().newBuilder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
        // A max-age of zero makes every cached response stale.
        long seconds = timeUnit.toSeconds(0);
        // The seconds are clamped to the int range that CacheControl.Builder.maxAge takes as a
        // parameter; with an input of zero this simply yields 0.
        int maxAge = seconds > 2147483647L ? Integer.MAX_VALUE : (int) seconds;
        CacheControl cacheControl = new CacheControl.Builder().maxAge(maxAge, TimeUnit.SECONDS).build();
        String headerValue = cacheControl.toString();
        // An empty directive string drops the header instead of sending a blank one, and header()
        // replaces any existing Cache-Control value rather than appending a second one.
        if (headerValue.length() == 0) {
            builder.removeHeader("Cache-Control");
        } else {
            builder.header("Cache-Control", headerValue);
        }
        return chain.proceed(builder.build());
    }
}
