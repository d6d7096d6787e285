/*
 * Provider that assembles one of two objects from five stored suppliers, with the constructor used
 * deciding which. The first constructor sets kind 0, and get() then builds
 * AliasStorageDependencies from a consent handler, config provider, session manager, error logger
 * and logger. The second sets kind 1, and get() builds a ConfigSyncer from a config loader, host
 * string, cached config API, logger and network source. Every get() call queries all five
 * suppliers again and returns a new object.
 */
package net.sydalor.android.identification;

import net.sydalor.android.config2.CachedConfigApi;
import net.sydalor.android.config2.ConfigProvider;
import net.sydalor.android.config2.ConfigProviderImpl;
import net.sydalor.android.config2.ConfigSyncer;
import net.sydalor.android.coroutines.ServiceProvider;
import net.sydalor.android.factory.Provider;
import net.sydalor.android.gpp.ConsentHandler;
import net.sydalor.android.inject.Supplier;
import net.sydalor.android.log.ErrorLogger;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.network2.NetworkSource;
import net.sydalor.android.tracking.SegmentComponentFactory;
import net.sydalor.android.tracking.SessionManager;

/**
 * Factory that builds AliasStorageDependencies (kind 0) or a ConfigSyncer (kind 1).
 */
public final class AliasModuleProvider implements Provider {
    public final int kind;
    /**
     * Field roles depend on kind. For kind 1, $keyProvider yields the host string, $aaidProvider a
     * ServiceProvider, $errorReporter the LogTree and $logger the NetworkSource.
     */
    public final Provider $aaidProvider;
    public final Supplier $configProvider;
    public final Supplier $errorReporter;
    public final Supplier $keyProvider;
    public final Supplier $logger;

    /**
     * This is the kind 0 constructor, and each argument is stored in the field of the same name.
     */
    public AliasModuleProvider(SegmentComponentFactory aaidProvider, Supplier configProvider, Supplier keyProvider, Supplier errorReporter, Supplier logger) {
        this.kind = 0;
        this.$aaidProvider = aaidProvider;
        this.$configProvider = configProvider;
        this.$keyProvider = keyProvider;
        this.$errorReporter = errorReporter;
        this.$logger = logger;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // This cast to SegmentComponentFactory holds only for kind 0, because the kind 1
                // constructor stores a ServiceProvider in this field.
                ConsentHandler aaidProvider = (ConsentHandler) ((SegmentComponentFactory) this.$aaidProvider).get();
                ConfigProvider configProvider = (ConfigProvider) this.$configProvider.get();
                SessionManager sessionIdProvider = (SessionManager) this.$keyProvider.get();
                ErrorLogger errorReporter = (ErrorLogger) this.$errorReporter.get();
                LogTree logger = (LogTree) this.$logger.get();
                // AliasStorageDependencies null-checks every argument, so a supplier that returns
                // null makes get() throw.
                return new AliasStorageDependencies(aaidProvider, configProvider, sessionIdProvider, errorReporter, logger);
            default:
                ConfigProviderImpl configLoader = (ConfigProviderImpl) this.$configProvider.get();
                String host = (String) this.$keyProvider.get();
                CachedConfigApi responseCache = (CachedConfigApi) ((ServiceProvider) this.$aaidProvider).get();
                LogTree logger2 = (LogTree) this.$errorReporter.get();
                NetworkSource networkSource = (NetworkSource) this.$logger.get();
                // ConfigSyncer takes its arguments in the order loader, host, cache, logger,
                // network source, which differs from the order in which the fields are declared.
                return new ConfigSyncer(configLoader, host, responseCache, logger2, networkSource);
        }
    }

    /**
     * This is the kind 1 constructor. Its second argument becomes $keyProvider and its
     * ServiceProvider becomes $aaidProvider, which matches the casts in the default branch of
     * get().
     */
    public AliasModuleProvider(Supplier supplier, Supplier supplier2, ServiceProvider serviceProvider, Supplier supplier3, Supplier supplier4) {
        this.kind = 1;
        this.$configProvider = supplier;
        this.$keyProvider = supplier2;
        this.$aaidProvider = serviceProvider;
        this.$errorReporter = supplier3;
        this.$logger = supplier4;
    }
}
