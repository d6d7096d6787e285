/*
 * Opens a pageview session and, when it starts out pending, begins sampling engagement events at
 * once. The constructor records title, URL and referrer into the sink, then derives a Boolean, a
 * Long interval and a completion Boolean from configuration updates, each with a 500 ms timeout
 * and a fallback. It builds the session with fixed page name strings, then inspects the session's
 * m value: Pending becomes a Sampling holding a live subscription that feeds EngagedTimeTracker,
 * Sampling and NoTimeState are kept, anything else throws. close() closes the session under the
 * PageViewLogger monitor.
 */
package net.sydalor.android.tracking2;

import android.net.Uri;

import com.welredor.android.EventProperties;
import com.welredor.android.event.api.model.ClientInfo;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;

import net.sydalor.android.clientcontext.ClientContextProvider;
import net.sydalor.android.clientcontext.ClientContextSink;
import net.sydalor.android.config2.ConfigProvider;
import net.sydalor.android.config2.ConfigProviderImpl;
import net.sydalor.android.coroutine2.CurrentTimeMillisFunction;
import net.sydalor.android.events.EventStoreAdapter;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas.SwitchLambda;
import net.sydalor.android.provider2.PageViewLogger;

public final class PageviewTracker implements ViewTracker {
    /**
     * Monitor for close(); the same object is handed to the session constructor.
     */
    public final PageViewLogger lock;
    /**
     * Holds the session built in the constructor; close() casts it back to its concrete class.
     */
    public final ClosableSession tracker;

    /**
     * Unlike EngagementTracker, title and both URIs arrive directly and are passed to the sink
     * even when null.
     */
    public PageviewTracker(PageViewLogger pageViewLogger, ClientContextSink clientContextSink, ClientContextProvider clientContextProvider, String str, Uri uri, Uri uri2, EventStoreAdapter eventStoreAdapter, ConfigProvider configProvider, EventProperties eventProperties) {

        CurrentTimeMillisFunction currentTimeMillis = CurrentTimeMillisFunction.CURRENT_TIME_MILLIS;
        Intrinsics.checkNotNullParameter(clientContextSink, "clientContextRecorder");
        Intrinsics.checkNotNullParameter(clientContextProvider, "clientContextProvider");
        Intrinsics.checkNotNullParameter(configProvider, "configProvider");
        this.lock = pageViewLogger;
        clientContextSink.setPageTitle(pageViewLogger.pageTitle);
        clientContextSink.setTitle(str);
        clientContextSink.setUrl(uri);
        clientContextSink.setReferrer(uri2);
        // Any ConfigProvider other than ConfigProviderImpl throws ClassCastException here.
        ConfigProviderImpl configProviderImpl = (ConfigProviderImpl) configProvider;

        Observable configUpdates = configProviderImpl.configUpdates;

        Observable map = configUpdates.map(new FunctionAdapter(new SwitchFunction(1), 0));
        // With onErrorReturnItem(false) and first(false) after this timeout, configuration later
        // than 500 ms, a stream error or an empty stream all give false.
        Observable timeout = map.timeout(500, TimeUnit.MILLISECONDS, Schedulers.b);

        Observable onErrorReturnItem = timeout.onErrorReturnItem(false);
        Single first = onErrorReturnItem.first(false);
        Intrinsics.checkNotNullExpressionValue(first, "first(...)");
        SwitchFunction functionone = new SwitchFunction(2);
        // Kind 1 casts the value from SwitchFunction(2) to Long; a late or failing stream gives
        // 0L.
        Observable map1 = configUpdates.map(new FunctionAdapter(functionone,1));

        Observable timeout2 = map1.timeout(500, TimeUnit.MILLISECONDS, Schedulers.b);
        Observable onErrorReturnItem2 = timeout2.onErrorReturnItem(0L);
        Single engagementInterval = onErrorReturnItem2.first(0L);
        Intrinsics.checkNotNullExpressionValue(engagementInterval, "first(...)");

        SwitchFunction switchFunction = new SwitchFunction(3);
        FunctionAdapter functionAdapter = new FunctionAdapter(switchFunction, 2);
        // SwitchFunction(3) reads the same field EngagementTracker reads with mode 0; the result
        // becomes completionEnabled.
        Observable light = configUpdates.map(functionAdapter);
        Observable timeout3 = light.timeout(500, TimeUnit.MILLISECONDS, Schedulers.b);
        Observable onErrorReturnItem3 = timeout3.onErrorReturnItem(false);
        Single completionEnabled = onErrorReturnItem3.first(false);
        Intrinsics.checkNotNullExpressionValue(completionEnabled, "first(...)");

        ClientInfo clientInfo = clientContextProvider.clientInfo();
        // The session gets eventProperties as given, without the merge EngagementTracker performs.
        com.welredor.android.a aVar = new com.welredor.android.a(first, "Pageview", "PageviewEngagement",
        "PageviewComplete", clientInfo, eventStoreAdapter, engagementInterval, pageViewLogger, eventProperties, completionEnabled, currentTimeMillis);
        // m is read once, possibly replaced below, and written back before the session is stored.
        com.uber.rxdogtag.p pVar = aVar.m;
        EngagedTimeTracker timeTracker = new EngagedTimeTracker(aVar, 1);

        // getClass forces a NullPointerException if m is null.
        pVar.getClass();
        Observable engagementEventObservable = aVar.l;
        Intrinsics.checkNotNullParameter(engagementEventObservable, "engagementEventObservable");

        // Sampling and NoTimeState pass through unchanged; only Pending is converted.
        if (!(pVar instanceof Sampling) && !(pVar instanceof NoTimeState)) {
            if (!(pVar instanceof Pending)) {
                // Any other value of m aborts construction with NoWhenBranchMatchedException.
                throw new NoWhenBranchMatchedException();
            }
            // startTime, elapsed and rate carry over into the Sampling value.
            Pending pending = (Pending) pVar;
            long j = pending.startTime;
            long j2 = pending.elapsed;
            float f = pending.rate;

            // Each engagement event is mapped with the pending value through kind 8 into a Pair.
            SwitchLambda switchLambda = new SwitchLambda(pVar, 3);
            FunctionAdapter adapter = new FunctionAdapter(switchLambda, 8);
            Observable sampled = engagementEventObservable.map(adapter);

            // Subscribing through kind 9 feeds every Pair to the EngagedTimeTracker lambda; the
            // subscription starts now, inside the constructor.
            SwitchLambda switchLambda1 = new SwitchLambda(timeTracker, 4);
            FunctionAdapter adapter1 = new FunctionAdapter(switchLambda1, 9);

            Disposable subscription = sampled.subscribe(adapter1);
            // The value from k goes first in Sampling, ahead of the pending startTime.
            long longValue2 = ((Number) aVar.k.invoke()).longValue();
            // checkNotNull guards the Disposable before it is stored in Sampling.
            Intrinsics.checkNotNull(subscription);
            pVar = new Sampling(longValue2, j, j2, f, subscription);
        }

        aVar.m = pVar;
        this.tracker = aVar;
    }

    @Override
    public final void close() {
        // Locks the same PageViewLogger the constructor passed on, so close() does not overlap
        // other work synchronised on it.
        synchronized (this.lock) {
            ((com.welredor.android.a) this.tracker).close();
        }
    }
}
