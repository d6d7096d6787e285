/*
 * Runs one of four steps of an event pipeline, chosen by the kind code given at construction. Kind
 * 2 drops events whose ids are already in the pipeline's seen-id set and records every incoming
 * id. Kind 3, and any kind other than 0 to 2, pairs a batch with a subscription newly created from
 * the pending-work registry. Kind 1 pushes a list into the pipeline's publish subject. Kind 0
 * finishes a batch: it clears its ids from the seen set, cancels the subscriptions stored under
 * those ids, and rebuilds each event with the batch's user, session and merged segments. Kinds 0
 * and 2 both lock the same seen set, so adding and clearing ids never interleave.
 */
package net.sydalor.android.tracking;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.coroutine2.EventTokenRegistry;
import net.sydalor.android.coroutine2.TrackerSubscription;
import net.sydalor.android.coroutines.EmptyContext;
import kotlin.Pair;
import kotlin.Unit;
import net.sydalor.android.events2.EventEntity;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.option.Quadruple;

public final class EventBatchFunction implements Function1 {
    /**
     * Only 0, 1 and 2 have their own branch in invoke; every other value takes the default branch
     * that opens a subscription.
     */
    public final int kind;
    public final EventPipeline owner;

    public EventBatchFunction(EventPipeline owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0:
                {
                    EventPipeline pipeline = this.owner;
                    // Kind 0 expects a Quadruple whose parts are, in order, the event list, user
                    // id, session id and a segment list.
                    Quadruple tuple = (Quadruple) o;
                    List events = (List) tuple.first;
                    String userId = (String) tuple.second;
                    String sessionId = (String) tuple.third;
                    List segments = (List) tuple.fourth;
                    // Removing the ids lets the same events pass the kind 2 filter again if they
                    // arrive later.
                    synchronized (pipeline.seenEvents) {
                        Set seenEvents = pipeline.seenEvents;
                        Iterable iterable = events;
                        // The list is presized to the batch size, or to 10 if the iterable is not
                        // a Collection.
                        ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        for (EventEntity event : (Iterable<EventEntity>) iterable) {
                            ids.add(Long.valueOf(event.id));
                        }
                        seenEvents.removeAll(ids);
                    }
                    EventTokenRegistry registry = pipeline.pendingWorkTracker;
                    Iterable iterable = events;
                    ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (EventEntity event : (Iterable<EventEntity>) iterable) {
                        ids.add(Long.valueOf(event.id));
                    }
                    ArrayList subscriptions;
                    // Each id's subscription list is removed from the map while the lock is held,
                    // so it can be taken only once; ids with no entry add nothing.
                    synchronized (registry.tokens) {
                        subscriptions = new ArrayList<>();
                        for (Number number : (ArrayList<Number>) ids) {
                            long id = number.longValue();
                            List removed = (List) registry.tokens.remove(Long.valueOf(id));
                            if (removed == null) {
                                removed = CollectionsKt.emptyList();
                            }
                            CollectionsKt.addAll(subscriptions, (Iterable) removed);
                        }
                    }
                    // Cancelling runs after the lock on registry.tokens is released, so no cancel
                    // call holds that lock.
                    for (TrackerSubscription subscription : (ArrayList<TrackerSubscription>) subscriptions) {
                        subscription.cancel();
                    }
                    MutableStateFlow segmentsFlow = ((SegmentsHolder) pipeline.segmentsProvider).segments;
                    EmptyContext context = EmptyContext.INSTANCE;
                    // Blocks until the current segments are emitted, an empty list if none are.
                    Single single = Observable.create(new com.pubmatic.sdk.common.ctaoverlay.a(21, context, segmentsFlow))
                            .first(CollectionsKt.emptyList());
                    io.reactivex.internal.observers.e observer = new io.reactivex.internal.observers.e(1);
                    single.f(observer);
                    List currentSegments = (List) observer.a();
                    Collection collection = segments;
                    // The batch's own segments come first, then the current ones, and duplicates
                    // are kept: [a] plus [a, b] gives [a, a, b].
                    List allSegments = CollectionsKt.plus(collection, (Iterable) currentSegments);
                    ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (EventEntity event : (Iterable<EventEntity>) iterable) {
                        long id = event.id;
                        String name = event.name;
                        Date time = event.time;
                        String contextId = event.contextId;
                        Map properties = event.properties;
                        String welredorId = event.welredorId;
                        // Each event keeps its id, name, time, context id, properties and
                        // welredorId, but its user, session and segments are replaced with the
                        // batch values.
                        result.add(new EventEntity(id, userId, name, time, sessionId, contextId, allSegments, properties,
                                welredorId));
                    }
                    return result;
                }
            case 1:
                {
                    EventPipeline pipeline = this.owner;
                    List list = (List) o;
                    // The whole list goes out as a single item, and Unit is returned.
                    pipeline.publishSubject.onNext(list);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    EventPipeline pipeline = this.owner;
                    List incomingEvents = (List) o;
                    ArrayList unseen;
                    // Keeps only the events not seen yet and marks all of them as seen.
                    synchronized (pipeline.seenEvents) {
                        Iterable iterable = incomingEvents;
                        unseen = new ArrayList<>();
                        for (Object item : iterable) {
                            EventEntity event = (EventEntity) item;
                            // event.id is boxed to Long here, which matches the Long values that
                            // both kind 2 and kind 0 put into and take out of the set.
                            if (!pipeline.seenEvents.contains(event.id)) {
                                unseen.add(item);
                            }
                        }
                        // Ids are added only after the filter loop. Two events in one batch with
                        // the same unseen id therefore both pass. For example, ids 1 and 2 with 2
                        // already seen return event 1 and leave {1, 2} in the set.
                        Set seenEvents = pipeline.seenEvents;
                        Iterable allEvents = incomingEvents;
                        ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allEvents, 10));
                        for (EventEntity event : (Iterable<EventEntity>) allEvents) {
                            ids.add(Long.valueOf(event.id));
                        }
                        seenEvents.addAll(ids);
                    }
                    return unseen;
                }
            default:
                {
                    EventPipeline pipeline = this.owner;
                    List events = (List) o;
                    // Each batch gets its own new subscription, paired with the unchanged event
                    // list.
                    TrackerSubscription subscription = EventTokenRegistry.newSubscription(pipeline.pendingWorkTracker);
                    return new Pair(events, subscription);
                }
        }
    }
}
