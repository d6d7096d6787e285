/*
 * Wraps a pause of a SessionTimer as a one-argument function, so it can be handed to code that
 * applies actions to a timer.
 */
package net.sydalor.android.playback.actions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import net.sydalor.android.session.SessionTimer;
import kotlin.jvm.functions.Function1;

public final class PauseAction extends Lambda implements Function1 {
    /**
     * The action holds no state, so this shared instance serves every caller.
     */
    public static final PauseAction instance = new PauseAction();

    public PauseAction() {
        super(1);
    }

    @Override
    // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SessionTimer sessionTimer = (SessionTimer) obj;
        Intrinsics.checkNotNullParameter(sessionTimer, "it");
        sessionTimer.pause();
        return Unit.INSTANCE;
    }
}
