/*
 * Builds one of three objects on each get() call, chosen by kind: a UsageContext for kind 0, an
 * EventPipeline for kind 1, and for any other kind a Retrofit instance for the CDN endpoint with a
 * Moshi converter. The six supplier fields are shared slots whose contents depend on kind, so the
 * constructor used must fill them the way that kind reads them. get() pulls one value from every
 * slot, casts each to the type the branch expects, and passes them on; a slot holding the wrong
 * type throws ClassCastException at that cast.
 */
package net.sydalor.android.audiencesync;

import com.welredor.android.network.EndpointType;
import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.coroutine2.EventTokenRegistry;
import net.sydalor.android.coroutine2.ModuleProvider;
import net.sydalor.android.delay.DelayInterceptorProvider;
import net.sydalor.android.supplier.Supplier2;
import net.sydalor.android.tracking.EventPipeline;
import net.sydalor.android.tracking.SessionManager2;
import net.sydalor.android.tracking.SubscriptionMarker;
import net.sydalor.android.metrics.MetricsTracker;
import net.sydalor.android.config2.ConfigProvider;
import net.sydalor.android.log.ErrorLogger;
import net.sydalor.android.module.ModuleComponent;
import net.sydalor.android.welredor.Logger2;
import net.sydalor.android.httpcache.HttpCache;
import net.sydalor.android.network2.HeadersInterceptor;
import net.sydalor.android.network2.JitterWaitInterceptor;
import net.sydalor.android.di.NetworkModule;
import javax.inject.Provider;
import kotlin.jvm.functions.Function0;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class ProviderSwitch implements Provider {
    /**
     * From primary to quinary, kind 0 reads BehaviorSubject, ConfigProvider, ErrorLogger, Logger2
     * and Function0; kind 1 reads SessionManager2, MetricsTracker, Observable, EventTokenRegistry
     * and Logger2; kind 2 reads Moshi, HttpCache, base URL, CDN base URL and
     * JitterWaitInterceptor.
     */
    public final Supplier2 primaryProvider;
    public final Supplier2 secondaryProvider;
    public final Supplier2 tertiaryProvider;
    public final Supplier2 quaternaryProvider;
    /**
     * Despite its name, this slot supplies the ModuleComponent in kind 0, the SubscriptionMarker
     * in kind 1 and the HeadersInterceptor in kind 2.
     */
    public final Supplier2 delayProvider;
    public final Supplier2 quinaryProvider;
    // Selects which object get() builds
    public final int kind;

    /**
     * The fourth argument is stored as delayProvider, not in constructor order; kinds 0 and 1 cast
     * it to ModuleProvider or Provider before calling get().
     */
    public ProviderSwitch(Supplier2 supplier2, Supplier2 supplier22, Supplier2 supplier23, Provider provider2, Supplier2 supplier24, Supplier2 supplier25, int kind) {
        this.kind = kind;
        this.primaryProvider = supplier2;
        this.secondaryProvider = supplier22;
        this.tertiaryProvider = supplier23;
        // The cast runs at construction, so a Provider that is not also a Supplier2 fails here
        // rather than in get().
        this.delayProvider = (Supplier2) provider2;
        this.quaternaryProvider = supplier24;
        this.quinaryProvider = supplier25;
    }

    @Override
    public final Object get() {
        // Only 0 and 1 have their own case; every other value, not just 2, takes the Retrofit
        // branch.
        switch (this.kind) {
            case 0:
                Object rawSubject = this.primaryProvider.get();
                io.reactivex.subjects.BehaviorSubject subject = (io.reactivex.subjects.BehaviorSubject) rawSubject;
                Object rawConfig = this.secondaryProvider.get();
                ConfigProvider configProvider = (ConfigProvider) rawConfig;
                Object rawErrorLogger = this.tertiaryProvider.get();
                ErrorLogger errorLogger = (ErrorLogger) rawErrorLogger;
                Object rawModule = ((ModuleProvider) this.delayProvider).get();
                ModuleComponent moduleComponent = (ModuleComponent) rawModule;
                Object rawLogger = this.quaternaryProvider.get();
                Logger2 logger2 = (Logger2) rawLogger;
                Object rawFunction = this.quinaryProvider.get();
                Function0 function0 = (Function0) rawFunction;
                // delayProvider is read fourth so that each value lands at its position in the
                // UsageContext parameter list; kind 1 uses the same order for EventPipeline.
                UsageContext usageContext = new UsageContext(subject, configProvider, errorLogger, moduleComponent, logger2, function0);
                return usageContext;
            case 1:
                Object rawSession = this.primaryProvider.get();
                SessionManager2 sessionManager2 = (SessionManager2) rawSession;
                Object rawMetrics = this.secondaryProvider.get();
                MetricsTracker metricsTracker = (MetricsTracker) rawMetrics;
                Object rawReactive = this.tertiaryProvider.get();
                io.reactivex.Observable reactive = (io.reactivex.Observable) rawReactive;
                Object rawMarker = ((Provider) this.delayProvider).get();
                SubscriptionMarker subscriptionMarker = (SubscriptionMarker) rawMarker;
                Object rawRegistry = this.quaternaryProvider.get();
                EventTokenRegistry eventTokenRegistry = (EventTokenRegistry) rawRegistry;
                Object rawPipelineLogger = this.quinaryProvider.get();
                Logger2 logger22 = (Logger2) rawPipelineLogger;
                EventPipeline eventPipeline = new EventPipeline(sessionManager2, metricsTracker, reactive, subscriptionMarker, eventTokenRegistry, logger22);
                return eventPipeline;
            default:
                Object rawMoshi = this.primaryProvider.get();
                Moshi moshi = (Moshi) rawMoshi;
                Object rawCache = this.secondaryProvider.get();
                HttpCache cache = (HttpCache) rawCache;
                Object rawBaseUrl = this.tertiaryProvider.get();
                String baseUrl = (String) rawBaseUrl;
                Object rawCdnBaseUrl = this.quaternaryProvider.get();
                String cdnBaseUrl = (String) rawCdnBaseUrl;
                Object rawDelayInterceptor = this.quinaryProvider.get();
                JitterWaitInterceptor jitterWaitInterceptor = (JitterWaitInterceptor) rawDelayInterceptor;
                // Here the headers interceptor comes from delayProvider, while the jitter
                // interceptor came from quinaryProvider just above.
                Object rawHeadersInterceptor = this.delayProvider.get();
                HeadersInterceptor headersInterceptor = (HeadersInterceptor) rawHeadersInterceptor;
                // These checks run only after all six suppliers have been called, so every
                // supplier is invoked even when an earlier one returned null; the first null then
                // throws with that parameter's name.
                Intrinsics.checkNotNullParameter(moshi, "moshi");
                Intrinsics.checkNotNullParameter(cache, "cache");
                Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
                Intrinsics.checkNotNullParameter(cdnBaseUrl, "cdnBaseUrl");
                Intrinsics.checkNotNullParameter(jitterWaitInterceptor, "delayRequestInterceptor");
                Intrinsics.checkNotNullParameter(headersInterceptor, "headersInterceptor");
                // The builder receives the CDN endpoint type, a null third argument and both URLs;
                // the Moshi converter is added to the returned builder before build().
                Retrofit build = NetworkModule.createRetrofitBuilder(EndpointType.CDN, cache, null, baseUrl, cdnBaseUrl, jitterWaitInterceptor, headersInterceptor).addConverterFactory(MoshiConverterFactory.create(moshi)).build();
                Intrinsics.checkNotNullExpressionValue(build, "build(...)");
                return build;
        }
    }

    // Builds the CDN Retrofit instance (kind 2); the module argument itself is not used
    public ProviderSwitch(NetworkModule networkModule, Supplier2 moshiProvider, Supplier2 cacheProvider, Supplier2 baseUrlProvider, Supplier2 cdnBaseUrlProvider, DelayInterceptorProvider delayInterceptorProvider, HeadersInterceptorProvider headersInterceptorProvider) {
        this.kind = 2;
        this.primaryProvider = moshiProvider;
        this.secondaryProvider = cacheProvider;
        this.tertiaryProvider = baseUrlProvider;
        this.quaternaryProvider = cdnBaseUrlProvider;
        // The delay interceptor goes into quinaryProvider and the headers interceptor into
        // delayProvider, which is what the Retrofit branch reads from each slot.
        this.quinaryProvider = delayInterceptorProvider;
        this.delayProvider = headersInterceptorProvider;
    }
}
