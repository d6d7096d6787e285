/*
 * A Compose Function2 callback: it is invoked with a Composer and an Integer and redraws one of
 * three composables with the captured text and modifier. caseIndex selects which one: 0 draws an
 * uppercase label, 1 loads an image, and any other value shows banner text. Each branch returns
 * Unit.
 */
package net.sydalor.android.labels;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.helpers.AppUtils;
import net.sydalor.android.images.ImageLoader;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.sharecard.ShareSheetKt;
import androidx.compose.ui.Modifier;

public final class ComposableInvoker implements Function2 {
    public final int caseIndex;
    public final String text;
    public final Modifier modifier;

    /**
     * The fourth argument becomes caseIndex; the third is not stored.
     */
    public ComposableInvoker(String str, Modifier modifier2, int i, int i2) {
        this.caseIndex = i2;
        this.text = str;
        this.modifier = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Every branch computes its flags from the same constant 1, so the flags do not
                // depend on the Integer argument.
                int updateChangedFlags = ComposerUtils.updateChangedFlags(1);
                AppUtils.UppercaseLabel(this.text, this.modifier, composer, updateChangedFlags);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = ComposerUtils.updateChangedFlags(1);
                ImageLoader.load(this.text, this.modifier, composer2, updateChangedFlags2);
                break;
            // Covers every caseIndex other than 0 and 1.
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags3 = ComposerUtils.updateChangedFlags(1);
                ShareSheetKt.showBannerText(this.text, this.modifier, composer3, updateChangedFlags3);
                break;
        }
        return Unit.INSTANCE;
    }
}
