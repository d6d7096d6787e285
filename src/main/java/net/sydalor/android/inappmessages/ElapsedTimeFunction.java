/*
 * A zero-argument function that returns, as a Long, how long the manager's current session has
 * been running. It reads the session through the manager's actions field.
 */
package net.sydalor.android.inappmessages;

import kotlin.jvm.internal.Lambda;
import net.sydalor.android.windowmarker.WindowMarker;
import net.sydalor.android.session.Session;
import net.sydalor.android.tracking.SessionTracker;
import kotlin.jvm.functions.Function0;

public final class ElapsedTimeFunction extends Lambda implements Function0 {
        public final InAppMessagesManager engine;

        public ElapsedTimeFunction(InAppMessagesManager engine) {
                super(0);
                this.engine = engine;
        }

        // Milliseconds since the current session started; about zero when there is no session.
        @Override
        public final Object invoke() {
                WindowMarker windowMarker = this.engine.windowMarker;
                long currentTimeMillis = System.currentTimeMillis();
                // Assumes engine.actions is a SessionTracker; any other type throws
                // ClassCastException here.
                Session session = ((SessionTracker) this.engine.actions).session;
                // Example: a start of 1000 and a current time of 4500 give 3500. Without a session
                // the two clock reads usually match, which gives 0.
                return currentTimeMillis - (session != null ? session.getStartTime() : System.currentTimeMillis());
        }
}
