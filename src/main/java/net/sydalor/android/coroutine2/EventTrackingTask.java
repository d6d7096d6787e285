/*
 * Starts a new engagement session on a MediaTracker each time it is invoked. It stamps the given
 * properties with the current local time and builds an EngagementTracker from a fresh random id
 * and the tracker's collaborators. It then installs that tracker as the MediaTracker's
 * subscription under the tracker's lock, ending any previous one. Finally it logs the start
 * through the tracker's logger and returns an empty sink.
 */
package net.sydalor.android.coroutine2;

import com.welredor.android.EventProperties;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.provider2.PageViewLogger;
import net.sydalor.android.bridge.ResourceTracker;
import net.sydalor.android.gb0.InitError;
import net.sydalor.android.tracking2.EventPropertyUtils;
import net.sydalor.android.tracking2.PageProperties;
import net.sydalor.android.tracking2.EngagementTracker;
import net.sydalor.android.iy0.ZoneProvider;
import net.sydalor.android.iy0.ZonedTime;
import net.sydalor.android.j7.EventStoreAdapter;
import net.sydalor.android.ky0.DateFormatter;
import net.sydalor.android.config2.ConfigProviderImpl;
import net.sydalor.android.vj0.ClientContextProvider;
import net.sydalor.android.views.ViewFinder;
import kotlin.jvm.functions.Function0;

public final class EventTrackingTask implements Function0 {
    public final EventProperties properties;
    public final MediaTracker tracker;
    public final PageProperties callback;
    public final long startTime;

    public EventTrackingTask(EventProperties eventProperties, MediaTracker mediaTracker, PageProperties pageProperties, long j) {
        this.properties = eventProperties;
        this.tracker = mediaTracker;
        this.callback = pageProperties;
        this.startTime = j;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        EventProperties eventProperties = this.properties;
        MediaTracker mediaTracker = this.tracker;
        PageProperties pageProperties = this.callback;
        long j = this.startTime;
        EventProperties.Builder builder;
        // If properties is null, or toBuilder yields null, the code falls back to an empty
        // builder, so local_time is still added.
        if (eventProperties == null || (builder = eventProperties.toBuilder$core_productionNormalRelease()) == null) {
            builder = new EventProperties.Builder();
        }
        // The time is read in the system default zone when invoke runs, not when the task is
        // built. The separate startTime goes to the EngagementTracker unchanged.
        ZonedTime now = ZonedTime.now(ZoneProvider.systemDefault());
        EventProperties.Companion.getClass();
        DateFormatter formatter = EventProperties.LOCAL_TIME_DATE_FORMATTER;
        ViewFinder.checkNotNull(formatter, "formatter");
        EventProperties build = builder.with("local_time", formatter.format(now)).build();
        EmptyEventSink emptyEventSink = new EmptyEventSink();
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
        // A new UUID is made on every invoke, so each engagement session gets its own id.
        PageViewLogger pageViewLogger = new PageViewLogger(uuid, 2);
        InitError.acquire(mediaTracker);
        LinkHandler linkHandler = mediaTracker.state;
        ClientContextProvider clientContextProvider = mediaTracker.cache;
        EventStore eventStore = mediaTracker.sink;
        eventStore.getClass();
        EventStoreAdapter eventStoreAdapter = new EventStoreAdapter(eventStore);
        ConfigProviderImpl configProviderImpl = mediaTracker.uploader;
        TimestampFunction timestampFunction = TimestampFunction.INSTANCE;
        EngagementTracker engagementTracker = new EngagementTracker(pageViewLogger, linkHandler, clientContextProvider, pageProperties, eventStoreAdapter, configProviderImpl, build, j);
        // Locking on the MediaTracker stops two invocations from interleaving the end-and-replace
        // step on the same tracker.
        synchronized (mediaTracker) {
            EngagementTracker previous = mediaTracker.subscription;
            if (previous != null) {
                previous.end();
            }
            // This check runs before the field is reassigned, so the extra message is logged only
            // when a previous subscription existed. A first start logs nothing here.
            if (mediaTracker.subscription != null) {
                com.uber.rxdogtag.p.w(mediaTracker.storage, new LogMessages(1));
            }
            mediaTracker.subscription = engagementTracker;
        }
        EventPropertyUtils eventPropertyUtils = EventProperties.Companion;
        // The merge input is a null entry plus the caller's original properties, not build, so the
        // local_time added above is not part of what is logged.
        EventProperties[] eventPropertiesArr = {null, eventProperties};
        eventPropertyUtils.getClass();
        EventProperties merged = EventPropertyUtils.merge(eventPropertiesArr);
        com.uber.rxdogtag.p.I(mediaTracker.storage, new TrackingLogMessage(pageViewLogger, merged, 2));
        ResourceTracker.release(mediaTracker);
        return emptyEventSink;
    }
}
