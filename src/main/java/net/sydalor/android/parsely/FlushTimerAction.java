/*
 * Runs one of two tracker actions as a no-argument function: kind 0 flushes the tracker, and any
 * other kind starts the tracker's flush timer when it has no active job, then logs the interval.
 */
package net.sydalor.android.parsely;

import kotlinx.coroutines.Job;
import net.sydalor.android.flush.FlushTimer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class FlushTimerAction extends Lambda implements Function0 {
    public final TrackerCore tracker;
    public final int kind;

    public FlushTimerAction(TrackerCore tracker, int kind) {
        super(0);
        this.kind = kind;
        this.tracker = tracker;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.tracker.flush();
                return Unit.INSTANCE;
            default:
                FlushTimer flushTimer = this.tracker.flushTimer;
                // A null job counts as inactive, so the first call always starts the timer.
                Job job = (Job) flushTimer.job;
                // restart the timer only when no job is running
                if (job != null ? !job.isActive() : true) {
                    flushTimer.start();
                    ParselyLogger logger = LoggerHolder.logger;
                    StringBuilder sb = new StringBuilder("Flush flushTimer set to ");
                    // The interval is logged in seconds; for example, 30000 ms prints 30.
                    sb.append(flushTimer.intervalMillis / 1000);
                    String sb2 = sb.toString();
                    ParselyLogger.log(sb2);
                }
                return Unit.INSTANCE;
        }
    }
}
