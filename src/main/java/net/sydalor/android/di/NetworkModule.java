/*
 * Holds the base URLs and host names given at construction and builds configured Retrofit builders
 * for an endpoint type. createRetrofitBuilder reads four flags from the EndpointType to decide
 * whether the OkHttp client gets the cache and the cache-control, jitter-wait and metrics
 * interceptors, and it always adds the headers interceptor. It then picks the API or CDN base URL
 * and returns a builder with the client, URL and an RxJava 2 call adapter, leaving converters and
 * build to the caller.
 */
package net.sydalor.android.di;

import com.welredor.android.network.EndpointType;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Cache;
import okhttp3.OkHttpClient.Builder;
import okhttp3.OkHttpClient;
import net.sydalor.android.metrics.MetricsTracker;
import net.sydalor.android.monitoring.MetricsInterceptor;
import net.sydalor.android.network2.CacheControlInterceptor;
import net.sydalor.android.network2.HeadersInterceptor;
import net.sydalor.android.network2.JitterWaitInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class NetworkModule {
    public final String baseUrl;
    public final String cdnBaseUrl;
    /**
     * Unlike the two URLs, cdnHost and apiHost are not null-checked and may be null.
     */
    public final String cdnHost;
    public final String apiHost;

    public NetworkModule(String baseUrl, String cdnBaseUrl, String cdnHost, String apiHost) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(cdnBaseUrl, "cdnBaseUrl");
        this.baseUrl = baseUrl;
        this.cdnBaseUrl = cdnBaseUrl;
        this.cdnHost = cdnHost;
        this.apiHost = apiHost;
    }

    public static Retrofit.Builder createRetrofitBuilder(EndpointType endpointType, Cache cache, MetricsTracker metricsTracker, String baseUrl, String cdnBaseUrl, JitterWaitInterceptor jitterWaitInterceptor, HeadersInterceptor headersInterceptor) {
        Builder clientBuilder = new Builder();
        if (endpointType.getCached()) {
            // The cache is set directly on the builder field and left unset for uncached endpoint
            // types, even though a cache is always passed in.
            clientBuilder.cache = cache;
        }
        // Interceptors run in the order added: cache-control override, jitter wait, headers, then
        // metrics. Metrics therefore sees the request after the earlier interceptors have changed
        // it, and reordering these lines changes what each one observes.
        if (endpointType.getOverrideCacheHeader()) {
            clientBuilder.addInterceptor(CacheControlInterceptor.INSTANCE);
        }
        if (endpointType.getApiUrl()) {
            clientBuilder.addInterceptor(jitterWaitInterceptor);
        }
        clientBuilder.addInterceptor(headersInterceptor);
        // A null tracker skips metrics without an error.
        if (endpointType.getInterceptMetrics() && metricsTracker != null) {
            clientBuilder.addInterceptor(new MetricsInterceptor(metricsTracker));
        }
        OkHttpClient client = new OkHttpClient(clientBuilder);
        // The API-URL flag controls two things: it adds the jitter interceptor, and any endpoint
        // type without it gets cdnBaseUrl in place of baseUrl.
        if (!endpointType.getApiUrl()) {
            baseUrl = cdnBaseUrl;
        }
        // Retrofit's baseUrl throws IllegalArgumentException when a URL with a path does not end
        // in a slash, so the module's URLs must follow that rule.
        Retrofit.Builder builder = new Retrofit.Builder().client(client).baseUrl(baseUrl).addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        Intrinsics.checkNotNullExpressionValue(builder, "let(...)");
        return builder;
    }
}
