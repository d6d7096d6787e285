/*
 * Works as a one-argument Kotlin callback whose behaviour is set by the mode given at
 * construction, taking its logger and DAO from the shared EventSubscriber. In mode 0 it takes a
 * list of event entities, keeps those not flagged EDGE_ONLY, passes them with the DAO's database
 * to rx0.g.F and then logs the whole list. In every other mode it takes a Throwable and reports it
 * through the subscriber's logger.
 */
package net.sydalor.android.tracking;

import java.util.ArrayList;
import java.util.List;

import net.sydalor.android.ad.ValueProvider;
import net.sydalor.android.dispatch.DispatchLambda;
import net.sydalor.android.events.TimedEntryDao_Impl;
import net.sydalor.android.events2.EventEntity;
import net.sydalor.android.welredor.Logger2;
import net.sydalor.android.welredor.WelredorLogger;

public final class SegmentEventHandler implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final EventSubscriber subscriber;

    public SegmentEventHandler(EventSubscriber eventSubscriber, int i) {
        this.mode = i;
        this.subscriber = eventSubscriber;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 expects a List of EventEntity and any other mode expects a Throwable; an argument
        // of the wrong type fails with a ClassCastException.
        switch (this.mode) {
            case 0:
                {
                    List events = (List) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(events);
                    // Events marked EDGE_ONLY are not written to the local store
                    ArrayList events2 = new ArrayList<>();
                    for (Object obj2 : events) {
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(((EventEntity) obj2).welredorId, "EDGE_ONLY")) {
                            events2.add(obj2);
                        }
                    }
                    EventSubscriber eventSubscriber = this.subscriber;
                    // The DAO must be a TimedEntryDao_Impl, otherwise this cast throws before
                    // anything is written.
                    TimedEntryDao_Impl timedEntryDao_Impl = (TimedEntryDao_Impl) eventSubscriber.eventDao;
                    timedEntryDao_Impl.getClass();
                    ((Integer) net.sydalor.android.rx0.g.F(timedEntryDao_Impl.database, false, true,
                            new DispatchLambda(29, timedEntryDao_Impl, events2))).getClass();
                    // The log supplier gets the original list, so edge-only events still appear in
                    // the log although they were filtered out above.
                    com.uber.rxdogtag.p.Q(eventSubscriber.logger, new EventListLogSupplier(events, 0));
                    break;
                }
            default:
                {
                    Throwable throwable = (Throwable) obj;
                    // The logger is cast to WelredorLogger below, so the subscriber must hold that
                    // class for error reporting to work.
                    Logger2 logger2 = this.subscriber.logger;
                    ValueProvider valueProvider = new ValueProvider(24);
                    ((WelredorLogger) logger2).logError(throwable, valueProvider);
                    break;
                }
        }
        // Both modes return Unit, so callers get no value back from the handler.
        return kotlin.Unit.INSTANCE;
    }
}
