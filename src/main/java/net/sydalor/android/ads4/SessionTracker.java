/*
 * Keeps a session's request count across the app going to the background and coming back,
 * persisting state through AppPreferences. A false flag records the current time as the last
 * background time and saves the session's request count. A true flag compares the elapsed time
 * with the configured session timeout, then either sets the count to -1 or restores the saved
 * count, and marks the tracker started.
 */
package net.sydalor.android.ads4;

import android.content.SharedPreferences;

import java.math.BigInteger;
import java.util.HashSet;

import net.sydalor.android.ads2.AdsSingletons;
import net.sydalor.android.ads5.AppPreferences;
import net.sydalor.android.bridge.CounterState;
import net.sydalor.android.services.AdServices;

public final class SessionTracker implements VisibilityListener {
    public final HashSet listeners;
    public final Object lock;
    public final HashSet pendingListeners;
    public final AppPreferences preferences;
    public final Session sessionState;
    public boolean started;
    public final CounterState requestCounter;

    public SessionTracker(String string, AppPreferences preferences) {
        this.lock = new Object();
        this.listeners = new HashSet();
        this.pendingListeners = new HashSet();
        this.started = false;
        this.sessionState = new Session(string, preferences);
        this.preferences = preferences;
        CounterState e = new CounterState(26, false);
        e.counter = BigInteger.ONE;
        e.counterText = "0";
        this.requestCounter = e;
    }

    @Override
    public final void onMuteChanged(boolean flag) {
        // Only checks the shared clock for null; the time itself comes from
        // System.currentTimeMillis.
        AdServices.shared.clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        if (flag) {
            AppPreferences TCMsService = this.preferences;
            TCMsService.awaitLoaded();
            long j;
            synchronized (TCMsService.lock) {
                j = TCMsService.lastBackgroundTimeMs;
            }
            BoolFlagKey key = AdConfig.SESSION_TIMEOUT_MS;
            // Example: last background at 1,000,000 ms, now 1,400,000 ms and a timeout of 300,000
            // ms gives 400,000 > 300,000, so the session has expired; an elapsed time exactly
            // equal to the timeout does not expire it.
            boolean expired = currentTimeMillis - j > (long) ((Long) AdsSingletons.INSTANCE.settingsStore.lookup(key)).longValue();
            Session counter = this.sessionState;
            if (expired) {
                counter.requestCount = -1;
            } else {
                AppPreferences prefs = this.preferences;
                prefs.awaitLoaded();
                synchronized (prefs.lock) {
                    counter.requestCount = prefs.requestInSessionCount;
                }
            }
            this.started = true;
            return;
        }
        AppPreferences TCMsService = this.preferences;
        TCMsService.awaitLoaded();
        synchronized (TCMsService.lock) {
            // Writes and change notifications happen only when the value differs; with no editor,
            // the value is still updated in memory and listeners are still notified.
            if (TCMsService.lastBackgroundTimeMs != currentTimeMillis) {
                TCMsService.lastBackgroundTimeMs = currentTimeMillis;
                SharedPreferences.Editor editor = TCMsService.editor;
                if (editor != null) {
                    editor.putLong("app_last_background_time_ms", currentTimeMillis);
                    TCMsService.editor.apply();
                }
                TCMsService.notifyChanged();
            }
        }
        // The count saved here is what a later true flag restores when the session has not
        // expired.
        int sessionCount = this.sessionState.requestCount;
        AppPreferences TCMsService2 = this.preferences;
        TCMsService2.awaitLoaded();
        synchronized (TCMsService2.lock) {
            if (TCMsService2.requestInSessionCount != sessionCount) {
                TCMsService2.requestInSessionCount = sessionCount;
                SharedPreferences.Editor editor2 = TCMsService2.editor;
                if (editor2 != null) {
                    editor2.putInt("request_in_session_count", sessionCount);
                    TCMsService2.editor.apply();
                }
                TCMsService2.notifyChanged();
            }
        }
    }

	public final void addListener(SessionObserver registration) {
		Object lock = this.lock;
		synchronized (lock) {
            // Being a HashSet, an equal registration already present is not added twice.
            this.listeners.add(registration);
		}
	}
}
