/*
 * Holds the result of one ad entitlement check and fans it out. AdsController moves state from 1
 * to 2 and starts the check, and callers register in listeners. onResult then stores the answer,
 * marks state 3 and posts one DispatchRunnable per listener to the main handler. The static shared
 * instance is cleared when the lifecycle reports destroy.
 */
package net.sydalor.android.ads3;

import android.os.Handler;

import com.jwplayer.lifecycle.LifecycleEventDispatcher;

import java.util.concurrent.CopyOnWriteArraySet;

import net.sydalor.android.analytics.AnalyticsClient;
import net.sydalor.android.analytics2.CallbackFactory;
import net.sydalor.android.lifecycle.LifecycleObserverOnDestroy;

public final class AdStateNotifier implements CanPlayAdsCallback, LifecycleObserverOnDestroy {

    public static AdStateNotifier sharedInstance;

    public final Handler handler;
    public final CopyOnWriteArraySet<CanPlayAdsCallback> listeners =
        new CopyOnWriteArraySet<>();

    public final String adTagUrl;

    // 1: not checked yet, 2: check running, 3: result known
    public int state = 1;

    public boolean ready = false;

    public AdStateNotifier(
            LifecycleEventDispatcher lifecycleDispatcher,
            Handler mainHandler,
            AnalyticsClient analytics,
            CallbackFactory callbackFactory,
            String adTagUrl
    ) {
        this.handler = mainHandler;
        this.adTagUrl = adTagUrl;

        lifecycleDispatcher.addObserver(com.jwplayer.lifecycle.a.ON_DESTROY, this);
    }

    @Override
    public final void onResult(boolean success) {
        // Posted dispatches read ready when they run, so it must be set before posting.
        ready = success;

        state = 3;

        for (CanPlayAdsCallback listener : listeners) {
            DispatchRunnable dispatch = new DispatchRunnable(this, listener, 1);
            handler.post(dispatch);
        }
    }

    @Override
    public final void onDestroy() {
        sharedInstance = null;
    }
}
