/*
 * Restart lambda for ShareSheetKt.showShareSheet. It holds every argument of one call and, when
 * invoked with a composer, calls showShareSheet again with them. The flags always come from
 * updateChangedFlags(1), whatever changed value the constructor or invoke receives.
 */
package net.sydalor.android.sharecard;

import android.view.ViewGroup;

import kotlin.Unit;
import net.sydalor.android.share3.ShareArticle;

public final class ShareDialogLambda implements kotlin.jvm.functions.Function2 {
    public final ShareArticle $shareData;
    public final androidx.compose.ui.Modifier $modifier;
    public final boolean $isUrlProvided;
    public final String $url;
    public final ViewGroup $cardCaptureContainer;
    public final androidx.compose.runtime.CompositionContext $composition;
    public final kotlin.jvm.functions.Function0 $onClose;
    public final kotlin.jvm.functions.Function1 $onShareTarget;

    public ShareDialogLambda(ShareArticle shareData, androidx.compose.ui.Modifier modifier, boolean isUrlProvided, String url,
            ViewGroup cardCaptureContainer, androidx.compose.runtime.CompositionContext composition, kotlin.jvm.functions.Function0 onClose,
            kotlin.jvm.functions.Function1 onShareTarget, int changed) {
        this.$shareData = shareData;
        this.$modifier = modifier;
        this.$isUrlProvided = isUrlProvided;
        this.$url = url;
        this.$cardCaptureContainer = cardCaptureContainer;
        this.$composition = composition;
        this.$onClose = onClose;
        this.$onShareTarget = onShareTarget;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Passing 1 sets only the force bit, so showShareSheet treats none of its arguments as
        // already known to be unchanged.
        int updatedChanged = net.sydalor.android.state3.ComposerUtils.updateChangedFlags(1);
        ShareSheetKt.showShareSheet(this.$shareData, this.$modifier, this.$isUrlProvided, this.$url,
                this.$cardCaptureContainer, this.$composition, this.$onClose, this.$onShareTarget, composer,
                updatedChanged);
        return Unit.INSTANCE;
    }
}
