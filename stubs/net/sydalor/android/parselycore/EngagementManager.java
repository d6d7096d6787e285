// Stand-in for the Parse.ly Android SDK (not served here): one engagement session, which queues a
// heartbeat with the engaged seconds at each interval until it is stopped.
package net.sydalor.android.parselycore;

import java.time.Clock;
import java.util.HashMap;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import net.sydalor.android.parsely.TrackerCore;

public final class EngagementManager {
    public final TrackerCore core;
    public final HashMap baseEvent;
    public final long intervalMillis;
    public final CoroutineScope scope;
    public final Clock clock;
    public Job job;

    private long lastMillis;
    private long totalMillis;

    public EngagementManager(TrackerCore core, HashMap baseEvent, long intervalMillis, CoroutineScope scope, Clock clock) {
        this.core = core;
        this.baseEvent = baseEvent;
        this.intervalMillis = intervalMillis;
        this.scope = scope;
        this.clock = clock;
        this.lastMillis = clock.millis();
    }

    /** Queues a heartbeat with the seconds engaged since the last one. */
    public final synchronized void recordHeartbeat() {
        long now = clock.millis();
        long increment = now - lastMillis;
        lastMillis = now;
        if (increment <= 0) {
            return;
        }
        totalMillis += increment;
        HashMap event = new HashMap(baseEvent);
        HashMap data = new HashMap((java.util.Map) baseEvent.get("data"));
        data.put("ts", Long.valueOf(now));
        event.put("data", data);
        event.put("inc", Long.valueOf(increment / 1000L));
        event.put("tt", Long.valueOf(totalMillis));
        core.dataModel.add(event);
    }

    /** Cancels the heartbeat job and queues the time engaged since the last heartbeat. */
    public final void stop() {
        Job current = this.job;
        if (current != null) {
            current.cancel(null);
        }
        recordHeartbeat();
    }
}
