package net.sydalor.android.tracking;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.config2.ConfigProvider;
import net.sydalor.android.config2.ConfigProviderImpl;
import kotlinx.coroutines.CoroutineScope;
import net.sydalor.android.flow.CombinedFlow;
import net.sydalor.android.flow.Flows;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;


/**
 * Publishes ignored events from config combined with the current events list as a single shared
 * flow.
 */
public final class SharedConfigState {
    public final CoroutineScope coroutineScope;
    public final MutableStateFlow eventsFlow;
    public final SharedFlow sharedFlow;

    public SharedConfigState(ConfigProvider configProvider, CoroutineScope coroutineScope) {
        Intrinsics.checkNotNullParameter(configProvider, "configProvider");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        this.coroutineScope = coroutineScope;
        // Starts empty, so the combined flow can emit before any events are set.
        eventsFlow = Flows.mutableStateFlow(CollectionsKt.emptyList());
        StateFlow config = ((ConfigProviderImpl) configProvider).config;
        IgnoredEventsFlow ignoredEvents = new IgnoredEventsFlow(config, 0);
        CombineEvents combine = new CombineEvents(3, null, 0);
        // Sharing starts eagerly, so collection begins at construction in the given scope and
        // lasts as long as that scope.
        sharedFlow = Flows.shareIn(new CombinedFlow(ignoredEvents, eventsFlow, combine), coroutineScope,
                SharingStarted.Companion.getEagerly());
    }
}
