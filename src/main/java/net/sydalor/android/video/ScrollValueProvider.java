/*
 * Supplier that, on each invoke, reads n from the result of i() on the stored state and returns it
 * boxed as an Integer; every variant performs the same read.
 */
package net.sydalor.android.video;

public final class ScrollValueProvider implements kotlin.jvm.functions.Function0 {
    public final int $variant;
    public final net.sydalor.android.l2.u $scrollState;

    public ScrollValueProvider(net.sydalor.android.l2.u scrollState, int variant) {
        this.$variant = variant;
        this.$scrollState = scrollState;
    }

    @Override
    public final Object invoke() {
        switch (this.$variant) {
            case 0:
                return Integer.valueOf(this.$scrollState.i().n);
            default:
                return Integer.valueOf(this.$scrollState.i().n);
        }
    }
}
