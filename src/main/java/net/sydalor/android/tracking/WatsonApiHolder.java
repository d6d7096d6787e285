/*
 * Wraps a non-null WatsonApi in a final field; DependencyProvider builds this holder for index 0.
 */
package net.sydalor.android.tracking;

import com.welredor.android.event.api.WatsonApi;

import kotlin.jvm.internal.Intrinsics;

public final class WatsonApiHolder {
    public final WatsonApi api;

    public WatsonApiHolder(WatsonApi api) {
        Intrinsics.checkNotNullParameter(api, "api");
        this.api = api;
    }
}
