/*
 * Serves event requests as a Single that goes through a time-keyed LoadingPanel cache, built once
 * in the constructor. The cache gets minutes as its unit, the supplied clock and a starting entry
 * of null stamped with time 0. cachedSingle pairs a reference to this object's createRequest with
 * that cache in a callable and returns it as a Single.
 */
package net.sydalor.android.tracking;

import com.welredor.android.event.api.EventApi;

import java.util.concurrent.TimeUnit;

import net.sydalor.android.elrifen.LoadingPanel;
import net.sydalor.android.callables.IndexedCallable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class CachedEventRequestProvider implements CachedRequestMarker {
    public static final TimeUnit DURATION_UNIT = TimeUnit.MINUTES;
    public io.reactivex.Single pendingSingle;
    public final EventApi eventApi;
    public final LoadingPanel cache;

    public CachedEventRequestProvider(EventApi eventApi, Function0 getCurrentTimeMillis) {
        Intrinsics.checkNotNullParameter(eventApi, "eventApi");
        Intrinsics.checkNotNullParameter(getCurrentTimeMillis, "getCurrentTimeMillis");
        this.eventApi = eventApi;
        TimeUnit unit = DURATION_UNIT;
        // The unit and clock are checked again before they are written into the panel, which is
        // set up field by field rather than through a constructor.
        Intrinsics.checkNotNullParameter(unit, "unit");
        Intrinsics.checkNotNullParameter(getCurrentTimeMillis, "getCurrentTimeMillis");
        LoadingPanel panel = new LoadingPanel();
        panel.unit = unit;
        panel.currentTimeMillis = getCurrentTimeMillis;
        // The entry starts as a null value stamped 0, so no request result is held before the
        // first one is made.
        Long initialTime = 0L;
        panel.entry = new Pair(null, initialTime);
        cache = panel;
    }

    /**
     * Each call builds a new Single, but all of them share this provider's single cache instance.
     */
    public final io.reactivex.internal.operators.single.c cachedSingle() {
        net.sydalor.android.references.NullaryReference createRequest = new net.sydalor.android.references.NullaryReference(
                0, this, CachedEventRequestProvider.class, "createRequest", "createRequest()Lio/reactivex/Single;", 0, 5);
        LoadingPanel cache = this.cache;
        Intrinsics.checkNotNullParameter(cache, "cache");
        IndexedCallable source = new IndexedCallable(4, cache, createRequest);
        return new io.reactivex.internal.operators.single.c(source, 0);
    }
}
