/*
 * Turns event properties into reactive enrichment work for EnrichmentRepository. Kind 0 takes a
 * whole EventProperties and wraps the Single returned by enrich. Any other kind takes one entry of
 * a properties map. It resolves known marker values through withTimeout against either transformer
 * or alchemySource. It enriches nested EventProperties recursively, enriches list values item by
 * item, and passes any other value through unchanged with its key.
 */
package net.sydalor.android.tracking;

import com.welredor.android.EventProperties;

import java.util.List;
import java.util.Map;

import net.sydalor.android.ad.QueryHandler;
import net.sydalor.android.article.CallbackAdapter;
import net.sydalor.android.callbacks.FunctionDispatcher;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PropertyEntryMapper implements Function1 {
    /**
     * Runs enrich both for a whole property set and for nested property sets found as map values.
     */
    public final EnrichmentRepository propertyProcessor;
    /**
     * Given to withTimeout for the ISP, geo and IP-hash markers, and forwarded to every enrich
     * call.
     */
    public final io.reactivex.internal.operators.maybe.e transformer;

    /**
     * Given to withTimeout for every ALCHEMY marker, and forwarded to every enrich call.
     */
    public final io.reactivex.h alchemySource;
    public final int kind;

    public PropertyEntryMapper(EnrichmentRepository enrichmentRepository, io.reactivex.internal.operators.maybe.e transformer, io.reactivex.h alchemySource, int i) {
        this.kind = i;
        this.propertyProcessor = enrichmentRepository;
        this.transformer = transformer;
        this.alchemySource = alchemySource;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                EventProperties eventProperties = (EventProperties) obj;
                // A null argument fails here with the name properties, before enrich runs.
                Intrinsics.checkNotNullParameter(eventProperties, "properties");
                io.reactivex.Single enrich = this.propertyProcessor.enrich(eventProperties, this.transformer, this.alchemySource);
                return new io.reactivex.internal.operators.maybe.b(enrich, 1);
            default:
                // The value chooses the branch; the key is passed into every branch's result so it
                // can stay paired with its enriched value.
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "<destruct>");
                String str = (String) entry.getKey();
                Object value = entry.getValue();
                // areEqual relies on equals and accepts null, so a null value fails every marker
                // test and both instanceof checks and ends as a Pair whose second element is null.
                if (Intrinsics.areEqual(value, EventProperties.ISP_INFO)) {
                    return EnrichmentRepository.withTimeout(str, this.transformer, new FunctionDispatcher(23));
                } else if (Intrinsics.areEqual(value, EventProperties.GEO_INFO)) {
                    return EnrichmentRepository.withTimeout(str, this.transformer, new FunctionDispatcher(25));
                } else if (Intrinsics.areEqual(value, EventProperties.IP_ADDRESS_HASH)) {
                    return EnrichmentRepository.withTimeout(str, this.transformer, new FunctionDispatcher(26));
                } else if (Intrinsics.areEqual(value, EventProperties.ALCHEMY_CONCEPTS)) {
                    // From here on, the ALCHEMY markers read from alchemySource instead of
                    // transformer, each with its own dispatcher kind.
                    return EnrichmentRepository.withTimeout(str, this.alchemySource, new FunctionDispatcher(27));
                } else if (Intrinsics.areEqual(value, EventProperties.ALCHEMY_ENTITIES)) {
                    return EnrichmentRepository.withTimeout(str, this.alchemySource, new FunctionDispatcher(28));
                } else if (Intrinsics.areEqual(value, EventProperties.ALCHEMY_KEYWORDS)) {
                    return EnrichmentRepository.withTimeout(str, this.alchemySource, new FunctionDispatcher(29));
                } else if (Intrinsics.areEqual(value, EventProperties.ALCHEMY_TAXONOMY)) {
                    return EnrichmentRepository.withTimeout(str, this.alchemySource, new SegmentEventMapper2(0));
                } else if (Intrinsics.areEqual(value, EventProperties.ALCHEMY_DOCUMENT_EMOTION)) {
                    return EnrichmentRepository.withTimeout(str, this.alchemySource, new SegmentEventMapper2(1));
                } else if (Intrinsics.areEqual(value, EventProperties.ALCHEMY_DOCUMENT_SENTIMENT)) {
                    return EnrichmentRepository.withTimeout(str, this.alchemySource, new SegmentEventMapper2(2));
                } else if (Intrinsics.areEqual(value, EventProperties.ALCHEMY_TAXONOMY_LABELS)) {
                    return EnrichmentRepository.withTimeout(str, this.alchemySource, new SegmentEventMapper2(3));
                } else if (Intrinsics.areEqual(value, EventProperties.ALCHEMY_ENTITY_NAMES)) {
                    return EnrichmentRepository.withTimeout(str, this.alchemySource, new FunctionDispatcher(24));
                } else if (value instanceof EventProperties) {
                    io.reactivex.Single nested = this.propertyProcessor.enrich((EventProperties) value, this.transformer, this.alchemySource);
                    CallbackAdapter pairMapper = new CallbackAdapter(new QueryHandler(str, 4), 18);
                    io.reactivex.internal.operators.single.f mapped = new io.reactivex.internal.operators.single.f(nested, pairMapper, 1);
                    return new io.reactivex.internal.operators.maybe.b(mapped, 1);
                } else if (value instanceof List) {
                    // Each list item goes through flatMapSingle with a handler holding the same
                    // repository and sources, and toList gathers the results; flatMapSingle emits
                    // results as they complete, so the gathered order need not match the input
                    // order.
                    io.reactivex.Single items = io.reactivex.Observable.fromIterable((Iterable) value).flatMapSingle(new com.lansano.otpublishers.headless.UI.fragment.e(this.propertyProcessor, 4, this.transformer, this.alchemySource)).toList();
                    CallbackAdapter pairMapper = new CallbackAdapter(new QueryHandler(str, 5), 19);
                    io.reactivex.internal.operators.single.f mapped = new io.reactivex.internal.operators.single.f(items, pairMapper, 1);
                    return new io.reactivex.internal.operators.maybe.b(mapped, 1);
                } else {
                    // Values that are neither markers, property sets nor lists are returned
                    // unchanged, paired with their key.
                    return new io.reactivex.internal.operators.maybe.m(new Pair(str, value));
                }
        }
    }
}
