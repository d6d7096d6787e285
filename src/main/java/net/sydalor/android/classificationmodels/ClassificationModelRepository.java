/*
 * Builds one shared StateFlow from the configuration's replayed events and serves both activations
 * and cohorts from it. The constructor wires the config events, network error handler, scheduler,
 * context provider and this repository into that flow once, and binds it to the given scope.
 * activations() and cohorts() then each wrap the same cohortFlow in a new VariantCollector and
 * WidgetTopicCoroutine pair. The two differ only in the numeric selectors they pass.
 */
package net.sydalor.android.classificationmodels;

import com.welredor.android.classificationmodels.api.ClmSegmentationApi;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.config2.ConfigProvider;
import net.sydalor.android.config2.ConfigProviderImpl;
import net.sydalor.android.coroutine2.EventTokenRegistry;
import net.sydalor.android.du0.b0;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import net.sydalor.android.du0.s;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.FlowKt;
import net.sydalor.android.du0.z1;
import net.sydalor.android.network2.NetworkSource;
import net.sydalor.android.tracking.SubscriptionMarker;
import net.sydalor.android.tracking.VariantCollector;
import net.sydalor.android.ui2.WidgetTopicCoroutine;

public final class ClassificationModelRepository implements ActivationsSource, CohortsSource {
    public final StateFlow cohortFlow;
    public final ClmSegmentationApi clmSegmentationApi;
    public final EventTokenRegistry pendingWorkTracker;

    public ClassificationModelRepository(SubscriptionMarker contextualInformationProvider, ConfigProvider configProvider, ClmSegmentationApi clmSegmentationApi, io.reactivex.Observable scheduler, NetworkSource networkErrorHandler, net.sydalor.android.fu0.d scope, EventTokenRegistry pendingWorkTracker) {
        // A null context provider, config provider, error handler or work tracker stops
        // construction here, before any field is assigned.
        Intrinsics.checkNotNullParameter(contextualInformationProvider, "contextualInformationProvider");
        Intrinsics.checkNotNullParameter(configProvider, "configProvider");
        Intrinsics.checkNotNullParameter(networkErrorHandler, "networkErrorHandler");
        Intrinsics.checkNotNullParameter(pendingWorkTracker, "pendingWorkTracker");
        this.clmSegmentationApi = clmSegmentationApi;
        this.pendingWorkTracker = pendingWorkTracker;
        // This cast means any ConfigProvider that is not a ConfigProviderImpl fails here with a
        // ClassCastException.
        SharedFlow replayedEvents = ((ConfigProviderImpl) configProvider).replayedEvents;
        this.cohortFlow = FlowKt.x(FlowKt.A(FlowKt.l(new VariantCollector(replayedEvents, 5)), new s(null, networkErrorHandler, scheduler, contextualInformationProvider, this)), scope, new z1());
    }

    @Override
    public final Flow activations() {
        // Each call builds a new wrapper around the single cohortFlow created in the constructor.
        // Selector 4 and transform variant 3 set it apart from cohorts().
        VariantCollector variantCollector = new VariantCollector(this.cohortFlow, 4);
        WidgetTopicCoroutine transform = new WidgetTopicCoroutine(2, null, 3);
        return new b0(variantCollector, transform);
    }

    @Override
    public final Flow cohorts() {
        VariantCollector variantCollector = new VariantCollector(this.cohortFlow, 3);
        WidgetTopicCoroutine transform = new WidgetTopicCoroutine(2, null, 2);
        return new b0(variantCollector, transform);
    }
}
