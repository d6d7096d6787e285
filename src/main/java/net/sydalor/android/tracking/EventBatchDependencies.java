/*
 * Bundles eight collaborators for handling uploaded event batches into one holder. The constructor
 * throws on null for any of them, so readers such as BatchResponseHandler use the fields without
 * checks. That handler uses dao to mark failed events, metricTracker to count batches that got no
 * response, and scope to launch follow-up blocks.
 */
package net.sydalor.android.tracking;

import com.welredor.android.event.api.EventApi;

import net.sydalor.android.config2.ConfigProvider;
import kotlinx.coroutines.CoroutineScope;
import net.sydalor.android.eventqueue.DebugAction;
import net.sydalor.android.events.EventUpdateCallback;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.metrics.MetricsTracker;
import net.sydalor.android.network2.NetworkSource;
import net.sydalor.android.sdklog.Logger;

public final class EventBatchDependencies {
    public final EventApi api;
    /**
     * Typed as an update callback, but BatchResponseHandler calls setRemoteId on it to mark events
     * with an id, a remote id and a time.
     */
    public final EventUpdateCallback dao;
    public final NetworkSource networkErrorHandler;
    public final MetricsTracker metricTracker;
    public final Logger logger;
    public final ConfigProvider configProvider;
    public final DebugAction debugActionRecorder;
    /**
     * BatchResponseHandler starts its follow-up blocks for a batch in this scope.
     */
    public final CoroutineScope scope;

    public EventBatchDependencies(EventApi api, EventUpdateCallback dao, NetworkSource networkErrorHandler,
            MetricsTracker metricTracker, Logger logger, ConfigProvider configProvider,
            DebugAction debugActionRecorder, CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(dao, "dao");
        Intrinsics.checkNotNullParameter(networkErrorHandler, "networkErrorHandler");
        Intrinsics.checkNotNullParameter(metricTracker, "metricTracker");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(configProvider, "configProvider");
        Intrinsics.checkNotNullParameter(debugActionRecorder, "debugActionRecorder");
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.api = api;
        this.dao = dao;
        this.networkErrorHandler = networkErrorHandler;
        this.metricTracker = metricTracker;
        this.logger = logger;
        this.configProvider = configProvider;
        this.debugActionRecorder = debugActionRecorder;
        this.scope = scope;
    }
}
