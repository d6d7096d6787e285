/*
 * Builds one of three components on demand from seven injected suppliers, choosing the component
 * by the kind code fixed at construction. The same seven fields carry different dependencies per
 * kind, so the mapping in each switch branch, not the field names, decides what each supplier must
 * return. Every get call pulls fresh values from all seven suppliers and constructs a new object;
 * nothing is cached between calls.
 */
package net.sydalor.android.coroutines;

import com.welredor.android.identify.api.IdentifyApi;
import com.welredor.android.metrics.api.MetricApi;

import kotlinx.coroutines.CoroutineScope;
import net.sydalor.android.config2.ConfigProvider;
import net.sydalor.android.db.MetricDao;
import net.sydalor.android.eventqueue.DebugAction;
import net.sydalor.android.admin.Provider2;
import kotlin.jvm.functions.Function0;
import net.sydalor.android.identify.IdentityStore;
import net.sydalor.android.supplier.Supplier2;
import net.sydalor.android.welredor.Logger2;
import net.sydalor.android.metrics.MetricsContext;
import net.sydalor.android.tracking.DependencyProvider;
import net.sydalor.android.coroutine2.ModuleProvider;
import net.sydalor.android.network2.NetworkSource;
import net.sydalor.android.storage.PreferenceSlot;
import net.sydalor.android.settings.MetricsSettings;
import net.sydalor.android.user.IdentityRepository;
import net.sydalor.android.identification.UserIdManager;

public final class ComponentFactory implements Provider2 {
    /**
     * Selects the branch in get: 0 builds AbTestGate, 1 builds IdentityRepository, and every other
     * value builds MetricsContext.
     */
    public final int kind;
    public final Supplier2 apiSource;
    public final Supplier2 dataSource;
    public final Supplier2 engineSource;
    public final Supplier2 stateSource;
    public final Supplier2 configSource;
    public final Provider2 parentProvider;
    public final Supplier2 scopeSource;

    public ComponentFactory(Supplier2 apiSource, Supplier2 dataSource, Supplier2 engineSource,
            Supplier2 stateSource, Supplier2 configSource, Provider2 parentProvider, Supplier2 scopeSource, int kind) {
        this.kind = kind;
        this.apiSource = apiSource;
        this.dataSource = dataSource;
        this.engineSource = engineSource;
        this.stateSource = stateSource;
        this.configSource = configSource;
        this.parentProvider = parentProvider;
        this.scopeSource = scopeSource;
    }

    @Override
    public final Object get() {
        // Each branch casts the supplied values, so a supplier returning the wrong type fails with
        // ClassCastException only when get runs, not at construction.
        switch (this.kind) {
            case 0:
                Object configProvider = this.apiSource.get();
                Object randomGenerator = this.dataSource.get();
                Object scope = this.engineSource.get();
                Object versionRepository = this.stateSource.get();
                Object percentageRepository = this.configSource.get();
                // For kind 0 parentProvider supplies the result slot and scopeSource the SDK
                // version string, which AbTestGate also uses as the name of the test it looks up.
                Object resultRepository = this.parentProvider.get();
                Object sdkVersion = this.scopeSource.get();
                return new AbTestGate((ConfigProvider) configProvider, (Function0) randomGenerator, (CoroutineScope) scope,
                        (PreferenceSlot) versionRepository, (PreferenceSlot) percentageRepository,
                        (PreferenceSlot) resultRepository, (String) sdkVersion);
            case 1:
                Object identifyApi = this.apiSource.get();
                Object identityStore = this.dataSource.get();
                // Suppliers are read in a different order here: parentProvider, giving the user id
                // manager, is read before engineSource.
                Object userIdManager = this.parentProvider.get();
                Object networkSource = this.engineSource.get();
                Object logger = this.stateSource.get();
                Object debugAction = this.configSource.get();
                Object identityScope = this.scopeSource.get();
                return new IdentityRepository((IdentifyApi) identifyApi, (IdentityStore) identityStore,
                        (UserIdManager) userIdManager, (NetworkSource) networkSource, (Logger2) logger,
                        (DebugAction) debugAction, (CoroutineScope) identityScope);
            default:
                Object metricApi = this.apiSource.get();
                Object metricDao = this.dataSource.get();
                Object metricNetworkSource = this.engineSource.get();
                Object metricLogger = this.stateSource.get();
                Object metricConfigProvider = this.configSource.get();
                // The flag is unboxed, so a supplier returning null throws NullPointerException.
                Object enabledFlag = this.parentProvider.get();
                Object metricsSettings = this.scopeSource.get();
                return new MetricsContext((MetricApi) metricApi, (MetricDao) metricDao, (NetworkSource) metricNetworkSource,
                        (Logger2) metricLogger, (ConfigProvider) metricConfigProvider,
                        ((Boolean) enabledFlag).booleanValue(), (MetricsSettings) metricsSettings);
        }
    }

    /**
     * Fixes kind to 1; ModuleProvider and DependencyProvider are stored in Supplier2 fields, so
     * they must be Supplier2 types, and they become the identity store and the coroutine scope in
     * the IdentityRepository branch.
     */
    public ComponentFactory(Supplier2 apiSource, ModuleProvider moduleProvider, Provider2 parentProvider, Supplier2 engineSource, Supplier2 stateSource, Supplier2 configSource, DependencyProvider dependencyProvider) {
        this.kind = 1;
        this.apiSource = apiSource;
        this.dataSource = moduleProvider;
        this.parentProvider = parentProvider;
        this.engineSource = engineSource;
        this.stateSource = stateSource;
        this.configSource = configSource;
        this.scopeSource = dependencyProvider;
    }
}
