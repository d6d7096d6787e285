/*
 * Publishes events in batches through EventApi as a chain of three steps selected by caseIndex,
 * all sharing the same owner dependencies and the same seenEvents set. The default case takes a
 * pair whose second part is an SdkConfiguration, runs a query on the event DAO's database, maps
 * the result through a step that captures seenEvents and one that captures the configuration, and
 * passes it to a new case 0 instance. Case 0 splits the event list into chunks of the configured
 * size and routes them through a case 1 instance. Case 1 converts one chunk into request bodies,
 * sends it with EventApi.trackEvents and chains its response handlers.
 */
package net.sydalor.android.tracking;

import com.welredor.android.config.api.model.SdkConfiguration;
import com.welredor.android.event.api.EventApi;
import com.welredor.android.event.api.model.TrackBatchEventResponse;
import com.welredor.android.event.api.model.TrackEventBody;

import io.reactivex.BackpressureStrategy;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.account2.QueryDispatcher;
import kotlin.Pair;
import net.sydalor.android.database.QueryRunner;
import net.sydalor.android.events.TimedEntryDao;
import net.sydalor.android.events2.EventEntity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas.SwitchLambda2;
import net.sydalor.android.welredor.Logger2;
import net.sydalor.android.ad.ValueProvider;
import net.sydalor.android.rxlog.FlowableLogging;
import net.sydalor.android.rxsingle.SingleLogging;
import net.sydalor.android.text.StringParsing;

public final class PublishEventsFunction implements Function1 {
    /**
     * 0 splits into chunks, 1 sends one chunk, and any other value runs the query step; instances
     * created inside invoke pass owner and seenEvents on unchanged, so all steps share them.
     */
    public final int caseIndex;
    public final EventBatchDependencies owner;
    public final LinkedHashSet seenEvents;

    public PublishEventsFunction(EventBatchDependencies eventBatchDependencies, LinkedHashSet linkedHashSet, int i) {
        this.caseIndex = i;
        this.owner = eventBatchDependencies;
        this.seenEvents = linkedHashSet;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            int i = this.caseIndex;
            LinkedHashSet linkedHashSet = this.seenEvents;
            EventBatchDependencies eventBatchDependencies = this.owner;
            switch (i) {
                case 0: {
                    // Expects a Pair of the event list and the SdkConfiguration; a null pair or a
                    // null first component throws before any stream is built.
                    Pair pair2 = (Pair) obj;
                    Intrinsics.checkNotNullParameter(pair2, "<destruct>");
                    Object first = pair2.getFirst();
                    Intrinsics.checkNotNullExpressionValue(first, "component1(...)");
                    List list3 = (List) first;
                    SdkConfiguration sdkConfiguration = (SdkConfiguration) pair2.getSecond();
                    // chunked splits the list into consecutive sublists of at most
                    // sdkConfiguration.i elements, e.g. 5 events with size 2 give [e1, e2], [e3,
                    // e4], [e5]; a size of zero or less makes chunked throw.
                    Iterable chunks = (Iterable) CollectionsKt.chunked((Iterable) list3, sdkConfiguration.i);
                    int bufferSize = io.reactivex.f.b;
                    io.reactivex.internal.functions.i.b(chunks, "source is null");
                    io.reactivex.internal.operators.flowable.o source = new io.reactivex.internal.operators.flowable.o(chunks, 1);
                    FunctionAdapter functionAdapter = new FunctionAdapter(new SegmentEventMapper2(5), 5);
                    io.reactivex.internal.operators.flowable.m logOnError = FlowableLogging.logOnError(new io.reactivex.internal.operators.flowable.r(source, functionAdapter, 0), eventBatchDependencies.logger, "Attempting to publish events");
                    // Each chunk's publish work is a fresh case 1 instance sharing the same owner
                    // and seenEvents.
                    FunctionAdapter publishAdapter = new FunctionAdapter(new PublishEventsFunction(eventBatchDependencies, linkedHashSet, 1), 6);
                    int concurrency = io.reactivex.f.b;
                    io.reactivex.internal.functions.i.d(concurrency, "maxConcurrency");
                    io.reactivex.internal.functions.i.d(concurrency, "bufferSize");
                    io.reactivex.f published;
                    // If the logged stream hands over its value directly through call(), that
                    // value is used at once: null selects the stream held in n.c, otherwise only
                    // that value goes to publishAdapter; any other stream is combined with
                    // publishAdapter using the same limit for both checked parameters.
                    if ((Object) logOnError instanceof io.reactivex.internal.fuseable.g) {
                        Object value = ((io.reactivex.internal.fuseable.g) (Object) logOnError).call();
                        if (value == null) {
                            published = io.reactivex.internal.operators.flowable.n.c;
                        } else {
                            published = new io.reactivex.internal.operators.flowable.w0(value, publishAdapter);
                        }
                    } else {
                        published = new io.reactivex.internal.operators.flowable.u(logOnError, publishAdapter, concurrency, concurrency);
                    }
                    return new io.reactivex.internal.operators.flowable.j0(published);
                }
                case 1: {
                    List events = (List) obj;
                    Intrinsics.checkNotNullParameter(events, "events");
                    EventApi eventApi = eventBatchDependencies.eventApi;
                    Logger2 logger = eventBatchDependencies.logger;
                    Iterable list = events;
                    ArrayList<TrackEventBody> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (EventEntity eventEntity : (Iterable<EventEntity>) list) {
                        String str = eventEntity.userId;
                        // A missing userId or sessionId throws IllegalStateException while the
                        // bodies are being built, so no request is sent for any event in this
                        // chunk.
                        if (str == null) {
                            throw new IllegalStateException("userId is null");
                        }
                        String str2 = eventEntity.name;
                        Map map = eventEntity.properties;
                        Date date = eventEntity.time;
                        String str3 = eventEntity.sessionId;
                        if (str3 == null) {
                            throw new IllegalStateException("sessionId is null");
                        }
                        String str4 = eventEntity.visitId;
                        List list2 = eventEntity.segments;
                        // Segments for which StringParsing.toIntOrNull gives null are left out of
                        // this integer list, e.g. if one of three strings yields null, two
                        // integers remain; the raw string list is passed alongside.
                        ArrayList<Integer> arrayList2 = new ArrayList<>();
                        for (String str5 : (Iterable<String>) list2) {
                            Integer segmentId = StringParsing.toIntOrNull(str5);
                            if (segmentId != null) {
                                arrayList2.add(segmentId);
                            }
                        }
                        arrayList.add(new TrackEventBody(str, str2, date, str3, str4, arrayList2, list2, map));
                    }
                    // The first argument is a constant false; the whole chunk goes out as one
                    // trackEvents call.
                    io.reactivex.Single<List<TrackBatchEventResponse>> trackEvents = eventApi.trackEvents(false, arrayList);
                    FunctionAdapter responseAdapter = new FunctionAdapter(new SwitchLambda2(linkedHashSet, 3, eventBatchDependencies, events), 9);
                    // Each wrapper takes the previous one as its source, applied from the
                    // innermost outward: response mapping, then the owner's network error handler,
                    // then error and success logging.
                    io.reactivex.internal.operators.single.d logged = SingleLogging.logOnSuccess(SingleLogging.logOnError(new io.reactivex.internal.operators.maybe.r(1, trackEvents, responseAdapter).c(eventBatchDependencies.networkErrorHandler.handle(new ValueProvider(23))), logger, "publishing events"), logger, new com.pubmatic.sdk.webrendering.mraid.s(events, 16));
                    // Three BatchResponseHandler steps follow in the written order, each built
                    // from this chunk's events and the owner with a different case number.
                    io.reactivex.internal.operators.single.d handled = new io.reactivex.internal.operators.single.d(logged, new FunctionAdapter(new BatchResponseHandler(events, eventBatchDependencies, 1), 10), 0);
                    io.reactivex.internal.operators.single.d handled2 = new io.reactivex.internal.operators.single.d(handled, new FunctionAdapter(new BatchResponseHandler(eventBatchDependencies, events, 2), 11), 1);
                    io.reactivex.internal.operators.single.d handled3 = new io.reactivex.internal.operators.single.d(handled2, new FunctionAdapter(new BatchResponseHandler(eventBatchDependencies, events, 3), 13), 0);
                    io.reactivex.internal.operators.maybe.b maybe = new io.reactivex.internal.operators.maybe.b(handled3, 1);
                    io.reactivex.internal.operators.maybe.p mapped = new io.reactivex.internal.operators.maybe.p(maybe, new FunctionAdapter(new SegmentEventMapper2(6), 7));
                    // BackpressureStrategy.ERROR makes the resulting Flowable signal an error
                    // instead of buffering if downstream cannot keep up.
                    return new io.reactivex.internal.operators.mixed.b(0, mapped, new FunctionAdapter(new BatchResponseHandler(events, eventBatchDependencies, 0), 8)).toFlowable(BackpressureStrategy.ERROR);
                }
                default: {
                    // Any caseIndex other than 0 and 1 lands here; only the configuration is taken
                    // from the pair, and its first component is ignored.
                    Pair pair = (Pair) obj;
                    Intrinsics.checkNotNullParameter(pair, "<destruct>");
                    SdkConfiguration sdkConfiguration2 = (SdkConfiguration) pair.getSecond();
                    io.reactivex.internal.operators.single.b query = QueryRunner.createSingle(((TimedEntryDao) eventBatchDependencies.eventDao).database, new QueryDispatcher(15));
                    // The query result is mapped first with a function that captures seenEvents,
                    // then with one that captures the configuration, producing the pair that case
                    // 0 expects.
                    FunctionAdapter functionAdapter = new FunctionAdapter(new com.pubmatic.sdk.webrendering.mraid.s(linkedHashSet, 18), 17);
                    io.reactivex.internal.operators.single.f mapped = new io.reactivex.internal.operators.single.f(query, functionAdapter, 1);
                    FunctionAdapter functionAdapter2 = new FunctionAdapter(new com.pubmatic.sdk.webrendering.mraid.s(sdkConfiguration2, 19), 3);
                    io.reactivex.internal.operators.single.f mapped2 = new io.reactivex.internal.operators.single.f(mapped, functionAdapter2, 1);
                    FunctionAdapter publishAdapter = new FunctionAdapter(new PublishEventsFunction(eventBatchDependencies, linkedHashSet, 0), 4);
                    // One invoke in this case therefore sets up the whole query, chunk and publish
                    // chain.
                    return new io.reactivex.internal.operators.completable.e(4, mapped2, publishAdapter);
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
