/*
 * Runs one posted state update and first clears a shared pending flag, so any other holder of that
 * flag can see that the update ran. Kind 0 applies enabled and forced to a PlayerController's
 * InputHandler; any other kind passes them to a SurfaceHandle's controller.
 */
package net.sydalor.android.player4;

import java.util.concurrent.atomic.AtomicBoolean;

import net.sydalor.android.ads4.InputHandler;

public final class StateUpdateTask implements Runnable {
    public final int kind;
    public final Object target;
    public final AtomicBoolean pending;
    public final boolean enabled;
    public final boolean forced;

    public StateUpdateTask(Object target, AtomicBoolean pending, boolean enabled, boolean forced, int kind) {
        this.kind = kind;
        this.target = target;
        this.pending = pending;
        this.enabled = enabled;
        this.forced = forced;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PlayerController ctrl = (PlayerController) this.target;

                // getClass throws NullPointerException on a null target before the flag is
                // cleared.
                ctrl.getClass();

                this.pending.set(false);
                InputHandler.update(ctrl.engine, this.enabled, this.forced);
                break;

            default:
                SurfaceHandle handle = (SurfaceHandle) this.target;

                handle.getClass();

                this.pending.set(false);
                handle.controller.updateState(this.enabled, this.forced);
                break;
        }
    }
}
