/*
 * Creates one of four objects on each get call, chosen by the mode fixed at construction, and
 * pulls every dependency from five injected sources at that moment. Mode 0 builds an
 * AudienceMatchingService. Mode 1 builds a ThirdPartyDataRepository. Mode 2 builds a holder filled
 * with geo, contextual and a third information provider, plus config and network providers. Any
 * other mode builds a LookalikeProvider. The fields are only slots whose meaning depends on the
 * mode. For example, primarySource supplies the repository slot in mode 0 but the
 * ThirdPartyDataApi in mode 1. Because every get call asks the sources again, whether results are
 * shared depends entirely on those sources.
 */
package net.sydalor.android.audiencesync;

import com.welredor.android.lookalike.api.LookalikeDataApi;
import com.welredor.android.thirdparty.api.AudienceMatchingApi;
import com.welredor.android.thirdparty.api.ThirdPartyDataApi;

import net.sydalor.android.config2.ConfigProvider;
import net.sydalor.android.factory.Provider2;
import net.sydalor.android.identification.UserIdProvider;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.welredor.Logger2;
import net.sydalor.android.lookalike.LookalikeProvider;
import net.sydalor.android.coroutine2.ModuleProvider;
import net.sydalor.android.network2.ConnectivityProvider;
import net.sydalor.android.network2.NetworkSource;
import net.sydalor.android.storage.PreferenceSlot;
import net.sydalor.android.supplier.Supplier2;
import net.sydalor.android.tracking.ContextualInformationProvider;
import net.sydalor.android.tracking.GeoInformationProvider;
import net.sydalor.android.tracking.SessionManager2;
import net.sydalor.android.tracking.WatsonInformationProvider;
import net.sydalor.android.dao.DbAdapters;

public final class AudienceMatchingServiceFactory implements Provider2 {
    /**
     * Fixed per instance: the two five-argument constructors set 3 and 1, and the six-argument one
     * takes any value from the caller.
     */
    public final int mode;
    public final Supplier2 apiSource;
    public final Supplier2 dataSource;
    public final Provider2 primarySource;
    public final Supplier2 configSource;
    public final Supplier2 extraSource;

    /**
     * Places the sources by position, so the caller must match the slot order that the chosen
     * mode's branch reads.
     */
    public AudienceMatchingServiceFactory(Supplier2 params, Supplier2 params2, Provider2 provider, Supplier2 params3, Supplier2 params4, int mode2) {
        this.mode = mode2;
        this.apiSource = params;
        this.dataSource = params2;
        this.primarySource = provider;
        this.configSource = params3;
        this.extraSource = params4;
    }

    /**
     * Mode 3 falls into the default branch and builds a LookalikeProvider. The third parameter
     * goes to configSource and the fourth to primarySource, which that branch reads as session
     * manager and repository.
     */
    public AudienceMatchingServiceFactory(Supplier2 params, Supplier2 params2, Supplier2 params3, Provider2 provider, Supplier2 params4) {
        this.mode = 3;
        this.apiSource = params;
        this.dataSource = params2;
        this.primarySource = provider;
        this.configSource = params3;
        this.extraSource = params4;
    }

    /**
     * Mode 1: provider supplies the ThirdPartyDataApi, and the ModuleProvider, held in a Supplier2
     * slot, supplies the DbAdapters.
     */
    public AudienceMatchingServiceFactory(Provider2 provider, ModuleProvider provider2, Supplier2 stateHolder, Supplier2 stateHolder2, Supplier2 stateHolder3) {
        this.mode = 1;
        this.primarySource = provider;
        this.apiSource = provider2;
        this.dataSource = stateHolder;
        this.configSource = stateHolder2;
        this.extraSource = stateHolder3;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                // Argument order matters here: the service constructor takes the session manager
                // before the repository.
                AudienceMatchingApi modulearg = (AudienceMatchingApi) this.apiSource.get();
                return new AudienceMatchingService(modulearg, (SessionManager2) this.dataSource.get(), (PreferenceSlot) this.primarySource.get(), (NetworkSource) this.configSource.get(), (UserIdProvider) this.extraSource.get());
            case 1:
                ThirdPartyDataApi dao = (ThirdPartyDataApi) this.primarySource.get();
                DbAdapters db = (DbAdapters) this.apiSource.get();
                return new ThirdPartyDataRepository(dao, db, (ConnectivityProvider) this.dataSource.get(), (NetworkSource) this.configSource.get(), (Logger2) this.extraSource.get());
            case 2:
                GeoInformationProvider geoInformationProvider = (GeoInformationProvider) this.apiSource.get();
                ContextualInformationProvider contextualInformationProvider = (ContextualInformationProvider) this.dataSource.get();
                WatsonInformationProvider watsonInformationProvider = (WatsonInformationProvider) this.primarySource.get();
                ConfigProvider configProvider = (ConfigProvider) this.configSource.get();
                NetworkSource networkErrorHandler = (NetworkSource) this.extraSource.get();
                // The values are checked only after retrieval, so a source returning null fails
                // here instead of inside the holder.
                Intrinsics.checkNotNullParameter(geoInformationProvider, "geoInformationProvider");
                Intrinsics.checkNotNullParameter(contextualInformationProvider, "contextualInformationProvider");
                Intrinsics.checkNotNullParameter(watsonInformationProvider, "watsonInformationProvider");
                Intrinsics.checkNotNullParameter(configProvider, "configProvider");
                Intrinsics.checkNotNullParameter(networkErrorHandler, "networkErrorHandler");
                // UsagePersistCallable's mode 1 later reads e_3 of such a holder and casts it to
                // ConfigProviderImpl, so the config source must supply that type for that path.
                com.lansano.otpublishers.headless.UI.DataModels.j jVar = new com.lansano.otpublishers.headless.UI.DataModels.j();
                jVar.b_3 = geoInformationProvider;
                jVar.c_3 = contextualInformationProvider;
                jVar.d_3 = watsonInformationProvider;
                jVar.e_3 = configProvider;
                jVar.f = networkErrorHandler;
                return jVar;
            default:
                String name = (String) this.apiSource.get();
                LookalikeDataApi impl = (LookalikeDataApi) this.dataSource.get();
                SessionManager2 contextProvider = (SessionManager2) this.configSource.get();
                PreferenceSlot repository = (PreferenceSlot) this.primarySource.get();
                NetworkSource handler = (NetworkSource) this.extraSource.get();
                return new LookalikeProvider(name, impl, contextProvider, repository, handler);
        }
    }
}
