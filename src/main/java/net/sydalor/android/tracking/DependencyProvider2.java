package net.sydalor.android.tracking;

import android.content.Context;
import android.content.pm.PackageManager;

import net.sydalor.android.audiencesync.AudienceMatchingServiceFactory;
import net.sydalor.android.config2.ConfigProvider;
import javax.inject.Provider;
import net.sydalor.android.modules.DaggerModule;
import net.sydalor.android.presenter.PresenterHost;
import net.sydalor.android.supplier.Supplier2;

/**
 * Builds a dependency chosen by lambdaId from the held source and dependency.
 */
public final class DependencyProvider2 implements Provider {
    public final int lambdaId;
    public final Object source;
    public final Object dependency;

    public DependencyProvider2(Object obj, Provider provider, int i) {
        this.lambdaId = i;
        this.source = obj;
        this.dependency = provider;
    }

    @Override
    public final Object get() {
        switch (this.lambdaId) {
            case 0:
                ConfigProvider configProvider = (ConfigProvider) ((Supplier2) this.source).get();
                com.lansano.otpublishers.headless.UI.DataModels.j enrichmentSourceProvider =
                        (com.lansano.otpublishers.headless.UI.DataModels.j) ((AudienceMatchingServiceFactory) this.dependency)
                                .get();
                return new EnrichmentRepository(configProvider, enrichmentSourceProvider);
            case 1:
                DaggerModule daggerModule = (DaggerModule) this.dependency;
                return Boolean.valueOf(((Boolean) ((Supplier2) this.source).get()).booleanValue()
                        || daggerModule.instance != null);
            default:
                PresenterHost presenterHost = (PresenterHost) this.source;
                String packageName = (String) ((Provider2) this.dependency).get();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(packageName, "appId");
                String packageName = (String) ((Provider) this.dependency).get();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(packageName, "appId");
                try {
                    return ((Context) presenterHost.context).getPackageManager().getPackageInfo(packageName, 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    return null;
                }
        }
    }

    public DependencyProvider2(DaggerModule daggerModule, Supplier2 supplier) {
        this.lambdaId = 1;
        this.dependency = daggerModule;
        this.source = supplier;
    }
}
