/*
 * Dependency-injection provider that builds one of five objects on each get, chosen by kind: a
 * ThirdPartyDataRepository2, a MetricTracker, a DebugAction picked by a boolean flag, a
 * HeaderProvider or a JsonRepository. The module slot holds a module instance for kinds 2, 3 and 4
 * and another Provider for kinds 0 and 1. Two constructors fill the same fields in different
 * orders.
 */
package net.sydalor.android.audiencesync;

import android.content.Context;

import com.squareup.moshi.Moshi;

import net.sydalor.android.client.PlatformProvider;
import net.sydalor.android.config2.ConfigProvider;
import net.sydalor.android.core.DataRepository;
import net.sydalor.android.core.JsonRepository;
import net.sydalor.android.core.UserAgentProvider;
import net.sydalor.android.debug.DebugAction;
import net.sydalor.android.admin.DaggerModule;
import net.sydalor.android.headers.HeaderProvider;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.log.ErrorLogger;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.metrics.MetricTracker;
import net.sydalor.android.modules.RepositoryModule;
import net.sydalor.android.di.NetworkModule;
import net.sydalor.android.persistence.ThirdPartyDao;
import net.sydalor.android.storage.DaoProvider;
import net.sydalor.android.tracking.SessionSource;

public final class ThirdPartyRepositoryFactory implements Provider {
    public final int kind;
    /**
     * Either a module object or a Provider, depending on kind. get casts it to match.
     */
    public final Object module;
    public final Provider provider1;
    public final Provider provider2;
    public final Provider provider3;

    public ThirdPartyRepositoryFactory(Object module, Provider provider1, Provider provider2, Provider provider3, int i) {
        this.kind = i;
        this.module = module;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                ConfigProvider configProvider = (ConfigProvider) this.provider1.get();
                AudienceMatchingService provider = (AudienceMatchingService) this.provider2.get();
                // For kind 0 the tracker comes from the module slot, and the DAO comes from
                // provider3, which must be a DaoProvider rather than any Provider.
                ThirdPartyDataTracker thirdPartyDataTracker = (ThirdPartyDataTracker) ((Provider) this.module).get();
                ThirdPartyDao dao = (ThirdPartyDao) ((DaoProvider) this.provider3).get();
                return new ThirdPartyDataRepository2(configProvider, provider, thirdPartyDataTracker, dao);
            case 1:
                SessionSource sessionSource = (SessionSource) this.provider1.get();
                ConfigProvider configProvider2 = (ConfigProvider) this.provider2.get();
                ErrorLogger errorLogger = (ErrorLogger) ((Provider) this.module).get();
                LogTree logger = (LogTree) this.provider3.get();
                return new MetricTracker(sessionSource, configProvider2, errorLogger, logger);
            case 2:
                DaggerModule daggerModule = (DaggerModule) this.module;
                // Unboxing means provider3 must yield a non-null Boolean for kind 2.
                boolean booleanValue = (Boolean) this.provider3.get();
                daggerModule.getClass();
                Provider queueingDebugAction = this.provider1;
                Intrinsics.checkNotNullParameter(queueingDebugAction, "queueingDebugAction");
                Provider noOpDebugAction = this.provider2;
                Intrinsics.checkNotNullParameter(noOpDebugAction, "noOpDebugAction");
                DebugAction debugAction;
                // Only the provider chosen by the flag is asked for a value: true takes the
                // queueing action, false the no-op one, and the other provider is never called.
                if (booleanValue) {
                    Object queueing = queueingDebugAction.get();
                    // A null from the chosen provider fails this check instead of being returned.
                    Intrinsics.checkNotNull(queueing);
                    debugAction = (DebugAction) queueing;
                } else {
                    Object noOp = noOpDebugAction.get();
                    Intrinsics.checkNotNull(noOp);
                    debugAction = (DebugAction) noOp;
                }
                return debugAction;
            case 3:
                NetworkModule networkModule = (NetworkModule) this.module;
                UserAgentProvider userAgentProvider = (UserAgentProvider) this.provider1.get();
                PlatformProvider platformProvider = (PlatformProvider) this.provider2.get();
                Context context = (Context) this.provider3.get();
                Intrinsics.checkNotNullParameter(userAgentProvider, "userAgentProvider");
                Intrinsics.checkNotNullParameter(platformProvider, "platformProvider");
                Intrinsics.checkNotNullParameter(context, "context");
                // The CDN host comes from the module's field, not from a provider.
                String cdnHost = networkModule.cdnHost;
                String packageName = context.getPackageName();
                // A null package name is replaced with an empty string, so HeaderProvider never
                // receives null there.
                if (packageName == null) {
                    packageName = "";
                }
                return new HeaderProvider(userAgentProvider, platformProvider, cdnHost, packageName);
            default:
                // Every unlisted kind, including negative values and values above 3, builds a
                // JsonRepository from the three providers.
                RepositoryModule repositoryModule = (RepositoryModule) this.module;
                DataRepository repository = (DataRepository) this.provider1.get();
                Moshi moshi = (Moshi) this.provider2.get();
                ErrorLogger errorReporter = (ErrorLogger) this.provider3.get();
                repositoryModule.getClass();
                Intrinsics.checkNotNullParameter(repository, "repository");
                Intrinsics.checkNotNullParameter(moshi, "moshi");
                Intrinsics.checkNotNullParameter(errorReporter, "errorReporter");
                return new JsonRepository(repository, moshi, errorReporter);
        }
    }

    /**
     * Stores its third argument in module and its fourth in provider3. This matches the layout
     * that kinds 0 and 1 read, where module is itself a Provider, so those kinds can be built
     * without a module object.
     */
    public ThirdPartyRepositoryFactory(Provider provider1, Provider provider2, Provider provider3, Provider provider4, int i) {
        this.kind = i;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.module = provider3;
        this.provider3 = provider4;
    }
}
