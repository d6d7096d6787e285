package net.sydalor.android.news;

import kotlin.Unit;

/**
 * Wraps a SectionsUiKt call as a two-argument composable so it can be restarted on recomposition;
 * variant picks which one.
 */
public final class ToggleContent implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final boolean flag;
    public final net.sydalor.android.i4.s modifier;

    /**
     * The third constructor argument is never stored; only the flag, the modifier and the variant
     * are used.
     */
    public ToggleContent(boolean z, net.sydalor.android.i4.s modifier, int i, int i2) {
        this.variant = i2;
        this.flag = z;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        net.sydalor.android.t3.l composer = (net.sydalor.android.t3.l) obj;
        ((Integer) obj2).getClass();
        switch (this.variant) {
            case 0:
                net.sydalor.android.i4.s toggle = this.modifier;
                // The value passed to C is the changed mask forwarded to the wrapped call; variant
                // 2 passes 7, the others 1.
                int iC = net.sydalor.android.t3.p.C(1);
                SectionsUiKt.ToggleDivider(this.flag, toggle, composer, iC);
                return Unit.INSTANCE;
            case 1:
                net.sydalor.android.i4.s toggle2 = this.modifier;
                int iC2 = net.sydalor.android.t3.p.C(1);
                SectionsUiKt.VerticalSpacer(this.flag, toggle2, composer, iC2);
                return Unit.INSTANCE;
            case 2:
                net.sydalor.android.i4.s toggle3 = this.modifier;
                int iC3 = net.sydalor.android.t3.p.C(7);
                SectionsUiKt.ResultsHeader(this.flag, toggle3, composer, iC3);
                return Unit.INSTANCE;
            default:
                net.sydalor.android.i4.s toggle4 = this.modifier;
                int iC4 = net.sydalor.android.t3.p.C(1);
                SectionsUiKt.ThinDivider(this.flag, toggle4, composer, iC4);
                return Unit.INSTANCE;
        }
    }
}
