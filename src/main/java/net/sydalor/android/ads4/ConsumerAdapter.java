/*
 * Adapts an owner to a consumer: each accepted object is cast to Sink and gets one of three
 * callbacks, picked by the kind fixed at construction.
 */
package net.sydalor.android.ads4;

public final class ConsumerAdapter implements EventConsumer {
    public final int kind;
    public final Owner owner;

    public ConsumerAdapter(Owner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // net.sydalor.android.ads4.EventConsumer
    public final void accept(Object obj) {
        // Kind 0 calls onFlagChanged and kind 1 calls onOwnerChanged. If obj is not a Sink, the
        // cast throws ClassCastException before any callback runs.
        switch (this.kind) {
            case 0: {
                int baseValue = Constants.BASE_VALUE;
                boolean active = this.owner.active;
                ((Sink) obj).onFlagChanged();
                return;
            }
            case 1: {
                int baseValue = Constants.BASE_VALUE;
                this.owner.getClass();
                ((Sink) obj).onOwnerChanged();
                return;
            }
            // Any other kind, such as 2 or -1, ends here and passes owner.state as it is read at
            // call time.
            default: {
                int baseValue = Constants.BASE_VALUE;
                ((Sink) obj).onStateChanged(this.owner.state);
                return;
            }
        }
    }
}
