/*
 * Holds the dependencies passed in plus a little shared state: the constructor rejects any null
 * dependency, stores all six, and creates an empty ordered set and one subject instance.
 */
package net.sydalor.android.tracking;

import java.util.LinkedHashSet;

import net.sydalor.android.coroutine2.EventTokenRegistry;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.metrics.MetricsTracker;
import net.sydalor.android.welredor.Logger2;

public final class EventPipeline {
    public final MetricsTracker metricTracker;
    public final EventTokenRegistry pendingWorkTracker;
    public final Logger2 logger;
    public final SessionManager2 sessionIdProvider;
    /**
     * Starts empty; a LinkedHashSet keeps insertion order and ignores duplicates.
     */
    public final LinkedHashSet seenEvents;
    public final io.reactivex.subjects.d publishSubject;
    /**
     * Refers to the very same object as publishSubject, so both fields always see one instance.
     */
    public final io.reactivex.subjects.d publishedEvents;
    public final SubscriptionMarker contextualInformationProvider;
    public final io.reactivex.Observable eventSource;

    public EventPipeline(SessionManager2 sessionIdProvider, MetricsTracker metricTracker2, io.reactivex.Observable eventSource2, SubscriptionMarker contextualInformationProvider2, EventTokenRegistry pendingWorkTracker2, Logger2 logger2) {
        // Every check runs before any assignment, so a null argument throws and leaves no field
        // set.
        Intrinsics.checkNotNullParameter(sessionIdProvider, "sessionIdProvider");
        Intrinsics.checkNotNullParameter(metricTracker2, "metricTracker");
        Intrinsics.checkNotNullParameter(eventSource2, "eventSource");
        Intrinsics.checkNotNullParameter(contextualInformationProvider2, "contextualInformationProvider");
        Intrinsics.checkNotNullParameter(pendingWorkTracker2, "pendingWorkTracker");
        Intrinsics.checkNotNullParameter(logger2, "logger");
        this.sessionIdProvider = sessionIdProvider;
        this.metricTracker = metricTracker2;
        this.eventSource = eventSource2;
        this.contextualInformationProvider = contextualInformationProvider2;
        this.pendingWorkTracker = pendingWorkTracker2;
        this.logger = logger2;
        this.seenEvents = new LinkedHashSet();
        this.publishSubject = new io.reactivex.subjects.d();
        this.publishedEvents = this.publishSubject;
    }
}
