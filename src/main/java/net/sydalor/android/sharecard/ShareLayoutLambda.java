package net.sydalor.android.sharecard;

import kotlin.Unit;

/**
 * Restart lambda for the page indicator; the changed constructor argument is ignored.
 */
public final class ShareLayoutLambda implements kotlin.jvm.functions.Function2 {
    public final int $currentPage;
    public final int $length;
    public final net.sydalor.android.i4.s $modifier;

    public ShareLayoutLambda(int currentPage, int length, net.sydalor.android.i4.s modifier, int changed) {
        this.$currentPage = currentPage;
        this.$length = length;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        net.sydalor.android.t3.l composer = (net.sydalor.android.t3.l) composerArg;
        ((Integer) changedArg).getClass();
        // The constant mask 385 is passed in place of any captured one.
        int updatedChanged = net.sydalor.android.t3.p.C(385);
        ShareSheetKt.showPageIndicator(this.$currentPage, this.$length, this.$modifier, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
