/*
 * Pauses and resumes a scheduled task as the lifecycle monitor reports changes, keeping the time
 * left across a pause. The constructor registers the timer with that monitor, so it listens from
 * creation onward.
 */
package net.sydalor.android.ads4;

import android.os.SystemClock;

import net.sydalor.android.services.AdServices;
import net.sydalor.android.time.Clock;
import com.google.android.gms.common.util.DefaultClock;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class PausableTimer2 implements VisibilityListener
{
    public final ScheduledExecutorService executor;
    public final Clock clock;

    // State guarded by this
    public long scheduledAt = -1L;
    /**
     * Milliseconds left when paused, or -1 when nothing was pending.
     */
    public long remainingMillis = -1L;
    public ScheduledFuture pendingFuture;
    /**
     * The task that resume reschedules with the remaining time.
     */
    public PendingTask task = null;
    public boolean paused = false;

    public PausableTimer2(ScheduledExecutorService executor, DefaultClock clock)
    {
        this.executor = executor;
        this.clock = clock;
        AdServices.instance.lifecycleMonitor.addListener(this);
    }

    /**
     * A true argument resumes and false pauses. Each branch returns early when already in the
     * requested state, so repeated calls do nothing.
     */
    @Override
    public final void onMuteChanged(boolean muted)
    {
        if (muted)
        {
            // Resume
            synchronized (this)
            {
                if (!paused)
                    return;

                // Reschedules only if time remained and the future was cancelled. Example:
                // scheduledAt 10000 paused at 7000 leaves 3000; resuming at 20000 sets scheduledAt
                // to 23000.
                if (remainingMillis > 0)
                {
                    // The timer was cancelled during pause — reschedule it
                    if (pendingFuture != null && pendingFuture.isCancelled())
                    {
                        scheduledAt = SystemClock.elapsedRealtime() + remainingMillis;
                        pendingFuture = executor.schedule(task, remainingMillis, TimeUnit.MILLISECONDS);
                    }
                }
                paused = false;
            }
        }
        else
        {
            // Pause
            synchronized (this)
            {
                if (paused)
                    return;

                if (pendingFuture != null && !pendingFuture.isDone())
                {
                    pendingFuture.cancel(true);
                    // Capture remaining time before we resume
                    remainingMillis = scheduledAt - SystemClock.elapsedRealtime();
                }
                else
                {
                    remainingMillis = -1L;
                }
                paused = true;
            }
        }
    }
}
