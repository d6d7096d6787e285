/*
 * Builds a new EngineComponents on each get() call by pulling every dependency from its own
 * source. The constructor only stores the sources, and nothing is resolved until get() runs. get()
 * reads each source once, in the order of the EngineComponents constructor's arguments, and casts
 * each result to the type that constructor expects. A source returning the wrong type fails with
 * ClassCastException at its cast. A source returning null makes the EngineComponents constructor
 * throw.
 */
package net.sydalor.android.coroutines;

import com.welredor.android.device.DeviceArchitecture;

import net.sydalor.android.audiencesync.ThirdPartyDataEventProcessor;
import net.sydalor.android.audiencesync.ThirdPartyDataProcessor;
import net.sydalor.android.config2.ConfigProvider;
import net.sydalor.android.engine.CoreEngineProvider;
import net.sydalor.android.admin.Provider2;
import net.sydalor.android.events.EventUpdateCallback;
import net.sydalor.android.identification.AliasPublisher;
import net.sydalor.android.lookalike.LookalikeSource;
import net.sydalor.android.metrics.MetricsTracker;
import net.sydalor.android.network2.ConnectivityProvider;
import net.sydalor.android.welredor.Logger2;
import net.sydalor.android.state2.LegacyStateMigrator;
import net.sydalor.android.state2.StateSyncer;
import net.sydalor.android.storage.PreferenceSlot;
import net.sydalor.android.supplier.Supplier2;
import net.sydalor.android.tracking.EventPipeline;
import net.sydalor.android.tracking.SegmentEventTracker;
import net.sydalor.android.tracking.SessionManager2;

public final class EngineComponentsFactory implements Provider2 {
    public final Supplier2 eventDaoSource;
    public final Supplier2 stateMigratorSource;
    public final Supplier2 metricTrackerSource;
    public final Supplier2 externalStateRepositorySource;
    public final Supplier2 engineProviderSource;
    public final Supplier2 stateSynchroniserSource;
    public final Supplier2 legacyStateSynchroniserSource;
    public final Supplier2 configProviderSource;
    public final Supplier2 loggerSource;
    public final Supplier2 engineSchedulerSource;
    public final Supplier2 segmentEventProcessorSource;
    public final Supplier2 sessionIdProviderSource;
    public final Supplier2 scriptProviderSource;
    public final Supplier2 thirdPartyDataProcessorSource;
    public final Supplier2 thirdPartyDataEventProcessorSource;
    public final Supplier2 aliasPublisherSource;
    public final Supplier2 networkConnectivitySource;
    public final Supplier2 queryStatesSubjectProvider;
    public final Supplier2 architectureSource;
    public final Supplier2 lookalikeProviderSource;
    public final Supplier2 eventProcessorSource;
    /**
     * Typed Provider2 rather than Supplier2, but it is read the same way, through get().
     */
    public final Provider2 engineRepositoryManagerSource;

    /**
     * Some parameter names do not match their fields: localScriptSource fills configProviderSource
     * and externalAudienceDaoProvider fills eventDaoSource. Argument position, not name, decides
     * which field a source feeds.
     */
    public EngineComponentsFactory(
        Supplier2 queryStatesSubjectProvider,
        Supplier2 sessionIdProviderSource,
        Supplier2 scriptProviderSource,
        Supplier2 localScriptSource,
        Supplier2 stateSynchroniserSource,
        Supplier2 legacyStateSynchroniserSource,
        Supplier2 eventProcessorSource,
        Supplier2 segmentEventProcessorSource,
        Supplier2 lookalikeProviderSource,
        Supplier2 thirdPartyDataProcessorSource,
        Supplier2 thirdPartyDataEventProcessorSource,
        Supplier2 externalAudienceDaoProvider,
        ComponentFactory aliasPublisherSource,
        Supplier2 externalStateRepositorySource,
        Supplier2 networkConnectivitySource,
        Supplier2 metricTrackerSource,
        Supplier2 loggerSource,
        Supplier2 engineSchedulerSource,
        CoreEngineProvider engineProviderSource,
        Supplier2 architectureSource,
        Supplier2 stateMigratorSource,
        Provider2 engineRepositoryManagerSource
    ) {
        this.queryStatesSubjectProvider = queryStatesSubjectProvider;
        this.sessionIdProviderSource = sessionIdProviderSource;
        this.scriptProviderSource = scriptProviderSource;
        this.configProviderSource = localScriptSource;
        this.stateSynchroniserSource = stateSynchroniserSource;
        this.legacyStateSynchroniserSource = legacyStateSynchroniserSource;
        this.eventProcessorSource = eventProcessorSource;
        this.segmentEventProcessorSource = segmentEventProcessorSource;
        this.lookalikeProviderSource = lookalikeProviderSource;
        this.thirdPartyDataProcessorSource = thirdPartyDataProcessorSource;
        this.thirdPartyDataEventProcessorSource = thirdPartyDataEventProcessorSource;
        this.eventDaoSource = externalAudienceDaoProvider;
        // Arrives as a ComponentFactory but is stored as a Supplier2 and used only through get().
        this.aliasPublisherSource = aliasPublisherSource;
        this.externalStateRepositorySource = externalStateRepositorySource;
        this.networkConnectivitySource = networkConnectivitySource;
        this.metricTrackerSource = metricTrackerSource;
        this.loggerSource = loggerSource;
        this.engineSchedulerSource = engineSchedulerSource;
        // Arrives as a CoreEngineProvider but is stored as a plain Supplier2.
        this.engineProviderSource = engineProviderSource;
        this.architectureSource = architectureSource;
        this.stateMigratorSource = stateMigratorSource;
        this.engineRepositoryManagerSource = engineRepositoryManagerSource;
    }

    /**
     * Each call builds a fresh EngineComponents; whether its parts are shared between calls
     * depends on what each source returns. Java evaluates the arguments left to right, so a source
     * whose get() throws stops the build before later sources are read.
     */
    @Override
    public final Object get() {
        // The engine provider is handed over as a supplier, not resolved here.
        return new EngineComponents(
            (io.reactivex.subjects.BehaviorSubject) this.queryStatesSubjectProvider.get(),
            (SessionManager2) this.sessionIdProviderSource.get(),
            (SubjectHolder) this.scriptProviderSource.get(),
            (ConfigProvider) this.configProviderSource.get(),
            (StateSyncer) this.stateSynchroniserSource.get(),
            (LegacyStateMigrator) this.legacyStateSynchroniserSource.get(),
            (EventPipeline) this.eventProcessorSource.get(),
            (SegmentEventTracker) this.segmentEventProcessorSource.get(),
            (LookalikeSource) this.lookalikeProviderSource.get(),
            (ThirdPartyDataProcessor) this.thirdPartyDataProcessorSource.get(),
            (ThirdPartyDataEventProcessor) this.thirdPartyDataEventProcessorSource.get(),
            (EventUpdateCallback) this.eventDaoSource.get(),
            (AliasPublisher) this.aliasPublisherSource.get(),
            (PreferenceSlot) this.externalStateRepositorySource.get(),
            (ConnectivityProvider) this.networkConnectivitySource.get(),
            (MetricsTracker) this.metricTrackerSource.get(),
            (Logger2) this.loggerSource.get(),
            (io.reactivex.Scheduler) this.engineSchedulerSource.get(),
            this.engineProviderSource,
            (DeviceArchitecture) this.architectureSource.get(),
            (MigrationDependencies) this.stateMigratorSource.get(),
            (UserStateResolver) this.engineRepositoryManagerSource.get()
        );
    }
}
