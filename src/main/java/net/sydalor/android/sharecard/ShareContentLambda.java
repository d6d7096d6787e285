/*
 * Restart lambda that calls ShareSheetKt.showArticleDetails again with the arguments captured at
 * construction, so that composable can be recomposed on its own with the same inputs. The changed
 * value passed to invoke is not used; the flags come from $$changed.
 */
package net.sydalor.android.sharecard;

import kotlin.Unit;
import net.sydalor.android.share3.ShareArticle;

public final class ShareContentLambda implements kotlin.jvm.functions.Function2 {
    public final ShareArticle $shareData;
    public final androidx.compose.ui.Modifier $sheetModifier;
    public final boolean $enableLogo;
    public final int $tonalElevation;
    public final float $shadowElevation;
    public final kotlin.jvm.functions.Function0 $onDismiss;
    public final int $$changed;
    public final int $$default;

    public ShareContentLambda(ShareArticle shareData, androidx.compose.ui.Modifier sheetModifier, boolean enableLogo,
            int tonalElevation, float shadowElevation, kotlin.jvm.functions.Function0 onDismiss, int changed,
            int defaults) {
        this.$shareData = shareData;
        this.$sheetModifier = sheetModifier;
        this.$enableLogo = enableLogo;
        this.$tonalElevation = tonalElevation;
        this.$shadowElevation = shadowElevation;
        this.$onDismiss = onDismiss;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is set on the stored flags before updateChangedFlags, so showArticleDetails runs
        // rather than skips. $$default is passed through unchanged, so the parameters that were
        // left at their defaults stay at their defaults.
        int updatedChanged = net.sydalor.android.state3.ComposerUtils.updateChangedFlags(this.$$changed | 1);
        ShareSheetKt.showArticleDetails(this.$shareData, this.$sheetModifier, this.$enableLogo, this.$tonalElevation,
                this.$shadowElevation, this.$onDismiss, composer, updatedChanged, this.$$default);
        // The result is always the unit singleton Unit.INSTANCE; callers only need the side effects.
        return Unit.INSTANCE;
    }
}
