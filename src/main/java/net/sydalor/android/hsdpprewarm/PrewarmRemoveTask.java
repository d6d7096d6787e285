/*
 * Runnable that, when run, removes its key from the pending collection of the owning
 * SessionCallback's registry; mode selects a branch, but both branches do the same removal.
 */
package net.sydalor.android.hsdpprewarm;

public final class PrewarmRemoveTask implements Runnable {
    public final int mode;
    public final SessionCallback owner;
    public final String key;

    public PrewarmRemoveTask(SessionCallback owner, String key, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                this.owner.registry.pending.remove(this.key);
                break;
            default:
                this.owner.registry.pending.remove(this.key);
        }
    }
}
