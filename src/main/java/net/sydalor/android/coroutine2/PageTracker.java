/*
 * Creates the tracker for one page view and makes it the owner's current tracker. The constructor
 * builds a PageviewTracker from the owner's event store, config provider, link handler and client
 * context plus the page arguments, swaps it into the owner's pageviewTracker field under the
 * owner's lock, queues a log message, and schedules a start action. close goes through the owner's
 * lifecycle as the CLOSE_PAGE_TRACKER API call.
 */
package net.sydalor.android.coroutine2;

import android.net.Uri;

import com.welredor.android.EventProperties;
import com.welredor.android.metrics.ApiFunction;
import com.uber.rxdogtag.p;

import java.util.UUID;

import net.sydalor.android.bridge.FlowCollectorUtil;
import net.sydalor.android.clientcontext.ClientContextProvider;
import net.sydalor.android.config2.ConfigProviderImpl;
import net.sydalor.android.eventstore.EventStoreAdapter;
import net.sydalor.android.initialization.InitError;
import net.sydalor.android.location.DefaultLocation;
import net.sydalor.android.provider2.PageViewLogger;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.tracking2.PageviewTracker;
import net.sydalor.android.tracking2.ViewTracker;

public final class PageTracker implements ViewTracker {
    public final PageTrackerImpl owner;
    public final PageViewLogger trackerId;
    public final PageviewTracker tracker;

    public PageTracker(PageTrackerImpl pageTrackerImpl, String str, Uri uri, Uri uri2, EventProperties eventProperties) {
        this.owner = pageTrackerImpl;
        // A random UUID string becomes this tracker's id.
        String string = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        this.trackerId = new PageViewLogger(string, 2);
        InitError.verify(pageTrackerImpl);
        EventStore eventStore = pageTrackerImpl.eventStore;
        // getClass() throws NullPointerException if the owner has no event store.
        eventStore.getClass();
        EventStoreAdapter eventStoreAdapter = new EventStoreAdapter(eventStore);
        ConfigProviderImpl configProviderImpl = pageTrackerImpl.configProvider;
        LinkHandler linkHandler = pageTrackerImpl.linkHandler;
        ClientContextProvider clientContextProvider = pageTrackerImpl.clientContextProvider;
        CurrentTimeMillisFunction currentTimeMillisFunction = CurrentTimeMillisFunction.CURRENT_TIME_MILLIS;
        // The new tracker is only built here; it is started later by the action scheduled at the
        // end.
        PageviewTracker pageviewTracker = new PageviewTracker(this.trackerId, linkHandler, clientContextProvider, str, uri, uri2, eventStoreAdapter, configProviderImpl, eventProperties);
        // Only one page tracker is active at a time: close the previous one.
        synchronized (pageTrackerImpl) {
            PageviewTracker pageviewTracker2 = pageTrackerImpl.pageviewTracker;
            if (pageviewTracker2 != null) {
                pageviewTracker2.close();
            }
            // The previous tracker is still in the field at this point, so this branch runs only
            // when one is being replaced.
            if (pageTrackerImpl.pageviewTracker != null) {
                p.w(pageTrackerImpl.mediaSession, new IndexedProvider(0));
            }
            pageTrackerImpl.pageviewTracker = pageviewTracker;
        }
        // The variant 0 message names a Pageview event with this tracker's id and the event
        // properties.
        p.I(pageTrackerImpl.mediaSession, new TrackedEventLogMessage(this.trackerId, eventProperties, 0));
        FlowCollectorUtil.ensureReady(pageTrackerImpl);
        this.tracker = pageviewTracker;
        // Kind 0 action: once run with the MainEventLoop, it launches this tracker's start task on
        // the IO dispatcher.
        DefaultLocation.execute(pageTrackerImpl, new PageTrackerAction(this, pageTrackerImpl));
    }

    @Override
    public final void close() {
        PageTrackerImpl pageTrackerImpl = this.owner;
        // ApiCallAction with selector 2 carries the owner and this tracker into the tracked call.
        pageTrackerImpl.lifecycle.trackApiCall(ApiFunction.CLOSE_PAGE_TRACKER, new ApiCallAction(2, pageTrackerImpl, this));
    }
}
