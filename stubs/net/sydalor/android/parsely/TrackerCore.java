// Stand-in for the Parse.ly Android SDK (not served here): the tracker's core, which builds the
// pageview and heartbeat events, queues them and runs one engagement session at a time.
package net.sydalor.android.parsely;

import com.lansano.otpublishers.headless.UI.DataModels.EventQueue;

import java.time.Clock;

import net.sydalor.android.parselycore.EngagementManager;

public final class TrackerCore {
    /** The id of the last pageview; heartbeats of the engagement session carry it. */
    public String pageviewUuid;

    public final EventPayloads payloads;

    public final EventQueue dataModel;

    /** Milliseconds between two heartbeats of an engagement session. */
    public final long intervals;

    public final Clock clock;

    public EngagementManager engagement;

    public TrackerCore(String siteId) {
        this(siteId, 10500L, Clock.systemUTC());
    }

    public TrackerCore(String siteId, long intervals, Clock clock) {
        this.payloads = new EventPayloads(siteId, clock);
        this.dataModel = new EventQueue(ParselyScope.scope);
        this.intervals = intervals;
        this.clock = clock;
    }

    /** Stops the running engagement session, if any. */
    public final void stopEngagement() {
        EngagementManager current = this.engagement;
        if (current != null) {
            current.stop();
        }
        this.engagement = null;
    }
}
