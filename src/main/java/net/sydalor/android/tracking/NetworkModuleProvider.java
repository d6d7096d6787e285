/*
 * Builds one of four objects on demand, chosen by the caseIndex each constructor fixes: a
 * SessionManager2 (case 0), a FirebasePerformance (case 1), or a Retrofit client for
 * EndpointType.API (case 2) or EndpointType.CACHED_API (case 3). The seven supplier fields are
 * generic slots whose meaning depends on the case, and the constructors fill them in different
 * orders, so get() must read each slot as its own constructor stored it. Nothing is cached: every
 * get() call asks all seven suppliers again and builds a new object.
 */
package net.sydalor.android.tracking;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import com.welredor.android.network.EndpointType;

import net.sydalor.android.appcore.AppHandle;
import net.sydalor.android.config2.ConfigProvider;
import net.sydalor.android.coroutines.ServiceFactory;
import net.sydalor.android.coroutines.SingletonProvider;
import net.sydalor.android.deferred.DeferredProvider;
import kotlin.jvm.functions.Function0;
import net.sydalor.android.headers.HeadersInterceptorProvider;
import okhttp3.Cache;
import net.sydalor.android.identification.UserIdProvider;
import net.sydalor.android.identity.IdentityApi;
import javax.inject.Provider;
import net.sydalor.android.network2.HeadersInterceptor;
import net.sydalor.android.network2.JitterWaitInterceptor;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.metrics.MetricsTracker;
import net.sydalor.android.di.ContextProvider;
import net.sydalor.android.di.NetworkModule;
import com.google.firebase.perf.FirebasePerformance;
import net.sydalor.android.perfconfig.PerfConfig;
import net.sydalor.android.perfinject.PerfDependency;
import net.sydalor.android.welredor.Logger2;
import net.sydalor.android.storage.PreferenceSlot;
import net.sydalor.android.supplier.Supplier2;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class NetworkModuleProvider implements Provider {
    /**
     * Set once by each constructor to 0, 1, 2 or 3 and used to pick the branch in get(); it is
     * final, so a provider always builds the same kind of object.
     */
    public final int caseIndex;
    /**
     * Slot meaning varies by case; for example cdnBaseUrl comes from fifthProvider in case 3 but
     * from sixthProvider in case 2.
     */
    public final Supplier2 firstProvider;
    public final Supplier2 secondProvider;
    public final Supplier2 thirdProvider;
    public final Supplier2 fourthProvider;
    public final Supplier2 fifthProvider;
    public final Supplier2 sixthProvider;
    public final Supplier2 seventhProvider;

    /**
     * Case 1: the four PerfDependency suppliers and three singletons are read in field order to
     * build a FirebasePerformance.
     */
    public NetworkModuleProvider(PerfDependency perfDependency, PerfDependency perfDependency2, PerfDependency perfDependency3, PerfDependency perfDependency4, SingletonProvider singletonProvider, SingletonProvider singletonProvider2, SingletonProvider singletonProvider3) {
        this.caseIndex = 1;
        this.firstProvider = perfDependency;
        this.secondProvider = perfDependency2;
        this.thirdProvider = perfDependency3;
        this.fourthProvider = perfDependency4;
        this.fifthProvider = singletonProvider;
        this.sixthProvider = singletonProvider2;
        this.seventhProvider = singletonProvider3;
    }

    public NetworkModuleProvider(Supplier2 supplier2, Provider provider2, Supplier2 supplier22, Supplier2 supplier23, Supplier2 supplier24, ContextProvider contextProvider, SingletonProvider singletonProvider) {
        // Arguments are stored out of order: provider2 goes to sixthProvider, singletonProvider to
        // fifthProvider and contextProvider to seventhProvider, matching the reads in the case 0
        // branch.
        this.caseIndex = 0;
        this.firstProvider = supplier2;
        // provider2 must also implement Supplier2, or construction fails with ClassCastException.
        this.sixthProvider = (Supplier2) provider2;
        this.secondProvider = supplier22;
        this.thirdProvider = supplier23;
        this.fourthProvider = supplier24;
        this.seventhProvider = contextProvider;
        this.fifthProvider = singletonProvider;
    }

    public NetworkModuleProvider(NetworkModule networkModule, Supplier2 supplier2, Supplier2 supplier22, Supplier2 supplier23, Supplier2 supplier24, Provider provider2, ServiceFactory serviceFactory, HeadersInterceptorProvider headersInterceptorProvider) {
        // Case 2 builds the EndpointType.API client; here sixthProvider supplies cdnBaseUrl and
        // fifthProvider the delay interceptor.
        this.caseIndex = 2;
        this.firstProvider = supplier2;
        this.secondProvider = supplier22;
        this.thirdProvider = supplier23;
        this.fourthProvider = supplier24;
        // As in case 0, provider2 must also be a Supplier2 for this cast to succeed.
        this.sixthProvider = (Supplier2) provider2;
        this.fifthProvider = serviceFactory;
        this.seventhProvider = headersInterceptorProvider;
    }

    public NetworkModuleProvider(NetworkModule networkModule, Supplier2 supplier2, Supplier2 supplier22, Supplier2 supplier23, Supplier2 supplier24, Supplier2 supplier25, ServiceFactory serviceFactory, HeadersInterceptorProvider headersInterceptorProvider) {
        // Case 3 fills the slots in plain argument order, unlike case 2: supplier25 in
        // fifthProvider supplies cdnBaseUrl and serviceFactory in sixthProvider the delay
        // interceptor.
        this.caseIndex = 3;
        this.firstProvider = supplier2;
        this.secondProvider = supplier22;
        this.thirdProvider = supplier23;
        this.fourthProvider = supplier24;
        this.fifthProvider = supplier25;
        this.sixthProvider = serviceFactory;
        this.seventhProvider = headersInterceptorProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Each branch pulls its seven values in one fixed order and passes them straight to a
        // constructor or builder, so any supplier that throws aborts the whole build.
        int i = this.caseIndex;
        if (i == 0) {
            PreferenceSlot timestampRepository = (PreferenceSlot) this.firstProvider.get();
            // sixthProvider was stored from a plain Provider, so it is cast back before get().
            PreferenceSlot sessionIdRepository = (PreferenceSlot) ((Provider) this.sixthProvider).get();
            UserIdProvider userIdProvider = (UserIdProvider) this.secondProvider.get();
            ConfigProvider configProvider = (ConfigProvider) this.thirdProvider.get();
            Logger2 logger = (Logger2) this.fourthProvider.get();
            // uuidProvider and timeProvider are Function0 suppliers handed on rather than values;
            // they come from seventhProvider and fifthProvider respectively.
            Function0 uuidProvider = (Function0) ((ContextProvider) this.seventhProvider).get();
            Function0 timeProvider = (Function0) this.fifthProvider.get();
            return new SessionManager2(timestampRepository, sessionIdRepository, userIdProvider, configProvider, logger, uuidProvider, timeProvider);
        }
        if (i == 1) {
            // Each slot is read through the dependency type its constructor took, so these casts
            // hold only for instances built with the case 1 constructor.
            AppHandle eventGDTCCTLogger = (AppHandle) ((PerfDependency) this.firstProvider).get();
            DeferredProvider coldTraceLogger = (DeferredProvider) ((PerfDependency) this.secondProvider).get();
            IdentityApi regularTraceSampler = (IdentityApi) ((PerfDependency) this.thirdProvider).get();
            DeferredProvider regularTraceLogger = (DeferredProvider) ((PerfDependency) this.fourthProvider).get();
            RemoteConfigManager remoteConfig = (RemoteConfigManager) ((SingletonProvider) this.fifthProvider).get();
            PerfConfig performance = (PerfConfig) ((SingletonProvider) this.sixthProvider).get();
            SessionManager regularTraceMonitor = (SessionManager) ((SingletonProvider) this.seventhProvider).get();
            return new FirebasePerformance(eventGDTCCTLogger, coldTraceLogger, regularTraceSampler, regularTraceLogger, remoteConfig, performance, regularTraceMonitor);
        }
        // Only the case 3 constructor reaches here; any value other than 0, 1 and 2 is treated as
        // case 3.
        if (i != 2) {
            com.squareup.moshi.d moshi = (com.squareup.moshi.d) this.firstProvider.get();
            Cache cache = (Cache) this.secondProvider.get();
            MetricsTracker metricTracker = (MetricsTracker) this.thirdProvider.get();
            String baseUrl = (String) this.fourthProvider.get();
            String cdnBaseUrl = (String) this.fifthProvider.get();
            JitterWaitInterceptor delayRequestInterceptor = (JitterWaitInterceptor) this.sixthProvider.get();
            HeadersInterceptor headersInterceptor = (HeadersInterceptor) this.seventhProvider.get();
            // All seven values are checked for null before use; a null throws naming the
            // parameter, and nothing is built.
            Intrinsics.checkNotNullParameter(moshi, "moshi");
            Intrinsics.checkNotNullParameter(cache, "cache");
            Intrinsics.checkNotNullParameter(metricTracker, "metricTracker");
            Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
            Intrinsics.checkNotNullParameter(cdnBaseUrl, "cdnBaseUrl");
            Intrinsics.checkNotNullParameter(delayRequestInterceptor, "delayRequestInterceptor");
            Intrinsics.checkNotNullParameter(headersInterceptor, "headersInterceptor");
            // Apart from slot order and checks, this call matches case 2 except for
            // EndpointType.CACHED_API; the Moshi converter is added after the shared builder
            // setup, then build() produces the client.
            Retrofit build = NetworkModule.createRetrofitBuilder(EndpointType.CACHED_API, cache, metricTracker, baseUrl, cdnBaseUrl, delayRequestInterceptor, headersInterceptor).addConverterFactory(MoshiConverterFactory.create(moshi)).build();
            // Throws if build() returned null, before the value leaves get().
            Intrinsics.checkNotNullExpressionValue(build, "build(...)");
            return build;
        }
        com.squareup.moshi.d moshi2 = (com.squareup.moshi.d) this.firstProvider.get();
        Cache cache2 = (Cache) this.secondProvider.get();
        MetricsTracker metricTracker2 = (MetricsTracker) this.thirdProvider.get();
        String baseUrl2 = (String) this.fourthProvider.get();
        // In case 2 cdnBaseUrl is read from sixthProvider and the delay interceptor from
        // fifthProvider, the reverse of case 3.
        String cdnBaseUrl2 = (String) ((Provider) this.sixthProvider).get();
        JitterWaitInterceptor delayRequestInterceptor2 = (JitterWaitInterceptor) ((ServiceFactory) this.fifthProvider).get();
        HeadersInterceptor serviceErrorMapper = (HeadersInterceptor) ((HeadersInterceptorProvider) this.seventhProvider).get();
        // Only the first five values are null-checked in this branch; the two interceptors are
        // passed on as returned.
        Intrinsics.checkNotNullParameter(moshi2, "moshi");
        Intrinsics.checkNotNullParameter(cache2, "cache");
        Intrinsics.checkNotNullParameter(metricTracker2, "metricTracker");
        Intrinsics.checkNotNullParameter(baseUrl2, "baseUrl");
        Intrinsics.checkNotNullParameter(cdnBaseUrl2, "cdnBaseUrl");
        Retrofit build2 = NetworkModule.createRetrofitBuilder(EndpointType.API, cache2, metricTracker2, baseUrl2, cdnBaseUrl2, delayRequestInterceptor2, serviceErrorMapper).addConverterFactory(MoshiConverterFactory.create(moshi2)).build();
        Intrinsics.checkNotNullExpressionValue(build2, "build(...)");
        return build2;
    }
}
