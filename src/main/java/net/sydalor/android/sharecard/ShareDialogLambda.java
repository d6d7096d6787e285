package net.sydalor.android.sharecard;

import android.view.ViewGroup;

import kotlin.Unit;
import net.sydalor.android.share.ShareData;

/**
 * Restart lambda for showShareSheet; the constructor's changed argument is not stored.
 */
public final class ShareDialogLambda implements kotlin.jvm.functions.Function2 {
    public final ShareData $shareData;
    public final net.sydalor.android.i4.s $modifier;
    public final boolean $isUrlProvided;
    public final String $url;
    public final ViewGroup $cardCaptureContainer;
    public final androidx.compose.runtime.a $composition;
    public final kotlin.jvm.functions.Function0 $onClose;
    public final kotlin.jvm.functions.Function1 $onShareTarget;

    public ShareDialogLambda(ShareData shareData, net.sydalor.android.i4.s modifier, boolean isUrlProvided, String url,
            ViewGroup cardCaptureContainer, androidx.compose.runtime.a composition, kotlin.jvm.functions.Function0 onClose,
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
        net.sydalor.android.t3.l composer = (net.sydalor.android.t3.l) composerArg;
        ((Integer) changedArg).getClass();
        // The mask is always C(1), only the force bit, whatever changed value the constructor
        // received, so each restart recomposes fully.
        int updatedChanged = net.sydalor.android.t3.p.C(1);
        ShareSheetKt.showShareSheet(this.$shareData, this.$modifier, this.$isUrlProvided, this.$url,
                this.$cardCaptureContainer, this.$composition, this.$onClose, this.$onShareTarget, composer,
                updatedChanged);
        return Unit.INSTANCE;
    }
}
