/*
 * Wraps a tick of a SessionTimer at a fixed position as a one-argument function, applied to
 * whatever timer it is given.
 */
package net.sydalor.android.playback.actions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import net.sydalor.android.session.SessionTimer;
import kotlin.jvm.functions.Function1;

public final class SeekAction extends Lambda implements Function1 {
    public final long position;

    public SeekAction(long position) {
        super(1);
        this.position = position;
    }

    @Override
    // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SessionTimer sessionTimer = (SessionTimer) obj;
        Intrinsics.checkNotNullParameter(sessionTimer, "it");
        // Every invoke passes the same stored position, so one instance applied twice ticks to the
        // same value twice.
        sessionTimer.tick(this.position);
        return Unit.INSTANCE;
    }
}
