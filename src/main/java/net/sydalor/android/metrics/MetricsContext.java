/*
 * Groups the collaborators that metrics callbacks such as MetricsFlowFactory read. It has no
 * behavior of its own beyond null checks at construction.
 */
package net.sydalor.android.metrics;

import com.welredor.android.metrics.api.MetricApi;

import net.sydalor.android.config2.ConfigProvider;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.welredor.Logger2;
import net.sydalor.android.metricsdb.MetricDao;
import net.sydalor.android.network2.NetworkSource;
import net.sydalor.android.platform.PlatformProvider;

public final class MetricsContext {

    public final MetricApi api;

    /**
     * MetricsFlowFactory runs read transactions on this DAO's database to choose a delay.
     */
    public final MetricDao dao;

    /**
     * Typed as a NetworkSource; ConfigSyncer reads connectivity status from a field of the same
     * type.
     */
    public final NetworkSource networkErrorHandler;

    public final Logger2 logger;

    public final ConfigProvider configProvider;

    /**
     * A primitive flag, so it is the only constructor argument without a null check.
     */
    public final boolean enabled;

    public final PlatformProvider platformProvider;

    public MetricsContext(MetricApi api, MetricDao dao, NetworkSource networkErrorHandler, Logger2 logger, ConfigProvider configProvider, boolean enabled, PlatformProvider platformProvider) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(dao, "dao");
        Intrinsics.checkNotNullParameter(networkErrorHandler, "networkErrorHandler");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(configProvider, "configProvider");
        Intrinsics.checkNotNullParameter(platformProvider, "platformProvider");
        this.api = api;
        this.dao = dao;
        this.networkErrorHandler = networkErrorHandler;
        this.logger = logger;
        this.configProvider = configProvider;
        this.enabled = enabled;
        this.platformProvider = platformProvider;
    }
}
