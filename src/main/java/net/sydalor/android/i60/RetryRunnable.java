/*
 * Two-stage runnable: kind 0 does no work itself and only posts a kind-1 copy with the same owner,
 * delay and tag through owner.o.b.a. Kind 1 calls p(delayMillis, tag) on owner.g's i_2.c.
 */
package net.sydalor.android.i60;

public final class RetryRunnable implements Runnable {
    public final int kind;
    public final r owner;
    public final long delayMillis;
    public final String tag;

    public RetryRunnable(r owner, long delayMillis, String tag, int i) {
        this.kind = i;
        this.owner = owner;
        this.delayMillis = delayMillis;
        this.tag = tag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                r owner = this.owner;
                // The copy carries delayMillis and tag unchanged, so the kind-1 run sees exactly
                // the values given to this instance.
                owner.o.b.a(new RetryRunnable(owner, this.delayMillis, this.tag, 1));
                return;
            default:
                n owner2 = this.owner.g;
                t handler = owner2.n;
                // The p call is skipped only when n is set and its e flag is true; a null n counts
                // the same as a false flag.
                if (handler == null || !handler.e.get()) {
                    ((net.sydalor.android.k60.d) owner2.i_2.c).p(this.delayMillis, this.tag);
                }
                return;
        }
    }
}
