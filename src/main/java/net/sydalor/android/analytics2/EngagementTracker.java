/*
 * Service component that builds an EngagementTimer pointing back to itself as owner, with an
 * EngagementTask as its delegate, and creates a main-looper handler on demand.
 */
package net.sydalor.android.analytics2;

import android.os.Looper;
import android.os.SystemClock;

public final class EngagementTracker extends ServiceComponent {
    public final net.sydalor.android.core.TaskHandler exposureRunnable;
    public net.sydalor.android.threading.LooperHandler handler;
    public final net.sydalor.android.bridge.TaggedDispatcher lifecycleListener;
    public final EngagementTimer engagementTimer;
    public boolean recording = true;

    public EngagementTracker(AnalyticsRuntime analyticsRuntime) {
        super(analyticsRuntime);
        this.exposureRunnable = new net.sydalor.android.core.TaskHandler(this, 11);
        EngagementTimer convertForLibId = new EngagementTimer();
        // The timer casts owner to EngagementTracker in recordUserEngagement, so this link is
        // required.
        convertForLibId.owner = this;
        convertForLibId.delegate = new EngagementTask(convertForLibId, (AnalyticsRuntime) this.runtime, 0);
        AnalyticsRuntime host = (AnalyticsRuntime) this.runtime;
        host.clock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The window start and the last position both start at the same elapsed-realtime reading,
        // so the first measurement counts from construction.
        convertForLibId.windowUs = elapsedRealtime;
        convertForLibId.positionUs = elapsedRealtime;
        this.engagementTimer = convertForLibId;
        this.lifecycleListener = new net.sydalor.android.bridge.TaggedDispatcher(this);
    }

    @Override
    public final boolean performInitialization() {
        return false;
    }

    public final void ensureHandler() {
        // Must run on the component's thread; the handler is created once and reused afterwards.
        checkThread();
        if (this.handler == null) {
            this.handler = new net.sydalor.android.threading.LooperHandler(Looper.getMainLooper(), 7);
        }
    }
}
