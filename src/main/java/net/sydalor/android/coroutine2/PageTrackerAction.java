/*
 * A one-argument function run with the MainEventLoop, with two behaviours chosen by constructor
 * argument order. Kind 0, built as (tracker, host), starts the page tracker: it launches a
 * TrackerStartTask on the IO dispatcher in the host's coroutine scope with the loop's event
 * aggregator and TrackingDefaults. Kind 1, built as (host, tracker), closes the tracker, clears
 * the host's current tracker only if it is still this one, and launches a subscription update for
 * the host's tracker type.
 */
package net.sydalor.android.coroutine2;

import com.welredor.android.event.TrackerType;

import net.sydalor.android.bridge.FlowCollectorUtil;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.scheduling.IoDispatcher;
import net.sydalor.android.scope.LaunchScope;
import net.sydalor.android.startup.TrackerStartTask;
import net.sydalor.android.tracking.EventConfig;
import net.sydalor.android.tracking.SharedConfigState;
import net.sydalor.android.tracking.TrackerSubscriptionUpdate;
import net.sydalor.android.tracking.TrackingDefaults;
import net.sydalor.android.tracking2.PageviewTracker;

public final class PageTrackerAction implements Function1 {
    public final int kind;
    public final PageTracker tracker;
    public final PageTrackerImpl host;

    /**
     * Host first selects kind 1, the close path.
     */
    public PageTrackerAction(PageTrackerImpl host, PageTracker tracker) {
        this.kind = 1;
        this.host = host;
        this.tracker = tracker;
    }

    /**
     * Tracker first selects kind 0, the start path.
     */
    public PageTrackerAction(PageTracker tracker, PageTrackerImpl host) {
        this.kind = 0;
        this.tracker = tracker;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                MainEventLoop mainEventLoop = (MainEventLoop) obj;
                Intrinsics.checkNotNullParameter(mainEventLoop, "it");
                PageviewTracker pageviewTracker = this.tracker.tracker;
                EventConfig eventConfig = mainEventLoop.eventAggregator;
                LaunchScope launchScope = this.host.coroutineScope;
                TrackingDefaults trackingDefaults = TrackingDefaults.INSTANCE;
                IoDispatcher ioDispatcher = Dispatchers.getIO();
                // getClass() calls here throw NullPointerException on a null receiver.
                pageviewTracker.getClass();
                Intrinsics.checkNotNullParameter(eventConfig, "eventAggregator");
                Intrinsics.checkNotNullParameter(launchScope, "coroutineScope");
                Intrinsics.checkNotNullParameter(ioDispatcher, "coroutineContext");
                com.welredor.android.a welredorTracker = (com.welredor.android.a) pageviewTracker.tracker;
                welredorTracker.getClass();
                // The launch returns at once and the Job is not kept, so the start task runs
                // asynchronously after invoke returns.
                kotlinx.coroutines.BuildersKt.launch(launchScope, ioDispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new TrackerStartTask(welredorTracker, trackingDefaults, eventConfig, null, 3));
                return unit;
            default:
                MainEventLoop mainEventLoop2 = (MainEventLoop) obj;
                Intrinsics.checkNotNullParameter(mainEventLoop2, "it");
                FlowCollectorUtil.ensureReady(this.host);
                // The tracker is closed before the lock is taken; only the field check and clear
                // are done under it.
                this.tracker.tracker.close();
                synchronized (this.host) {
                    // If a newer PageTracker was built in the meantime, it has already replaced
                    // the field and stays registered.
                    if (this.tracker.tracker.equals(this.host.pageviewTracker)) {
                        this.host.pageviewTracker = null;
                    }
                }
                SharedConfigState sharedConfigState = this.host.sharedConfigState();
                TrackerType trackerType = this.host.getTrackerType();
                sharedConfigState.getClass();
                Intrinsics.checkNotNullParameter(trackerType, "tracker");
                // Launched in the shared config state's own scope with an empty context, so that
                // scope's dispatcher is used.
                kotlinx.coroutines.BuildersKt.launch(sharedConfigState.coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TrackerSubscriptionUpdate(sharedConfigState, trackerType, null, 1));
                return unit;
        }
    }
}
