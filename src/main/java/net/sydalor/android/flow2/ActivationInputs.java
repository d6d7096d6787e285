/*
 * Immutable holder for six activation dependencies: a config provider, two classification-model
 * sources, an Observable, a contextual-information source and a segments mapper. It exposes them
 * through public final fields and does no work of its own, so callers read the fields directly.
 */
package net.sydalor.android.flow2;

import io.reactivex.Observable;

import net.sydalor.android.analytics2.ContextualInformationMapper;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.classificationmodels.ActivationsSource;
import net.sydalor.android.classificationmodels.CohortsSource;
import net.sydalor.android.config2.ConfigProvider;
import net.sydalor.android.tracking.SubscriptionMarker;

public final class ActivationInputs {
    public final ConfigProvider configProvider;
    /**
     * Typed ActivationsSource even though the name says cohorts. The constructor fills it from
     * clmCohortsProvider, so rely on the type and the argument rather than the field name.
     */
    public final ActivationsSource cohortsProvider;
    /**
     * Typed CohortsSource but named for activations. It receives clmActivationsProvider.
     */
    public final CohortsSource activationsProvider;
    /**
     * An Observable despite its name. Nothing checks it for null, so code that reads it must allow
     * for null.
     */
    public final Observable scheduler;
    public final SubscriptionMarker contextualInformationProvider;
    public final ContextualInformationMapper activationSegmentsMapper;

    /**
     * Every argument except scheduler goes through Intrinsics.checkNotNullParameter with its parameter name before any field is
     * assigned. scheduler is stored as given.
     */
    public ActivationInputs(ConfigProvider configProvider, ActivationsSource clmCohortsProvider, CohortsSource clmActivationsProvider, Observable scheduler, SubscriptionMarker contextualInformationProvider, ContextualInformationMapper activationSegmentsMapper) {
        Intrinsics.checkNotNullParameter(configProvider, "configProvider");
        Intrinsics.checkNotNullParameter(clmCohortsProvider, "clmCohortsProvider");
        Intrinsics.checkNotNullParameter(clmActivationsProvider, "clmActivationsProvider");
        Intrinsics.checkNotNullParameter(contextualInformationProvider, "contextualInformationProvider");
        Intrinsics.checkNotNullParameter(activationSegmentsMapper, "activationSegmentsMapper");
        this.configProvider = configProvider;
        this.cohortsProvider = clmCohortsProvider;
        this.activationsProvider = clmActivationsProvider;
        this.scheduler = scheduler;
        this.contextualInformationProvider = contextualInformationProvider;
        this.activationSegmentsMapper = activationSegmentsMapper;
    }
}
