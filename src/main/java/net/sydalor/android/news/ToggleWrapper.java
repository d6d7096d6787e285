package net.sydalor.android.news;

import kotlin.Unit;

/**
 * Restart lambda for LoadingIndicator, keeping the original changed mask so recomposition receives
 * the same arguments.
 */
public final class ToggleWrapper implements kotlin.jvm.functions.Function2 {
    public final boolean flag;
    public final net.sydalor.android.i4.s modifier;
    public final int changed;

    public ToggleWrapper(boolean z, net.sydalor.android.i4.s modifier, int i) {
        this.flag = z;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        net.sydalor.android.t3.l composer = (net.sydalor.android.t3.l) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is ORed in before forwarding, so the restarted call always gets at least that bit
        // set.
        int iC = net.sydalor.android.t3.p.C(this.changed | 1);
        SectionsUiKt.LoadingIndicator(this.flag, this.modifier, composer, iC);
        return Unit.INSTANCE;
    }
}
