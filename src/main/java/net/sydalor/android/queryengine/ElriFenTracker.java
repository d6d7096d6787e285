/*
 * Acts both as a monoid over maps of nested parameter maps and as the receiver of a tracking
 * call's outcome. combine layers one map over another and merges the nested maps that share a key.
 * The success handler logs. The error handler logs too, and also reports a non-fatal exception to
 * Crashlytics unless the tracked screen is a fixed launch-screen name.
 */
package net.sydalor.android.queryengine;

import com.torvalix.app.core.firebase.crashlytics.Crashlytics;
import com.torvalix.app.core.libs.elrifen.exception.ElriFenTimeLineScreenViewException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.callbacks.Receiver;
import net.sydalor.android.dao.Preconditions2;
import net.sydalor.android.errors.TrackingError;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.tracking.ParametersBuilder;

public final class ElriFenTracker implements Monoid, Receiver {
    public final Map parameters;

    public ElriFenTracker(ParametersBuilder builder) {
        // Copies the builder's map into a read-only wrapper, so later changes to the builder do
        // not reach this tracker.
        this.parameters = Collections.unmodifiableMap(new HashMap<>(builder.parameters));
    }

    public ElriFenTracker(Map parameters) {
        this.parameters = parameters;
    }

    public ElriFenTracker() {
        this(MapsKt.emptyMap());
    }

    @Override
    public Object combine(Object map, Object map2) {
        Map base = (Map) map;
        Map overrides = (Map) map2;

        // Create a modifiable map for the result
        Map<String, Object> result = MapsKt.createMapBuilder();
        // Keys found only in the base survive: base {a:{x:1}, c:{}} with overrides {a:{y:2},
        // b:{z:3}} keeps c unchanged, takes b as given and builds a by merging both nested maps.
        result.putAll(base);

        // Entries present on both sides are merged, otherwise the override is taken as is
        for (Map.Entry entry : (Set<Map.Entry>) overrides.entrySet()) {
            String overrideKey = (String) entry.getKey();
            Map overrideValue = (Map) entry.getValue();

            Map baseValue = (Map) base.get(overrideKey);

            if (baseValue != null) {
                Map combined = Preconditions2.merge(baseValue, overrideValue);
                // A null merge result falls back to the override value alone.
                if (combined != null) {
                    overrideValue = combined;
                }
            }
            result.put(overrideKey, overrideValue);
        }
        return MapsKt.build(result);
    }

    @Override
    public Object identity() {
        // Returns whatever map was passed in, which is empty only when the no-argument constructor
        // was used.
        return parameters;
    }


    @Override
    public void onSuccess() {
        parameters.toString();
        LogTree.logger.info(new Object[0]);
    }

    @Override
    public void onError(TrackingError error) {
        String errorMessage = "Error to log screenview: " + parameters + ", error: " + error;
        Object parametersObj = parameters.get("parameters");
        // A missing or non-map entry under this key leaves the screen name null, so the error is
        // still reported.
        Map<?, ?> parametersMap = parametersObj instanceof Map<?, ?> ? (Map<?, ?>) parametersObj : null;

        if (!Intrinsics.areEqual((parametersMap != null ? parametersMap.get("screen_name") : null), "Launch Screen | Example App")) {
            Crashlytics.INSTANCE.nonFatal(new ElriFenTimeLineScreenViewException(
                    errorMessage,
                    new IllegalStateException()));
        }
        LogTree.logger.error(new Object[0]);
    }

}
