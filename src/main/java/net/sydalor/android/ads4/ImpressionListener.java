/*
 * Links ad lifecycle and click callbacks to a SessionTracker for one ad. onStarted opens the
 * session by setting tracker.active, but only if the ad id is not empty and tracking is enabled.
 * While the session is active, each click launches a report of kind 1. The first onStopped or
 * onFinished closes the session and launches a report of kind 2. All reports run through
 * TaskLauncher on the reporter's scope and context.
 */
package net.sydalor.android.ads4;

import java.util.concurrent.atomic.AtomicBoolean;
import net.sydalor.android.ads2.AdClickListener;
import net.sydalor.android.jwpcontrols.SuspendTask;
import net.sydalor.android.lifecycle.AdLifecycleListener;

public final class ImpressionListener implements AdLifecycleListener, AdClickListener {
    public final AdData2 adInfo;
    /**
     * Nothing in this class clears this flag, so onStopped and onFinished together report at most
     * once for each listener.
     */
    public final AtomicBoolean reported = new AtomicBoolean(false);
    public final SessionTracker tracker;

    public ImpressionListener(SessionTracker sessionTracker, AdData2 adData2) {
        this.tracker = sessionTracker;
        this.adInfo = adData2;
    }

    public final void reportOnce() {
        // getAndSet lets only the first caller continue, even if a stop and a finish arrive on
        // different threads.
        if (this.reported.getAndSet(true)) {
            return;
        }
        SessionTracker sessionTracker = this.tracker;
        // Clearing active here ends the session, so later clicks stop producing reports, and the
        // end report is sent only if a session was open.
        if (sessionTracker.active.getAndSet(false)) {
            EventReporter reporter = sessionTracker.reporter;
            TaskLauncher.launch(reporter.scope, reporter.context, new ReportTask(reporter, null, 2));
        }
    }

    @Override
    public void onStopped(int i) {
        reportOnce();
    }

    @Override
    public void onCreated() {
    }

    @Override
    public void onFinished() {
        reportOnce();
    }

    @Override
    public void onPaused() {
    }

    @Override
    public void onResumed() {
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onHidden() {
    }

    @Override
    public void onOpened() {
    }

    @Override
    public void onAdClicked() {
        SessionTracker sessionTracker = this.tracker;
        // The session stays active after this check, so every click during the session launches
        // another report.
        if (sessionTracker.active.get()) {
            EventReporter reporter = sessionTracker.reporter;
            TaskLauncher.launch(reporter.scope, reporter.context, new ReportTask(reporter, null, 1));
        }
    }

    @Override
    public void onDestroyed() {
    }

    @Override
    public void onUserLeft() {
    }

    @Override
    public void onStarted() {
        String str = this.adInfo.adId;
        if (TextChecks.isEmptyText(str)) {
            this.tracker.getClass();
            return;
        }
        SessionTracker sessionTracker = this.tracker;
        // getAndSet(true) makes sure only the first start in a session launches the SuspendTask; a
        // later start while active is ignored.
        if (sessionTracker.enabled.get() && !sessionTracker.active.getAndSet(true)) {
            EventReporter reporter = sessionTracker.reporter;
            TaskLauncher.launch(reporter.scope, reporter.context, new SuspendTask(reporter, str, 28));
        }
    }
}
