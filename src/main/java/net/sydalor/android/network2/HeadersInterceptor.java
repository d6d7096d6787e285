/*
 * Adds a fixed set of headers to each outgoing OkHttp request: the user agent, the API key, the
 * platform name, the application id, a version string and a JSON content type. The user agent and
 * the platform name are read again on every call, so a change in the holder or provider shows up
 * on the next request.
 */
package net.sydalor.android.network2;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Request.Builder;
import okhttp3.Response;
import okhttp3.Interceptor.Chain;
import net.sydalor.android.platform.PlatformProvider;
import net.sydalor.android.storage.PlatformHolder;

public final class HeadersInterceptor implements Interceptor {
    public final PlatformHolder userAgent;
    public final PlatformProvider platform;
    public final String apiKey;
    public final String applicationId;

    public HeadersInterceptor(PlatformHolder platformHolder, PlatformProvider platformProvider, String apiKey, String applicationId) {
        this.userAgent = platformHolder;
        this.platform = platformProvider;
        this.apiKey = apiKey;
        this.applicationId = applicationId;
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(Chain chain) {
        Builder builder = chain.request().newBuilder();
        // addHeader appends, so a request that already carries one of these names ends up with two
        // values for it.
        builder.addHeader("User-Agent", (String) this.userAgent.value.getValue());
        builder.addHeader("X-API-Key", this.apiKey);
        builder.addHeader("X-Platform", this.platform.platform.getNameString());
        builder.addHeader("X-Application-Id", this.applicationId);
        builder.addHeader("X-Version", "1.13.0");
        builder.addHeader("Content-Type", "application/json");
        return chain.proceed(new Request(builder));
    }
}
