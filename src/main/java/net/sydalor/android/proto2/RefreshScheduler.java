/*
 * Schedules one delayed refresh task on a ListeningScheduledExecutorService taken from a supplier,
 * with a delay measured in minutes. A static flag, checked and set under the class lock, makes
 * every later perform call on any instance do nothing once scheduling has succeeded.
 */
package net.sydalor.android.proto2;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.TimeUnit;

public final class RefreshScheduler implements Action {
    public final int intervalMinutes;
    public final Clock clock;
    public final Supplier executorSupplier;
    /**
     * Static and guarded by the class lock, so it is shared by every instance rather than tracked
     * per object.
     */
    public static boolean scheduled;

    public RefreshScheduler(Supplier supplier) {
        Clock clock = Clock.DEFAULT;
        this.executorSupplier = supplier;
        // This always evaluates to 10, which gives a ten-minute delay.
        this.intervalMinutes = Math.max(5, 10);
        this.clock = clock;
    }

    @Override // net.sydalor.android.proto2.Action
    public final void perform() {
        synchronized (RefreshScheduler.class) {
            if (!scheduled) {
                RefreshTask task = new RefreshTask(this, 1);
                long delay = this.intervalMinutes;
                TimeUnit timeUnit = TimeUnit.MINUTES;
                // The executor is fetched only when a task is actually scheduled.
                ListeningScheduledExecutorService listeningScheduledExecutorService = (ListeningScheduledExecutorService) this.executorSupplier.get();
                ListenableFuture schedule = listeningScheduledExecutorService.schedule(new io.reactivex.internal.schedulers.a0(this, task, listeningScheduledExecutorService, delay), delay, timeUnit);
                schedule.addListener(new ListenerCallback(0, schedule), MoreExecutors.directExecutor());
                // This is set only after scheduling succeeds, so if get or schedule throws, a
                // later perform call tries again.
                scheduled = true;
            }
        }
    }
}
