/*
 * Holds a logger, an Rx observable of processed events and an event DAO in final public fields
 * that other code reads directly. Each constructor argument goes through Kotlin's non-null
 * parameter check first, so a null argument throws and no instance is built with a field missing.
 */
package net.sydalor.android.tracking;

import net.sydalor.android.events.TimedEntryDao;
import net.sydalor.android.welredor.Logger2;

public final class EventSubscriber {
    public final Logger2 logger;
    public final io.reactivex.Observable processedEventSource;
    public final TimedEntryDao eventDao;

    public EventSubscriber(Logger2 logger, io.reactivex.Observable processedEventSource, TimedEntryDao eventDao) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logger, "logger");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(processedEventSource, "processedEventSource");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventDao, "eventDao");
        this.logger = logger;
        this.processedEventSource = processedEventSource;
        this.eventDao = eventDao;
    }
}
