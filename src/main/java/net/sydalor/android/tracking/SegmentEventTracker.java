/*
 * Tracks which numbered segments the current user is in and broadcasts each change. updateEvents
 * picks segment entry and exit events out of a batch, turns each into a (segment number, isEntry)
 * pair and applies them to the user's known set; publishSegments then stores the result and emits
 * (userId, segment ids as strings) on a BehaviorSubject. currentUserId and currentSegments are
 * shared state: switching user starts from an empty set, and updateEvents runs under the instance
 * lock.
 */
package net.sydalor.android.tracking;

import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import net.sydalor.android.config2.ConfigProvider;
import net.sydalor.android.context.ClientContextProvider;
import net.sydalor.android.coroutines.DispatchingThunk;
import net.sydalor.android.coroutines.ShownCallback;
import net.sydalor.android.dao.EventDao;
import net.sydalor.android.callbacks2.DispatchingLambda;
import net.sydalor.android.events2.EventEntity;
import net.sydalor.android.logging.LogTree;

public final class SegmentEventTracker {
    /**
     * Null until the first publish, so the first updateEvents call never takes its early return.
     */
    public String currentUserId;
    public final EventDao eventDao;
    public final SessionIdProvider sessionIdProvider;
    public final ClientContextProvider clientContextProvider;
    public final ConfigProvider configProvider;
    public final ShouldPublishTransitionEventsProvider shouldPublishTransitionEventsProvider;
    public final EventAggregator eventAggregator;
    public final LogTree logger;
    public final Scheduler scheduler;
    public Set currentSegments;
    /**
     * Holds the latest (userId, segment id strings) pair; a BehaviorSubject hands that latest
     * value to each new subscriber.
     */
    public final io.reactivex.subjects.BehaviorSubject segmentSubject;

    public SegmentEventTracker(EventDao eventDao, SessionIdProvider sessionIdProvider,
            ClientContextProvider clientContextProvider, ConfigProvider configProvider,
            ShouldPublishTransitionEventsProvider shouldPublishTransitionEventsProvider,
            EventAggregator eventAggregator, LogTree logger, Scheduler scheduler) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventDao, "eventDao");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionIdProvider, "sessionIdProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clientContextProvider, "clientContextProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configProvider, "configProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shouldPublishTransitionEventsProvider, "shouldPublishTransitionEventsProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventAggregator, "eventAggregator");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logger, "logger");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        this.eventDao = eventDao;
        this.sessionIdProvider = sessionIdProvider;
        this.clientContextProvider = clientContextProvider;
        this.configProvider = configProvider;
        this.shouldPublishTransitionEventsProvider = shouldPublishTransitionEventsProvider;
        this.eventAggregator = eventAggregator;
        this.logger = logger;
        this.scheduler = scheduler;
        this.currentSegments = SetsKt.emptySet();
        this.segmentSubject = new io.reactivex.subjects.BehaviorSubject();
    }

    /**
     * Reads the segment_number property through p.O and returns (number, isEntry), or null when
     * the value ends up as kf.d, including a kf.f holding something other than a Double or
     * Integer. A stored 7.9 with isEntry true gives (7, true), as the cast truncates toward zero;
     * a value that is neither kf.d nor kf.f throws NoWhenBranchMatchedException.
     */
    public static kotlin.Pair toSegmentEvent(EventEntity entry, boolean isEntry) {
        net.sydalor.android.kf.e segmentNumber = com.uber.rxdogtag.p.O(entry.properties.get("segment_number"));
        // A stored segment number may come back as a Double; normalise it to an Integer.
        if (!(segmentNumber instanceof net.sydalor.android.kf.d)) {
            if (!(segmentNumber instanceof net.sydalor.android.kf.f)) {
                throw new NoWhenBranchMatchedException();
            }
            Object value = ((net.sydalor.android.kf.f) segmentNumber).a;
            if (value instanceof Double) {
                Integer integer = (int) ((Number) value).doubleValue();
                segmentNumber = new net.sydalor.android.kf.f(integer);
            } else if (value instanceof Integer) {
                segmentNumber = new net.sydalor.android.kf.f(value);
            } else {
                segmentNumber = net.sydalor.android.kf.d.a;
            }
        }
        if (!(segmentNumber instanceof net.sydalor.android.kf.d)) {
            if (!(segmentNumber instanceof net.sydalor.android.kf.f)) {
                throw new NoWhenBranchMatchedException();
            }
            int intValue = ((Number) ((net.sydalor.android.kf.f) segmentNumber).a).intValue();
            kotlin.Pair pair = new kotlin.Pair(intValue, isEntry);
            segmentNumber = new net.sydalor.android.kf.f(pair);
        }
        Object result;
        if (segmentNumber instanceof net.sydalor.android.kf.d) {
            result = null;
        } else {
            if (!(segmentNumber instanceof net.sydalor.android.kf.f)) {
                throw new NoWhenBranchMatchedException();
            }
            result = ((net.sydalor.android.kf.f) segmentNumber).a;
        }
        return (kotlin.Pair) result;
    }

    /**
     * Works on a copy, so the given set is left as is, and applies changes in order: true adds,
     * false removes, and a later change to the same number wins. From {1, 2} with (3, true) then
     * (1, false) the result is {2, 3}; adding a present number or removing an absent one does
     * nothing.
     */
    public static Set mergeSegments(Set set, net.sydalor.android.pt0.f changes) {
        Set set2 = CollectionsKt.toMutableSet((Iterable) set);
        net.sydalor.android.pt0.e iterator = new net.sydalor.android.pt0.e(changes);
        while (iterator.hasNext()) {
            kotlin.Pair pair = (kotlin.Pair) iterator.next();
            int intValue = ((Number) pair.b).intValue();
            if ((Boolean) pair.c) {
                set2.add(intValue);
            } else {
                set2.remove(intValue);
            }
        }
        return CollectionsKt.toSet((Iterable) set2);
    }

    /**
     * Synchronized so the read-modify-write of currentUserId and currentSegments is not
     * interleaved between calls on this instance.
     */
    public final synchronized void updateEvents(String userId, net.sydalor.android.pt0.j events) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userId, "userId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(events, "events");
        com.uber.rxdogtag.p.Q(this.logger, new DispatchingThunk(13, userId, events));
        // Returns early only for the same user when pt0.m.U reports 0 for the events; a different
        // user always goes on, even to publish an empty set.
        if (userId.equals(this.currentUserId) && net.sydalor.android.pt0.m.U(events) == 0) {
            return;
        }
        // Combines SegmentEventPredicate with id 16 of SegmentEventMapper2, which maps events to
        // (number, isEntry) pairs.
        SegmentEventPredicate predicate = new SegmentEventPredicate();
        net.sydalor.android.pt0.f segmentEvents = net.sydalor.android.pt0.m.g0(
                new net.sydalor.android.pt0.i(1, events, predicate), new SegmentEventMapper2(16));
        com.uber.rxdogtag.p.Q(this.logger, new SegmentEventsLogMessage(segmentEvents, 0));
        com.uber.rxdogtag.p.Q(this.logger, new SegmentEventsLogMessage(segmentEvents, 1));
        // A user switch discards the previous user's segments: with current user a in {1}, a call
        // for user b starts from the empty set.
        publishSegments(userId, mergeSegments(!userId.equals(this.currentUserId) ? SetsKt.emptySet() : this.currentSegments,
                segmentEvents));
    }

    /**
     * Records the user, stores the set and emits it with each number turned into its decimal
     * string, so {3, 12} for user u emits (u, {"3", "12"}); unlike updateEvents it takes no lock
     * itself.
     */
    public final void publishSegments(String userId, Set segments) {
        this.currentUserId = userId;
        DispatchingLambda message = new DispatchingLambda(userId, 2, this, segments);
        LogTree logger = this.logger;
        com.uber.rxdogtag.p.Q(logger, message);
        com.uber.rxdogtag.p.Q(logger, new ShownCallback(this, 19));
        com.uber.rxdogtag.p.Q(logger, new ShownCallback(segments, 21));
        // Stored before emitting, so a subscriber reacting to the emission already sees the new
        // currentSegments.
        this.currentSegments = segments;
        Iterable iterable = (Iterable) segments;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Number number : (Iterable<Number>) iterable) {
            arrayList.add(String.valueOf(number.intValue()));
        }
        Set segmentIds = CollectionsKt.toSet(arrayList);
        kotlin.Pair pair = new kotlin.Pair(userId, segmentIds);
        this.segmentSubject.onNext(pair);
    }
}
