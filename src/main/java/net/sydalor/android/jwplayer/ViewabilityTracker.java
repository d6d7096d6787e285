/*
 * Tracks viewability for a JW player view and pushes the flag both to the registered
 * ViewableEventListener objects and into the player's web page as a 'viewable' trigger. The
 * constructor registers for resume, pause and destroy lifecycle events and for ad-play and ready
 * events, and schedules a task on the main thread 500 ms later. Pause cancels pending work and
 * resume schedules the task again. Ad skip and finish replay the last known flag.
 */
package net.sydalor.android.jwplayer;

import android.os.Handler;
import android.os.Looper;

import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.view.JWPlayerView;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import net.sydalor.android.adbridge.AdRequestFactory;
import net.sydalor.android.adevents.AdEventListenerA;
import net.sydalor.android.adevents.AdEventListenerB;
import net.sydalor.android.adevents.AdEventListenerC;
import net.sydalor.android.adsignals.TaskRunnable;
import net.sydalor.android.callbacks6.FinishListener;
import net.sydalor.android.callbacks6.SkipListener;
import net.sydalor.android.eventmap.ViewableEventListener;
import net.sydalor.android.events.AdPauseEvent;

public final class ViewabilityTracker implements AdEventListenerA, AdEventListenerB, AdEventListenerC, SkipListener, FinishListener {
    public final AdRequestFactory bridge;
    public final com.longtailvideo.jwplayer.h.a.a.a adEvents;
    public final com.longtailvideo.jwplayer.h.a.a.j playerEvents;
    public final CopyOnWriteArraySet viewabilityListeners = new CopyOnWriteArraySet();
    public JWPlayerView playerView;
    public Handler handler = null;
    /**
     * Null until a value is known; skip and finish replay nothing while it is null.
     */
    public Boolean viewable = null;

    public ViewabilityTracker(LifecycleEventDispatcher lifecycleEventDispatcher, JWPlayerView jWPlayerView, AdRequestFactory aDAPIBridge, com.longtailvideo.jwplayer.h.a.a.j eventHandler, com.longtailvideo.jwplayer.h.a.a.a adEventHandler) {
        this.playerView = jWPlayerView;
        this.bridge = aDAPIBridge;
        this.playerEvents = eventHandler;
        this.adEvents = adEventHandler;
        this.handler = new Handler(Looper.getMainLooper());
        lifecycleEventDispatcher.addObserver(com.jwplayer.lifecycle.a.ON_RESUME, this);
        lifecycleEventDispatcher.addObserver(com.jwplayer.lifecycle.a.ON_PAUSE, this);
        lifecycleEventDispatcher.addObserver(com.jwplayer.lifecycle.a.ON_DESTROY, this);
        this.adEvents.S(com.longtailvideo.jwplayer.events.types.AdEvents.AD_PLAY, this);
        this.playerEvents.S(com.longtailvideo.jwplayer.events.types.SetupEvents.READY, this);
        this.handler.postDelayed(new TaskRunnable(this, 6), 500L);
    }

    /**
     * Each listener's flag is set first. Then a script is run that a.j builds from
     * "trigger('viewable', ", the payload { "viewable": 1 } (0 for false) and ");", prefixed with
     * "playerInstance.".
     */
    public final void jwCallbackloop(boolean bl) {
        Iterator iterator = this.viewabilityListeners.iterator();
        while (iterator.hasNext()) {
            ((ViewableEventListener) iterator.next()).viewable = bl;
        }
        AdRequestFactory bridge = this.bridge;
        bridge.getClass();
        String script = com.lansano.otpublishers.headless.Internal.Helper.a.j("trigger('viewable', ",
                "{ \"viewable\": " + (bl ? 1 : 0) + " }", ");");
        bridge.webBridge.runScript("playerInstance.".concat(String.valueOf(script)));
    }

    public final void stopwatch() {
        // A null token removes every callback and message on this handler, including the pending
        // 500 ms task.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onDestroy() {
        // Pending work is cancelled before the listeners are unregistered and the view reference
        // is dropped.
        this.stopwatch();
        this.adEvents.T(com.longtailvideo.jwplayer.events.types.AdEvents.AD_PLAY, this);
        this.playerEvents.T(com.longtailvideo.jwplayer.events.types.SetupEvents.READY, this);
        this.playerView = null;
    }

    @Override
    public final void onFinish() {
        Boolean bl = this.viewable;
        if (bl != null) {
            this.jwCallbackloop(bl);
        }
    }

    @Override
    public final void onPause() {
        this.stopwatch();
    }

    @Override
    public final void onResume() {
        this.handler.postDelayed(new TaskRunnable(this, 6), 500L);
    }

    @Override
    public final void onSkip(AdPauseEvent adPauseEvent) {
        Boolean bl = this.viewable;
        if (bl != null) {
            this.jwCallbackloop(bl);
        }
    }
}
