/*
 * Holds the five collaborators needed to report third-party data usage: the usage API, the
 * database adapters, a connectivity provider, the network source and a logger. It has no behaviour
 * of its own. ThirdPartyUsagePublisher reads its fields to query stored usages, send them and
 * handle their errors.
 */
package net.sydalor.android.audiencesync;

import com.welredor.android.thirdparty.api.ThirdPartyDataApi;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.welredor.Logger2;
import net.sydalor.android.network2.ConnectivityProvider;
import net.sydalor.android.network2.NetworkSource;
import net.sydalor.android.dao.DbAdapters;

public final class ThirdPartyDataRepository {

    public final ThirdPartyDataApi api;

    public final DbAdapters dao;

    public final ConnectivityProvider networkConnectivityProvider;

    public final NetworkSource networkErrorHandler;

    public final Logger2 logger;

    /**
     * Each argument is null-checked, so a constructed repository never holds a null collaborator.
     */
    public ThirdPartyDataRepository(ThirdPartyDataApi api, DbAdapters dao, ConnectivityProvider networkConnectivityProvider, NetworkSource networkErrorHandler, Logger2 logger2) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(dao, "dao");
        Intrinsics.checkNotNullParameter(networkConnectivityProvider, "networkConnectivityProvider");
        Intrinsics.checkNotNullParameter(networkErrorHandler, "networkErrorHandler");
        Intrinsics.checkNotNullParameter(logger2, "logger");
        this.api = api;
        this.dao = dao;
        this.networkConnectivityProvider = networkConnectivityProvider;
        this.networkErrorHandler = networkErrorHandler;
        this.logger = logger2;
    }
}
