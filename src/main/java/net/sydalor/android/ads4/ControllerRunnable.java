/*
 * Runnable that performs one of three actions on a MediaController, chosen by kind: 0 forwards to
 * the callback's onContinue unless the controller is released, 1 sets the signaled flag, and any
 * other value calls update.
 */
package net.sydalor.android.ads4;

public final class ControllerRunnable implements Runnable {
    public final int kind;
    public final MediaController target;

    public ControllerRunnable(MediaController controller, int i) {
        this.kind = i;
        this.target = controller;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MediaController controller = this.target;
                if (!controller.released) {
                    Object obj = controller.callback;
                    // Throws NullPointerException here if callback is null, before the cast and
                    // call.
                    obj.getClass();
                    ((ControllerCallback) obj).onContinue(controller);
                    return;
                }
                return;
            case 1:
                this.target.signaled = true;
                return;
            default:
                this.target.update();
                return;
        }
    }
}
