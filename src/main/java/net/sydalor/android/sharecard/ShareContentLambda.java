package net.sydalor.android.sharecard;

import kotlin.Unit;
import net.sydalor.android.share.ShareData;

/**
 * Restart lambda that re-invokes showArticleDetails with the same captured arguments when its
 * scope recomposes.
 */
public final class ShareContentLambda implements kotlin.jvm.functions.Function2 {
    public final ShareData $shareData;
    public final net.sydalor.android.i4.s $sheetModifier;
    public final boolean $enableLogo;
    public final int $tonalElevation;
    public final float $shadowElevation;
    public final kotlin.jvm.functions.Function0 $onDismiss;
    public final int $$changed;
    public final int $$default;

    public ShareContentLambda(ShareData shareData, net.sydalor.android.i4.s sheetModifier, boolean enableLogo,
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
        net.sydalor.android.t3.l composer = (net.sydalor.android.t3.l) composerArg;
        ((Integer) changedArg).getClass();
        // Setting bit 1 of the captured changed mask forces the re-invoked call to recompose
        // instead of skipping; the default mask is passed through unchanged.
        int updatedChanged = net.sydalor.android.t3.p.C(this.$$changed | 1);
        ShareSheetKt.showArticleDetails(this.$shareData, this.$sheetModifier, this.$enableLogo, this.$tonalElevation,
                this.$shadowElevation, this.$onDismiss, composer, updatedChanged, this.$$default);
        // The result is always the unit singleton Unit.INSTANCE; callers only need the side effects.
        return Unit.INSTANCE;
    }
}
