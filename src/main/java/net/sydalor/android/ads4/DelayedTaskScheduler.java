/*
 * Runs delayed tasks on a scheduled executor and keeps every scheduled entry in a map keyed by its
 * future. The first call to schedule registers this object with the shared state monitor. After
 * that, a true value in the monitor's callback posts a follow-up task to the plain executor.
 */
package net.sydalor.android.ads4;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelayedTaskScheduler implements VisibilityListener {
    public final ScheduledExecutorService scheduler;
    public final Executor executor;
    public final HashMap pending = new HashMap();
    /**
     * Guarded by this object's lock, so the listener is added only once even when schedule is
     * called from several threads.
     */
    public boolean started = false;

    public DelayedTaskScheduler(ScheduledExecutorService scheduler, AdExecutor executor) {
        this.scheduler = scheduler;
        this.executor = executor;
    }

    @Override
    public final void onMuteChanged(boolean isVisible) {
        if (isVisible) {
            IndexedRunnable task = new IndexedRunnable(this, 29);
            executor.execute(task);
        }
    }

    public final void schedule(long delay, Runnable runnable) {
        TimeUnit unit = TimeUnit.MILLISECONDS;
        synchronized (this) {
            if (!started) {
                net.sydalor.android.core.AdServices.INSTANCE.stateMonitor.addListener(this);
                started = true;
            }
            // getClass only forces a null check on the clock; the deadline itself comes from
            // wall-clock time, so a delay of 500 at time 1000 gives 1500.
            net.sydalor.android.core.AdServices.INSTANCE.clock.getClass();
            long deadline = System.currentTimeMillis() + unit.toMillis(delay);
            PendingTask entry = new PendingTask(this, runnable, deadline);
            ScheduledFuture future = entry.future = scheduler.schedule(new IndexedRunnable(entry, 28), delay, unit);
            pending.put(future, entry);
        }
    }
}
