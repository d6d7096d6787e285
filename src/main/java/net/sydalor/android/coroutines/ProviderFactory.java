/*
 * Creates one of four tracking or configuration objects, chosen by switchIndex, by reading eight
 * dependencies from injected suppliers and passing them to that object's constructor. Each get
 * call reads every supplier once, in the order written, and returns a new instance, so any sharing
 * depends on what the suppliers themselves return. The same eight fields hold different dependency
 * types in each case, so the constructor that wires them must match the case that reads them.
 */
package net.sydalor.android.coroutines;

import com.welredor.android.EventTrackerImpl;
import com.welredor.android.event.api.EventApi;

import net.sydalor.android.client.ClientContextProvider;
import kotlinx.coroutines.CoroutineScope;
import net.sydalor.android.config2.ConfigProvider;
import net.sydalor.android.coroutine2.EventTokenRegistry;
import net.sydalor.android.eventqueue.DebugAction;
import net.sydalor.android.events.EventUpdateCallback;
import kotlin.jvm.functions.Function1;
import javax.inject.Provider;
import net.sydalor.android.log.ErrorLogger;
import net.sydalor.android.metrics.MetricsTracker;
import net.sydalor.android.network2.NetworkSource;
import net.sydalor.android.welredor.Logger2;
import net.sydalor.android.storage.PreferenceSlot;
import net.sydalor.android.supplier.Supplier2;
import net.sydalor.android.tracking.EventBatchDependencies;
import net.sydalor.android.tracking.EventConfig;
import net.sydalor.android.tracking.SegmentEventListener;
import net.sydalor.android.tracking.SegmentEventTracker;
import net.sydalor.android.tracking.SegmentListener;
import net.sydalor.android.tracking.SessionManager2;
import net.sydalor.android.tracking.SharedConfigState;

public final class ProviderFactory implements Provider {
    /**
     * 0 builds ConfigLoader, 1 builds SegmentEventTracker, 2 builds EventTrackerImpl, and 3 or any
     * other value builds EventBatchDependencies.
     */
    public final int switchIndex;
    public final Supplier2 primaryProvider;
    public final Supplier2 secondaryProvider;
    public final Supplier2 tertiaryProvider;
    public final Supplier2 quaternaryProvider;
    public final Supplier2 quinaryProvider;
    public final Supplier2 senaryProvider;
    public final Supplier2 septenaryProvider;
    /**
     * Typed as a plain Provider rather than Supplier2, and each case puts its value at a different
     * argument position.
     */
    public final Provider nestedProvider;

    /**
     * Stores each supplier in the field of the same name, so the caller picks the case through
     * switchIndex and must order the suppliers the way that case reads them.
     */
    public ProviderFactory(Supplier2 primaryProvider, Supplier2 secondaryProvider, Supplier2 tertiaryProvider, Supplier2 quaternaryProvider, Supplier2 quinaryProvider, Supplier2 senaryProvider, Supplier2 septenaryProvider, Provider nestedProvider, int switchIndex) {
        this.switchIndex = switchIndex;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.tertiaryProvider = tertiaryProvider;
        this.quaternaryProvider = quaternaryProvider;
        this.quinaryProvider = quinaryProvider;
        this.senaryProvider = senaryProvider;
        this.septenaryProvider = septenaryProvider;
        this.nestedProvider = nestedProvider;
    }

    /**
     * Fixes case 0 and takes nestedProvider before septenaryProvider, then passes them on swapped
     * into the main constructor's order; in case 0, nestedProvider gives the second Function1 and
     * septenaryProvider the ErrorLogger.
     */
    public ProviderFactory(Supplier2 primaryProvider, Supplier2 secondaryProvider, Supplier2 tertiaryProvider, Supplier2 quaternaryProvider, Supplier2 quinaryProvider, Supplier2 senaryProvider, Provider nestedProvider, Supplier2 septenaryProvider) {
        this(primaryProvider, secondaryProvider, tertiaryProvider, quaternaryProvider, quinaryProvider, senaryProvider, septenaryProvider, nestedProvider, 0);
    }

    /**
     * Fixes case 2 with nestedProvider second in the parameter list, which matches its place as
     * the second argument of EventTrackerImpl.
     */
    public ProviderFactory(Supplier2 primaryProvider, Provider nestedProvider, Supplier2 secondaryProvider, Supplier2 tertiaryProvider, Supplier2 quaternaryProvider, Supplier2 quinaryProvider, Supplier2 senaryProvider, Supplier2 septenaryProvider) {
        this.switchIndex = 2;
        this.primaryProvider = primaryProvider;
        this.nestedProvider = nestedProvider;
        this.secondaryProvider = secondaryProvider;
        this.tertiaryProvider = tertiaryProvider;
        this.quaternaryProvider = quaternaryProvider;
        this.quinaryProvider = quinaryProvider;
        this.senaryProvider = senaryProvider;
        this.septenaryProvider = septenaryProvider;
    }

    @Override
    public final Object get() {
        switch (this.switchIndex) {
            // senaryProvider and nestedProvider both yield a Function1, so swapping them changes
            // which one ConfigLoader receives in sixth and seventh place, with no cast error.
            case 0: {
                SubjectHolder subjectHolder = (SubjectHolder) this.primaryProvider.get();
                String id = (String) this.secondaryProvider.get();
                PreferenceSlot preferenceSlot = (PreferenceSlot) this.tertiaryProvider.get();
                ConfigProvider configProvider = (ConfigProvider) this.quaternaryProvider.get();
                NetworkSource networkSource = (NetworkSource) this.quinaryProvider.get();
                Function1 firstFunction = (Function1) this.senaryProvider.get();
                Function1 secondFunction = (Function1) ((Provider) this.nestedProvider).get();
                ErrorLogger errorLogger = (ErrorLogger) this.septenaryProvider.get();
                return new ConfigLoader(subjectHolder, id, preferenceSlot, configProvider, networkSource, firstFunction, secondFunction, errorLogger);
            }
            // Reachable only through the main constructor with index 1; here nestedProvider must
            // yield an RxJava scheduler, which is passed last.
            case 1: {
                EventUpdateCallback eventUpdateCallback = (EventUpdateCallback) this.primaryProvider.get();
                SessionManager2 sessionManager = (SessionManager2) this.secondaryProvider.get();
                ClientContextProvider clientContextProvider = (ClientContextProvider) this.tertiaryProvider.get();
                ConfigProvider configProvider = (ConfigProvider) this.quaternaryProvider.get();
                SharedConfigState sharedConfigState = (SharedConfigState) this.quinaryProvider.get();
                EventConfig eventConfig = (EventConfig) this.senaryProvider.get();
                Logger2 logger = (Logger2) this.septenaryProvider.get();
                io.reactivex.x scheduler = (io.reactivex.x) ((Provider) this.nestedProvider).get();
                return new SegmentEventTracker(eventUpdateCallback, sessionManager, clientContextProvider, configProvider, sharedConfigState, eventConfig, logger, scheduler);
            }
            // nestedProvider is read second so its SegmentEventListener lands in the second
            // argument, matching the constructor that fixes this case.
            case 2: {
                SegmentListener segmentListener = (SegmentListener) this.primaryProvider.get();
                SegmentEventListener segmentEventListener = (SegmentEventListener) ((Provider) this.nestedProvider).get();
                EventUpdateCallback eventUpdateCallback = (EventUpdateCallback) this.secondaryProvider.get();
                EventConfig eventConfig = (EventConfig) this.tertiaryProvider.get();
                ConfigProvider configProvider = (ConfigProvider) this.quaternaryProvider.get();
                ErrorLogger errorLogger = (ErrorLogger) this.quinaryProvider.get();
                EventTokenRegistry eventTokenRegistry = (EventTokenRegistry) this.senaryProvider.get();
                Logger2 logger = (Logger2) this.septenaryProvider.get();
                return new EventTrackerImpl(segmentListener, segmentEventListener, eventUpdateCallback, eventConfig, configProvider, errorLogger, eventTokenRegistry, logger);
            }
            // Also taken for any index above 2; here nestedProvider supplies the CoroutineScope,
            // which is the eighth argument.
            default: {
                EventApi eventApi = (EventApi) this.primaryProvider.get();
                EventUpdateCallback eventUpdateCallback = (EventUpdateCallback) this.secondaryProvider.get();
                NetworkSource networkSource = (NetworkSource) this.tertiaryProvider.get();
                MetricsTracker metricsTracker = (MetricsTracker) this.quaternaryProvider.get();
                Logger2 logger = (Logger2) this.quinaryProvider.get();
                ConfigProvider configProvider = (ConfigProvider) this.senaryProvider.get();
                DebugAction debugAction = (DebugAction) this.septenaryProvider.get();
                CoroutineScope coroutineScope = (CoroutineScope) this.nestedProvider.get();
                return new EventBatchDependencies(eventApi, eventUpdateCallback, networkSource, metricsTracker, logger, configProvider, debugAction, coroutineScope);
            }
        }
    }
}
