/*
 * Provider that builds a fresh StateSyncer on each get call. It pulls each of the nine
 * dependencies from the supplier or provider given at construction and casts it to the type
 * StateSyncer takes.
 */
package net.sydalor.android.state2;

import com.welredor.android.state.api.QueryStateApi;

import net.sydalor.android.config2.ConfigProvider;
import net.sydalor.android.coroutines.DeviceIdProvider;
import net.sydalor.android.coroutines.ServiceProvider;
import net.sydalor.android.coroutines.SingletonProvider;
import kotlin.jvm.functions.Function0;
import net.sydalor.android.metrics.MetricsTracker;
import net.sydalor.android.network.NetworkErrorHandler;
import net.sydalor.android.provision.Provider2;
import net.sydalor.android.scope.AppScope;
import net.sydalor.android.storage.PreferenceSlot;
import net.sydalor.android.supplier.Supplier2;

public final class StateSyncerFactory implements Provider2 {

    public final Supplier2 configProvider;

    public final Provider2 apiProvider;

    public final Supplier2 deviceIdProvider;

    public final Supplier2 callbackProvider;

    public final Supplier2 legacyStateRepositoryProvider;

    public final Supplier2 migratedLegacyStateRepositoryProvider;

    public final Supplier2 networkErrorHandlerProvider;

    public final Supplier2 metricsTrackerProvider;

    public final Supplier2 scopeProvider;

    /**
     * Parameters map to fields out of order. The first supplier is the migrated legacy state
     * repository and the second the legacy state repository. The fourth is the config and the
     * fifth the api, followed by the network error handler, metrics tracker and scope. The
     * singleton provider becomes the callback.
     */
    public StateSyncerFactory(Supplier2 supplier2, Supplier2 supplier22, ServiceProvider deviceIdProvider, Supplier2 supplier23, Provider2 provider2, Supplier2 supplier24, Supplier2 supplier25, Supplier2 supplier26, SingletonProvider singletonProvider) {
        this.migratedLegacyStateRepositoryProvider = supplier2;
        this.legacyStateRepositoryProvider = supplier22;
        this.deviceIdProvider = deviceIdProvider;
        this.configProvider = supplier23;
        this.apiProvider = provider2;
        this.networkErrorHandlerProvider = supplier24;
        this.metricsTrackerProvider = supplier25;
        this.scopeProvider = supplier26;
        this.callbackProvider = singletonProvider;
    }

    @Override
    public final Object get() {
        // Dependencies are read in StateSyncer's constructor order. A supplier that yields the
        // wrong type fails here with a ClassCastException, not at factory construction.
        return new StateSyncer((PreferenceSlot) this.migratedLegacyStateRepositoryProvider.get(), (PreferenceSlot) this.legacyStateRepositoryProvider.get(), (DeviceIdProvider) this.deviceIdProvider.get(), (ConfigProvider) this.configProvider.get(), (QueryStateApi) this.apiProvider.get(), (NetworkErrorHandler) this.networkErrorHandlerProvider.get(), (MetricsTracker) this.metricsTrackerProvider.get(), (AppScope) this.scopeProvider.get(), (Function0) this.callbackProvider.get());
    }
}
