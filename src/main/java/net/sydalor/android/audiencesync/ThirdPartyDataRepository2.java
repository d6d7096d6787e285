/*
 * Holds the dependencies ThirdPartyDataHandler uses for alias processing, plus a BehaviorSubject
 * for the latest alias map. All four constructor arguments are null-checked, and the subject is
 * created once for each repository instance.
 */
package net.sydalor.android.audiencesync;

import net.sydalor.android.config2.ConfigProvider;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.persistence.ThirdPartyDao;

public final class ThirdPartyDataRepository2 {
    public final ConfigProvider configProvider;
    public final AudienceMatchingService provider;
    public final ThirdPartyDataTracker thirdPartyDataTracker;
    public final ThirdPartyDao dao;
    /**
     * Written by ThirdPartyDataHandler on every alias update, whatever the source.
     */
    public final io.reactivex.subjects.BehaviorSubject currentAliases;

    public ThirdPartyDataRepository2(ConfigProvider configProvider, AudienceMatchingService provider, ThirdPartyDataTracker thirdPartyDataTracker, ThirdPartyDao dao) {
        Intrinsics.checkNotNullParameter(configProvider, "configProvider");
        Intrinsics.checkNotNullParameter(provider, "provider");
        Intrinsics.checkNotNullParameter(thirdPartyDataTracker, "thirdPartyDataTracker");
        Intrinsics.checkNotNullParameter(dao, "dao");
        this.configProvider = configProvider;
        this.provider = provider;
        this.thirdPartyDataTracker = thirdPartyDataTracker;
        this.dao = dao;
        this.currentAliases = new io.reactivex.subjects.BehaviorSubject();
    }
}
