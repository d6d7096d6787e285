/*
 * Runnable posted by PrewarmLifecycleHandler that refreshes the owner's session; both mode values
 * lead to the same refresh call.
 */
package net.sydalor.android.hsdpprewarm;

public final class PrewarmStartTask implements Runnable {
    public final int mode;
    public final PrewarmLifecycleHandler owner;

    public PrewarmStartTask(PrewarmLifecycleHandler owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                owner.session.refresh();
                break;
            default:
                owner.session.refresh();
        }
    }
}
