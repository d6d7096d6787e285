/*
 * Runnable that performs one of several deferred actions, chosen by type. The Object fields hold
 * different types depending on that choice. Type 0 updates the current screen on a
 * MeasurementService, type 1 sets a user property through an EventLogger, and any other type,
 * including the 2 set by the screen constructor, records a screen_view change on a ScreenTracker.
 */
package net.sydalor.android.analytics2;

import android.os.Bundle;

import java.util.Objects;

public final class EventTask implements Runnable {
    public final int type;
    public final Object target;
    public final long timestamp;
    public final Object objectArg;
    public final Object stringArg;
    public final Object stringArg2;

    /**
     * General form: the casts in run require target and the argument fields to match the chosen
     * type.
     */
    public EventTask(
            Object target,
            String stringArg,
            String stringArg2,
            Object objectArg,
            long timestamp,
            int type) {
        this.type = type;
        this.stringArg = stringArg;
        this.stringArg2 = stringArg2;
        this.objectArg = objectArg;
        this.timestamp = timestamp;
        this.target = target;
    }

    /**
     * Screen-change form: the bundle, previous screen and new screen go into the generic slots,
     * and the tracker must not be null.
     */
    public EventTask(
            ScreenTracker activity,
            Bundle bundle,
            ScreenInfo previousActivity,
            ScreenInfo newActivity,
            long timestamp) {
        this.type = 2;
        this.stringArg = bundle;
        this.stringArg2 = previousActivity;
        this.objectArg = newActivity;
        this.timestamp = timestamp;
        Objects.requireNonNull(activity);
        this.target = activity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                String screenKey = (String) this.stringArg2;
                ServiceCallbacks callbacks = (ServiceCallbacks) this.target;
                String screenName = (String) this.stringArg;
                // With no screen name, screenInfo is cleared and the key adopted only when no key
                // is set yet or the keys match. A different existing key leaves both fields
                // unchanged.
                if (screenName == null) {
                    MeasurementService service = callbacks.service;
                    service.getWorker().checkWorkerThread();
                    String currentKey = service.screenKey;
                    if (currentKey == null || currentKey.equals(screenKey)) {
                        service.screenKey = screenKey;
                        service.screenInfo = null;
                        return;
                    }
                    return;
                }
                // With a name, a new ScreenInfo built from objectArg, the name and the timestamp
                // replaces the current one, and the key is stored regardless of the previous key.
                ScreenInfo screenInfo = new ScreenInfo((String) this.objectArg, screenName, this.timestamp);
                MeasurementService service2 = callbacks.service;
                service2.getWorker().checkWorkerThread();
                String previousKey = service2.screenKey;
                if (previousKey != null) {
                    previousKey.equals(screenKey);
                }
                service2.screenKey = screenKey;
                service2.screenInfo = screenInfo;
                return;
            case 1:
                ((EventLogger) this.target).setUserProperty((String) this.stringArg, this.timestamp, this.objectArg, (String) this.stringArg2);
                return;
            default:
                Bundle bundle = (Bundle) this.stringArg;
                // The caller's bundle is changed in place: the screen name and class are dropped
                // before the screen_view parameters are built.
                bundle.remove("screen_name");
                bundle.remove("screen_class");
                ScreenTracker tracker = (ScreenTracker) this.target;
                AnalyticsUtils utils = ((AnalyticsRuntime) tracker.runtime).utils;
                AnalyticsRuntime.checkReady(utils);
                Bundle params = utils.buildEventParams("screen_view", bundle, null, false);
                // Records the move from the previous screen to the new one with the built
                // parameters.
                tracker.recordScreenChange((ScreenInfo) this.stringArg2, (ScreenInfo) this.objectArg, this.timestamp, true, params);
                return;
        }
    }
}
