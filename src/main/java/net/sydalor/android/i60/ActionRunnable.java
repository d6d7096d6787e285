/*
 * Runnable that hands its stored action to the owner's a method when run; both switch branches
 * make the same call, so the kind value never changes what happens.
 */
package net.sydalor.android.i60;

public final class ActionRunnable implements Runnable {

    public final int kind;
    public final r owner;
    public final net.sydalor.android.r20.c action;

    public ActionRunnable(r holder, net.sydalor.android.r20.c action, int i) {
        this.kind = i;
        this.owner = holder;
        this.action = action;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.a(this.action);
                return;
            default:
                this.owner.a(this.action);
                return;
        }
    }
}
