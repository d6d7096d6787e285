/*
 * Sets up a video engagement session and later ends it. The constructor copies page title, title,
 * URL and referrer into the link handler, then derives three settings from configuration updates.
 * Each setting is bounded by a 500 ms timeout with a fallback, and all three go with fixed name
 * strings to a new session object. end() runs under the PageViewLogger's monitor, moves the state
 * from Idle to Active and closes that session.
 */
package net.sydalor.android.tracking2;

import com.welredor.android.EventProperties;
import com.welredor.android.event.api.model.ClientInfo;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;

import net.sydalor.android.adapters.FunctionWrapper;
import net.sydalor.android.clientcontext.ClientContextProvider;
import net.sydalor.android.config2.ConfigProviderImpl;
import net.sydalor.android.coroutine2.LinkHandler;
import net.sydalor.android.coroutine2.TimestampFunction;
import net.sydalor.android.account2.QueryDispatcher;
import net.sydalor.android.events.EventStoreAdapter;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.pagestate.TrackerState;
import net.sydalor.android.provider2.PageViewLogger;

public final class EngagementTracker implements TrackerContract {
    /**
     * Also passed to the session constructor, and used as the monitor in end(); a PageviewTracker
     * built with the same PageViewLogger locks the same object.
     */
    public final PageViewLogger lock;
    public final ClosableSession tracker;
    /**
     * Starts as Idle; end() sets Active, and any other value makes end() throw.
     */
    public TrackerState state;

    public EngagementTracker(PageViewLogger pageViewLogger, LinkHandler linkHandler, ClientContextProvider clientContextProvider, PageProperties pageProperties, EventStoreAdapter eventStoreAdapter, ConfigProviderImpl configProviderImpl, EventProperties eventProperties, long j) {
        TimestampFunction currentTimeMillis = TimestampFunction.INSTANCE;
        Intrinsics.checkNotNullParameter(linkHandler, "clientContextRecorder");
        Intrinsics.checkNotNullParameter(clientContextProvider, "clientContextProvider");
        Intrinsics.checkNotNullParameter(configProviderImpl, "configProvider");
        this.lock = pageViewLogger;
        this.state = new Idle();
        // pageViewLogger has no null check; a null one fails here when its pageTitle is read.
        linkHandler.setPageTitle(pageViewLogger.pageTitle);
        // A null pageProperties sets title, URL and referrer to null rather than skipping the
        // setters.
        linkHandler.setTitle(pageProperties != null ? pageProperties.title : null);
        linkHandler.setUrl(pageProperties != null ? pageProperties.url : null);
        linkHandler.setReferrer(pageProperties != null ? pageProperties.referrer : null);
        Observable configUpdates = configProviderImpl.configUpdates;

        // configUpdates is mapped three times, each through FunctionWrapper with a different
        // helper and kind, to yield the first Boolean, the Long and the second Boolean setting.
        Observable map = configUpdates.map(new FunctionWrapper(new QueryDispatcher(28), 27));


        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // If no mapped item arrives within 500 ms the stream errors with a timeout, and
        // onErrorReturnItem turns that or any other error into false; e.g. configuration that
        // shows up after 700 ms leaves this setting false.
        Observable timeout = map.timeout(500,
                timeUnit, Schedulers.b).onErrorReturnItem(false);
        // first(false) also yields false when the stream completes without any item.
        Single first = timeout.first(false);
        Intrinsics.checkNotNullExpressionValue(first, "first(...)");
        QueryDispatcher function1 = new QueryDispatcher(29);
        Observable configUpdates1 = configUpdates.map(new FunctionWrapper(function1, 28));

        // Same pattern for the Long setting, with 0L as the fallback for a timeout, an error or an
        // empty stream.
        Observable timeout2 = configUpdates1.timeout(500, timeUnit, Schedulers.b).onErrorReturnItem(0L);
        Single first2 = timeout2.first(0L);
        Intrinsics.checkNotNullExpressionValue(first2, "first(...)");
        // SwitchFunction mode 0 reads the same SdkConfiguration field as mode 3, which
        // PageviewTracker uses for its completion setting.
        SwitchFunction switchFunction = new SwitchFunction(0);
        FunctionWrapper functionAdapter = new FunctionWrapper(switchFunction, 29);
        Observable map2 = configUpdates.map(functionAdapter);

        Observable timeout3 = map2.timeout(500, timeUnit, Schedulers.b).onErrorReturnItem(false);
        Single first3 = timeout3.first(false);
        Intrinsics.checkNotNullExpressionValue(first3, "first(...)");
        ClientInfo clientInfo = clientContextProvider.clientInfo();
        PropertiesCompanion companion = EventProperties.Companion;

        // merge receives eventProperties next to a null entry; getClass on the companion only
        // forces a null check before the static call.
        EventProperties[] array = {eventProperties, null};
        companion.getClass();
        EventProperties properties = PropertiesCompanion.merge(array);
        // Argument order matters: Boolean Single, three name strings, client info, store, Long
        // Single, logger, merged properties, second Boolean Single and TimestampFunction;
        // PageviewTracker builds the same class with page name strings.
        this.tracker = new com.welredor.android.a(first, "Videoview", "VideoEngagement", "VideoCompletion", clientInfo, eventStoreAdapter, first2, pageViewLogger, properties, first3, currentTimeMillis);
    }

    @Override
    public final void end() {
        // Holding the PageViewLogger monitor keeps the state change and the close together against
        // other callers that lock the same logger.
        synchronized (this.lock) {
            TrackerState update = this.state;
            ((Number) TimestampFunction.INSTANCE.invoke()).longValue();
            Active active = Active.INSTANCE;
            // Idle becomes Active and Active stays Active, so a second end() goes straight on to
            // close the session again.
            if (update instanceof Idle) {
                update = active;
            } else if (!update.equals(active)) {
                // Any other state throws before the state is written or the session closed.
                throw new NoWhenBranchMatchedException();
            }
            // The state is stored before closing, so it already reads Active even if close()
            // throws.
            this.state = update;
            ((com.welredor.android.a) this.tracker).close();
        }
    }
}
