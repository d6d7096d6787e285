/*
 * Wraps a session and an integer selector so one Runnable class can run any of three session
 * operations; the selector is fixed at construction and read on each run.
 */
package net.sydalor.android.factories;

import net.sydalor.android.source.Session;

/**
 * Runs one of several session actions, picked by {@link #kind}.
 */
public final class ActionRunner implements Runnable {
    public final int kind;
    public final Session session;

    public ActionRunner(Session session, int kind) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.session.process();
                return;
            case 1:
                Session.resume(this.session);
                return;
            // Any kind other than 0 or 1, including negatives, finishes the session.
            default:
                Session.finish(this.session);
                return;
        }
    }
}
