/*
 * Wraps a call to SessionTimer.resume as a one-argument function, with a stateless shared
 * instance.
 */
package net.sydalor.android.playback.actions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import net.sydalor.android.session.SessionTimer;
import kotlin.jvm.functions.Function1;

public final class StopAction extends Lambda implements Function1 {
    public static final StopAction instance = new StopAction();

    public StopAction() {
        super(1);
    }

    @Override
    // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SessionTimer sessionTimer = (SessionTimer) obj;
        // A null timer fails here, before resume is reached.
        Intrinsics.checkNotNullParameter(sessionTimer, "it");
        sessionTimer.resume();
        return Unit.INSTANCE;
    }
}
