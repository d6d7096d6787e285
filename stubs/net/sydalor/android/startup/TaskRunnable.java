// Stand-in for the unserved comments SDK: the delayed retry of a failed bootstrap.
package net.sydalor.android.startup;

public final class TaskRunnable implements Runnable {
    public final Bootstrapper bootstrapper;
    /** The SDK's code for this task. */
    public final int kind;

    public TaskRunnable(Bootstrapper bootstrapper, int kind) {
        this.bootstrapper = bootstrapper;
        this.kind = kind;
    }

    @Override
    public void run() {
        bootstrapper.start();
    }
}
