/*
 * Supplies, on each invoke, the activation list stored under one of four fixed keys in a
 * TrackingContext's current activations, with the key picked by the kind given at construction.
 * Nothing is cached, so every call reads the context's activations anew.
 */
package net.sydalor.android.app.ads;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.tracking2.TrackingContext;
import kotlin.jvm.functions.Function0;

public final class ActivationListProvider implements Function0 {
    public final int kind;
    public final TrackingContext source;

    public ActivationListProvider(TrackingContext trackingContext, int kind) {
        this.kind = kind;
        this.source = trackingContext;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0, 1 and 2 each select their own key, and any other value, including a negative
        // one, falls to the default key. A key absent from the map yields an empty list rather
        // than null.
        switch (this.kind) {
            case 0:
                List<String> list = this.source.getCurrentActivations().get("dfp_contextual");
                return list == null ? CollectionsKt.emptyList() : list;
            case 1:
                List<String> list2 = this.source.getCurrentActivations().get("dfp");
                return list2 == null ? CollectionsKt.emptyList() : list2;
            case 2:
                List<String> list3 = this.source.getCurrentActivations().get("appnexus_adserver");
                return list3 == null ? CollectionsKt.emptyList() : list3;
            default:
                List<String> list4 = this.source.getCurrentActivations().get("appnexus_adserver_contextual");
                return list4 == null ? CollectionsKt.emptyList() : list4;
        }
    }
}
