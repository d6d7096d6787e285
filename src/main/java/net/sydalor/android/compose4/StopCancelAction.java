/*
 * Zero-argument action that forwards to a StopCancelHandler: kind 0 calls onStop, any other kind
 * calls onCancel, and both return Unit.
 */
package net.sydalor.android.compose4;

public final class StopCancelAction implements kotlin.jvm.functions.Function0 {
    /**
     * Holds the kind chosen at construction, which selects the handler method.
     */
    public final int $synchronized;
    public final StopCancelHandler $touchCallback;

    public StopCancelAction(StopCancelHandler handler, int kindId) {
        this.$synchronized = kindId;
        this.$touchCallback = handler;
    }

    @Override
    public final Object invoke() {
        switch (this.$synchronized) {
            case 0:
                this.$touchCallback.onStop();
                break;
            default:
                this.$touchCallback.onCancel();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
