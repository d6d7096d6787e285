/*
 * Reports engaged time for the owner object through one of two callbacks, selected by kind. Kind 0
 * takes a completion fraction and an engaged time and nests them under the owner's key c. It
 * places that entry in an aggregations list beside the owner's n properties, then passes the
 * merged properties with d_3 to the owner's method a. Any other kind tracks an engaged_time edge
 * event through the owner's event store, then refreshes the EngagedState held in the owner's m
 * with the second argument.
 */
package net.sydalor.android.tracking2;

import com.welredor.android.EventProperties;
import com.welredor.android.EventType;

import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import net.sydalor.android.eventstore.EventStoreAdapter;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.Unit;

public final class EngagedTimeTracker implements Function2 {
    public final int kind;
    public final com.welredor.android.a owner;

    public EngagedTimeTracker(com.welredor.android.a owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                {
                    Float completion = (Float) p1;
                    Long engagedTime = (Long) p2;
                    com.welredor.android.a aVar = this.owner;
                    EventProperties eventProperties = aVar.i_2;
                    EventProperties.Builder builder;
                    // Starts from a copy of the owner's existing properties when present and from
                    // an empty builder otherwise, so the aggregations entry is added alongside
                    // them.
                    if (eventProperties == null || (builder = eventProperties.toBuilder$core_productionNormalRelease()) == null) {
                        builder = new EventProperties.Builder();
                    }
                    EventProperties[] eventPropertiesArr = new EventProperties[2];
                    String key = aVar.c;
                    Pair[] pairs = {new Pair("completion", completion),
                            new Pair("engaged_time", engagedTime)};
                    EventProperties aggregation = EventPropertyUtils.INSTANCE.fromPairs(pairs);
                    // The key and value are validated before conversion, so an invalid key stops
                    // the call before anything is built.
                    EventPropertyUtils.validateKey(key);
                    EventPropertyUtils.validateValue(aggregation);
                    Object value = EventPropertyUtils.convertValue(aggregation);
                    Map mapOf = MapsKt.mapOf(new Pair(key, value));
                    eventPropertiesArr[0] = new EventProperties(mapOf, null);
                    eventPropertiesArr[1] = aVar.n;
                    // The list holds two entries: the new completion and engaged_time aggregation
                    // first, then the owner's n properties.
                    EventProperties properties = builder.with("aggregations", CollectionsKt.listOf(eventPropertiesArr)).build();
                    aVar.a(aVar.d_3, properties);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Long engagedTime = (Long) p1;
                    // Unboxed directly, so a null second argument throws NullPointerException.
                    long longValue = (Long) p2;
                    com.welredor.android.a aVar2 = this.owner;
                    EventStoreAdapter eventStoreAdapter = aVar2.f;
                    String str = aVar2.c;
                    EventPropertyUtils.validateKey("engaged_time");
                    EventPropertyUtils.validateValue(engagedTime);
                    Object value = EventPropertyUtils.convertValue(engagedTime);
                    Map mapOf = MapsKt.mapOf(new Pair("engaged_time", value));
                    EngagedState state = null;
                    eventStoreAdapter.track(str, new EventProperties(mapOf, null), aVar2.e, aVar2.h.c_3, EventType.EDGE_ONLY);
                    com.uber.rxdogtag.p current = aVar2.m;
                    // Any other state, including null, leaves m unchanged.
                    if (current instanceof EngagedState) {
                        state = (EngagedState) current;
                    }
                    if (state != null) {
                        long startTime = state.startTime;
                        // 0x1b is 27, binary 11011, so both masks here are nonzero and the copy
                        // keeps the old resumeTime and ratio; only the third field becomes
                        // longValue.
                        long resumeTime = (0x1b & 2) != 0 ? state.resumeTime : 0L;
                        float ratio = (0x1b & 8) != 0 ? state.ratio : 0.0F;
                        io.reactivex.disposables.b subscription = state.subscription;
                        aVar2.m = new EngagedState(startTime, resumeTime, longValue, ratio, subscription);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
