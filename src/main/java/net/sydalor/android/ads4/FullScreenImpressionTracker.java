/*
 * Decides when a full-screen ad counts an impression and reports it through the listener. The
 * decision rests on the ad's format, its impression mode, two settings flags and the adapter class
 * name. None of the shown methods record for format 3, and format 4 records when the ad finishes.
 * With the delayed-impression flag on and mode 2, scheduleTimeout starts a timer and ties a
 * callback to resultFuture. onAdFinished sets that result true and onAdFailed fails it, each first
 * cancelling any pending timeout. impressionFired lets the one-pixel path record at most once.
 */
package net.sydalor.android.ads4;

import com.google.android.gms.ads.internal.client.zze;

import net.sydalor.android.logging.LogTree;
import net.sydalor.android.settings.SettingsStore;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FullScreenImpressionTracker implements AdEventListener, AdLoadListener, AdFailureListener, AdLifecycleListener, ImpressionEventListener {
    public final ImpressionListener listener;
    public final AdItem adData;
    public final ScheduledExecutorService scheduler;
    public final Executor executor;
    public final String adapterClassName;
    public final CloseListener closeListener;
    /**
     * Completes once: true on finish, an exception on failure. The isDone checks make any later
     * signal a no-op.
     */
    public final SettableResult resultFuture = new SettableResult();
    /**
     * Flips to true on the first qualifying one-pixel impression, so a repeated event cannot
     * record twice.
     */
    public final AtomicBoolean impressionFired = new AtomicBoolean();
    /**
     * Set only by scheduleTimeout and null until then, which is why the completion paths check it
     * before cancelling.
     */
    public ScheduledFuture timeoutFuture;

    public FullScreenImpressionTracker(ImpressionListener listener, AdItem adData, ScheduledExecutorService scheduler, AdExecutor executor, String adapterClassName, CloseListener closeListener) {
        this.listener = listener;
        this.adData = adData;
        this.scheduler = scheduler;
        this.executor = executor;
        this.adapterClassName = adapterClassName;
        this.closeListener = closeListener;
    }

    public final void onRewarded(RewardInfo reward, String str, String str2) {
    }

    public final void onAdOpened() {
    }

    /**
     * Synchronized with onAdFinished, so only one of them completes the result. Cancelling the
     * timeout first means the timer task is not left pending after a failure.
     */
    public final synchronized void onAdFailed(zze error) {
        AbstractResult result = this.resultFuture;
        if (!result.isDone()) {
            Future timeout = this.timeoutFuture;
            if (timeout != null) {
                timeout.cancel(true);
            }
            result.setException(new Exception());
        }
    }

    /**
     * Records at once for impression modes 0 and 1 on any format but 3. The exception is when the
     * one-pixel flag is on and the adapter matches the checked class name; then onAdImpression
     * records instead. Example: mode 1, flag on and a different adapter records here.
     */
    public final void checkRefreshCapable() {
        AdItem adData = this.adData;
        if (adData.adFormat != 3) {
            int i = adData.impressionMode;
            if (i == 0 || i == 1) {
                if (!((Boolean) SettingsStore.instance.flags.get(AdConfig.onePixelImpression)).booleanValue() || !isAdMobAdapter()) {
                    this.listener.recordImpression();
                }
            }
        }
    }

    public final boolean isAdMobAdapter() {
        return adapterClassName.equals("com.google.ads.mediation.admob.AdMobAdapter");
    }

    public final void onAdClicked() {
    }

    /**
     * All five conditions must hold. The compareAndSet runs before the format check, so a visible
     * format-3 event still flips impressionFired without recording.
     */
    public final void onAdImpression(ImpressionEvent event) {
        if (((Boolean) SettingsStore.instance.flags.get(AdConfig.onePixelImpression)).booleanValue() && isAdMobAdapter() && event.visible && this.impressionFired.compareAndSet(false, true) && this.adData.adFormat != 3) {
            LogTree.log("Full screen 1px impression occurred");
            this.listener.recordImpression();
        }
    }

    /**
     * Format 4 records straight away and leaves the result alone. Other formats complete the
     * result with true, which the callback attached in scheduleTimeout then observes.
     */
    public final synchronized void onAdFinished() {
        if (this.adData.adFormat == 4) {
            this.listener.recordImpression();
        } else {
            AbstractResult result = this.resultFuture;
            if (!result.isDone()) {
                Future timeout = this.timeoutFuture;
                if (timeout != null) {
                    timeout.cancel(true);
                }
                result.set(Boolean.TRUE);
            }
        }
    }

    /**
     * Format 3 does nothing, and format 4 only notifies closeListener. Otherwise, with the delayed
     * flag on and impression mode 2, a timeoutMillis of 0 records immediately. A positive value
     * such as 500 attaches a callback to resultFuture and schedules a timeout task 500 ms later.
     */
    public final void scheduleTimeout() {
        AdItem adData = this.adData;
        int format = adData.adFormat;
        if (format != 3) {
            if (format == 4) {
                this.closeListener.onClose();
            } else if (((Boolean) SettingsStore.instance.flags.get(AdConfig.delayedImpression)).booleanValue() && adData.impressionMode == 2) {
                int i = adData.timeoutMillis;
                if (i == 0) {
                    this.listener.recordImpression();
                } else {
                    ResultCallback callback = new ResultCallback(this, 16);
                    AbstractResult result = this.resultFuture;
                    // Registered before the timer is scheduled; the callback runs on executor once
                    // resultFuture completes.
                    result.addListener(new TaskRunner(0, result, callback), this.executor);
                    TimeoutTask timeoutTask = new TimeoutTask(this, 4);
                    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                    this.timeoutFuture = this.scheduler.schedule(timeoutTask, i, timeUnit);
                }
            }
        }
    }

    public final void onAdShown() {
    }

    public final void onVideoStarted() {
    }

    public final void onVideoCompleted() {
    }

    public final void onAdLeftApplication() {
    }
}
