/*
 * Calls one of four SectionsUiKt composables again with a stored flag and modifier, chosen by the
 * variant passed as the constructor's last argument. Compose calls it with a composer and a
 * changed value that is only cast-checked. Each branch computes fresh flags with
 * updateChangedFlags instead.
 */
package net.sydalor.android.news;

import kotlin.Unit;

public final class ToggleContent implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final boolean flag;
    public final androidx.compose.ui.Modifier modifier;

    public ToggleContent(boolean z, androidx.compose.ui.Modifier modifier, int i, int i2) {
        this.variant = i2;
        this.flag = z;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Variants 0, 1 and 2 map to ToggleDivider, VerticalSpacer and ResultsHeader; any other
        // value, not just 3, draws ThinDivider.
        switch (this.variant) {
            case 0:
                androidx.compose.ui.Modifier toggle = this.modifier;
                int iC = net.sydalor.android.state3.ComposerUtils.updateChangedFlags(1);
                SectionsUiKt.ToggleDivider(this.flag, toggle, composer, iC);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.ui.Modifier toggle2 = this.modifier;
                int iC2 = net.sydalor.android.state3.ComposerUtils.updateChangedFlags(1);
                SectionsUiKt.VerticalSpacer(this.flag, toggle2, composer, iC2);
                return Unit.INSTANCE;
            case 2:
                androidx.compose.ui.Modifier toggle3 = this.modifier;
                // ResultsHeader alone gets flags built from 7; the other three composables get
                // flags built from 1.
                int iC3 = net.sydalor.android.state3.ComposerUtils.updateChangedFlags(7);
                SectionsUiKt.ResultsHeader(this.flag, toggle3, composer, iC3);
                return Unit.INSTANCE;
            default:
                androidx.compose.ui.Modifier toggle4 = this.modifier;
                int iC4 = net.sydalor.android.state3.ComposerUtils.updateChangedFlags(1);
                SectionsUiKt.ThinDivider(this.flag, toggle4, composer, iC4);
                return Unit.INSTANCE;
        }
    }
}
