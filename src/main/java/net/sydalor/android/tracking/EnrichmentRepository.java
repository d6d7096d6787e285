/*
 * Builds an enriched copy of an event's properties by running each property entry through
 * PropertyEntryMapper in an RxJava stream and gathering the results into a new map. The repository
 * holds its config and source dependencies and passes itself to the mapper along with the caller's
 * two extra arguments.
 */
package net.sydalor.android.tracking;

import com.welredor.android.EventProperties;

import io.reactivex.Single;

import java.util.LinkedHashMap;

import net.sydalor.android.tracking.FunctionAdapter;
import net.sydalor.android.collectors.MapEntryCollector;
import net.sydalor.android.config2.ConfigProvider;
import net.sydalor.android.dispatch.DispatchLambda;

public final class EnrichmentRepository implements SegmentEventListener {
    public final ConfigProvider configProvider;
    public final com.lansano.otpublishers.headless.UI.DataModels.j enrichmentSourceProvider;

    public EnrichmentRepository(ConfigProvider configProvider,
            com.lansano.otpublishers.headless.UI.DataModels.j enrichmentSourceProvider) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configProvider, "configProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(enrichmentSourceProvider, "enrichmentSourceProvider");
        this.configProvider = configProvider;
        this.enrichmentSourceProvider = enrichmentSourceProvider;
    }

    /**
     * Each entry becomes a Maybe, so entries whose Maybe completes empty are left out; results go
     * into the LinkedHashMap in the order they arrive, and the Single emits only after the source
     * and every inner Maybe have completed, while any error fails the whole Single.
     */
    public final Single enrich(EventProperties properties,
            io.reactivex.internal.operators.maybe.e disabledEnrichment, io.reactivex.h nothing) {
        io.reactivex.Observable fromIterable = io.reactivex.Observable.fromIterable(
                (Iterable) properties.toMutableMap$core_productionNormalRelease().entrySet());
        PropertyEntryMapper mapper = new PropertyEntryMapper(this, disabledEnrichment, nothing, 1);
        io.reactivex.Observable entries = fromIterable.flatMapMaybe(new FunctionAdapter(mapper, 16));
        LinkedHashMap map = new LinkedHashMap();
        MapEntryCollector collector = new MapEntryCollector((byte) 0, 4);
        Single single = entries.collectInto(map, new FunctionAdapter(collector, 17));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(single, "collectInto(...)");
        return single;
    }

    /**
     * Static helper that wraps update and msg in a DispatchLambda, adapts it, and builds a maybe.e
     * over source with it; source.getClass() makes a null source throw NullPointerException before
     * anything is built.
     */
    public static io.reactivex.internal.operators.maybe.e withTimeout(String msg, io.reactivex.h source,
            kotlin.jvm.functions.Function1 update) {
        DispatchLambda callback = new DispatchLambda(13, update, msg);
        FunctionAdapter timeoutTransformer = new FunctionAdapter(callback, 21);
        source.getClass();
        return new io.reactivex.internal.operators.maybe.e(source, timeoutTransformer, 1);
    }
}
