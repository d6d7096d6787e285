/*
 * Builds an unbuilt Retrofit.Builder for the CDN endpoint type by reading six dependencies from
 * suppliers on each get and passing them to the static NetworkModule.createRetrofitBuilder. The
 * NetworkModule given to the constructor is not kept, because the method it needs is static. The
 * builder is returned unfinished so a caller such as CdnRetrofitProvider can add converters before
 * build.
 */
package net.sydalor.android.di;

import com.welredor.android.network.EndpointType;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.audiencesync.HeadersProvider;
import net.sydalor.android.coroutines.ServiceFactory;
import okhttp3.Cache;
import net.sydalor.android.metrics.MetricsTracker;
import net.sydalor.android.supplier.Supplier2;
import net.sydalor.android.network2.HeadersInterceptor;
import net.sydalor.android.network2.JitterWaitInterceptor;
import javax.inject.Provider;

public final class CdnRetrofitBuilderProvider implements Provider {
    public final Supplier2 cacheSupplier;
    public final Supplier2 metricTrackerSupplier;
    public final Supplier2 baseUrlSupplier;
    public final Supplier2 cdnBaseUrlSupplier;
    public final Supplier2 delayRequestInterceptorSupplier;
    public final Supplier2 headersInterceptorSupplier;

    public CdnRetrofitBuilderProvider(NetworkModule networkModule, Supplier2 cacheSupplier, Supplier2 metricTrackerSupplier, Supplier2 baseUrlSupplier, Supplier2 cdnBaseUrlSupplier, ServiceFactory serviceFactory, HeadersProvider headersProvider) {
        this.cacheSupplier = cacheSupplier;
        this.metricTrackerSupplier = metricTrackerSupplier;
        this.baseUrlSupplier = baseUrlSupplier;
        this.cdnBaseUrlSupplier = cdnBaseUrlSupplier;
        // The ServiceFactory and HeadersProvider arguments are stored as plain suppliers. get
        // casts what they return to JitterWaitInterceptor and HeadersInterceptor, so any other
        // type there fails with ClassCastException.
        this.delayRequestInterceptorSupplier = serviceFactory;
        this.headersInterceptorSupplier = headersProvider;
    }

    @Override
    public final Object get() {
        // All six supplier reads happen before any null check, so every supplier runs even when an
        // earlier one has returned null.
        Cache cache = (Cache) this.cacheSupplier.get();
        MetricsTracker metricsTracker = (MetricsTracker) this.metricTrackerSupplier.get();
        String baseUrl = (String) this.baseUrlSupplier.get();
        String cdnBaseUrl = (String) this.cdnBaseUrlSupplier.get();
        JitterWaitInterceptor jitterWaitInterceptor = (JitterWaitInterceptor) this.delayRequestInterceptorSupplier.get();
        HeadersInterceptor headersInterceptor = (HeadersInterceptor) this.headersInterceptorSupplier.get();
        // Each check throws on null with the named parameter. The metrics tracker is required here
        // even though createRetrofitBuilder itself skips metrics when given a null tracker.
        Intrinsics.checkNotNullParameter(cache, "cache");
        Intrinsics.checkNotNullParameter(metricsTracker, "metricTracker");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(cdnBaseUrl, "cdnBaseUrl");
        Intrinsics.checkNotNullParameter(jitterWaitInterceptor, "delayRequestInterceptor");
        Intrinsics.checkNotNullParameter(headersInterceptor, "headersInterceptor");
        // With EndpointType.CDN, the flags of that constant decide whether the cache, jitter and
        // metrics interceptors are attached and whether cdnBaseUrl replaces baseUrl.
        return NetworkModule.createRetrofitBuilder(EndpointType.CDN, cache, metricsTracker, baseUrl, cdnBaseUrl, jitterWaitInterceptor, headersInterceptor);
    }
}
